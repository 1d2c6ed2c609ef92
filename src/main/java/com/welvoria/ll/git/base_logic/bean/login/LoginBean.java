package com.welvoria.ll.git.base_logic.bean.login;

import java.io.Serializable;

/**
 * The login certificate: the account's mobile number, the token that buys a new session
 * (certificate login), when it was issued ({@code time}, ms) and when it expires
 * ({@code expiration}, ms).
 */
public class LoginBean implements Serializable {

    private String token;
    private String mobile;
    private long time;
    private long expiration;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getExpiration() {
        return expiration;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }
}
