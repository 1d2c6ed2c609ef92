/*
 * Wraps a paged reply of LiveGiftDetailBean items with totalPages. results stays null until set,
 * because nothing here initializes it.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class LiveGiftDetailRtn {

    private List<LiveGiftDetailBean> results;
    private int totalPages;

    public List<LiveGiftDetailBean> getResults() {
        return results;
    }

    public void setResults(List<LiveGiftDetailBean> results) {
        this.results = results;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
