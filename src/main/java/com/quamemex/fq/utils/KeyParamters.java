package com.quamemex.fq.utils;

/**
 * The parameters a question-bank paper file is sealed with. toString() gives the key text that
 * AESOperator turns into the AES key: the five values joined by "_", in the constructor's order
 * (examId_courseId_version_categoryId_examCreateTime).
 */
public class KeyParamters {

    private final String examId;
    private final String courseId;
    private final int version;
    private final String categoryId;
    private final long examCreateTime;

    public KeyParamters(String examId, String courseId, int version, String categoryId, long examCreateTime) {
        this.examId = examId;
        this.courseId = courseId;
        this.version = version;
        this.categoryId = categoryId;
        this.examCreateTime = examCreateTime;
    }

    @Override
    public String toString() {
        return examId + "_" + courseId + "_" + version + "_" + categoryId + "_" + examCreateTime;
    }
}
