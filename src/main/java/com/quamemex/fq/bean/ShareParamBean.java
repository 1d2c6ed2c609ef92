/*
 * Collects the parameters of one share: a tuan flag, money, groupId, type, goodsId, courseId,
 * activityCode, skuId, shopType, and the share title and description. It is a Serializable holder
 * with no logic. The share title and description are stored apart from the goods fields, and
 * nothing here fills one from the other.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class ShareParamBean implements Serializable {

    private boolean tuan;
    /**
     * money is a String, so any arithmetic needs parsing first; the bean accepts any text,
     * including null.
     */
    private String money;
    private String groupId;
    /**
     * type is an int, 0 until set, while shopType is a String; this class does not link the two
     * fields.
     */
    private int type;
    private String goodsId;
    private String courseId;
    private String activityCode;
    private String skuId;
    private String shopType;
    private String shareTitle;
    private String shareDesc;

    public boolean isTuan() {
        return tuan;
    }

    public void setTuan(boolean tuan) {
        this.tuan = tuan;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }
}
