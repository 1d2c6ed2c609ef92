/*
 * Lists per-exam wrong-question summaries in items, next to an overall errorCount.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class BothQuestionErrorBean implements Serializable {
    public int errorCount;
    public List<BothQuestionSummaryBean> items;
}
