/*
 * Models a sub-course row with a title, indexNo, duration and showParentStyleFlag. It implements
 * the tree-view library's LayoutItemType, so each instance names its own row layout.
 */
package com.quamemex.fq.bean;

import com.quamemex.fq.R;
import tellh.com.recyclertreeview_lib.LayoutItemType;

public class SubCourseBean implements LayoutItemType {

    private boolean showParentStyleFlag;
    private int duration;
    private int indexNo;
    private String title;

    public boolean isShowParentStyleFlag() {
        return showParentStyleFlag;
    }

    public void setShowParentStyleFlag(boolean showParentStyleFlag) {
        this.showParentStyleFlag = showParentStyleFlag;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Always returns the same layout resource, so every instance reports item_sub_courser;
     * showParentStyleFlag does not change the layout chosen here.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_sub_courser;
    }
}
