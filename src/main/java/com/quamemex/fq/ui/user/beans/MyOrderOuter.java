/*
 * Holds one order as the user's order list gets it: the order number, the list of MyOrderInner
 * items, the realPrice as a double, a numeric state, the skuDesp text and a creation time. All
 * members are plain getters and setters, with no checks, so unset fields keep Java's zero and null
 * defaults.
 */
package com.quamemex.fq.ui.user.beans;

import java.util.List;

public class MyOrderOuter {

    private String orderNo;
    /**
     * Stored and returned by reference, so a caller that edits the list it passed in or got back
     * changes this order's items.
     */
    private List<MyOrderInner> items;
    private double realPrice;
    private int state;
    private String skuDesp;
    private long createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<MyOrderInner> getItems() {
        return items;
    }

    public void setItems(List<MyOrderInner> items) {
        this.items = items;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSkuDesp() {
        return skuDesp;
    }

    public void setSkuDesp(String skuDesp) {
        this.skuDesp = skuDesp;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
