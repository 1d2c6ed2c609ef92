/*
 * Holds an access key id, an access key secret, a security token and a region as strings, plus a
 * long time value, all through plain get/set pairs. None of these values is checked or combined
 * here; callers read each field exactly as it was set.
 */
package com.quamemex.fq.bean;

public class VidStsBean {

    private long time;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String region;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
