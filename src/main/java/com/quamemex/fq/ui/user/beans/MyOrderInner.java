/*
 * Holds one item of an order: the order number, goods name and creation time, the chosen SKU's
 * image, price, quantity, name and id, plus a type string. It is not Serializable, so it cannot be
 * put into an Intent extra as is.
 */
package com.quamemex.fq.ui.user.beans;

public class MyOrderInner {

    private String orderNo;
    private String goodsName;
    private long createTime;
    private String skuImg;
    /**
     * skuPrice is a double and skuNum an int, both 0 until set, and nothing here multiplies them
     * into a line total.
     */
    private double skuPrice;
    private int skuNum;
    private String skuName;
    private String skuId;
    /**
     * type is a free String here, not an int code like the state fields of the invoice beans.
     */
    private String type;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
