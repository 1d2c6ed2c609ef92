/*
 * Groups QuestionAskBean entries under a title, with a state code, an examId, a testQuestionId and
 * a questionSheet string. The class is Serializable so the group and every entry in list can be
 * written together.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionAskLstItemBean implements Serializable {

    private String title;
    /**
     * The element type QuestionAskBean is Serializable, but the list object itself must also be
     * serializable, such as an ArrayList, for writing to succeed.
     */
    private List<QuestionAskBean> list;
    private int state;
    private String examId;
    private String testQuestionId;
    private String questionSheet;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QuestionAskBean> getList() {
        return list;
    }

    public void setList(List<QuestionAskBean> list) {
        this.list = list;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getTestQuestionId() {
        return testQuestionId;
    }

    public void setTestQuestionId(String testQuestionId) {
        this.testQuestionId = testQuestionId;
    }

    public String getQuestionSheet() {
        return questionSheet;
    }

    public void setQuestionSheet(String questionSheet) {
        this.questionSheet = questionSheet;
    }
}
