/*
 * Groups learning courses under one category, with a collapse flag and a title marker.
 * createLearnListBean turns the group into a title row for a list.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class GroupLearnBean implements Serializable{

    /**
     * categoryId : 1
     * categoryName : 会计实务
     * courses : [{"courseId":"2","courseName":"2","coverUrl":"2","desp":"2","id":2,"studyState":2}]
     */

    public String categoryId;
    public String categoryName;
    public List<LearnListBean> courses;
    public boolean isCollapse; //条目折叠
    /**
     * 用于区分分类和课程条目
     */
    public boolean isTitle = true;

/**
 * Copies categoryName into the row's courseName and gives the row the same courses list object,
 * not a copy.
 */
public LearnListBean createLearnListBean() {
    LearnListBean learnListBean = new LearnListBean();
    learnListBean.setCourseName(this.categoryName); //分类名
    learnListBean.isTitle = true;//默认为分类
    learnListBean.courses = courses;

    return learnListBean;

}

}
