package com.welvoria.ll.git.base_logic.bean.question;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvoria.git.lib.tree.TreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's question-bank courses ({@code courses}) and the one studied last.
 */
public class QuestionData implements Serializable {

    private String lastStudyCourseId;
    private List<UserCourse> courses;

    public String getLastStudyCourseId() {
        return lastStudyCourseId;
    }

    public void setLastStudyCourseId(String lastStudyCourseId) {
        this.lastStudyCourseId = lastStudyCourseId;
    }

    public List<UserCourse> getCourses() {
        return courses;
    }

    public void setCourses(List<UserCourse> courses) {
        this.courses = courses;
    }

    /**
     * The courses as tree roots, closed: a course with more than one version has its versions as
     * children (leaves that name the course); a course with one version or none is a leaf.
     */
    @JSONField(serialize = false)
    public List<TreeNode> getRootList() {
        List<TreeNode> roots = new ArrayList<>();
        if (courses == null) return roots;
        for (UserCourse course : courses) {
            if (course == null) continue;
            course.clearChildren();
            course.setLevel(1);
            course.setExpand(false);
            List<QuestionVersion> versions = course.getVersions();
            if (versions != null && versions.size() > 1) {
                for (QuestionVersion version : versions) {
                    if (version == null) continue;
                    if (version.getCourseId() == null) version.setCourseId(course.getCourseId());
                    if (version.getCourseName() == null) version.setCourseName(course.getCourseName());
                    course.addChild(version);
                }
            }
            roots.add(course);
        }
        return roots;
    }
}
