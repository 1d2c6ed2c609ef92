package com.quamemex.fq.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the app. Server times are Unix seconds; format takes milliseconds.
 */
public class TimeUtil {

    private static volatile TimeUtil instance;

    private TimeUtil() {
    }

    public static TimeUtil get() {
        if (instance == null) {
            synchronized (TimeUtil.class) {
                if (instance == null) {
                    instance = new TimeUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Milliseconds in the pattern, e.g. format(0, "yyyy-MM-dd") = "1970-01-01" (local time).
     */
    public String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * Start of a live course given in Unix seconds as text: "MM-dd HH:mm"; "" when empty or not a
     * number.
     */
    public String formatLiveCouseTime(String liveStartTime) {
        if (TextUtils.isEmpty(liveStartTime)) return "";
        try {
            return format(Long.parseLong(liveStartTime.trim()) * 1000L, "MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Short time of a chat message: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year,
     * "yyyy-MM-dd HH:mm" before. withTime false leaves the clock time off the older dates.
     */
    public String getTimeStringAutoShort2(long timeMillis, boolean withTime) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        boolean isYesterday = yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && dayDiff == 0) {
            return format(timeMillis, "HH:mm");
        }
        if (isYesterday) {
            return withTime ? "昨天 " + format(timeMillis, "HH:mm") : "昨天";
        }
        if (sameYear) {
            return format(timeMillis, withTime ? "MM-dd HH:mm" : "MM-dd");
        }
        return format(timeMillis, withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on; negative counts as 0.
     */
    public static String secToTime(int time) {
        if (time <= 0) return "00:00";
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return unitFormat(minute) + ":" + unitFormat(second);
    }

    private static String unitFormat(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    /**
     * Label of a node with questions, e.g. "12题".
     */
    public static String getQuestionCount(int count) {
        return count + "题";
    }

    /**
     * Remaining seconds as a count-down text: "d天HH:mm:ss", without the days when under one day.
     */
    public static String timeToDayHours(long seconds) {
        if (seconds < 0) seconds = 0;
        long day = seconds / 86400;
        int hour = (int) (seconds % 86400 / 3600);
        int minute = (int) (seconds % 3600 / 60);
        int second = (int) (seconds % 60);
        String clock = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        return day > 0 ? day + "天" + clock : clock;
    }

    /**
     * Whether the first time is not after the second (both in the same unit), e.g. now before an
     * expiry.
     */
    public static boolean compareDate(long current, long expirationTime) {
        return current <= expirationTime;
    }

    /**
     * The Spring Festival season (20 January to 20 February), when the tab bar shows its festive
     * icons.
     */
    public static boolean isSpringData() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        return (month == Calendar.JANUARY && day >= 20) || (month == Calendar.FEBRUARY && day <= 20);
    }
}
