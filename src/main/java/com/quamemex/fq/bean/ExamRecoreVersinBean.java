/*
 * Serializable pair of an exam id and a history id, both plain strings with no checks; each stays
 * null until its setter runs.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class ExamRecoreVersinBean implements Serializable {

    private String examId;
    private String historyId;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }
}
