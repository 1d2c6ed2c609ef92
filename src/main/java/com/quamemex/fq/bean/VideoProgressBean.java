/*
 * Tracks playback state for one courseware item as get/set pairs: course, chapter and resource ids
 * and names, timing and progress ints, lecture notes, jump points, and flags for start, end and
 * next. Every value is stored as given; no setter checks a range or derives one field from
 * another. Lists are held by reference, so a caller that keeps a list it passed in shares that
 * list with this bean. The class does not implement Serializable.
 */
package com.quamemex.fq.bean;

import java.util.ArrayList;
import java.util.List;

public class VideoProgressBean {

    private int maxSeeTime;
    /**
     * A String here but an int in VideoBean and in maxSeeTime above, so comparing it with
     * maxSeeTime needs parsing first, and a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String seeTime;
    private String courseId;
    private String courseName;
    private String chapterId;
    private String chapterName;
    private String coursewareId;
    private String coursewareName;
    private String resourceId;
    private String resourceName;
    private int duration;
    /**
     * typeId is a String and courseType an int; they are separate fields and nothing here maps one
     * to the other.
     */
    private String typeId;
    private int courseType;
    private String coverThumbUrl;
    private int version;
    /**
     * timeIndex and speedIndex are plain ints set by callers; code that uses them as list
     * positions must bound-check them, as nothing here does.
     */
    private int timeIndex;
    private int speedIndex;
    private String goodsId;
    /**
     * Not tied to lectureNoteVoList; check it against the list's size before indexing, since an
     * index of 3 on a list of 3 notes throws IndexOutOfBoundsException.
     */
    private int currentLectureNoteIndex;
    private List<LectureNoteVoListBean> lectureNoteVoList;
    private boolean end;
    /**
     * An int here, like WatListInfo's field, whose tryListen() treats only 1 as true.
     */
    private int tryListen;
    /**
     * Stored as an int, as WatListInfo's openCourse is, and stays 0 when never set.
     */
    private int isOpenCourse;
    /**
     * progressPercent, currentMusicTime, currentProgress and currentPlayProgress are four
     * independent ints; updating one leaves the others as they were.
     */
    private int progressPercent;
    private int currentMusicTime;
    private int currentProgress;
    private int currentPlayProgress;
    /**
     * Jump points live here in two forms: this list of Integer values and jumpArray of
     * VideoJumpArrayBean. Nothing here keeps the two in step, and unboxing a null element into an
     * int throws NullPointerException.
     */
    private ArrayList<Integer> jumpArrayTime;
    /**
     * Stays false until setAllowSeek(true) is called.
     */
    private boolean allowSeek;
    /**
     * Null until set; the getter returns the same object, so changes to it are seen by every
     * holder.
     */
    private BuyCarBean buyCarBean;
    /**
     * start, end and next default to false and are set independently, so more than one can be true
     * at once.
     */
    private boolean start;
    private boolean next;
    private List<VideoJumpArrayBean> jumpArray;

    public int getMaxSeeTime() {
        return maxSeeTime;
    }

    public void setMaxSeeTime(int maxSeeTime) {
        this.maxSeeTime = maxSeeTime;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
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

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getCurrentLectureNoteIndex() {
        return currentLectureNoteIndex;
    }

    public void setCurrentLectureNoteIndex(int currentLectureNoteIndex) {
        this.currentLectureNoteIndex = currentLectureNoteIndex;
    }

    public List<LectureNoteVoListBean> getLectureNoteVoList() {
        return lectureNoteVoList;
    }

    public void setLectureNoteVoList(List<LectureNoteVoListBean> lectureNoteVoList) {
        this.lectureNoteVoList = lectureNoteVoList;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public int getTryListen() {
        return tryListen;
    }

    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }

    public int getIsOpenCourse() {
        return isOpenCourse;
    }

    public void setIsOpenCourse(int isOpenCourse) {
        this.isOpenCourse = isOpenCourse;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public int getCurrentMusicTime() {
        return currentMusicTime;
    }

    public void setCurrentMusicTime(int currentMusicTime) {
        this.currentMusicTime = currentMusicTime;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getCurrentPlayProgress() {
        return currentPlayProgress;
    }

    public void setCurrentPlayProgress(int currentPlayProgress) {
        this.currentPlayProgress = currentPlayProgress;
    }

    public ArrayList<Integer> getJumpArrayTime() {
        return jumpArrayTime;
    }

    public void setJumpArrayTime(ArrayList<Integer> jumpArrayTime) {
        this.jumpArrayTime = jumpArrayTime;
    }

    public boolean isAllowSeek() {
        return allowSeek;
    }

    public void setAllowSeek(boolean allowSeek) {
        this.allowSeek = allowSeek;
    }

    public BuyCarBean getBuyCarBean() {
        return buyCarBean;
    }

    public void setBuyCarBean(BuyCarBean buyCarBean) {
        this.buyCarBean = buyCarBean;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public List<VideoJumpArrayBean> getJumpArray() {
        return jumpArray;
    }

    public void setJumpArray(List<VideoJumpArrayBean> jumpArray) {
        this.jumpArray = jumpArray;
    }
}
