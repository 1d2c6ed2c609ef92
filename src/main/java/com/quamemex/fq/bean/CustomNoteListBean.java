/*
 * Holds a list of CustomNoteBean results with an int totalElements. The count is stored separately
 * rather than computed from the list's size, so the two can differ.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class CustomNoteListBean {

    private List<CustomNoteBean> results;
    private int totalElements;

    public List<CustomNoteBean> getResults() {
        return results;
    }

    public void setResults(List<CustomNoteBean> results) {
        this.results = results;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
