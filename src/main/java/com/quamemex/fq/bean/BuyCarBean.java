/*
 * Gathers goods and sku ids, names and images, counts, prices and flags into one Serializable
 * object. It also holds order, group, activity and agreement ids, a SkuCoupon and an
 * ActivityDialogBean; every accessor only reads or writes its field.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class BuyCarBean implements Serializable {

    private String goodsId;
    /**
     * skuNum and skuStockCount are independent ints, and no setter keeps skuNum at or below
     * skuStockCount, so any such limit must be enforced by whoever sets them.
     */
    private int skuNum;
    /**
     * sel is an int flag with no range enforced here, and it starts at 0.
     */
    private int sel;
    private boolean fromOrderDetail;
    private int skuStockCount;
    /**
     * balance is a primitive double and reads 0.0 when unset, while skuPrice below is a nullable
     * Double.
     */
    private double balance;
    private String skuName;
    private String skuId;
    private boolean purchaseStatus;
    private String orderId;
    private String patchOrderNo;
    /**
     * skuCoupon and activityBean start null; Java serialization of this bean writes them too, so
     * their classes must be Serializable for it to succeed, as ActivityDialogBean is.
     */
    private SkuCoupon skuCoupon;
    private String agreementId;
    private ActivityDialogBean activityBean;
    /**
     * For example, getSkuPrice() on a fresh bean returns null, so null can mean no price as
     * distinct from 0.0, and writing double p = getSkuPrice() then throws NullPointerException.
     */
    private Double skuPrice;
    /**
     * This activityId and the one inside activityBean are separate fields, and setting one does
     * not update the other.
     */
    private String activityId;
    /**
     * isfree, ctype and type are plain ints with no range checks, each 0 until set.
     */
    private int isfree;
    private int ctype;
    private String groupId;
    private int type;
    private String goodsName;
    private String skuImg;
    /**
     * createTime is a long stored as given, while state below is a String.
     */
    private long createTime;
    private String id;
    private String goodsImg;
    private String state;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public int getSel() {
        return sel;
    }

    public void setSel(int sel) {
        this.sel = sel;
    }

    public boolean isFromOrderDetail() {
        return fromOrderDetail;
    }

    public void setFromOrderDetail(boolean fromOrderDetail) {
        this.fromOrderDetail = fromOrderDetail;
    }

    public int getSkuStockCount() {
        return skuStockCount;
    }

    public void setSkuStockCount(int skuStockCount) {
        this.skuStockCount = skuStockCount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public boolean isPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(boolean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPatchOrderNo() {
        return patchOrderNo;
    }

    public void setPatchOrderNo(String patchOrderNo) {
        this.patchOrderNo = patchOrderNo;
    }

    public SkuCoupon getSkuCoupon() {
        return skuCoupon;
    }

    public void setSkuCoupon(SkuCoupon skuCoupon) {
        this.skuCoupon = skuCoupon;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public ActivityDialogBean getActivityBean() {
        return activityBean;
    }

    public void setActivityBean(ActivityDialogBean activityBean) {
        this.activityBean = activityBean;
    }

    public Double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(Double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
