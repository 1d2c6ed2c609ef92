/*
 * Holds the full result of one submitted exam: timing, paper and user scores, correct, wrong and
 * unanswered counts, the ids of wrong questions, and per-group detail as FinishedTestGroupBean
 * entries. Every member is a plain accessor that stores or returns a value unchanged. Nothing here
 * computes the rate or the counts from the groups, or checks that they agree, so consistency
 * depends on whoever fills the bean. trainingMode starts at 1, while the other numbers start at 0
 * and the objects at null.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 已完成试卷详情
 */
public class FinishedTestDetailBean  implements Serializable {
    /**
     * 考试id
     */
    private String examId;
    /**
     * 考试名称
     */
    private String examName;
    /**
     * 答题耗时，单位秒
     */
    private long consumeTime;
    /**
     * 交卷时间
     */
    private long submitTime;
    /**
     * 用户id
     */
    private String userId;

    /**
     * 从第几题开始游览
     */
    private int browseIndex;

    /**
     * 共多少道题（题集内有几道题，不分选不选择，算一次）
     */
    private int totalQueCount;

    /**
     * 题集总分
     */
    private double queTotalScore;

    /**
     * 用户得分
     */
    private double totalScore;

    /**
     * 正确率(正确率=该考试中每题乘以正确题个数加总/（每题乘以题数加总）)
     */
    private int achievement;

    /**
     * 正确题个数
     */
    private int totalCorrectCount;

    /**
     * 做错题个数
     */
    private int totalErrorCount;
    /**
     * 未做题个数
     */
    private int totalUnanswered;
    /**
     * 考试历史版本记录专用
     */
    private int historyVersion;
    /**
     * 做题模式 1.普通模式 2.需要快速提交
     */
    private int trainingMode = 1;

    /**
     * 考试历史记录ID
     *
     */
    private String historyId;

    /**
     * 错题ID集合
     *
     */
    private List<String> errorQuestionIdLst;

    /**
     * 试题组列表
     */
    private List<FinishedTestGroupBean> groups;

    /**
     * Starts at 1 from the field initializer when the bean is created with new.
     */
    public int getTrainingMode() {
        return trainingMode;
    }

    public void setTrainingMode(int trainingMode) {
        this.trainingMode = trainingMode;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public int getHistoryVersion() {
        return historyVersion;
    }

    public void setHistoryVersion(int historyVersion) {
        this.historyVersion = historyVersion;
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

    /**
     * Seconds as stored, e.g. 125 reads as 2 minutes 5 seconds; no conversion happens here.
     */
    public long getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(long consumeTime) {
        this.consumeTime = consumeTime;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored rate unchanged; it is not recalculated from totalCorrectCount or the
     * group scores.
     */
    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    /**
     * Returns the list object held by the bean, or null if never set; edits to it change this
     * bean.
     */
    public List<FinishedTestGroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<FinishedTestGroupBean> groups) {
        this.groups = groups;
    }

    /**
     * Stored as given and not bounded against totalQueCount.
     */
    public int getBrowseIndex() {
        return browseIndex;
    }

    public void setBrowseIndex(int browseIndex) {
        this.browseIndex = browseIndex;
    }

    /**
     * The user's score, while queTotalScore holds the paper total; nothing here keeps this at or
     * below that total.
     */
    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getQueTotalScore() {
        return queTotalScore;
    }

    public void setQueTotalScore(double queTotalScore) {
        this.queTotalScore = queTotalScore;
    }

    public int getTotalQueCount() {
        return totalQueCount;
    }

    public void setTotalQueCount(int totalQueCount) {
        this.totalQueCount = totalQueCount;
    }

    public int getTotalCorrectCount() {
        return totalCorrectCount;
    }

    public void setTotalCorrectCount(int totalCorrectCount) {
        this.totalCorrectCount = totalCorrectCount;
    }

    public int getTotalErrorCount() {
        return totalErrorCount;
    }

    public void setTotalErrorCount(int totalErrorCount) {
        this.totalErrorCount = totalErrorCount;
    }

    public int getTotalUnanswered() {
        return totalUnanswered;
    }

    public void setTotalUnanswered(int totalUnanswered) {
        this.totalUnanswered = totalUnanswered;
    }

    /**
     * May be null; the getter hands back the held list, not a copy.
     */
    public List<String> getErrorQuestionIdLst() {
        return errorQuestionIdLst;
    }

    public void setErrorQuestionIdLst(List<String> errorQuestionIdLst) {
        this.errorQuestionIdLst = errorQuestionIdLst;
    }

    /**
     * Prints only scalar fields: trainingMode, historyId, the wrong-id list and the groups are
     * left out, and userId appears without the quotes placed around examId and examName.
     */
    @Override
    public String toString() {
        return "FinishedTestDetailBean{" +
                "examId='" + examId + '\'' +
                ", examName='" + examName + '\'' +
                ", consumeTime=" + consumeTime +
                ", submitTime=" + submitTime +
                ", userId=" + userId +
                ", browseIndex=" + browseIndex +
                ", totalQueCount=" + totalQueCount +
                ", queTotalScore=" + queTotalScore +
                ", totalScore=" + totalScore +
                ", achievement=" + achievement +
                ", totalCorrectCount=" + totalCorrectCount +
                ", totalErrorCount=" + totalErrorCount +
                ", totalUnanswered=" + totalUnanswered +
                ", historyVersion=" + historyVersion +
                '}';
    }
}
