/*
 * Holds one entry of a QuestionAskLstItemBean's list: content text, a type code, a dateTime long,
 * and two string lists, enclosure and enclosureAnswer. questionId ties the entry to its question.
 * It is Serializable so it can be written inside that group.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionAskBean implements Serializable {

    private int type;
    private long dateTime;
    private String content;
    /**
     * Both string lists stay null until set, because nothing here creates an empty list, so check
     * them for null before iterating.
     */
    private List<String> enclosure;
    private List<String> enclosureAnswer;
    private String questionId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(List<String> enclosure) {
        this.enclosure = enclosure;
    }

    public List<String> getEnclosureAnswer() {
        return enclosureAnswer;
    }

    public void setEnclosureAnswer(List<String> enclosureAnswer) {
        this.enclosureAnswer = enclosureAnswer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
