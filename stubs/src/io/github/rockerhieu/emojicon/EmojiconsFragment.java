// Stand-in for emojicon 1.4.x (io.github.rockerhieu.emojicon; the served 1.4.1 is built on support-library fragments, not AndroidX):
// an AndroidX Fragment with a grid of unicode emoji and a backspace key. A tapped emoji goes to the
// OnEmojiconClickedListener, backspace to the OnEmojiconBackspaceClickedListener (the parent fragment or the
// activity, whichever implements it); input() and backspace() edit an EditText at its cursor. The emoji are
// drawn with the system font (useSystemDefault or not: there are no emoji images here).
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Shows a single scrolling seven-column grid of 80 fixed code points under a backspace key, with
 * no category tabs and no recents page. A tap is passed to the parent fragment if it implements
 * the listener, otherwise to the activity. The library's backspace sends a delete key event to the
 * EditText; backspace() here edits the Editable directly, so key listeners never see it. With no
 * cursor it works at the end of the text, and it removes a whole code point, so a surrogate pair
 * goes in one step.
 */
public class EmojiconsFragment extends Fragment {

    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    private static final int COLUMNS = 7;
    private static final int[] EMOJI = {
            0x1F604, 0x1F603, 0x1F600, 0x1F60A, 0x263A, 0x1F609, 0x1F60D, 0x1F618, 0x1F61A, 0x1F617,
            0x1F619, 0x1F61C, 0x1F61D, 0x1F61B, 0x1F633, 0x1F601, 0x1F614, 0x1F60C, 0x1F612, 0x1F61E,
            0x1F623, 0x1F622, 0x1F602, 0x1F62D, 0x1F62A, 0x1F625, 0x1F630, 0x1F605, 0x1F613, 0x1F629,
            0x1F62B, 0x1F628, 0x1F631, 0x1F620, 0x1F621, 0x1F624, 0x1F616, 0x1F606, 0x1F60B, 0x1F637,
            0x1F60E, 0x1F634, 0x1F635, 0x1F632, 0x1F61F, 0x1F626, 0x1F627, 0x1F608, 0x1F47F, 0x1F62E,
            0x1F62C, 0x1F610, 0x1F615, 0x1F62F, 0x1F636, 0x1F607, 0x1F60F, 0x1F611, 0x1F44D, 0x1F44E,
            0x1F44C, 0x1F44A, 0x270A, 0x270C, 0x1F44B, 0x270B, 0x1F450, 0x1F446, 0x1F447, 0x1F449,
            0x1F448, 0x1F64C, 0x1F64F, 0x1F44F, 0x1F4AA, 0x2764, 0x1F494, 0x1F339, 0x1F389, 0x1F381};

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        TextView backspace = cell(context, "\u232B");
        backspace.setOnClickListener(v -> {
            OnEmojiconBackspaceClickedListener listener = listener(OnEmojiconBackspaceClickedListener.class);
            if (listener != null) {
                listener.onEmojiconBackspaceClicked(v);
            }
        });
        bar.addView(backspace, new LinearLayout.LayoutParams(cellHeight, cellHeight));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));

        ScrollView scroll = new ScrollView(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (int codePoint : EMOJI) {
            final Emojicon emojicon = Emojicon.fromCodePoint(codePoint);
            TextView cell = cell(context, emojicon.getEmoji());
            cell.setOnClickListener(v -> {
                EmojiconGridFragment.OnEmojiconClickedListener listener =
                        listener(EmojiconGridFragment.OnEmojiconClickedListener.class);
                if (listener != null) {
                    listener.onEmojiconClicked(emojicon);
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = cellHeight;
            grid.addView(cell, lp);
        }
        scroll.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private static TextView cell(android.content.Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return cell;
    }

    private <L> L listener(Class<L> type) {
        if (type.isInstance(getParentFragment())) {
            return type.cast(getParentFragment());
        }
        if (type.isInstance(getActivity())) {
            return type.cast(getActivity());
        }
        return null;
    }

    /** Puts the emoji in place of the EditText's selection (at the cursor). */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        Editable text = editText.getText();
        if (start < 0) {
            text.append(emojicon.getEmoji());
        } else {
            text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
        }
    }

    /** Deletes the selection, or the character (whole emoji) before the cursor. */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(Character.offsetByCodePoints(text, start, -1), start);
        }
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }
}
