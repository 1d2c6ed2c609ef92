/*
 * Forms a tree that can nest to any depth, since each ChapterInfoBean holds its own name, a list
 * of SubCourseBean items and a list of child ChapterInfoBean nodes. It implements the tree-view
 * library's LayoutItemType so each node reports a layout resource.
 */
package com.quamemex.fq.bean;

import com.quamemex.fq.R;
import tellh.com.recyclertreeview_lib.LayoutItemType;
import java.util.List;

public class ChapterInfoBean implements LayoutItemType {

    private List<SubCourseBean> wateList;
    private List<ChapterInfoBean> childList;
    private String chapterName;

    public List<SubCourseBean> getWateList() {
        return wateList;
    }

    public void setWateList(List<SubCourseBean> wateList) {
        this.wateList = wateList;
    }

    public List<ChapterInfoBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChapterInfoBean> childList) {
        this.childList = childList;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    @Override
    public int getLayoutId() {
        // Every node returns this same layout id regardless of its depth or whether it has
        // children.
        return R.layout.item_chapter_node;
    }
}
