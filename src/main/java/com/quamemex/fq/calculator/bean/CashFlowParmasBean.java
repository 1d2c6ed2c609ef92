/*
 * One row of a cash-flow input list. It holds a row number, a first-row flag, two numeric values
 * cfjValue and njValue, and a string selection marker. The short constructor leaves both values at
 * 0.0, and the long one sets them. The marker starts as "0" in both cases.
 */
package com.quamemex.fq.calculator.bean;

public class CashFlowParmasBean {
    private int num;
    private double cfjValue;
    private double njValue;
    /**
     * Held as a String rather than a number. The setter accepts any string, including null.
     */
    private String bgSelect = "0";
    private boolean isFirst;
    public CashFlowParmasBean(int num,boolean isFirst) {
        this.num = num;
        this.isFirst = isFirst;
    }

    public CashFlowParmasBean(int num,double cfjValue ,double njValue,boolean isFirst) {
        this.num = num;
        this.isFirst = isFirst;
        this.cfjValue = cfjValue;
        this.njValue = njValue;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getCfjValue() {
        return cfjValue;
    }

    public void setCfjValue(double cfjValue) {
        this.cfjValue = cfjValue;
    }

    public double getNjValue() {
        return njValue;
    }

    public void setNjValue(double njValue) {
        this.njValue = njValue;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getBgSelect() {
        return bgSelect;
    }

    public void setBgSelect(String bgSelect) {
        this.bgSelect = bgSelect;
    }
}
