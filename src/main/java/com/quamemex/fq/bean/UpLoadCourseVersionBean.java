package com.quamemex.fq.bean;

/**
 * Reply to uploading the question-bank course version: state -1 marks a failed call; data carries
 * the server's result and the version it recorded.
 */
public class UpLoadCourseVersionBean {

    public int state;
    public DataBean data;

    public static class DataBean {

        //0 上传失败
        public int state;
        public CourseVersionResult courseVersionResult;
    }

    public static class CourseVersionResult {

        public String message;
        public String courseId;
        public int recordVersion;
    }
}
