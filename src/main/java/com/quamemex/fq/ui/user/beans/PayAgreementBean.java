/*
 * Carries a payment agreement for one course: a graduation flag, the agreement's name and its
 * content text, and the course id it belongs to. All members are plain getters and setters, so
 * graduation starts false and the strings null until set.
 */
package com.quamemex.fq.ui.user.beans;

public class PayAgreementBean {

    private boolean graduation;
    private String agreementName;
    private String courseId;
    private String agreementContent;

    public boolean isGraduation() {
        return graduation;
    }

    public void setGraduation(boolean graduation) {
        this.graduation = graduation;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getAgreementContent() {
        return agreementContent;
    }

    public void setAgreementContent(String agreementContent) {
        this.agreementContent = agreementContent;
    }
}
