/*
 * Holds one question group's unanswered, wrong and correct counts and its score, plus its answered
 * questions; BothFinishedTestDetailBean lists these groups.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class BothFinishedTestGroupBean implements Serializable {
    public int unanswered;//剩余未提交的题目数量
    public int errorCount;//错误的题目数量
    public int correctCount;//正确的题目数量
    public double scoreCount;//分数
    public String groupId;
    public List<BothFinishedAnsweredBean> questions;
    public String groupName;
}
