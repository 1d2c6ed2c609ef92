/*
 * Formats a millisecond timestamp with a caller-given pattern, in the default locale and time
 * zone.
 */
package com.quamemex.fq.calculator.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。
 */
public class TimeUtils {

    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";

    private TimeUtils() {
    }

    /**
     * @param timeInMillis 毫秒时间戳
     * @param pattern      格式，如 DATE_FORMAT_DATE
     */
    public static String getTime(long timeInMillis, String pattern) {
        // A fresh formatter per call means callers on different threads never share
        // SimpleDateFormat's mutable state; for example, 0 with DATE_FORMAT_DATE gives
        // "1970-01-01" in a UTC zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }
}
