/*
 * Turns a millisecond count into a clock string of zero-padded minutes and seconds, with an hour
 * field added only when at least one whole hour has elapsed.
 */
package com.quamemex.fq.video.utils;

public class TimeFormater {
    public static String formatMs(long ms) {
        int ss = 1000;

        // Integer division drops leftover milliseconds: 3,725,000 ms gives 3725 s, so sec 5, min
        // 2, hour 1 and "01:02:05", while 45,000 ms gives "00:45".
        int second = (int) (ms / (long) ss);
        int sec = second % 60;

        int min = second / 60 % 60;
        int hour = second / 3600;
        StringBuilder mFormatBuilder = new StringBuilder("");
        // Hours above 9 are not padded and have no cap, so 36,000,000 ms becomes "10:00:00".
        if (hour > 9) {
            mFormatBuilder.append(hour);
            mFormatBuilder.append(":");
        } else if (hour > 0) {
            mFormatBuilder.append("0");
            mFormatBuilder.append(hour);
            mFormatBuilder.append(":");
        }

        if (min > 9) {
            mFormatBuilder.append(min);
            mFormatBuilder.append(":");
        } else if (min > 0) {
            mFormatBuilder.append("0");
            mFormatBuilder.append(min);
            mFormatBuilder.append(":");
        } else {
            mFormatBuilder.append("00");
            mFormatBuilder.append(":");
        }

        if (sec > 9) {
            mFormatBuilder.append(sec);
        } else if (sec > 0) {
            mFormatBuilder.append("0");
            mFormatBuilder.append(sec);
        } else {
            mFormatBuilder.append("00");
        }

        return mFormatBuilder.toString();
    }

}
