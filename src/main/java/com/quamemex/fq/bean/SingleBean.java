/*
 * Holds three amounts as boxed Double values: chargeAmount, amount and rate.
 */
package com.quamemex.fq.bean;

public class SingleBean {

    /**
     * Each field is null until set, and unboxing a null into a primitive double throws
     * NullPointerException.
     */
    private Double chargeAmount;
    private Double amount;
    private Double rate;

    public Double getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(Double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
