/*
 * Keeps one process-wide flag, true until a caller sets it, reached through static accessors.
 */
package com.quamemex.fq.utils;

public class PlayProgressUtil {

    private static boolean isFirst = true;

    public static boolean getIsFirst() {
        return isFirst;
    }

    public static void setIsFirst(boolean isFirst) {
        PlayProgressUtil.isFirst = isFirst;
    }
}
