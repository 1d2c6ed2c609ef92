package com.quamemex.fq.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and score arithmetic done in decimal (no binary rounding errors), and their texts.
 */
public class NumberUtils {

    private static BigDecimal decimal(Number value) {
        if (value == null) return BigDecimal.ZERO;
        if (value instanceof BigDecimal) return (BigDecimal) value;
        return new BigDecimal(String.valueOf(value));
    }

    public static double add(Number a, Number b) {
        return decimal(a).add(decimal(b)).doubleValue();
    }

    public static double sub(Number a, Number b) {
        return decimal(a).subtract(decimal(b)).doubleValue();
    }

    public static double mul(Number a, Number b) {
        return decimal(a).multiply(decimal(b)).doubleValue();
    }

    /**
     * a / b rounded half up to scale decimals; 0 when b is 0.
     */
    public static double div(Number a, Number b, int scale) {
        BigDecimal divisor = decimal(b);
        if (divisor.signum() == 0) return 0;
        return decimal(a).divide(divisor, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * -1, 0 or 1 as a is less than, equal to or greater than b.
     */
    public static int compareValue(Number a, Number b) {
        return decimal(a).compareTo(decimal(b));
    }

    /**
     * Two decimals, rounded half up: 3 -> "3.00", 2.345 -> "2.35".
     */
    public static String keepTwoDecimal(Number value) {
        return decimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String keepTwoDecimal(String value) {
        if (!canParseDouble(value)) return "0.00";
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * At most two decimals, without trailing zeros: 3.0 -> "3", 2.50 -> "2.5".
     */
    public static String toString(Number value) {
        BigDecimal result = decimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return result.signum() == 0 ? "0" : result.toPlainString();
    }

    public static String toString(String value) {
        if (!canParseDouble(value)) return "0";
        try {
            return toString(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * Scores: at most two decimals, without trailing zeros.
     */
    public static String toStringTwo(Number value) {
        return toString(value);
    }

    public static String toStringTwo(String value) {
        return toString(value);
    }

    /**
     * Large counts in 万 from 10000 on: 12345 -> "1.23万", 999 -> "999".
     */
    public static String formatWanNum(double value) {
        if (Math.abs(value) < 10000) {
            return toString(value);
        }
        return toString(decimal(value).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP)) + "万";
    }

    public static boolean canParseDouble(String value) {
        if (TextUtils.isEmpty(value)) return false;
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Rounded to a whole number, e.g. a percentage 66.7 -> "67"; "0" for NaN.
     */
    public static String DoubleFormatInt(Double value) {
        if (value == null || value.isNaN() || value.isInfinite()) return "0";
        return String.valueOf(Math.round(value));
    }
}
