/*
 * Holds an order's numbers and price. oldOrderNo and orderNo are separate strings, and realPrice
 * is a double that reads 0.0 until it is set.
 */
package com.quamemex.fq.ui.user.beans;

public class CreateOrderBean {

    private String oldOrderNo;
    private String orderNo;
    private double realPrice;

    public String getOldOrderNo() {
        return oldOrderNo;
    }

    public void setOldOrderNo(String oldOrderNo) {
        this.oldOrderNo = oldOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }
}
