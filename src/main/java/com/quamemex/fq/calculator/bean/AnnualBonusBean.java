/*
 * Serializable record of a year-end bonus tax calculation: the bonus entered, and the take-home
 * amount, tax, monthly average, tax rate and quick deduction number derived from it. The class
 * holds values only. Whatever does the calculation fills every field through the setters, and each
 * field reads 0.0 until it is set.
 */
package com.quamemex.fq.calculator.bean;

import java.io.Serializable;

public class AnnualBonusBean implements Serializable {
    private double bonus;//年终奖
    private double toget;//实得
    private double tax;//个人所得税
    private double average;//月平均
    /**
     * Nothing here fixes whether the rate is held as a fraction or a percentage. It is stored
     * exactly as given.
     */
    private double tariff;//税率
    private double deduction_num;//速算扣除数

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getToget() {
        return toget;
    }

    public void setToget(double toget) {
        this.toget = toget;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public double getTariff() {
        return tariff;
    }

    public void setTariff(double tariff) {
        this.tariff = tariff;
    }

    public double getDeduction_num() {
        return deduction_num;
    }

    public void setDeduction_num(double deduction_num) {
        this.deduction_num = deduction_num;
    }
}
