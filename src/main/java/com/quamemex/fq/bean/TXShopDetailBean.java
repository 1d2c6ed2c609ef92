/*
 * Holds one record: a cash number and bank name, three double amounts, three long times and an int
 * status. Every field has a plain getter and setter with no checks, and nothing is derived. Unset
 * times and amounts read as 0, and unset strings read as null.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class TXShopDetailBean implements Serializable {
    private String cashNo;
    private String bankName;
    private double income;
    private double sxmoney;
    private double gsmoney;
    private long createTime;
    private long verifyTime;
    private long confirmTime;
    /**
     * status is a bare int with no values defined here. An unset record also returns 0, so a
     * caller cannot tell a real 0 from a missing one.
     */
    private int status;

    public String getCashNo() {
        return cashNo;
    }

    public void setCashNo(String cashNo) {
        this.cashNo = cashNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getSxmoney() {
        return sxmoney;
    }

    public void setSxmoney(double sxmoney) {
        this.sxmoney = sxmoney;
    }

    public double getGsmoney() {
        return gsmoney;
    }

    public void setGsmoney(double gsmoney) {
        this.gsmoney = gsmoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
