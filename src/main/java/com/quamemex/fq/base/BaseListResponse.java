package com.quamemex.fq.base;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list wrapper: one page of results plus the paging numbers the server sends with it.
 */
public class BaseListResponse<T> implements Serializable {

    private int page;
    //本页条数
    private int size;
    private int totalPages;
    private List<T> results;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    /**
     * True when this page is the last one (or the server sent no paging numbers).
     */
    public boolean isNomoreData() {
        return page >= totalPages;
    }
}
