/*
 * Holds contact fields that each start as an empty string; getStringwechatAccount prefixes the
 * account with a fixed label.
 */
package com.quamemex.fq.bean;

public class ConcatinfoBean {
    public String  categoryId="";
     public String wechatAccount="";
     public String wechatQr="";
     public String headImg="";
     public String  nickname="";

    public String getStringwechatAccount() {
        return "微信号: "+wechatAccount;
    }
}
