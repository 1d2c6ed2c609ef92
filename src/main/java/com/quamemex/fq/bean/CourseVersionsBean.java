/*
 * Public-field record of one course version; its chapter and courseware lists are kept as plain
 * strings.
 */
package com.quamemex.fq.bean;

public class CourseVersionsBean {

	public int id;
	public String courseId;
	public String courseName;
	public int version;
	public String versionName;
	public String desp;
	public String chapterList;
	public String wateList;
}
