// Stand-in for LQREmojiLibrary (com.lqr.emoji, not served):
// told about taps on the "add" and "setting" buttons of an EmotionLayout's bottom bar.
package com.lqr.emoji;

import android.view.View;

public interface IEmotionExtClickListener {
    void onEmotionAddClick(View view);

    void onEmotionSettingClick(View view);
}
