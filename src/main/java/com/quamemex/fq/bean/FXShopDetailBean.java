/*
 * Holds one income record as plain fields: four double amounts (income, dprice, cutprice,
 * goldFree), identifying and contact text as strings, and a nested list of IncomeOrderDetailsBean
 * entries. Unlike several beans beside it, it does not implement Serializable, so it cannot be
 * passed as a Serializable extra without change.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class FXShopDetailBean {

    /**
     * The four double fields are subject to binary rounding, so 0.1 + 0.2 gives
     * 0.30000000000000004; format them before display rather than printing raw sums.
     */
    private double income;
    private String incomeNo;
    private String typeName;
    private String realName;
    private String nickName;
    private String mobile;
    private String orderNo;
    private double dprice;
    private double cutprice;
    private double goldFree;
    /**
     * Null until setIncomeOrderDetails is called, and the getter returns the very list it was
     * given, so a caller's edits to that list show here too.
     */
    private List<IncomeOrderDetailsBean> incomeOrderDetails;

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public String getIncomeNo() {
        return incomeNo;
    }

    public void setIncomeNo(String incomeNo) {
        this.incomeNo = incomeNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getDprice() {
        return dprice;
    }

    public void setDprice(double dprice) {
        this.dprice = dprice;
    }

    public double getCutprice() {
        return cutprice;
    }

    public void setCutprice(double cutprice) {
        this.cutprice = cutprice;
    }

    public double getGoldFree() {
        return goldFree;
    }

    public void setGoldFree(double goldFree) {
        this.goldFree = goldFree;
    }

    public List<IncomeOrderDetailsBean> getIncomeOrderDetails() {
        return incomeOrderDetails;
    }

    public void setIncomeOrderDetails(List<IncomeOrderDetailsBean> incomeOrderDetails) {
        this.incomeOrderDetails = incomeOrderDetails;
    }
}
