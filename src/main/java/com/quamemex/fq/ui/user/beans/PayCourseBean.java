/*
 * Wraps a single course id, with a plain getter and setter.
 */
package com.quamemex.fq.ui.user.beans;

public class PayCourseBean {

    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
