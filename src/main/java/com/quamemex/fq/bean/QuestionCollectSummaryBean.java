/*
 * Holds one exam's entry in a collected-question summary: the exam's id, name, category, creation
 * time, version and history id, plus the ids of its questions and a count. It is a plain mutable
 * holder with no logic; each getter returns the stored reference and each setter replaces it, so
 * the list is shared rather than copied.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionCollectSummaryBean implements Serializable {

    private String examId;
    /**
     * Stored by reference. Nothing keeps collectCount equal to this list's size, so code that
     * changes one must also update the other.
     */
    private List<String> questionIds;
    private int collectCount;
    private String categoryId;
    private long examCreateTime;
    private String examName;
    private String version;
    private String historyId;

    /**
     * Leaves every field at its Java default: null for references, 0 for collectCount and
     * examCreateTime.
     */
    public QuestionCollectSummaryBean() {
    }

    public QuestionCollectSummaryBean(String examId, String examName) {
        this.examId = examId;
        this.examName = examName;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public List<String> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<String> questionIds) {
        this.questionIds = questionIds;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public long getExamCreateTime() {
        return examCreateTime;
    }

    public void setExamCreateTime(long examCreateTime) {
        this.examCreateTime = examCreateTime;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }
}
