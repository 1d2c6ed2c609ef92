/*
 * Holds one line of an order: goods and sku ids and names, a sku image, a unit price, a quantity,
 * a type and a state code, and a creation time. MyOrderListBean keeps these in its items list. The
 * class is Serializable so it can be serialized as part of that order.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class MyOrderBean implements Serializable {

    private int type;
    private String goodsId;
    /**
     * skuPrice is a double, so sums on it carry binary rounding; 0.1 + 0.2 gives
     * 0.30000000000000004, which needs rounding before display.
     */
    private double skuPrice;
    private String skuId;
    private long createTime;
    private String skuImg;
    private String skuName;
    private String id;
    private String goodsName;
    /**
     * skuNum and skuPrice are kept apart, and nothing here multiplies them into a line total.
     */
    private int skuNum;
    private int state;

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

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
