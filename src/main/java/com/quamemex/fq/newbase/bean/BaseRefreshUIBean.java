package com.quamemex.fq.newbase.bean;

import java.util.List;

/**
 * Base of the paged results a refresh view model loads: the page number and the rows of that page.
 */
public class BaseRefreshUIBean<DATA> {

    private int page;
    private List<DATA> results;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DATA> getResults() {
        return results;
    }

    public void setResults(List<DATA> results) {
        this.results = results;
    }
}
