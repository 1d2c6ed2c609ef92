/*
 * Holds a flat list of SubCourseBean items next to a list of ChapterInfoBean roots, each of which
 * can nest further chapters and items of its own.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class CourseInfoBean2 {

    private List<SubCourseBean> wateList;
    private List<ChapterInfoBean> chapterList;

    public List<SubCourseBean> getWateList() {
        return wateList;
    }

    public void setWateList(List<SubCourseBean> wateList) {
        this.wateList = wateList;
    }

    public List<ChapterInfoBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterInfoBean> chapterList) {
        this.chapterList = chapterList;
    }
}
