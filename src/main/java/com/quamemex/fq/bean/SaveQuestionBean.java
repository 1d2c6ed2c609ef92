/*
 * Public fields only: exam, course and test question ids, question text, and an enclosure list.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

//问答题提问参数
public class SaveQuestionBean implements Serializable {
    public String examId;
    public String courseId;
    public String questionContent;
    public String testQuestionId;
    public List<String> enclosure;
}
