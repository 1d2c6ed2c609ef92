/*
 * Turns a double into fixed-point display text with a set number of decimals, without grouping
 * separators or exponent notation.
 */
package com.quamemex.fq.calculator.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字显示格式。
 */
public class DecimalFormatUtils {

    private DecimalFormatUtils() {
    }

    /**
     * 四舍五入到 scale 位小数并补足位数，不分组：DoubleFormat(1234.5, 2) 为 "1234.50"，
     * DoubleFormat(2.5, 0) 为 "3"。NaN 与无穷大原样显示。
     */
    public static String DoubleFormat(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Building from Double.toString rather than new BigDecimal(double) rounds the shortest
        // decimal form, so 2.675 becomes 2.68 instead of 2.67 from the exact binary value; a
        // negative scale is treated as 0.
        String text = new BigDecimal(Double.toString(value))
                .setScale(Math.max(0, scale), RoundingMode.HALF_UP)
                .toPlainString();
        // "-0.00" reads as 0.
        if (text.startsWith("-") && new BigDecimal(text).signum() == 0) {
            text = text.substring(1);
        }
        return text;
    }
}
