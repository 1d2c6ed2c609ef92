/*
 * Holds one row of a nested list, where a row may carry child rows of the same type in courses. It
 * copies itself through a Parcel using a paired write and read that must list fields in one order.
 * Nesting is carried recursively, because each child is written and read with this class's own
 * CREATOR.
 */
package com.quamemex.fq.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * A study-record row: a course (or a group title row when isTitle, with its courses).
 * Parcelable and Serializable: it travels in Bundles both ways.
 */
public class LearnListBean implements Serializable, Parcelable {

    /**
     * isTitle, isExpand and courses are public fields read and written directly. isExpand also has
     * isExpand() and setExpand(), and these touch the same field.
     */
    public boolean isTitle;
    public boolean isExpand;
    public List<LearnListBean> courses;
    private int courseType;
    private String courseId;
    private String coursewareName;
    private boolean isLearning;
    private int liveState;
    private int seeTime;
    private String coursewareId;
    private String coverUrl;
    private String progressPercent;
    private int isNewVideo;
    private long liveStartTime;
    private String desp;
    private String courseName;

    public LearnListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * adding, removing or reordering a field on one side without the other shifts every later read
     * onto the wrong bytes.
     */
    protected LearnListBean(Parcel in) {
        // Booleans travel as one byte each: writeToParcel stores 1 or 0, and any nonzero byte
        // reads back as true.
        isTitle = in.readByte() != 0;
        isExpand = in.readByte() != 0;
        // Rebuilds child rows with this same CREATOR, so a row with two children reads two full
        // LearnListBean records here, each with its own courses. A null list that writeTypedList
        // wrote comes back as null, not as an empty list.
        courses = in.createTypedArrayList(CREATOR);
        courseType = in.readInt();
        courseId = in.readString();
        coursewareName = in.readString();
        isLearning = in.readByte() != 0;
        liveState = in.readInt();
        seeTime = in.readInt();
        coursewareId = in.readString();
        coverUrl = in.readString();
        progressPercent = in.readString();
        isNewVideo = in.readInt();
        liveStartTime = in.readLong();
        desp = in.readString();
        courseName = in.readString();
    }

    /**
     * Android looks up this Creator through the public static field named CREATOR when it
     * unparcels the object, so the field must keep that name and stay public static.
     */
    public static final Creator<LearnListBean> CREATOR = new Creator<LearnListBean>() {
        @Override
        public LearnListBean createFromParcel(Parcel in) {
            return new LearnListBean(in);
        }

        @Override
        public LearnListBean[] newArray(int size) {
            return new LearnListBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isTitle ? 1 : 0));
        dest.writeByte((byte) (isExpand ? 1 : 0));
        // Each element is written with its own writeToParcel, so a child's courses list is written
        // inside it in turn.
        dest.writeTypedList(courses);
        dest.writeInt(courseType);
        dest.writeString(courseId);
        dest.writeString(coursewareName);
        dest.writeByte((byte) (isLearning ? 1 : 0));
        dest.writeInt(liveState);
        dest.writeInt(seeTime);
        dest.writeString(coursewareId);
        dest.writeString(coverUrl);
        dest.writeString(progressPercent);
        dest.writeInt(isNewVideo);
        // Types must pair as well as order: this writeLong must meet readLong in the constructor,
        // since an int read would take only four of the eight bytes.
        dest.writeLong(liveStartTime);
        dest.writeString(desp);
        dest.writeString(courseName);
    }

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

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

    public boolean getIsLearning() {
        return isLearning;
    }

    public void setIsLearning(boolean isLearning) {
        this.isLearning = isLearning;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public int getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(int seeTime) {
        this.seeTime = seeTime;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(String progressPercent) {
        this.progressPercent = progressPercent;
    }

    public int getIsNewVideo() {
        return isNewVideo;
    }

    public void setIsNewVideo(int isNewVideo) {
        this.isNewVideo = isNewVideo;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }
}
