package com.quamemex.fq.bean;

import java.io.Serializable;

/**
 * Part of CourseInfoBean as the server sends it; the app reads none of its content.
 */
public class LecturerCourseNumInfo implements Serializable {
}
