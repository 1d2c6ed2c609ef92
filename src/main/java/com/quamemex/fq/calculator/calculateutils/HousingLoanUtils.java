/*
 * Static helper that reads loan inputs from a HousingLoanBean and writes the per-period payment
 * and the range totals back into the same bean; it returns nothing, first normalizes its inputs,
 * then walks the schedule period by period.
 */
package com.quamemex.fq.calculator.calculateutils;

import com.quamemex.fq.calculator.bean.HousingLoanBean;

/**
 * 房贷摊销表（与财务计算器 AMORT 功能一致）。
 * 每期利率 i = (1 + 年利率/每年计息次数)^(每年计息次数/每年支付期数) − 1，期数 n，贷款额 pv。
 * 等额本息（type true）：每期还款 = pv·i / (1 − (1+i)^−n)，写入 amortize；
 * 等额本金（type false）：每期本金 = pv / n，利息按剩余本金计。
 * 对第 a 期到第 b 期（取整并限制在 1..n）求这几期偿还的本金合计、利息合计和第 b 期后的剩余本金。
 */
public class HousingLoanUtils {

    private HousingLoanUtils() {
    }

    public static void calcHousingLoan(HousingLoanBean bean) {
        double pv = bean.getPv();
        // n is rounded, e.g. 359.6 becomes 360; non-positive py or cy fall back to 1.
        int n = (int) Math.round(bean.getN());
        double py = bean.getPy() > 0 ? bean.getPy() : 1;
        double cy = bean.getCy() > 0 ? bean.getCy() : 1;
        // getIy() is used as a fraction: 0.06 with cy = py = 12 gives i = 0.005.
        double i = Math.pow(1 + bean.getIy() / cy, cy / py) - 1;

        if (n <= 0) {
            bean.setAmortize(Double.NaN);
            bean.setPrincipal(Double.NaN);
            bean.setInterst(Double.NaN);
            bean.setSurprincipal(Double.NaN);
            return;
        }
        int a = (int) Math.round(bean.getA());
        int b = (int) Math.round(bean.getB());
        a = Math.max(1, Math.min(a, n));
        // e.g. n = 360, a = 0, b = 500 gives a = 1, b = 360; a b below a is raised to a.
        b = Math.max(a, Math.min(b, n));

        double principalSum = 0;
        double interestSum = 0;
        double balance = pv;
        if (bean.isType()) {
            // i = 0 would make the formula 0/0, so payment is pv / n; pv = 100000, i = 0.005, n =
            // 360 gives about 599.55.
            double payment = i == 0 ? pv / n : pv * i / (1 - Math.pow(1 + i, -n));
            bean.setAmortize(payment);
            // Periods before a still run to bring balance down; they are just left out of the
            // sums.
            for (int k = 1; k <= b; k++) {
                double interest = balance * i;
                double principal = payment - interest;
                balance -= principal;
                if (k >= a) {
                    interestSum += interest;
                    principalSum += principal;
                }
            }
        } else {
            double principal = pv / n;
            for (int k = 1; k <= b; k++) {
                double interest = balance * i;
                balance -= principal;
                if (k >= a) {
                    interestSum += interest;
                    principalSum += principal;
                }
            }
        }
        // Rounding leaves a few thousandths after the last period; that is shown as 0.
        if (Math.abs(balance) < 1e-6) {
            balance = 0;
        }
        bean.setPrincipal(principalSum);
        bean.setInterst(interestSum);
        bean.setSurprincipal(balance);
    }
}
