/*
 * Holds one exam's summary entry: exam id, name, category, creation time, version, history id and
 * history version, plus question ids and an error count. It has the same shape as
 * QuestionCollectSummaryBean, but it carries errorCount instead of collectCount and adds
 * historyVersion. It is a plain mutable holder whose getters hand back the stored references.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionSummaryBean implements Serializable {

    private String examId;
    /**
     * Stored by reference. errorCount is a separate field, not derived from this list's size, so
     * the two can disagree unless both are set together.
     */
    private List<String> questionIds;
    private String categoryId;
    private int errorCount;
    private long examCreateTime;
    private String examName;
    /**
     * version and historyVersion are Strings, unlike the int versions in QuestionCourseBean, so
     * comparing them numerically needs parsing.
     */
    private String version;
    private String historyId;
    private String historyVersion;

    /**
     * Leaves all fields at their defaults: null strings and list, 0 for errorCount and
     * examCreateTime.
     */
    public QuestionSummaryBean() {
    }

    public QuestionSummaryBean(String examId, String examName) {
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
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

    public String getHistoryVersion() {
        return historyVersion;
    }

    public void setHistoryVersion(String historyVersion) {
        this.historyVersion = historyVersion;
    }
}
