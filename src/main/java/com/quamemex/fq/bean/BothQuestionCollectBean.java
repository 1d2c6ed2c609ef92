/*
 * Groups per-exam collected-question summaries in items, next to an overall collectCount.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class BothQuestionCollectBean implements Serializable {
    public int collectCount;
    public List<BothCollectQuestionSummaryBean> items;

}
