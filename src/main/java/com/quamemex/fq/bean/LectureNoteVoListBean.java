/*
 * Describes one lecture-note entry tied to a courseware: its numeric id, the note name, the
 * courseware id and name, and a target time. Fields are only stored and returned by accessor
 * pairs, with no logic between them.
 */
package com.quamemex.fq.bean;

public class LectureNoteVoListBean {

    private int id;
    private String lecturenoteName;
    private String coursewareId;
    /**
     * Kept as raw text; nothing here parses it or checks its format, so callers must do that.
     */
    private String targetTime;
    private String coursewareName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLecturenoteName() {
        return lecturenoteName;
    }

    public void setLecturenoteName(String lecturenoteName) {
        this.lecturenoteName = lecturenoteName;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }
}
