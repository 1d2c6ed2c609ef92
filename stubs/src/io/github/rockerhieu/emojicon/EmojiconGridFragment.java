// Stand-in for emojicon 1.4.x (io.github.rockerhieu.emojicon; the served 1.4.1 is built on support-library fragments, not AndroidX):
// holds the listener type told about a tapped emoji.
package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
