/*
 * Holds a login reply: a token, a mobile string, and two longs, time and expiration.
 */
package com.quamemex.fq.bean;

public class OneLoginBean {

    private String token;
    private String mobile;
    private long time;
    /**
     * expiration and time are both longs with no unit fixed here, so comparing either against a
     * clock needs the unit the sender uses.
     */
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
