/*
 * Describes one list entry through name, typeName, createtime, type, youMoney, status, imgurl,
 * incomeNo and cashNo, every one a string. It is Serializable, its fields default to null, and it
 * parses or checks nothing.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class ShopAllBean implements Serializable {

    private String name;
    private String typeName;
    private String createtime;
    /**
     * type and typeName are set independently, so nothing guarantees that typeName matches type;
     * code that changes one should set the other.
     */
    private String type;
    /**
     * youMoney is text, so totals need parsing, and the caller must handle a null or non-numeric
     * value.
     */
    private String youMoney;
    private String status;
    private String imgurl;
    private String incomeNo;
    private String cashNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYouMoney() {
        return youMoney;
    }

    public void setYouMoney(String youMoney) {
        this.youMoney = youMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIncomeNo() {
        return incomeNo;
    }

    public void setIncomeNo(String incomeNo) {
        this.incomeNo = incomeNo;
    }

    public String getCashNo() {
        return cashNo;
    }

    public void setCashNo(String cashNo) {
        this.cashNo = cashNo;
    }
}
