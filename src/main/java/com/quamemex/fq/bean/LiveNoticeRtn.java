/*
 * Unlike LiveAskRtn and LiveGiftDetailRtn, which report totalPages, this reply reports
 * totalElements for its LiveNoticeBean results.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class LiveNoticeRtn {

    private List<LiveNoticeBean> results;
    private int totalElements;

    public List<LiveNoticeBean> getResults() {
        return results;
    }

    public void setResults(List<LiveNoticeBean> results) {
        this.results = results;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
