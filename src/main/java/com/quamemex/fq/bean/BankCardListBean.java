/*
 * Holds one bank card record as a Serializable object with plain accessors. It has bank name,
 * icon, card number, realName, region and branch fields, mobile and bank code, plus int type and
 * isDef.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class BankCardListBean implements Serializable {

    private int type;
    private String bankName;
    private String smallIcon;
    /**
     * cardNo is a String, so leading zeros survive; no digit check or masking is applied here.
     */
    private String cardNo;
    /**
     * isDef is an int, not a boolean, and 0 is its default, so a card that was never set looks the
     * same as one set to 0.
     */
    private int isDef;
    private String realName;
    private String id;
    /**
     * province, city, area and subbranch are four separate strings, and nothing here combines or
     * validates them.
     */
    private String province;
    private String city;
    private String area;
    private String subbranch;
    private String mobile;
    /**
     * bankCode sits beside bankName with no link kept between them; BankNameBean holds the same
     * pair of fields.
     */
    private String bankCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getIsDef() {
        return isDef;
    }

    public void setIsDef(int isDef) {
        this.isDef = isDef;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSubbranch() {
        return subbranch;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
