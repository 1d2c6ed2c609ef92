/*
 * Wraps a list of HomeCourseBean under data; the list is null until set.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class HomeCourseBeanList {

    private List<HomeCourseBean> data;

    public List<HomeCourseBean> getData() {
        return data;
    }

    public void setData(List<HomeCourseBean> data) {
        this.data = data;
    }
}
