/*
 * Aggregates one course's question statistics. The last attempt, the history and the unfinished
 * attempts are all BothFinishedTestStatisticsBean values. It also holds the exam version history,
 * totals and rates, and wrong and collected questions as BothQuestionErrorBean and
 * BothQuestionCollectBean.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is public and stays null or 0 until set, so each list and nested bean needs a null
 * check before use.
 */
public class BothQuestionCourseStatisticesBean implements Serializable {
        /**
         * 最后一次答题记录
         */
        public BothFinishedTestStatisticsBean lastAnswer;

        /*****
         * 历史答题记录列表
         */
        public  List<BothFinishedTestStatisticsBean> history;

        /*****
         * 未完成答题列表
         */
        public  List<BothFinishedTestStatisticsBean> unCompleteAnswer;

        /*****
         * 试卷版本历史信息(试卷的历史版本，试题数量)
         */
        public List<ExamRecoreVersinBean> examVersionHistory;

        /********
         * 总的试题数量
         */
        public int questionCount;

        /*******
         * 已回答的试题数量
         */
        public int answerTimes;

        /*******
         * 得分率
         */
        public int achievement;

        /**
         * 最近一次是那个端写的
         */
        public int deviceType;

        /********
         * 正确的题目数量
         */
        public int correctCount;

        /*****
         * 错题
         */
        public BothQuestionErrorBean errorQuestions;

        /************
         * 收藏题目信息
         */
        public BothQuestionCollectBean collectQuestions;

        /**
         * 课程id
         */
        public String courseId;
        /**
         * 课程名称
         */
        public String courseName;

}
