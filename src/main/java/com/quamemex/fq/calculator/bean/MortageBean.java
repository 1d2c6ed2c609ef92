/*
 * Serializable record of a home-loan calculation. The inputs are total house price, area, loan
 * amount, term in years, rate, down payment and the repayment method as a string. The outputs are
 * first-month payment, monthly decrease, loan total, month count, interest paid and total
 * repayment. The class does no arithmetic. Every number starts at 0.0 and every value is stored
 * exactly as set.
 */
package com.quamemex.fq.calculator.bean;

import java.io.Serializable;

public class MortageBean implements Serializable{
    private double hosePrice;//房价总额
    /**
     * Has no field comment. It is stored and returned as given.
     */
    private double area;
    private double amount;//商贷金额
    private double year;//贷款年限
    private double rate;//利率
    private double downPayment;//首付
    /**
     * firstMonth and monthReduce are separate outputs. Which one is meaningful depends on the
     * method recorded in methodsType.
     */
    private double firstMonth;//首月还款
    private double monthReduce;//每月递减
    private double loanTotal;//贷款总额

    /**
     * A double like year, so nothing forces a whole number of months. For example, year 20 at 12
     * per year would be stored as 240.0 if the caller sets it so.
     */
    private double monthNum;
    private double interest;//支付利息
    private double repaymentTotal;//还款总额

    /**
     * A free-form string, null until set. Code that branches on it must compare against the same
     * labels that were used to set it.
     */
    private String methodsType;//等额本息，等额本金

    public double getHosePrice() {
        return hosePrice;
    }

    public void setHosePrice(double hosePrice) {
        this.hosePrice = hosePrice;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public String getMethodsType() {
        return methodsType;
    }

    public void setMethodsType(String methodsType) {
        this.methodsType = methodsType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getYear() {
        return year;
    }

    public void setYear(double year) {
        this.year = year;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public double getFirstMonth() {
        return firstMonth;
    }

    public void setFirstMonth(double firstMonth) {
        this.firstMonth = firstMonth;
    }

    public double getMonthReduce() {
        return monthReduce;
    }

    public void setMonthReduce(double monthReduce) {
        this.monthReduce = monthReduce;
    }

    public double getLoanTotal() {
        return loanTotal;
    }

    public void setLoanTotal(double loanTotal) {
        this.loanTotal = loanTotal;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getRepaymentTotal() {
        return repaymentTotal;
    }

    public void setRepaymentTotal(double repaymentTotal) {
        this.repaymentTotal = repaymentTotal;
    }

    public double getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(double monthNum) {
        this.monthNum = monthNum;
    }
}
