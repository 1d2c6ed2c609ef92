/*
 * Holds an activity's title and address as two plain strings, each null until its setter is
 * called.
 */
package com.quamemex.fq.bean;

public class ActivityApplyBean {

    private String activityTitle;
    private String address;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
