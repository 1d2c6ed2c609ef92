/*
 * All four operations follow one pattern: a finite check, conversion of both operands through
 * Double.toString to BigDecimal, the operation itself, and doubleValue back. add, subtract and
 * multiply are exact until that final conversion, while divide also rounds to a chosen scale.
 */
package com.quamemex.fq.calculator.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的加减乘除：用 BigDecimal 计算以避免 0.1 + 0.2 这类二进制误差。
 * 参数含 NaN/无穷大，或除数为 0 时按普通 double 运算，结果为 NaN 或无穷大，由调用方判断。
 */
public class MathExtendUtils {

    /**
     * 除法保留的小数位数
     */
    private static final int DIVIDE_SCALE = 16;

    private MathExtendUtils() {
    }

    /**
     * Shared guard for all four operations: BigDecimal cannot represent NaN or infinity, so such
     * operands take the plain double path.
     */
    private static boolean finite(double v) {
        return !Double.isNaN(v) && !Double.isInfinite(v);
    }

    public static double add(double v1, double v2) {
        if (!finite(v1) || !finite(v2)) {
            return v1 + v2;
        }
        // doubleValue may round a long exact sum back to the nearest double.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        if (!finite(v1) || !finite(v2)) {
            return v1 - v2;
        }
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        if (!finite(v1) || !finite(v2)) {
            return v1 * v2;
        }
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double divide(double v1, double v2) {
        return divide(v1, v2, DIVIDE_SCALE);
    }

    /**
     * @param scale 结果保留的小数位数（四舍五入）
     */
    public static double divide(double v1, double v2, int scale) {
        // v2 == 0 also takes the double path because BigDecimal.divide would throw
        // ArithmeticException; 1 / 0.0 yields Infinity instead.
        if (!finite(v1) || !finite(v2) || v2 == 0) {
            return v1 / v2;
        }
        // For example, divide(1, 3, 2) gives 0.33, and a scale below 0 is raised to 0, so
        // divide(7, 2, -1) rounds 3.5 half up to 4.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), Math.max(0, scale), RoundingMode.HALF_UP)
                .doubleValue();
    }
}
