package com.welvoria.ll.git.base_logic.utils;

import android.util.Log;

import com.welvoria.ll.git.core.App;

/**
 * Log lines, written only in a debug build (App.isDebug). Without a tag the tag is "LogUtils".
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (App.isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (App.isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (App.isDebug) Log.e(tag, String.valueOf(msg));
    }
}
