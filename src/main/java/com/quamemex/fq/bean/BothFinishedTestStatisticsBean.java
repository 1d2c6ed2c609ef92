/*
 * Summarizes one exam attempt: exam and history ids, submit time, score, correct rate, counts,
 * browse position, version, source device, mode and category.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class BothFinishedTestStatisticsBean implements Serializable {
    public String examId;//试卷id
    public String examName;
    public String historyId;
    public long  submitTime;//答题时间

    public double totalScore;//得分

    public int achievement ;//正确率

    public int correctCount;//正确的题目数量
    public int errorCount;//错误的题目数量
    public int questionCount;//题目数量

    public int browseIndex;
    public String version;
    public long examCreateTime;
    public int deviceType;//最近一次是那个端写的例如天问（1），微信（7）
    /**
     * Starts at 1, so an attempt whose mode is never assigned reads as the first value listed.
     */
    public int trainingMode=1;// 1:只做一次(试题已做过，可再次进入) 2:可无限做（直接进入），答题模式（1.标准答题模式(考试模式)2.练习模式3.背题模式）
    public String categoryId;//目录id
    public String categoryName;//目录名称
}
