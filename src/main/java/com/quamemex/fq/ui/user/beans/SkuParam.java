package com.quamemex.fq.ui.user.beans;

/**
 * One SKU and its quantity in an order or cart request; activityId is set when the SKU is
 * bought under an activity.
 */
public class SkuParam {

    private String skuId;
    private int num;
    private String activityId;

    public SkuParam(String skuId, int num) {
        this.skuId = skuId;
        this.num = num;
    }

    public SkuParam(String skuId, int num, String activityId) {
        this.skuId = skuId;
        this.num = num;
        this.activityId = activityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
