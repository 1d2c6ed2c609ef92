/*
 * Serializable record of a monthly salary tax calculation. The inputs are income, the tax
 * threshold, the tax rate and quick deduction, the housing fund and five social-insurance items.
 * The outputs are the take-home amount and the tax. The class holds values only: every field
 * starts at 0.0 and changes only through its setter. The getters appear in a different order from
 * the fields.
 */
package com.quamemex.fq.calculator.bean;

import java.io.Serializable;

public class MonthlyPayBean implements Serializable{
    private double monthlyPay;//月收入
    private double threshold;//起征点
    /**
     * Rate and quick deduction are stored as given. This class never checks that they belong to
     * the same bracket.
     */
    private double taxrate;//税率
    private double deductionNum;//速算扣除数
    /**
     * The fund and the five insurance fields are kept exactly as set. The code does not say
     * whether they are amounts or rates.
     */
    private double accuFund;//公积金
    private double medi;//医疗保险
    private double endowment;//养老保险
    private double nemployment;//失业保险
    private double injury;//工伤保险
    private double birth;//生育保险
    /**
     * Result fields. They read 0.0 until the code doing the calculation sets them.
     */
    private double toget;//实得
    private double tax;//个人所得税

    public double getMonthlyPay() {
        return monthlyPay;
    }

    public void setMonthlyPay(double monthlyPay) {
        this.monthlyPay = monthlyPay;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public double getAccuFund() {
        return accuFund;
    }

    public void setAccuFund(double accuFund) {
        this.accuFund = accuFund;
    }

    public double getMedi() {
        return medi;
    }

    public void setMedi(double medi) {
        this.medi = medi;
    }

    public double getEndowment() {
        return endowment;
    }

    public void setEndowment(double endowment) {
        this.endowment = endowment;
    }

    public double getNemployment() {
        return nemployment;
    }

    public void setNemployment(double nemployment) {
        this.nemployment = nemployment;
    }

    public double getInjury() {
        return injury;
    }

    public void setInjury(double injury) {
        this.injury = injury;
    }

    public double getBirth() {
        return birth;
    }

    public void setBirth(double birth) {
        this.birth = birth;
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

    public double getTaxrate() {
        return taxrate;
    }

    public void setTaxrate(double taxrate) {
        this.taxrate = taxrate;
    }

    public double getDeductionNum() {
        return deductionNum;
    }

    public void setDeductionNum(double deductionNum) {
        this.deductionNum = deductionNum;
    }
}
