/*
 * Describes one study record: course and courseware ids and names, a type, a version, a cover
 * thumbnail URL, time seen, progress and three flags. It is a mutable holder with no logic. The
 * select, start and end flags sit next to the data fields and are set independently of them.
 */
package com.quamemex.fq.bean;

public class StudyRecordsBean {

    /**
     * courseType is a bare int, 0 until set; no values are defined for it here.
     */
    private int courseType;
    private String courseId;
    private boolean select;
    private String id;
    private String coursewareId;
    /**
     * seeTime is an int with no unit fixed here, and nothing ties it to progressPercent.
     */
    private int seeTime;
    private int version;
    private String itemTitle;
    /**
     * start and end are independent booleans, so both can be true or both false; no method
     * enforces any order between them.
     */
    private boolean start;
    private boolean end;
    private String coverThumbUrl;
    private String coursewareName;
    /**
     * progressPercent is a String, so a percentage must be parsed before any arithmetic. Its
     * format, with or without a percent sign, is up to whoever sets it.
     */
    private String progressPercent;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public int getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(int seeTime) {
        this.seeTime = seeTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

    public String getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(String progressPercent) {
        this.progressPercent = progressPercent;
    }
}
