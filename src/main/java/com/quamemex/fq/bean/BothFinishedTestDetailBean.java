/*
 * Holds one finished test in detail: who answered which exam under which history id, and the
 * score, correct rate and question counts. It also records timing, the browse position and the
 * mode, with a per-group breakdown in groups.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class BothFinishedTestDetailBean implements Serializable {
    public String userId;
    public String examId;//试卷id
    public String examName;
    public String historyId;
    public int browseIndex;// * 浏览到第几道题;

    public double totalScore;//得分

    public int achievement ;//正确率
    public int totalUnanswered;//剩余未提交的题目数量

    public int totalQueCount;//题目总数
    public int totalErrorCount;//错误的题目数量
    public int totalCorrectCount;//正确的题目数量

    public double queTotalScore;//题目总分数

    public long submitTime;//答题时间

    public long consumeTime;// * 已用时间(秒)

    /**
     * Starts at 1, so a record whose mode is never assigned reads as chapter practice.
     */
    public int trainingMode=1;//* 模式：1：章节练习，2：考试模式，3：错题模式

   public List<BothFinishedTestGroupBean> groups;

}
