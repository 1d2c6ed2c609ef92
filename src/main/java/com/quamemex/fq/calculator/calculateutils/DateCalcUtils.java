package com.quamemex.fq.calculator.calculateutils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期的算法类
 */
public class DateCalcUtils {
    /**
     * 按照正常天数计算
     */
    public static int TYPE_NORMAL = 1;
    public static int TYPE_360 = 2;

    //ms为单位的一天
    public static final long DAY_TIME = 24 * 3600 * 1000;

    /**
     * 获取两个日期之间的实际天数
     *
     * @return 天数
     */
    public static int getNormalDays(Date date1, Date date2) {
        Calendar insetTime = Calendar.getInstance();
        insetTime.setTime(date1);
        insetTime.set(Calendar.HOUR_OF_DAY, 0);
        insetTime.set(Calendar.MINUTE, 0);
        insetTime.set(Calendar.SECOND, 0);
        insetTime.set(Calendar.MILLISECOND, 0);

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(date2);
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MILLISECOND, 0);

        // Both dates are cut to midnight in the default time zone. The difference is divided by a
        // fixed 24 hours and rounded to the nearest whole day, and it is negative when date2 is before date1.
        int days = (int) Math.round((endTime.getTime().getTime() - insetTime.getTime().getTime()) / (double) DAY_TIME);

        return days;
    }

    /**
     * 获取两个日期之间的360天数，算法为每月30天
     * 日期为31日时按30日计
     *
     * @return 天数
     */
    public static int get360Days(Date date1, Date date2) {
        Calendar gc1 = Calendar.getInstance();
        gc1.setTime(date1);

        Calendar gc2 = Calendar.getInstance();
        gc2.setTime(date2);

        int day1 = gc1.get(Calendar.DATE);
        if (day1 == 31)
            day1 = 30;

        // Calendar.MONTH is zero-based. The same -1 offset appears in both numbers and cancels in
        // the difference. For example, Jan 31 (counted as 30) to Mar 1 of the same year gives 31.
        int num1 = gc1.get(Calendar.YEAR) * 360 + (gc1.get(Calendar.MONTH) - 1) * 30 + day1;

        int day2 = gc2.get(Calendar.DATE);
        if (day2 == 31) {
            if (gc2.get(Calendar.DATE) == 30 || gc2.get(Calendar.DATE) == 31) {
                day2 = 30;
            }
        }

        int num2 = gc2.get(Calendar.YEAR) * 360 + (gc2.get(Calendar.MONTH) - 1) * 30 + day2;

        return num2 - num1;
    }

    /**
     * Any type other than TYPE_NORMAL is counted as 30/360.
     */
    public static int getDays(Date date1, Date date2, int type) {
        if (type == TYPE_NORMAL) {
            return getNormalDays(date1, date2);
        } else {
            return get360Days(date1, date2);
        }
    }

    /**
     * 通过endDate 和 days 获取 startDate.
     *
     * @param endDate 结束日期
     * @param days    时间差天数
     * @return 开始日期
     */
    public static Date getStartTime(Date endDate, int days) {
        long endTimeL = endDate.getTime();
        // days is widened to long before the multiply, so large spans do not overflow int. The
        // time of day is kept.
        long startTimeL = endTimeL - days * DAY_TIME;

        return new Date(startTimeL);
    }

    /**
     * 通过endDate 和 days 获取 startDate，按照360算法.
     *
     * @param endDate 结束日期
     * @param days    时间差天数
     * @return 开始日期
     */
    public static Date get360StartDate(Date endDate, int days) {
        return get360EndDate(endDate, -1 * days);
    }

    /**
     * 通过startDate 和 days 获取 endDate.
     *
     * @param startDate 开始日期
     * @param days      时间差天数
     * @return 结束日期
     */
    public static Date getEndDate(Date startDate, int days) {
        long startTimeL = startDate.getTime();
        long endTimeL = startTimeL + days * DAY_TIME;

        return new Date(endTimeL);
    }

    /**
     * 通过startDate 和 days 获取 endDate，按照360算法.
     *
     * @param startDate 开始日期
     * @param days      时间差天数
     * @return 结束日期
     */
    public static Date get360EndDate(Date startDate, int days) {
        Calendar gc1 = Calendar.getInstance();
        gc1.setTime(startDate);

        int day1 = gc1.get(Calendar.DATE);
        if (day1 == 31)
            day1 = 30;

        // Same 360-day ordinal as in get360Days, shifted by days; a negative value moves back.
        int num1 = gc1.get(Calendar.YEAR) * 360 + (gc1.get(Calendar.MONTH) - 1) * 30 + day1 + days;

        int year2 = num1 / 360;
        int mod = num1 % 360;
        int month2 = mod / 30 + 1;
        int day2 = mod % 30;

        if (month2 == 1) {
            int dayNum = getDaysOfMonth(year2, 2);
            if (day2 > dayNum) {
                day2 = dayNum;
            }
        }

        gc1 = Calendar.getInstance();
        // Calendar is lenient by default, and month2 runs 1 to 12 here, so 12 rolls into January
        // of year2+1 and day 0 into the last day of the previous month. For example, Jan 15 2020
        // plus 0 days decodes to (2019, 12, 15), which is Jan 15 2020. Hour, minute and second
        // come from the current time, not from startDate.
        gc1.set(year2, month2, day2);

        return gc1.getTime();
    }

    private static int getDaysOfMonth(int year, int month) {
        int result;
        switch (month) {
            case 1:
                result = 31;
                break;
            case 2:
                // Gregorian rule, so 1900 gives 28 and 2000 gives 29. Months are 1-based here, and
                // 4, 6, 9 and 11 fall to the default of 30.
                int r1 = year % 4;
                if (r1 > 0) {
                    result = 28;
                } else {
                    int r2 = year % 100;
                    if (r2 == 0 && year % 400 != 0) {
                        result = 28;
                    } else {
                        result = 29;
                    }
                }
                break;
            case 3:
                result = 31;
                break;
            case 5:
                result = 31;
                break;
            case 10:
                result = 31;
                break;
            case 8:
                result = 31;
                break;
            case 7:
                result = 31;
                break;
            case 12:
                result = 31;
                break;
            default:
                result = 30;
        }

        return result;
    }
}
