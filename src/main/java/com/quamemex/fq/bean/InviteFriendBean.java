/*
 * Serializable invite-share data: image and url strings, a poster list of strings, a title, a desc
 * and an in-memory Bitmap.
 */
package com.quamemex.fq.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class InviteFriendBean implements Serializable {

    private String image;
    private String url;
    /**
     * Holds the list object it is given; it serializes only if that list implementation is
     * Serializable, as ArrayList is.
     */
    private List<String> poster;
    private String title;
    private String desc;
    /**
     * Marked transient because Bitmap does not implement Serializable; it is skipped when
     * serializing, so a copy read back from a stream has bitmap null and must be rebuilt.
     */
    private transient Bitmap bitmap;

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

    public List<String> getPoster() {
        return poster;
    }

    public void setPoster(List<String> poster) {
        this.poster = poster;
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

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
