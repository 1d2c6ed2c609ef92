package com.quamemex.fq.bean;

import java.io.Serializable;

/**
 * Part of QuestionsBean as the server sends it; only the question page (question.html) reads its content.
 */
public class QuestionAnalysisBean implements Serializable {
    //解析内容
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
