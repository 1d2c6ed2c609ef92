/*
 * A version is a leaf in QuestionData.getRootList, which adds it under its UserCourse only when
 * that course has more than one version, and fills a null courseId or courseName from the course.
 */
package com.welvoria.ll.git.base_logic.bean.question;

import com.welvoria.git.lib.tree.TreeNode;

import java.io.Serializable;

/**
 * One version of a question-bank course (a course can be learned in several versions).
 */
public class QuestionVersion extends TreeNode implements Serializable {

    /**
     * May come null in the answer; getRootList then copies the parent course's id, so every leaf
     * names its course.
     */
    private String courseId;
    private String courseName;
    /**
     * Boxed, so a version missing from the answer stays null instead of 0.
     */
    private Integer version;
    private String versionName;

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

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
