/*
 * Serializable record of one answered question: the chosen answers, the score earned as a double,
 * an int seeAnalysis value, and the group and question ids it belongs to. The four-argument
 * constructor fills only the identity fields, so answer, score and seeAnalysis start as null, 0.0
 * and 0 until set.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class FinishedAnsweredBean implements Serializable {

    /**
     * Holds the list object it is given, not a copy.
     */
    private List<String> answer;
    private String questionId;
    /**
     * Because the field itself is named getScore, its accessors read getGetScore and setGetScore.
     */
    private double getScore;
    private int seeAnalysis;
    private String groupId;
    private String groupName;
    private String qid;

    public FinishedAnsweredBean() {
    }

    /**
     * Sets ids and group name only; answer stays null, so callers must call setAnswer before
     * iterating it.
     */
    public FinishedAnsweredBean(String groupId, String groupName, String qid, String questionId) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.qid = qid;
        this.questionId = questionId;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public double getGetScore() {
        return getScore;
    }

    public void setGetScore(double getScore) {
        this.getScore = getScore;
    }

    public int getSeeAnalysis() {
        return seeAnalysis;
    }

    public void setSeeAnalysis(int seeAnalysis) {
        this.seeAnalysis = seeAnalysis;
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

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
