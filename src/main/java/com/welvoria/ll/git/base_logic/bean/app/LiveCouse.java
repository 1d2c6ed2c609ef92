package com.welvoria.ll.git.base_logic.bean.app;

import java.io.Serializable;

/**
 * A live course of the home page: {@code liveState} 1 while live, {@code liveStartTime} in
 * seconds, {@code isOpen} 1 for a course that needs a login to watch. {@code marginType} and
 * {@code resouldId} are layout hints of the list (-1: first item / no resource).
 */
public class LiveCouse implements Serializable {

    private String courseId;
    private String courseName;
    private String desp;
    private String coverUrl;
    private int liveState;
    private String liveStartTime;
    private int isOpen;
    private int resouldId;
    private int marginType;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getResouldId() {
        return resouldId;
    }

    public void setResouldId(int resouldId) {
        this.resouldId = resouldId;
    }

    public int getMarginType() {
        return marginType;
    }

    public void setMarginType(int marginType) {
        this.marginType = marginType;
    }
}
