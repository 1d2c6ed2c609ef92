/*
 * Carries one course's data: identity and display text, a lecturer id and create time, an int
 * version alongside a String updateVersion, a question count, and two lists, items of
 * QuestionTestPaperBean and categories of QuestionCatalogueBean. Every member is a plain field
 * with a getter and setter, and nothing is validated or derived. The count, the versions and the
 * lists therefore only agree when the code filling the bean sets them together. Because the bean
 * is Serializable, Java serialization of it also writes both lists, so the list implementations
 * and their elements must be serializable too.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionCourseContentBean implements Serializable {
    /**
     * Numeric version, kept apart from the String updateVersion; neither setter touches the other
     * field.
     */
    private int version;
    //课程版本
    private String updateVersion;
    private String courseChapterFileName;
    private String courseId;
    private String courseName;
    private String coverUrl;
    private String courseDetail;
    /**
     * Boxed Integer, so getAble can return null, and unboxing that into an int would throw
     * NullPointerException.
     */
    private Integer able;
    private long createTime;
    private String lecturerId;
    private List<QuestionTestPaperBean> items;
    private List<QuestionCatalogueBean> categories;

    private int questionCount;


    /**
     * recordVersion and learningVersion are independent ints that start at 0. Neither setter
     * compares the new value with the current one, so a caller that wants to keep a maximum must
     * do that comparison itself.
     */
    private int recordVersion;
    private int learningVersion;

    /**
     * 记录的最大版本号
     */
    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    /**
     * 学习的最大版本号
     */
    public int getLearningVersion() {
        return learningVersion;
    }

    public void setLearningVersion(int learningVersion) {
        this.learningVersion = learningVersion;
    }

    public String getCourseChapterFileName() {
        return courseChapterFileName;
    }

    public void setCourseChapterFileName(String courseChapterFileName) {
        this.courseChapterFileName = courseChapterFileName;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }

    public Integer getAble() {
        return able;
    }

    public void setAble(Integer able) {
        this.able = able;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public List<QuestionCatalogueBean> getCategories() {
        return categories;
    }

    public void setCategories(List<QuestionCatalogueBean> categories) {
        this.categories = categories;
    }

    public List<QuestionTestPaperBean> getItems() {
        return items;
    }

    public void setItems(List<QuestionTestPaperBean> items) {
        this.items = items;
    }
}
