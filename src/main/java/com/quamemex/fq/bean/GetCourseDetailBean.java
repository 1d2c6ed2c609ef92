/*
 * Carries one course's detail as public fields: metadata, chapters, lecturers and exams as typed
 * lists, and versions as a single String. Fields are read and written directly, with no accessors
 * and no defaults beyond Java's.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class GetCourseDetailBean implements Serializable{

    public int version;
    public String updateDesp;
    public int able;
    public String courseCode;
    public int createUserId;
    public String desp;
    public int id;
    public int indate;
    public int isOpenCourse;
    public String categoryName;
    public String categoryId;
    public String courseDetail;
    public String courseId;
    public String courseName;
    public int courseOnline;
    public String lecturerId;
    public String coverThumbUrl;
    public String coverUrl;

    public List<ChapterBean> chapters;
    public List<LecturerBean> lecturers;
    public List<ExamBean> examList;

    public String versions;



}
