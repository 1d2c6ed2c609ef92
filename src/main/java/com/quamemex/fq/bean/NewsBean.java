/*
 * Holds one news item: id, title, summary, icon and url as strings, a sendTime as a long, and an
 * orderIndex. It has plain accessors and is Serializable, so an item can be written whole.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class NewsBean implements Serializable {

    private String id;
    /**
     * orderIndex is only stored; nothing here sorts by it or checks it for duplicates.
     */
    private int orderIndex;
    private long sendTime;
    private String url;
    private String title;
    private String summary;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
