/*
 * Serializable result holding a collect count and a list of summary items; the count is stored
 * separately and is not derived from the list size here.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionCollectBean implements Serializable {
    private int collectCount;
    private List<QuestionCollectSummaryBean> items;

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public List<QuestionCollectSummaryBean> getItems() {
        return items;
    }

    public void setItems(List<QuestionCollectSummaryBean> items) {
        this.items = items;
    }
}
