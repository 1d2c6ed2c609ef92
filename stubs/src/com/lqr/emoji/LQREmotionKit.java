// Stand-in for LQREmojiLibrary (com.lqr.emoji, not served):
// holds the application context the emoji views were first made with.
package com.lqr.emoji;

import android.content.Context;

public class LQREmotionKit {

    private static Context sContext;

    static void remember(Context context) {
        if (sContext == null && context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
