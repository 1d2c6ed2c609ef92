/*
 * One input row for paired statistics: a row number, an x value, a y value and an int selection
 * marker starting at 0. Only the row number is set by the constructor. Both values read 0.0 until
 * their setters are called.
 */
package com.quamemex.fq.calculator.bean;

public class StatisticsParmasBean {
    private int num;
    /**
     * The accessors keep a lowercase x, as in getxValue and setxValue.
     */
    private double xValue;
    private double yjValue;
    private int inputSelect = 0;

    public StatisticsParmasBean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getxValue() {
        return xValue;
    }

    public void setxValue(double xValue) {
        this.xValue = xValue;
    }

    public double getYjValue() {
        return yjValue;
    }

    public void setYjValue(double yjValue) {
        this.yjValue = yjValue;
    }

    public int getInputSelect() {
        return inputSelect;
    }

    public void setInputSelect(int inputSelect) {
        this.inputSelect = inputSelect;
    }
}
