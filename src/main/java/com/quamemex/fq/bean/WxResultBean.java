/*
 * Plain mutable holder for a user profile result: seven string fields and one int, each read and
 * written only through its own getter and setter, with no validation or derived values.
 */
package com.quamemex.fq.bean;

public class WxResultBean {

    /**
     * The two identifier fields, unionid and openid, are kept exactly as set; nothing here checks
     * that either is present.
     */
    private String unionid;
    private String headimgurl;
    private String nickname;
    private String openid;
    private String city;
    private String province;
    private String country;
    /**
     * Stored as a raw int with no codes defined here; an unset bean reads 0, while unset string
     * fields read null.
     */
    private int sex;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
