/*
 * Serializable holder of one invoice's details: the order and its amounts, the courier name,
 * number and tracking list, the buyer's tax and bank fields, a contact email and a LocationBean
 * address. Getters and setters hand out and store the same objects, so a caller that changes the
 * returned list or LocationBean changes this bean too.
 */
package com.quamemex.fq.ui.user.beans;

import com.quamemex.fq.bean.LogisticsBean;
import java.io.Serializable;
import java.util.List;

/**
 * For the whole bean to serialize, the location and every element of expressData must be
 * serializable as well; LocationBean is.
 */
public class InvoiceDetailBean implements Serializable {

    /**
     * state, orgType and invoiceType are int codes that read 0 until set, and this class gives
     * them no names.
     */
    private int state;
    private String orderNo;
    /**
     * The amounts are doubles, so sums of them can carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double orderAmount;
    private String expressName;
    private String expressNo;
    /**
     * This is null until set, and to callers an empty list and a missing one are different values.
     */
    private List<LogisticsBean> expressData;
    private double invoiceAmount;
    private int orgType;
    private int invoiceType;
    private String name;
    private String taxId;
    private String phone;
    private String registerAddr;
    private String accountName;
    private String account;
    private String remark;
    private String email;
    /**
     * The bean holds a reference rather than a copy, so the same LocationBean may be shared with
     * other objects.
     */
    private LocationBean location;
    /**
     * Stored separately from invoiceAmount and orderAmount, and nothing here keeps it at or below
     * either one.
     */
    private double canInvoiceAmount;
    /**
     * invoiceNo and orderNo are both plain strings, and neither is checked for format or
     * emptiness.
     */
    private String invoiceNo;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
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

    public List<LogisticsBean> getExpressData() {
        return expressData;
    }

    public void setExpressData(List<LogisticsBean> expressData) {
        this.expressData = expressData;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegisterAddr() {
        return registerAddr;
    }

    public void setRegisterAddr(String registerAddr) {
        this.registerAddr = registerAddr;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public double getCanInvoiceAmount() {
        return canInvoiceAmount;
    }

    public void setCanInvoiceAmount(double canInvoiceAmount) {
        this.canInvoiceAmount = canInvoiceAmount;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
}
