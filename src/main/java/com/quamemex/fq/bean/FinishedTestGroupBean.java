/*
 * Describes one question group in a finished exam: its id and name, correct, wrong and unanswered
 * counts, group score, starting question number and answered questions. FinishedTestDetailBean
 * keeps a list of these. The counts and score are stored directly rather than derived from the
 * questions list.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 试题组table
 */
public class FinishedTestGroupBean implements Serializable{
    /**
     * 试题组ID
     */
    private String groupId;

    /**
     * 试题组名称
     */
    private String groupName;

    /**
     * 正确题数
     */
    private int correctCount;

    /**
     * 错误题数
     */
    private int errorCount;

    /**
     * 未答题数
     */
    private int unanswered;

    /**
     * 从第几道题开始统计数量
     */
    private int startNum;

    /**
     * 此组得分
     */
    private double scoreCount;

    /**
     * 试题列表
     */
    private List<FinishedAnsweredBean> questions;

    /**
     * Leaves every field at its default: counts 0, score 0.0, and id, name and questions null.
     */
    public FinishedTestGroupBean(){}

    /**
     * Sets only id and name; counts, score and questions keep their defaults until their setters
     * run.
     */
    public FinishedTestGroupBean(String groupId, String groupName){
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    /**
     * Stored as given; nothing here ties it to the sizes of earlier groups.
     */
    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public double getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(double scoreCount) {
        this.scoreCount = scoreCount;
    }

    public int getUnanswered() {
        return unanswered;
    }

    public void setUnanswered(int unanswered) {
        this.unanswered = unanswered;
    }

    /**
     * Returns the held list itself, or null before setQuestions.
     */
    public List<FinishedAnsweredBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<FinishedAnsweredBean> questions) {
        this.questions = questions;
    }

}
