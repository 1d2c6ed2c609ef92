/*
 * Holds one note with its title and content and the ids and names of its chapter, course and
 * courseware. It also has a cover url, three long times, two state ints and two display flags.
 * isNull is the only method that computes anything; each of the others reads or writes one field.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class CustomNoteBean implements Serializable {

    private String title;
    /**
     * hideTitleFlag and showEdit are booleans that start false, and nothing here ties them to an
     * empty title or to any other field.
     */
    private boolean hideTitleFlag;
    private String noteContent;
    /**
     * id is the field isNull inspects, so setting it back to null or "" makes isNull true again.
     */
    private String id;
    private String chapterId;
    private String chapterName;
    private String coursewareId;
    /**
     * updateTime, videoTimePoint and createTime are longs held as given, with no unit conversion
     * or ordering check; each is 0 until set.
     */
    private long updateTime;
    /**
     * courseId, chapterId and coursewareId are separate strings, and setting one fills neither the
     * others nor the matching name fields.
     */
    private String courseId;
    private String courseName;
    private String coursewareTitle;
    private String coverThumbUrl;
    /**
     * openState and type are ints with no range check, and both are 0 until set.
     */
    private int openState;
    private boolean showEdit;
    private long videoTimePoint;
    private long createTime;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHideTitleFlag() {
        return hideTitleFlag;
    }

    public void setHideTitleFlag(boolean hideTitleFlag) {
        this.hideTitleFlag = hideTitleFlag;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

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

    public String getCoursewareTitle() {
        return coursewareTitle;
    }

    public void setCoursewareTitle(String coursewareTitle) {
        this.coursewareTitle = coursewareTitle;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public long getVideoTimePoint() {
        return videoTimePoint;
    }

    public void setVideoTimePoint(long videoTimePoint) {
        this.videoTimePoint = videoTimePoint;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True when this is no saved note yet (it has no id).
     */
    public boolean isNull() {
        // Both null and "" return true, while any other string, even a single space, returns
        // false, so an id of " " counts as present. The null test comes first so that isEmpty is
        // never called on null.
        return id == null || id.isEmpty();
    }
}
