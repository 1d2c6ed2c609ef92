/*
 * Holds one account's phone number as a plain read-write value.
 */
package com.quamemex.fq.bean;

public class AccountInfoBean {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
