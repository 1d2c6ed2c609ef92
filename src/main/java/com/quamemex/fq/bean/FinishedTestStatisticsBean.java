/*
 * Summarizes one finished exam attempt for a history list: category, exam id and name, version,
 * creation and submit times, rate, counts, total score and a display-style flag. Three
 * constructors fill different subsets. The nine-argument one sets identity, times, rate and
 * historyId; the thirteen-argument one adds question, correct and wrong counts and the total
 * score; the no-argument one leaves everything to the setters. Accessors store and return values
 * unchanged, and trainingMode starts at 1 on all three paths.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

/**
 * Description: 已做试题试题List bean
 */

public class FinishedTestStatisticsBean  implements Serializable {


    /**
     * 历史记录ID
     */
    private String historyId;
    /**
     * 课程分类ID
     */
    private String categoryId;
    /**
     * 课程分类名称
     */
    private String categoryName;
    /**
     * 考试ID
     */
    private String examId;
    /**
     * 考试名称
     */
    private String examName;
    /**
     * 题集 exam.version
     */
    private String version;

    /**
     * 题集创建时间 exam.exam_create_time
     */
    private long examCreateTime;

    /**
     * 正确数
     */
    private int correctCount;

    /**
     * 正确率
     */
    private int achievement;
    /**
     * 错误数
     */
    private int errorCount;

    /**
     * 题数
     */
    private int questionCount;

    /**
     * 交卷时间
     */
    private long submitTime;

    /**
     * 题集总分
     */
    private double totalScore;
    /**
     * No constructor sets it, so it is false until setShowParentStyleFlag is called.
     */
    private boolean showParentStyleFlag;

    /**
     * 此时的考试（题集）的名称、交卷时间、正确率、是否是历史版本（历史版本要在考试名称后显示历史版本）
     */
    public FinishedTestStatisticsBean (  String categoryId,
                                                String categoryName,
                                                String examId,
                                                String examName,
                                                 String version,
                                                  long examCreateTime,
                                                 int achievement,
                                                 String historyId,
                                                 long submitTime){
        // Counts and totalScore stay at 0 here. Argument order differs from the longer
        // constructor: examCreateTime is followed by achievement and historyId, with submitTime
        // last.
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.examId = examId;
        this.examName = examName;
        this.version = version;
        this.examCreateTime = examCreateTime;
        this.achievement = achievement;
        this.historyId = historyId;
        this.submitTime = submitTime;
    }

    /**
     * @param categoryId        分类ID
     * @param categoryName      分类名称
     * @param examId            考试ID
     * @param examName          考试名称
     * @param version       exam.version
     * @param examCreateTime 考试创建时间  exam.exam_createtime
     * @param submitTime     交卷时间
     * @param achievement    正确率
     * @param correctCount   正确题数
     * @param errorCount     错误题数
     */
    public FinishedTestStatisticsBean(String categoryId,
                                      String categoryName,
                                      String examId,
                                      String examName,
                                      String version,
                                      long examCreateTime,
                                      long submitTime,
                                      int questionCount,
                                      int achievement,
                                      int correctCount,
                                      int errorCount,
                                      double totalScore,
                                      String historyId) {
        // examCreateTime and submitTime are adjacent long parameters, so swapping them still
        // compiles and silently stores each time in the other field. No constructor sets
        // deviceType, historyVersion, browseIndex or showParentStyleFlag.
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.examId = examId;
        this.examName = examName;
        this.version = version;
        this.examCreateTime = examCreateTime;
        this.submitTime = submitTime;
        this.questionCount = questionCount;
        this.achievement = achievement;
        this.correctCount = correctCount;
        this.errorCount = errorCount;
        this.totalScore = totalScore;
        this.historyId = historyId;
    }
// 1-PC;2-APP; 3-H5; 4-微信
    private int deviceType;
    /**
     * 做题模式 1.普通模式 2.需要快速提交
     */
    private int trainingMode = 1;

    /**
     * 考试历史版本对应历史数据备份表的版本
     */
    private int historyVersion;
    /**
     * 上次浏览到的题号
     */
    private int browseIndex;

    /**
     * Reads 0 when never set, which matches none of the codes 1 to 4 listed on the field.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The initializer value 1 is applied before each constructor body, and none of the
     * constructors overwrite it, so no constructor changes it; setTrainingMode does.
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

    public boolean isShowParentStyleFlag() {
        return showParentStyleFlag;
    }

    public void setShowParentStyleFlag(boolean showParentStyleFlag) {
        this.showParentStyleFlag = showParentStyleFlag;
    }


    /**
     * Total score of the paper; the nine-argument constructor leaves it at 0.0.
     */
    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * Stays 0 unless the longer constructor or setQuestionCount supplies it; nothing checks it
     * against correctCount plus errorCount.
     */
    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * An int supplied by the caller, not computed from correctCount and questionCount, e.g. 8 of
     * 10 correct does not fill it in.
     */
    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }


    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * Leaves every field at its default except trainingMode, which is 1.
     */
    public FinishedTestStatisticsBean() {

    }

    public int getHistoryVersion() {
        return historyVersion;
    }

    public void setHistoryVersion(int historyVersion) {
        this.historyVersion = historyVersion;
    }

    /**
     * Stored as given, not bounded by questionCount.
     */
    public int getBrowseIndex() {
        return browseIndex;
    }

    public void setBrowseIndex(int browseIndex) {
        this.browseIndex = browseIndex;
    }

    /**
     * Version is a String here while historyVersion is an int, so compare versions with equals.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getExamCreateTime() {
        return examCreateTime;
    }

    public void setExamCreateTime(long examCreateTime) {
        this.examCreateTime = examCreateTime;
    }
}
