/*
 * Describes one payment way for display: a title, an icon string and an int id, each with a plain
 * getter and setter.
 */
package com.quamemex.fq.ui.user.beans;

public class PayWayBean {

    private String title;
    private String icon;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
