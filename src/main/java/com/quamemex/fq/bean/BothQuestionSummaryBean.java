/*
 * Summarizes the wrong questions of one exam version: exam identity and creation time, the
 * question ids, an error count, and the history and category ids.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class BothQuestionSummaryBean implements Serializable {
    public String version;
    public String examName;
    public String examId;
    public long examCreateTime;
    public List<String> questionIds;
    public int errorCount;
    public String historyId;
    public String categoryId;


}
