/*
 * Three strings describing a file: a URL, a description and a size. The size is text rather than a
 * number, so callers must parse it before any arithmetic or comparison.
 */
package com.quamemex.fq.bean;

public class FileInfoBean {

    private String url;
    private String description;
    private String size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
