/*
 * Bundles the values for one share action: gzhUrl, title, url, hdImageData, path, userName and
 * desc, each a plain string with no validation.
 */
package com.quamemex.fq.bean;

public class ShareInfoBean {

    private String gzhUrl;
    private String title;
    private String url;
    /**
     * hdImageData is a String that the bean neither encodes nor decodes. Whatever format callers
     * use must be applied before setting it and undone after reading it.
     */
    private String hdImageData;
    private String path;
    private String userName;
    private String desc;

    public String getGzhUrl() {
        return gzhUrl;
    }

    public void setGzhUrl(String gzhUrl) {
        this.gzhUrl = gzhUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHdImageData() {
        return hdImageData;
    }

    public void setHdImageData(String hdImageData) {
        this.hdImageData = hdImageData;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
