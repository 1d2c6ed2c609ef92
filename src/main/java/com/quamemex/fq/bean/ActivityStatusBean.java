/*
 * Holds an activity's title, a text field, a String status, three long times and a code, all
 * stored exactly as set with no derived state.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class ActivityStatusBean implements Serializable {

    private String activityTitle;
    /**
     * The field is named richTest and its accessors are getRichTest and setRichTest, so code that
     * reaches this field must use that spelling.
     */
    private String richTest;
    /**
     * status is a String here, unlike the int status in ActivityBean.ResultsBean, so comparisons
     * need equals rather than ==, which only compares references.
     */
    private String status;
    /**
     * The long times default to 0 and are not checked against one another or against the current
     * time.
     */
    private long registrationEndTime;
    private long endTime;
    private long startTime;
    private String activityCode;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getRichTest() {
        return richTest;
    }

    public void setRichTest(String richTest) {
        this.richTest = richTest;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getRegistrationEndTime() {
        return registrationEndTime;
    }

    public void setRegistrationEndTime(long registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }
}
