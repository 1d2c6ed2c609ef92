/*
 * Pairs a skuId with a goodsId as plain strings; neither is validated or tied to the other, and
 * both default to null.
 */
package com.quamemex.fq.bean;

public class GoodSimpleInfo {

    private String skuId;
    private String goodsId;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
