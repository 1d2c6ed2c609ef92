/*
 * Wraps a list of DiscountBean results with a separate int totalElements that is stored as set,
 * not derived from the list, so it can differ from results.size().
 */
package com.quamemex.fq.bean;

import java.util.List;

public class DiscountListBean {

    private int totalElements;
    private List<DiscountBean> results;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<DiscountBean> getResults() {
        return results;
    }

    public void setResults(List<DiscountBean> results) {
        this.results = results;
    }
}
