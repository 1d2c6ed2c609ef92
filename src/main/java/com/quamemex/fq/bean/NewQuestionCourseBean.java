/*
 * Serializable pair of the last studied course id and a course list.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class NewQuestionCourseBean implements Serializable {

    public String lastStudyCourseId;
    public List<QuestionCourseBean> courses;


}
