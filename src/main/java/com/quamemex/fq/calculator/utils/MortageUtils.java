/*
 * calcLoan reads every input from the bean, picks one of four branches by month count, method type
 * and rate, and writes all result fields back, replacing any earlier results. The down payment and
 * the three totals are computed the same way in every branch; only the first-month payment, the
 * monthly reduction and the interest depend on the branch.
 */
package com.quamemex.fq.calculator.utils;

import com.quamemex.fq.calculator.bean.MortageBean;

/**
 * 房贷计算。
 * 房价总额 = 单价 × 面积（元），贷款额 = 房价总额 × 贷款成数，首付 = 房价总额 − 贷款额；
 * year 是还款月数，月利率 = 年利率 / 12。
 * 等额本息（methodsType "0"）：每月还款 = 贷款额 × 月利率 × (1+月利率)^n / ((1+月利率)^n − 1)；
 * 等额本金（methodsType "1"）：每月本金 = 贷款额 / n，首月还款 = 每月本金 + 贷款额 × 月利率，
 * 每月递减 = 每月本金 × 月利率，总利息 = 贷款额 × 月利率 × (n+1) / 2。
 * 首付、首月还款、每月递减以元为单位；贷款总额、支付利息、还款总额以万元为单位。
 */
public class MortageUtils {

    private MortageUtils() {
    }

    public static void calcLoan(MortageBean bean) {
        double total = MathExtendUtils.multiply(bean.getHosePrice(), bean.getArea());
        double loan = MathExtendUtils.multiply(total, bean.getAmount());
        // The month count is rounded from a double, so 359.6 becomes 360; zero or a negative count
        // takes the first branch, with no payment and no interest.
        int n = (int) Math.round(bean.getYear());
        double monthRate = bean.getRate() / 12d;

        double firstMonth;
        // This stays 0 in every branch except equal principal, where the payment falls by this
        // amount each month.
        double monthReduce = 0;
        double interest;
        if (n <= 0) {
            firstMonth = 0;
            interest = 0;
        } else if ("1".equals(bean.getMethodsType())) {
            // For example, a loan of 360000 over 360 months at 6% gives principal 1000, first
            // month 1000 + 1800 = 2800, a drop of 5 a month, and interest 360000 × 0.005 × 361 / 2
            // = 324900.
            double principal = loan / n;
            firstMonth = principal + loan * monthRate;
            monthReduce = principal * monthRate;
            interest = loan * monthRate * (n + 1) / 2d;
        } else if (monthRate == 0) {
            firstMonth = loan / n;
            interest = 0;
        } else {
            double pow = Math.pow(1 + monthRate, n);
            firstMonth = loan * monthRate * pow / (pow - 1);
            // Interest is total repaid less principal; 1000000 over 360 months at 4.9% gives about
            // 5307.27 a month and about 910617 in interest.
            interest = firstMonth * n - loan;
        }

        bean.setDownPayment(MathExtendUtils.subtract(total, loan));
        bean.setFirstMonth(firstMonth);
        bean.setMonthReduce(monthReduce);
        bean.setMonthNum(n);
        bean.setLoanTotal(MathExtendUtils.divide(loan, 10000));
        bean.setInterest(MathExtendUtils.divide(interest, 10000));
        bean.setRepaymentTotal(MathExtendUtils.divide(loan + interest, 10000));
    }
}
