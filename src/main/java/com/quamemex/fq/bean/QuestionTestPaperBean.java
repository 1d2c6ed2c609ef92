/*
 * Describes one test paper as a node a recycler tree view can lay out: it implements
 * LayoutItemType and returns the same item layout for every instance. It also holds the exam's id
 * and name, a nullable version, start, end and creation times, counts, display ints, links to a
 * parent, template and history record, and a score. Apart from setVersion, which also logs, every
 * accessor only reads or writes its field.
 */
package com.quamemex.fq.bean;

import com.quamemex.fq.R;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.Serializable;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class QuestionTestPaperBean implements LayoutItemType, Serializable {
    private String examId;
    private String examName;
    /**
     * Boxed, so it stays null until setVersion runs, and getVersion can return null.
     */
    private Integer version;
    /**
     * 测验（课节）开始时间
     */
    private long startTime;
    /**
     * 测验（课节）结束时间
     */
    private long endTime;

    /**
     * 测试卷--试题总数
     */
    private int questionCount;

    /**
     * 是否要展示最外层
     */
    private boolean showParentStyleFlag;
    //是否免费
    private int free;


    /***
     * 测验创建时间
     */
    private  long examCreateTime;



    /**
     * 判断显示题型
     */
    private int pattern;
    /**
     * 父级任务id
     */
    private String parentId;
    /**
     * 模板id
     */
    private String template;

    /**
     * 历史记录id
     */
    private String historyId;
    /***
     * 模板名字
     */
    private String courseChapterFileName;

    /**
     * 展示的题量
     */
    private String showCount;
    /**
     * 成绩
     */
    private int achievement;

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCourseChapterFileName() {
        return courseChapterFileName;
    }

    public void setCourseChapterFileName(String courseChapterFileName) {
        this.courseChapterFileName = courseChapterFileName;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    /**
     * showCount is a String held apart from the int questionCount. Neither setter updates the
     * other, so the shown count can differ from the stored one.
     */
    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public boolean isShowParentStyleFlag() {
        return showParentStyleFlag;
    }

    public void setShowParentStyleFlag(boolean showParentStyleFlag) {
        this.showParentStyleFlag = showParentStyleFlag;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Each call is logged at error level with the incoming value, including null, before the value
     * is stored, so callers that set versions in a loop produce one log line per call.
     */
    public void setVersion(Integer version) {

        LogUtils.e("serVersionCalled", "onSetVersionCalled*****"+version );
        this.version = version;
    }

    /**
     * Returned as the raw int with no values defined here, so callers decide which values mean
     * free.
     */
    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public long getExamCreateTime() {
        return examCreateTime;
    }

    public void setExamCreateTime(long examCreateTime) {
        this.examCreateTime = examCreateTime;
    }

    /**
     * The layout id is a constant, so the tree adapter inflates the same item layout for every
     * test paper node whatever its fields hold.
     */
    @Override
    public int getLayoutId() {
        return R.layout.question_test_paper_item;
    }

}
