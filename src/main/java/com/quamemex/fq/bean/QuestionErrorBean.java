/*
 * Pairs an int errorCount with a list of QuestionSummaryBean items. The two are set separately and
 * the count is never taken from the list, so updating one leaves the other unchanged.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的错题
 */
public class QuestionErrorBean implements Serializable {
    private int errorCount;
    private List<QuestionSummaryBean> items;


    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public List<QuestionSummaryBean> getItems() {
        return items;
    }

    public void setItems(List<QuestionSummaryBean> items) {
        this.items = items;
    }
}
