/*
 * Each conversion reads metrics() afresh, which uses the Application's resources once App.instance
 * is set and the system's before that; adding 0.5 before the int cast rounds positive results.
 */
package com.welvoria.ll.git.base_logic.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.welvoria.ll.git.core.App;

/**
 * dp / sp / px conversions with the app's display metrics, rounded to the nearest pixel.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    private static DisplayMetrics metrics() {
        Resources res = App.instance != null ? App.instance.getResources() : Resources.getSystem();
        return res.getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        // E.g. 10 dp at density 2.75: 27.5 + 0.5 = 28.0, cast to 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    public static int px2dip(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }
}
