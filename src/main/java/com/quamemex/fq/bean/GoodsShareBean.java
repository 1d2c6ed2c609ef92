/*
 * Serializable bundle of what a share needs: image and url strings, a price already formatted as
 * text, desc, title and an Android Bitmap thumb. Every field is null until set.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class GoodsShareBean implements Serializable {

    private String image;
    private String url;
    private String priceStr;
    private String desc;
    /**
     * Holds a decoded image in memory, whereas image holds only a string reference.
     */
    private android.graphics.Bitmap thumb;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public android.graphics.Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(android.graphics.Bitmap thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
