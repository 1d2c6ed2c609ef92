/*
 * Carries a set of string settings (endpoint, bucketName, accessKeyId, accessKeySecret,
 * securityToken, filePrefix), together with a type, a courseId and two expiry strings. It does no
 * validation or parsing, and each value is kept exactly as set.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class QuestionPowerBean implements Serializable {

    private String endpoint;
    private String bucketName;
    /**
     * These values pass through unchanged. toString is not overridden, so printing the object
     * shows only the class name and hash code, not these fields.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * type is a bare int that defaults to 0; no constant or check here defines its allowed values.
     */
    private int type;
    private String courseId;
    private String filePrefix;
    /**
     * expiration and expiresAt are both raw strings. Nothing here parses them or compares them
     * with the clock, so any expiry check must parse them first.
     */
    private String expiration;
    private String expiresAt;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public void setFilePrefix(String filePrefix) {
        this.filePrefix = filePrefix;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }
}
