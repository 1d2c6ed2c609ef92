/*
 * Holds one answer option of a question: its id, its content and two ints, answer and score.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class QuestionOptionsBean implements Serializable {

    private String optionId;
    /**
     * answer is an int, not a boolean, and defaults to 0. Nothing here limits its range, and score
     * has no bounds either.
     */
    private int answer;
    private int score;
    //选项内容，题目页（question.html）显示
    private String content;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
