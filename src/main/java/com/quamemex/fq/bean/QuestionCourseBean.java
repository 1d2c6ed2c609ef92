/*
 * Describes a course with its chapter file name, numeric state and version fields, a checked flag
 * and a list of selectable versions held in the nested VersionsBean. Both classes implement
 * Serializable without an explicit serialVersionUID. Java therefore derives one from each class's
 * shape, and any change to their members changes that value.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionCourseBean implements Serializable {

    private String courseId;
    private String courseChapterFileName;
    /**
     * Serializing the course also serializes this list. That works only if the runtime List type
     * is itself serializable; a null list serializes as null.
     */
    private List<QuestionCourseBean.VersionsBean> versions;
    /**
     * Checked state exists both on the course and on each VersionsBean (isChecked), and nothing
     * here keeps the two in step.
     */
    private boolean checked;
    private String courseName;
    private int courseOnline;
    /**
     * learningVersion, recordVersion and version are three independent ints, all 0 until set; no
     * method compares or syncs them.
     */
    private int learningVersion;
    private int recordVersion;
    private int version;
    private int state;
    private int id;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseChapterFileName() {
        return courseChapterFileName;
    }

    public void setCourseChapterFileName(String courseChapterFileName) {
        this.courseChapterFileName = courseChapterFileName;
    }

    public List<QuestionCourseBean.VersionsBean> getVersions() {
        return versions;
    }

    public void setVersions(List<QuestionCourseBean.VersionsBean> versions) {
        this.versions = versions;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseOnline() {
        return courseOnline;
    }

    public void setCourseOnline(int courseOnline) {
        this.courseOnline = courseOnline;
    }

    public int getLearningVersion() {
        return learningVersion;
    }

    public void setLearningVersion(int learningVersion) {
        this.learningVersion = learningVersion;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Exposes public fields with no accessors, so callers read and write them directly; version
     * here is an int, like the course's own version.
     */
    public static class VersionsBean implements Serializable {

        public String courseId;
        public int version;
        public String versionName;
        public boolean isChecked;
    }
}
