/*
 * Serializable trio of title, desc and url strings with no checks, so it can travel as a
 * Serializable extra; every field is null until set.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class GeTuiBean implements Serializable {

    private String title;
    private String desc;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
