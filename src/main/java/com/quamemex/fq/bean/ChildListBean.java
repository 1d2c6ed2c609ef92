/*
 * Models a recursive tree. Each node has an int id, child nodes of the same type in childList, and
 * WateListBean items in wateList. Both lists are null until set, so traversal must check them
 * before iterating.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class ChildListBean {


    private int id;

    private List<ChildListBean> childList;
    private List<WateListBean> wateList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBean> childList) {
        this.childList = childList;
    }

    public List<WateListBean> getWateList() {
        return wateList;
    }

    public void setWateList(List<WateListBean> wateList) {
        this.wateList = wateList;
    }
}
