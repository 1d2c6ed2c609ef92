/*
 * Holds a single URL string, set and read through one get/set pair.
 */
package com.quamemex.fq.bean;

public class UploadBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
