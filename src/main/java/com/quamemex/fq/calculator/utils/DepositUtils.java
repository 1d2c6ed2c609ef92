package com.quamemex.fq.calculator.utils;

import com.quamemex.fq.calculator.bean.DepositBean;

/**
 * 存款利息（单利，按年计）：利息 = 本金 × 年利率 × 存期（年），本息合计 = 本金 + 利息。
 * 例：10000 元、年利率 1.5%、存 2 年，利息 300 元，本息 10300 元。
 */
public class DepositUtils {

    private DepositUtils() {
    }

    /**
     * Reads amount, rate (fraction) and cycle (years) from the bean and writes income and total.
     */
    public static void calc(DepositBean bean) {
        double income = MathExtendUtils.multiply(MathExtendUtils.multiply(bean.getAmount(), bean.getRate()), bean.getCycle());
        bean.setIncome(income);
        bean.setTotal(MathExtendUtils.add(bean.getAmount(), income));
    }
}
