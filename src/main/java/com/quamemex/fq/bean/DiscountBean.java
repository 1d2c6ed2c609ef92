/*
 * Holds one coupon record as a Serializable object with plain accessors. It has count, cut amount,
 * name, description, start and end times, status, receive state, and coupon, goods and rule ids.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class DiscountBean implements Serializable {

    private int count;
    /**
     * cutMoney is a float, so decimal amounts may not be exact; for example, 0.1f is stored as
     * about 0.100000001.
     */
    private float cutMoney;
    private String couponName;
    private String desc;
    /**
     * startTime and endTime are stored as given, and nothing here checks that start precedes end
     * or compares either to the current time.
     */
    private long startTime;
    private long endTime;
    private int status;
    /**
     * receiveState is a String while status is an int, and the two are separate fields.
     */
    private String receiveState;
    private String couponId;
    /**
     * goodsIds is a single String, not a list, and any separator inside it is not parsed here.
     */
    private String goodsIds;
    private String ruleId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getCutMoney() {
        return cutMoney;
    }

    public void setCutMoney(float cutMoney) {
        this.cutMoney = cutMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
}
