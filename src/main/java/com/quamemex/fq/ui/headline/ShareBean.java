/*
 * Carries what one share needs: a thumbnail bitmap, the link, a title and a description, each set
 * and read through plain accessors.
 */
package com.quamemex.fq.ui.headline;

import android.graphics.Bitmap;

public class ShareBean {

    /**
     * Held as a decoded Bitmap, so the object keeps the image in memory for as long as it is
     * referenced.
     */
    private Bitmap thumb;
    private String url;
    private String title;
    private String desc;

    public Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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
}
