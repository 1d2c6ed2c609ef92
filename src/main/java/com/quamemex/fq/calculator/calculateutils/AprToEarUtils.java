package com.quamemex.fq.calculator.calculateutils;

public class AprToEarUtils {

    /**
     * 名义利率转换为有效利率
     *
     * @param compount 复利还是连续复利
     * @param apr      输入的利率
     * @param c        每年期数
     */
    public static double aprToEar(boolean compount, double apr, double c) {
        // Compounding c times a year gives (1 + apr/c)^c - 1; apr 0.12 with c 12 gives about
        // 0.1268. Otherwise continuous compounding gives e^apr - 1.
        return compount ? Math.pow(1 + apr / c, c) - 1 : Math.exp(apr) - 1;
    }

    /**
     * 有效利率转换为名义利率
     *
     * @param compount 复利还是连续复利
     * @param ear      有效利率
     * @param c        每年期数
     */
    public static double earToApr(boolean compount, double ear, double c) {
        // This inverts aprToEar: c * ((1 + ear)^(1/c) - 1) or ln(1 + ear). ear 0.1268 with c 12
        // gives back about 0.12.
        return compount ? (Math.pow(1 + ear, 1 / c) - 1) * c : Math.log(1 + ear);
    }


}
