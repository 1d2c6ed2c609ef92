// Stand-in for LQREmojiLibrary (com.lqr.emoji, not served):
// shows message text that may hold emoji; the emoji here are unicode characters, which TextViews draw as they are.
package com.lqr.emoji;

import android.content.Context;
import android.widget.TextView;

public class MoonUtils {

    public static void identifyFaceExpression(Context context, TextView textView, String value) {
        LQREmotionKit.remember(context);
        textView.setText(value == null ? "" : value);
    }
}
