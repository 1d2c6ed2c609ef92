/*
 * Mutable holder for a bond calculation. It has a price field that defaults to 100, start and end
 * dates, a count that defaults to 2, the fields r and y, result fields bondPrice and npv, and a
 * type that defaults to 1. No logic runs here. The defaults apply to every instance made with the
 * no-argument constructor, and the remaining numbers start at 0.
 */
package com.quamemex.fq.calculator.bean;

import java.util.Date;

public class BondBean {
    private double prices = 100;
    /**
     * Both dates are null until set, and the setters keep the caller's own Date object. Changing
     * that Date later changes what this bean returns.
     */
    private Date start;
    private Date end;
    private int count = 2;
    private double r;
    private double y;
    private double bondPrice;
    private double npv;
    private int type = 1;

    public BondBean() {

    }

    public double getPrices() {
        return prices;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }


    public double getR() {
        return r;
    }

    public void setR(double r) {
        this.r = r;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getBondPrice() {
        return bondPrice;
    }

    public void setBondPrice(double bondPrice) {
        this.bondPrice = bondPrice;
    }

    public double getNpv() {
        return npv;
    }

    public void setNpv(double npv) {
        this.npv = npv;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
