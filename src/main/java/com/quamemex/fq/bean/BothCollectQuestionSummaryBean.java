/*
 * Summarizes the collected questions of one exam: its identity, version, category and creation
 * time, the collected question ids, and a collect count.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class BothCollectQuestionSummaryBean implements Serializable {
    public String version;
    public String examName;
    public String examId;
    public String categoryId;
    public List<String> questionIds;
    public long examCreateTime;
    public int collectCount;

}
