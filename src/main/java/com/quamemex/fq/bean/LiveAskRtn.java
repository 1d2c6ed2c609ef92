/*
 * Wraps a paged reply: results holds the AskBean items of one page and totalPages the page count
 * sent with it.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class LiveAskRtn {

    private List<AskBean> results;
    private int totalPages;

    public List<AskBean> getResults() {
        return results;
    }

    public void setResults(List<AskBean> results) {
        this.results = results;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
