/*
 * Holds one exam's data as plain get/set pairs: its id, name, a long time value, an int pattern
 * and the list of question groups. Nothing here checks or derives a value; each setter stores what
 * it is given.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class TestQuestionBean {

    /**
     * The list is stored and returned by reference, so edits made through the list from getGroups
     * change this bean.
     */
    private List<QuestionGroupsBean> groups;
    private String examId;
    private String examName;
    private long examTime;
    private int pattern;

    public List<QuestionGroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<QuestionGroupsBean> groups) {
        this.groups = groups;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public long getExamTime() {
        return examTime;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }
}
