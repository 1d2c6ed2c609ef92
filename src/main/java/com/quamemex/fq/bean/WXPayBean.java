/*
 * Holds seven string values for a payment request as get/set pairs: app id, partner id, prepay id,
 * a nonce string, a timestamp, a sign and a package value. None is checked or derived here; each
 * setter stores its argument as given.
 */
package com.quamemex.fq.bean;

public class WXPayBean {

    private String appid;
    /**
     * Java reserves package as a keyword, so no field can take that exact name.
     */
    private String wechatpackage;
    /**
     * A String, not a number; callers that need arithmetic on it must parse it first.
     */
    private String timestamp;
    private String sign;
    private String partnerid;
    private String prepayid;
    private String noncestr;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getWechatpackage() {
        return wechatpackage;
    }

    public void setWechatpackage(String wechatpackage) {
        this.wechatpackage = wechatpackage;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }
}
