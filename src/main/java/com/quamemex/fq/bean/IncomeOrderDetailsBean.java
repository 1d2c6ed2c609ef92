/*
 * Holds one line of an income order's detail: SKU number, name, image, paid price, percentage and
 * resulting income. Every value is kept as a String, so callers must parse the price, percent and
 * income themselves before any arithmetic; nothing is computed, formatted or checked here.
 */
package com.quamemex.fq.bean;

public class IncomeOrderDetailsBean {
    private String skuNum;
    private String skuName;
    private String skuBackImg;
    private String skuPayPrice;
    private String skuPercent;
    private String skuIncome;

    public String getSkuPercent() {
        return skuPercent;
    }

    public void setSkuPercent(String skuPercent) {
        this.skuPercent = skuPercent;
    }

    public String getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(String skuNum) {
        this.skuNum = skuNum;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuBackImg() {
        return skuBackImg;
    }

    public void setSkuBackImg(String skuBackImg) {
        this.skuBackImg = skuBackImg;
    }

    public String getSkuPayPrice() {
        return skuPayPrice;
    }

    public void setSkuPayPrice(String skuPayPrice) {
        this.skuPayPrice = skuPayPrice;
    }

    public String getSkuIncome() {
        return skuIncome;
    }

    public void setSkuIncome(String skuIncome) {
        this.skuIncome = skuIncome;
    }
}
