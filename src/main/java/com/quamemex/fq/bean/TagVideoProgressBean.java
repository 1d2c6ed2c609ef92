/*
 * Gathers the fields for one courseware entry: course, chapter and courseware ids and names, a
 * cover thumbnail URL, course flags, goodsId, typeId, two index values, duration, an end flag, a
 * tryListen value and a BuyCarBean reference. It is a mutable holder with no logic and is not
 * Serializable.
 */
package com.quamemex.fq.bean;

public class TagVideoProgressBean {

    private String courseId;
    private String courseName;
    private String chapterId;
    private String chapterName;
    private String coursewareId;
    private String coursewareName;
    private String coverThumbUrl;
    /**
     * isOpenCourse is an int, not a boolean, and is 0 until set. courseType and tryListen are also
     * bare ints whose values are not defined here.
     */
    private int isOpenCourse;
    private int courseType;
    private String goodsId;
    /**
     * timeIndex and speedIndex are plain ints, 0 until set, and nothing here bounds them.
     */
    private int timeIndex;
    private int speedIndex;
    /**
     * Holds the BuyCarBean by reference without copying, so changes made to that object through
     * either holder are visible to both.
     */
    private BuyCarBean buyCarBean;
    /**
     * end and duration are set independently; the bean does not compute end from duration or from
     * any position.
     */
    private boolean end;
    private int duration;
    private int tryListen;
    /**
     * typeId is a String while courseType is an int; the two are stored separately and never
     * compared here.
     */
    private String typeId;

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

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public int getIsOpenCourse() {
        return isOpenCourse;
    }

    public void setIsOpenCourse(int isOpenCourse) {
        this.isOpenCourse = isOpenCourse;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }

    public int getSpeedIndex() {
        return speedIndex;
    }

    public void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
    }

    public BuyCarBean getBuyCarBean() {
        return buyCarBean;
    }

    public void setBuyCarBean(BuyCarBean buyCarBean) {
        this.buyCarBean = buyCarBean;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTryListen() {
        return tryListen;
    }

    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
