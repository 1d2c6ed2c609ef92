/*
 * Pairs an agreementId with a skuId. It is Serializable, both strings are null until set, and it
 * has no checking or logic.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class SkuCoupon implements Serializable {

    private String agreementId;
    private String skuId;

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
