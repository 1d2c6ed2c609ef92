/*
 * Inputs and result for a time-value calculation: period count, rate, present value, payment,
 * future value, payments per year, compounding steps per year, a growth rate and a payment-timing
 * flag. The fields hold values only. Every number starts at 0 except py and cy.
 */
package com.quamemex.fq.calculator.bean;

public class CurrencyBean {
    private double n = 0;//定投期数(Number)
    private double iy=0;//年收益率(InterestRate)||每期收益率:iy = (1+年收益率)^(1/) (通货膨胀率)-1
    private double pv=0;//当前持有金额(PresentValue)
    private double pmt=0;//定投或提取金额(Payment)
    private double fv=0;//终值(FutureValue)
    /**
     * py and cy start at 1, so a bean that never sets them reads as one payment and one inflation
     * step per year.
     */
    private double py = 1;//每年支付期数
    private double cy = 1;//每年通胀次数
    /**
     * This field is reached only through getG and setG, not through accessors named after it.
     */
    private double growthRate;//复利增长率
    /**
     * Defaults to true, meaning end-of-period payment. The getter is isend(), and the setter is
     * setIsend.
     */
    private boolean isend = true;//true：期末支付，false;:期初支付

    public double getN() {
        return n;
    }

    public void setN(double n) {
        this.n = n;
    }

    public double getIy() {
        return iy;
    }

    public void setIy(double iy) {
        this.iy = iy;
    }

    public double getPv() {
        return pv;
    }

    public void setPv(double pv) {
        this.pv = pv;
    }

    public double getPmt() {
        return pmt;
    }

    public void setPmt(double pmt) {
        this.pmt = pmt;
    }

    public double getFv() {
        return fv;
    }

    public void setFv(double fv) {
        this.fv = fv;
    }

    public double getPy() {
        return py;
    }

    public void setPy(double py) {
        this.py = py;
    }

    public double getCy() {
        return cy;
    }

    public void setCy(double cy) {
        this.cy = cy;
    }

    public double getG() {
        return growthRate;
    }

    public void setG(double growthRate) {
        this.growthRate = growthRate;
    }

    public boolean isend() {
        return isend;
    }

    public void setIsend(boolean isend) {
        this.isend = isend;
    }
}
