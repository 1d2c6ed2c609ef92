/*
 * Holds one row of the class detail list. The constructor fixes its itemType, and setters fill
 * whichever payload that row shows: a description URL, a catalogue Node or a course. Payloads not
 * set stay null.
 */
package com.quamemex.fq.ui.home.bean;

import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.Node;

/**
 * One row of the class detail list. itemType picks the row layout: 2 description page, 3 second
 * fixed row, 4 course, 5 catalogue node.
 */
public class DetailItemType {

    private String descUrl;
    private Node node;
    private int itemType;
    private EntityShopDetailBean.CoursesBean course;

    public DetailItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * itemType stays mutable, so a row can switch layouts after it is built.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public EntityShopDetailBean.CoursesBean getCourse() {
        return course;
    }

    public void setCourse(EntityShopDetailBean.CoursesBean course) {
        this.course = course;
    }
}
