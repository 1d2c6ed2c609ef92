/*
 * One page of HomeCourseBean results with a totalPages count; results is null and totalPages 0
 * until set, so check both before paging.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class HomeNewCouseData {

    private List<HomeCourseBean> results;
    private int totalPages;

    public List<HomeCourseBean> getResults() {
        return results;
    }

    public void setResults(List<HomeCourseBean> results) {
        this.results = results;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
