/*
 * Inputs and outputs for a housing-loan calculation. The inputs are period count, rate, present
 * value, payments per year and compounding steps per year. The outputs are the per-period payment
 * and its breakdown into amortisation, principal, interest and remaining principal. Two saved
 * coefficients keep the values from before an edit, and a flag chooses mortgage or interest-only.
 * n, py, cy and both coefficients default to 1, and type defaults to mortgage.
 */
package com.quamemex.fq.calculator.bean;

public class HousingLoanBean {
    private double n=1;//定投期数(Number)
    private double iy;//年收益率（InterestRate）||每期收益率:iy = (1+年收益率)^(1/每年支付期数)-1
    private double pv;//当前持有金额（PresentValue）
    private double py=1;//每年支付期数
    /**
     * Despite the name fv, the comment marks this field as the per-period payment. The field is
     * reached through getFv and setFv.
     */
    private double fv;// 每期支付金额（payment）
    private double cy=1;//每年通胀次数
    /**
     * These four breakdown values are set separately. Any relation among them comes from the code
     * that computes them.
     */
    private double amortize;// 每期摊销
    private double principal;// 本金
    private double interst;// 利息
    private double surprincipal;// 剩余本金
    /**
     * Exposed as getA/setA and getB/setB. Both start at 1 so they hold a value before any edit.
     */
    private double coefficientA = 1;//原始可用借款金额a(修改前数据)
    private double coefficientB = 1;//原始可提前还款b(修改前数据)
    /**
     * true selects the mortgage mode and false the interest-only mode, going by the field comment.
     */
    private boolean type = true;//true：按揭，false:付息;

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

    public double getPy() {
        return py;
    }

    public void setPy(double py) {
        this.py = py;
    }

    public double getFv() {
        return fv;
    }

    public void setFv(double fv) {
        this.fv = fv;
    }

    public double getCy() {
        return cy;
    }

    public void setCy(double cy) {
        this.cy = cy;
    }

    public double getAmortize() {
        return amortize;
    }

    public void setAmortize(double amortize) {
        this.amortize = amortize;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public double getInterst() {
        return interst;
    }

    public void setInterst(double interst) {
        this.interst = interst;
    }

    public double getSurprincipal() {
        return surprincipal;
    }

    public void setSurprincipal(double surprincipal) {
        this.surprincipal = surprincipal;
    }

    public double getA() {
        return coefficientA;
    }

    public void setA(double a) {
        this.coefficientA = a;
    }

    public double getB() {
        return coefficientB;
    }

    public void setB(double b) {
        this.coefficientB = b;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
