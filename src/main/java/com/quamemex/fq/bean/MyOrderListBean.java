/*
 * Holds one order: its number, prices, coupon and gold text, invoice data, an AddressBean in
 * history, logistics steps in expressdata, and its lines in items. Money appears in two forms:
 * double for realPrice, dprice and canInvoiceAmount, and String for patchMoney and couponMoney.
 * Mixing the two needs parsing. It nests Graduation, AddressBean, LogisticsBean and MyOrderBean
 * and is Serializable. Each nested type must also be Serializable, or writing the order throws
 * NotSerializableException.
 */
package com.quamemex.fq.bean;

import com.quamemex.fq.ui.user.beans.Graduation;
import java.io.Serializable;
import java.util.List;

public class MyOrderListBean implements Serializable {

    private String patchMoney;
    private Graduation orderGraduation;
    private String orderNo;
    /**
     * realPrice, dprice and canInvoiceAmount are doubles. Comparing them with == can fail after
     * arithmetic, since 0.1 + 0.2 is not exactly 0.3.
     */
    private double realPrice;
    private double canInvoiceAmount;
    private AddressBean history;
    private double dprice;
    private String couponMoney;
    private String goldDesp;
    /**
     * createTimeStr and payTimeStr are kept as text, while MyOrderBean keeps createTime as a long,
     * so the two cannot be compared without parsing.
     */
    private String createTimeStr;
    private String payTimeStr;
    private int state;
    private int type;
    private String invoice;
    /**
     * seconds is a plain int; nothing here counts it down or ties it to a time base.
     */
    private int seconds;
    /**
     * expressdata and items stay null until set, because no empty list is created here, so check
     * them before iterating.
     */
    private List<LogisticsBean> expressdata;
    private List<MyOrderBean> items;
    private String patchOrderNo;
    private String expressName;
    private String expressNo;
    private String groupId;

    public String getPatchMoney() {
        return patchMoney;
    }

    public void setPatchMoney(String patchMoney) {
        this.patchMoney = patchMoney;
    }

    public Graduation getOrderGraduation() {
        return orderGraduation;
    }

    public void setOrderGraduation(Graduation orderGraduation) {
        this.orderGraduation = orderGraduation;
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

    public double getCanInvoiceAmount() {
        return canInvoiceAmount;
    }

    public void setCanInvoiceAmount(double canInvoiceAmount) {
        this.canInvoiceAmount = canInvoiceAmount;
    }

    public AddressBean getHistory() {
        return history;
    }

    public void setHistory(AddressBean history) {
        this.history = history;
    }

    public double getDprice() {
        return dprice;
    }

    public void setDprice(double dprice) {
        this.dprice = dprice;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getGoldDesp() {
        return goldDesp;
    }

    public void setGoldDesp(String goldDesp) {
        this.goldDesp = goldDesp;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public List<LogisticsBean> getExpressdata() {
        return expressdata;
    }

    public void setExpressdata(List<LogisticsBean> expressdata) {
        this.expressdata = expressdata;
    }

    public List<MyOrderBean> getItems() {
        return items;
    }

    public void setItems(List<MyOrderBean> items) {
        this.items = items;
    }

    public String getPatchOrderNo() {
        return patchOrderNo;
    }

    public void setPatchOrderNo(String patchOrderNo) {
        this.patchOrderNo = patchOrderNo;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
