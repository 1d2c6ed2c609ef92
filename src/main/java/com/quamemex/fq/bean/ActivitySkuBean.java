/*
 * Carries one sku's image, id, short and long names and an int type as a Serializable value
 * object; every accessor is a direct field read or write.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class ActivitySkuBean implements Serializable {

    private String skuBackImg;
    private String skuId;
    private String skuName;
    private String longName;
    /**
     * type defaults to 0 when never set, so a stored 0 cannot be told apart from an unset value.
     */
    private int type;

    public String getSkuBackImg() {
        return skuBackImg;
    }

    public void setSkuBackImg(String skuBackImg) {
        this.skuBackImg = skuBackImg;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
