/*
 * Mutable holder of five doubles for one deposit calculation, each with its own getter and setter;
 * nothing here computes income or total from the inputs, so they stay 0 until a caller sets them.
 */
package com.quamemex.fq.calculator.bean;

/**
 * Deposit calculation: amount, yearly rate and cycle in years in; income and total out.
 */
public class DepositBean {

    /**
     * Unset fields read 0.0, which cannot be told apart from a real zero.
     */
    private double total;
    private double income;
    private double amount;
    private double cycle;
    private double rate;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCycle() {
        return cycle;
    }

    public void setCycle(double cycle) {
        this.cycle = cycle;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
