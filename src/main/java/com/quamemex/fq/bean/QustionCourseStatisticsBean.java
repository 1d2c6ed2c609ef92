/*
 * Gathers statistics for one course: the question count and score, the correct, error and
 * unanswered counts, how many times it was answered, the device type, the last, past and
 * incomplete attempts, error and collected questions, and a per-exam version history. Each value
 * is stored and returned as given, and no count is computed from another. For example, errorCount
 * and errorQuestions.getErrorCount() stay equal only if callers set both.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class QustionCourseStatisticsBean implements Serializable {

    /**
     * deviceType is public and also reached through this pair, so writing the field directly skips
     * the setter. It holds a raw int with no values defined here.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    private String courseId;
    private String courseName;
    private int questionCount;
    private int achievement = 0;
    private int correctCount;
    private int errorCount;
    private int unanswered;
    private int answerTimes = 0;
    //设备类型
    public int deviceType;
    /**
     * A single attempt kept apart from the lists; setting it does not add it to history or
     * unCompleteAnswer.
     */
    private FinishedTestStatisticsBean lastAnswer;
    private QuestionErrorBean errorQuestions;
    private QuestionCollectBean collectQuestions;
    /**
     * Writing this bean with Java serialization also writes these lists and their elements, so
     * FinishedTestStatisticsBean and the other element types must be serializable.
     */
    private List<FinishedTestStatisticsBean> history;
    private List<FinishedTestStatisticsBean> unCompleteAnswer;

    private List<ExamRecoreVersinBean> examVersionHistory;

    /**
     * Starts at 0 and changes only through its setter; nothing here compares it with
     * examVersionHistory.
     */
    private int androidUpVersion;

    public int getAndroidUpVersion() {
        return androidUpVersion;
    }

    public void setAndroidUpVersion(int androidUpVersion) {
        this.androidUpVersion = androidUpVersion;
    }

    public List<ExamRecoreVersinBean> getExamVersionHistory() {
        return examVersionHistory;
    }

    public void setExamVersionHistory(List<ExamRecoreVersinBean> examVersionHistory) {
        this.examVersionHistory = examVersionHistory;
    }

    public QustionCourseStatisticsBean() {
    }

    /**
     * Sets only the id and name. The counts stay 0 and every object and list field stays null, so
     * readers must null-check lastAnswer, history, unCompleteAnswer and the rest before using
     * them.
     */
    public QustionCourseStatisticsBean(String courseId, String courseName) {
        this.courseId = courseId;
        this.courseName = courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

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

    public int getUnanswered() {
        return unanswered;
    }

    public void setUnanswered(int unanswered) {
        this.unanswered = unanswered;
    }

    public int getAnswerTimes() {
        return answerTimes;
    }

    public void setAnswerTimes(int answerTimes) {
        this.answerTimes = answerTimes;
    }

    public FinishedTestStatisticsBean getLastAnswer() {
        return lastAnswer;
    }

    public void setLastAnswer(FinishedTestStatisticsBean lastAnswer) {
        this.lastAnswer = lastAnswer;
    }

    public List<FinishedTestStatisticsBean> getHistory() {
        return history;
    }

    public void setHistory(List<FinishedTestStatisticsBean> history) {
        this.history = history;
    }

    public QuestionErrorBean getErrorQuestions() {
        return errorQuestions;
    }

    public void setErrorQuestions(QuestionErrorBean errorQuestions) {
        this.errorQuestions = errorQuestions;
    }

    public QuestionCollectBean getCollectQuestions() {
        return collectQuestions;
    }

    public void setCollectQuestions(QuestionCollectBean collectQuestions) {
        this.collectQuestions = collectQuestions;
    }


    public List<FinishedTestStatisticsBean> getUnCompleteAnswer() {
        return unCompleteAnswer;
    }

    public void setUnCompleteAnswer(List<FinishedTestStatisticsBean> unCompleteAnswer) {
        this.unCompleteAnswer = unCompleteAnswer;
    }

}
