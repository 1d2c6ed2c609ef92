package com.quamemex.fq.calculator.utils;

import com.quamemex.fq.calculator.bean.AnnualBonusBean;
import com.quamemex.fq.calculator.bean.MonthlyPayBean;

/**
 * 个人所得税（2019 年起的综合所得税率表，按月换算）。
 * 月应纳税所得额 = 月收入 − 五险一金 − 起征点，税额 = 应纳税所得额 × 税率 − 速算扣除数。
 * 全年一次性奖金单独计税：奖金 / 12 所在的月度税率档决定税率和速算扣除数，税额 = 奖金 × 税率 − 速算扣除数。
 */
public class PersonalTaxUtils {

    /**
     * Upper bounds of the monthly brackets (the last one is open).
     */
    private static final double[] LIMITS = {3000, 12000, 25000, 35000, 55000, 80000};
    private static final double[] RATES = {0.03, 0.10, 0.20, 0.25, 0.30, 0.35, 0.45};
    private static final double[] DEDUCTIONS = {0, 210, 1410, 2660, 4410, 7160, 15160};

    private PersonalTaxUtils() {
    }

    private static int bracket(double monthlyAmount) {
        for (int i = 0; i < LIMITS.length; i++) {
            if (monthlyAmount <= LIMITS[i]) {
                return i;
            }
        }
        return LIMITS.length;
    }

    /**
     * Reads monthly pay, threshold and the six insurance rates (fractions), then replaces each
     * rate with its amount in yuan and fills tax rate, quick deduction, tax and take-home pay.
     * Example: 10000 pay, threshold 5000, 22.5% insurances: taxable 2750, tax 82.5, take-home 7667.5.
     */
    public static void calcMonthlyPayResult(MonthlyPayBean bean) {
        double pay = bean.getMonthlyPay();
        double accuFund = MathExtendUtils.multiply(pay, bean.getAccuFund());
        double medi = MathExtendUtils.multiply(pay, bean.getMedi());
        double endowment = MathExtendUtils.multiply(pay, bean.getEndowment());
        double nemployment = MathExtendUtils.multiply(pay, bean.getNemployment());
        double injury = MathExtendUtils.multiply(pay, bean.getInjury());
        double birth = MathExtendUtils.multiply(pay, bean.getBirth());
        double insurance = accuFund + medi + endowment + nemployment + injury + birth;

        double taxable = pay - insurance - bean.getThreshold();
        double tax = 0;
        double rate = 0;
        double deduction = 0;
        if (taxable > 0) {
            int i = bracket(taxable);
            rate = RATES[i];
            deduction = DEDUCTIONS[i];
            tax = Math.max(0, taxable * rate - deduction);
        }

        bean.setAccuFund(accuFund);
        bean.setMedi(medi);
        bean.setEndowment(endowment);
        bean.setNemployment(nemployment);
        bean.setInjury(injury);
        bean.setBirth(birth);
        bean.setTaxrate(rate);
        bean.setDeductionNum(deduction);
        bean.setTax(tax);
        bean.setToget(pay - insurance - tax);
    }

    /**
     * Reads the bonus and fills monthly average, tax rate, quick deduction, tax and take-home.
     * Example: bonus 36000 → average 3000, rate 3%, tax 1080, take-home 34920.
     */
    public static void calcAnnualBonus(AnnualBonusBean bean) {
        double bonus = bean.getBonus();
        double average = MathExtendUtils.divide(bonus, 12);
        double tax = 0;
        double rate = 0;
        double deduction = 0;
        if (bonus > 0) {
            int i = bracket(average);
            rate = RATES[i];
            deduction = DEDUCTIONS[i];
            tax = Math.max(0, bonus * rate - deduction);
        }
        bean.setAverage(average);
        bean.setTariff(rate);
        bean.setDeduction_num(deduction);
        bean.setTax(tax);
        bean.setToget(bonus - tax);
    }
}
