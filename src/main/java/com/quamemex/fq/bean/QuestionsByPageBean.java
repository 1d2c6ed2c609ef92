/*
 * Wraps one page of QuestionAskLstItemBean results; the list is null until set and is returned by
 * reference.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class QuestionsByPageBean {

    private List<QuestionAskLstItemBean> results;

    public List<QuestionAskLstItemBean> getResults() {
        return results;
    }

    public void setResults(List<QuestionAskLstItemBean> results) {
        this.results = results;
    }
}
