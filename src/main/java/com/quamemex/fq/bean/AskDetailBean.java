/*
 * Holds one element of AskBean's list: an int type, text content, a question id, a long dateTime
 * and two lists of strings, all stored as set.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class AskDetailBean implements Serializable {

    private int type;
    private String content;
    private String questionId;
    /**
     * enclosure and enclosureAnswer are separate lists, and each stays null, not empty, until its
     * setter is called, so code that iterates them needs a null check.
     */
    private List<String> enclosure;
    /**
     * dateTime is kept as a raw long with no unit conversion.
     */
    private long dateTime;
    private List<String> enclosureAnswer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<String> getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(List<String> enclosure) {
        this.enclosure = enclosure;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public List<String> getEnclosureAnswer() {
        return enclosureAnswer;
    }

    public void setEnclosureAnswer(List<String> enclosureAnswer) {
        this.enclosureAnswer = enclosureAnswer;
    }
}
