/*
 * Holds a record of room, course and courseware ids and names, plus int progress, version, id and
 * state. It also holds a question sheet string and a list of AskDetailBean entries; the object is
 * Serializable and stores everything as set.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class AskBean implements Serializable {

    private String liveRoomId;
    /**
     * progress, version and state are plain ints with no range check, and each is 0 until set.
     */
    private int progress;
    private int version;
    /**
     * id is an int while questionId below is a String; they are separate fields and neither is set
     * from the other.
     */
    private int id;
    private String questionSheet;
    /**
     * The elements are AskDetailBean, which is Serializable, so Java serialization writes them
     * along with this bean; getList returns the stored list itself.
     */
    private List<AskDetailBean> list;
    /**
     * singleGet is public and also has accessors, so a direct write and setSingleGet change the
     * same field; it is false until set.
     */
    public boolean singleGet;
    private String coursewareId;
    private String courseName;
    private String coursewareName;
    private String questionId;
    private int state;

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionSheet() {
        return questionSheet;
    }

    public void setQuestionSheet(String questionSheet) {
        this.questionSheet = questionSheet;
    }

    public List<AskDetailBean> getList() {
        return list;
    }

    public void setList(List<AskDetailBean> list) {
        this.list = list;
    }

    public boolean isSingleGet() {
        return singleGet;
    }

    public void setSingleGet(boolean singleGet) {
        this.singleGet = singleGet;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
