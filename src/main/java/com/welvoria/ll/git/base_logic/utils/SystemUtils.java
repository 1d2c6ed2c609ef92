package com.welvoria.ll.git.base_logic.utils;

import android.os.Build;

/**
 * Facts about the device.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /** The device model, e.g. "Pixel 5". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The Android version, e.g. "13". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
