/*
 * Holds one question's data for a video as six strings: answer, option, a completion value, the
 * question id and two URLs. Every value, complete included, is a String, so any yes/no or numeric
 * reading of it has to be parsed by the caller.
 */
package com.quamemex.fq.bean;

public class VideoAnswerQuestionBean {

    private String answer;
    private String complete;
    private String questionId;
    private String prefixNoticeUrl;
    private String option;
    private String imgUrl;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getPrefixNoticeUrl() {
        return prefixNoticeUrl;
    }

    public void setPrefixNoticeUrl(String prefixNoticeUrl) {
        this.prefixNoticeUrl = prefixNoticeUrl;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
