/*
 * Plain holder for two strings, a name and a code URL, read and written through getters and
 * setters; both stay null until set.
 */
package com.quamemex.fq.bean;

public class WxServiceBean {

    private String wechatName;
    private String wechatCodeUrl;

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getWechatCodeUrl() {
        return wechatCodeUrl;
    }

    public void setWechatCodeUrl(String wechatCodeUrl) {
        this.wechatCodeUrl = wechatCodeUrl;
    }
}
