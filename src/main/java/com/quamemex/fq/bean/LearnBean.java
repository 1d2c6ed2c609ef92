/*
 * Wraps a list of LearnListBean under results, which stays null until setResults is called.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class LearnBean {

    private List<LearnListBean> results;

    public List<LearnListBean> getResults() {
        return results;
    }

    public void setResults(List<LearnListBean> results) {
        this.results = results;
    }
}
