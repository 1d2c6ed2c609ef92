// Stand-in for LQREmojiLibrary (com.lqr.emoji, not served):
// told which emoji (its text) or sticker was picked in an EmotionLayout.
package com.lqr.emoji;

public interface IEmotionSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath);
}
