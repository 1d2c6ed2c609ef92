/*
 * Wraps a list of MyGoldBean records; unlike the paged replies, it carries no page count.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class MyGoldRtnBean {

    private List<MyGoldBean> results;

    public List<MyGoldBean> getResults() {
        return results;
    }

    public void setResults(List<MyGoldBean> results) {
        this.results = results;
    }
}
