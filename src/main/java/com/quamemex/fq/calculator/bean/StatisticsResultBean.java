/*
 * Results of a two-variable statistics run: means of x and y, sample and population standard
 * deviations of each, the correlation coefficient, and the intercept and slope of the fitted line.
 * Every field starts at 0, so an unset result reads 0.0. The class computes nothing.
 */
package com.quamemex.fq.calculator.bean;

public class StatisticsResultBean {
    private double xAverage = 0;//x平均数
    private double yAverage = 0;//y平均数
    /**
     * A sample deviation divides by n minus 1 and a population deviation by n. For x values 2 and
     * 4 the mean is 3, the population deviation is 1 and the sample deviation is about 1.414.
     */
    private double xYangbenValue = 0;//样本标准差
    private double yYangbenValue = 0;//样本标准差
    private double xZongtiValue = 0;//总体标准差
    private double yZongtiValue = 0;//总体标准差
    private double xiangguanValue = 0;//相关系数
    /**
     * Intercept and slope are reached as getA/setA and getB/setB. For points (1,3) and (2,5), the
     * line y = a + b·x gives a = 1 and b = 2.
     */
    private double intercept = 0;//截距
    private double slope = 0;//斜率

    public double getxAverage() {
        return xAverage;
    }

    public void setxAverage(double xAverage) {
        this.xAverage = xAverage;
    }

    public double getyAverage() {
        return yAverage;
    }

    public void setyAverage(double yAverage) {
        this.yAverage = yAverage;
    }

    public double getxYangbenValue() {
        return xYangbenValue;
    }

    public void setxYangbenValue(double xYangbenValue) {
        this.xYangbenValue = xYangbenValue;
    }

    public double getyYangbenValue() {
        return yYangbenValue;
    }

    public void setyYangbenValue(double yYangbenValue) {
        this.yYangbenValue = yYangbenValue;
    }

    public double getxZongtiValue() {
        return xZongtiValue;
    }

    public void setxZongtiValue(double xZongtiValue) {
        this.xZongtiValue = xZongtiValue;
    }

    public double getyZongtiValue() {
        return yZongtiValue;
    }

    public void setyZongtiValue(double yZongtiValue) {
        this.yZongtiValue = yZongtiValue;
    }

    public double getXiangguanValue() {
        return xiangguanValue;
    }

    public void setXiangguanValue(double xiangguanValue) {
        this.xiangguanValue = xiangguanValue;
    }

    public double getA() {
        return intercept;
    }

    public void setA(double a) {
        this.intercept = a;
    }

    public double getB() {
        return slope;
    }

    public void setB(double b) {
        this.slope = b;
    }

}
