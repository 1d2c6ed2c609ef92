/*
 * Groups unrelated single values behind getters and setters: a live number, a selection flag,
 * order and group ids, a balance, and purchase and password flags. Nothing links the fields, so a
 * given use may fill any subset of them.
 */
package com.quamemex.fq.bean;

public class CommonBean {
    private String liveNumber;
    /**
     * The accessors are isSelect() and setSelect(), the usual bean pair for a boolean field named
     * isSelect.
     */
    private boolean isSelect;
    private String patchOrderNo;
    private String groupId;
    /**
     * A boxed Double, so balance is null when unset, and unboxing it to double then throws
     * NullPointerException.
     */
    private Double  balance;
    private boolean purchaseStatus;
    private String orderId;
    /**
     * The accessor pair isSetPassword and setSetPassword keeps the bean pattern for a boolean
     * field named setPassword.
     */
    private boolean setPassword;

    public String getLiveNumber() {
        return liveNumber;
    }

    public void setLiveNumber(String liveNumber) {
        this.liveNumber = liveNumber;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPatchOrderNo() {
        return patchOrderNo;
    }

    public void setPatchOrderNo(String patchOrderNo) {
        this.patchOrderNo = patchOrderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public boolean isPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(boolean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }
}
