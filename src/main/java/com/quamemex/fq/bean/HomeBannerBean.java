/*
 * One banner entry: image and link strings, a display name and an int type. The type defaults to 0
 * and nothing here maps its values to behaviour, so callers decide what each one means.
 */
package com.quamemex.fq.bean;

public class HomeBannerBean {

    private String img;
    private String url;
    private int type;
    private String name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
