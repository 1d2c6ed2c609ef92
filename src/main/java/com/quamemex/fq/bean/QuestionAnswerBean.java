/*
 * Holds one answer option: its answerIndex text, an optional imgUrl, an answerType code, and two
 * flags, checked and singleChecked.
 */
package com.quamemex.fq.bean;

public class QuestionAnswerBean {

    private String answerIndex;
    /**
     * checked and singleChecked are separate fields; setting one leaves the other unchanged, and
     * nothing here keeps them consistent.
     */
    private boolean checked;
    private boolean singleChecked;
    private int answerType;
    private String imgUrl;

    public String getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex(String answerIndex) {
        this.answerIndex = answerIndex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSingleChecked() {
        return singleChecked;
    }

    public void setSingleChecked(boolean singleChecked) {
        this.singleChecked = singleChecked;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
