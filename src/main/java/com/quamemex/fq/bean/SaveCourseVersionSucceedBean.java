/*
 * Public fields only; dateTime is a boxed Long and may be null.
 */
package com.quamemex.fq.bean;

public class SaveCourseVersionSucceedBean {
    public int id;
    public String courseId;
    public Long dateTime;
    public String desp;
    public int version;
}
