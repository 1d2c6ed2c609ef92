/*
 * A root of the question-bank tree: QuestionData.getRootList clears its children, sets level 1 and
 * closed, and adds its versions as children only when there are more than one, so a course with
 * one version stays a leaf.
 */
package com.welvoria.ll.git.base_logic.bean.question;

import com.welvoria.git.lib.tree.TreeNode;

import java.io.Serializable;
import java.util.List;

/**
 * A question-bank course of the user: the version being learned and, for a course with several,
 * its versions.
 */
public class UserCourse extends TreeNode implements Serializable {

    private String courseId;
    private String courseName;
    /**
     * Boxed, so it stays null, not 0, when the answer leaves it out.
     */
    private Integer learningVersion;
    /**
     * setVersions does not change the tree children; getRootList rebuilds them from this list.
     */
    private List<QuestionVersion> versions;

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

    public Integer getLearningVersion() {
        return learningVersion;
    }

    public void setLearningVersion(Integer learningVersion) {
        this.learningVersion = learningVersion;
    }

    public List<QuestionVersion> getVersions() {
        return versions;
    }

    public void setVersions(List<QuestionVersion> versions) {
        this.versions = versions;
    }
}
