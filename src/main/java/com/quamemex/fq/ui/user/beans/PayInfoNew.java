/*
 * Holds a payment start result: a type string, a map of payment parameters and the order number.
 * The map is kept by reference, so edits made through getPaymentParams change this bean's own map.
 */
package com.quamemex.fq.ui.user.beans;

import java.util.Map;

public class PayInfoNew {

    private String type;
    private Map<String, String> paymentParams;
    private String orderNo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(Map<String, String> paymentParams) {
        this.paymentParams = paymentParams;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
