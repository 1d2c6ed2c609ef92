/*
 * Represents a course chapter as a Node<String> tree node, with private fields behind getters and
 * setters. Unlike ChapterBean, it carries a coursewareId and a duration, which getPlayId and
 * duration return, and a wateList of WatListInfo items. Its typeId and cover_icon return null
 * rather than fixed strings. Parent and child links match chapterId against parentId just as in
 * ChapterBean.
 */
package com.quamemex.fq.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ChapterListInfo extends Node<String> implements Serializable {

    /**
     * This String id is separate from chapterId, and the Node accessors use chapterId rather than
     * this field.
     */
    private String id;
    private String chapterId;
    private String parentId;
    private String chapterName;
    private String desp;
    private String courseId;
    private String courseName;
    private String nodeId;//节点id
    private String coursewareId;//播放视频id
    private int duration;
    private List<WatListInfo> wateList;
    private List<ChapterListInfo> childList;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }


    public List<WatListInfo> getWateList() {
        return wateList;
    }

    public void setWateList(List<WatListInfo> wateList) {
        this.wateList = wateList;
    }

    public List<ChapterListInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<ChapterListInfo> childList) {
        this.childList = childList;
    }


    @Override
    public String get_id() {
        return chapterId;
    }

    @Override
    public String get_parentId() {
        return parentId;
    }

    /**
     * Returns coursewareId, which is null when none was set.
     */
    @Override
    public String getPlayId() {
        return coursewareId;
    }

    /**
     * Returns null, so any code that compares or switches on typeId must check for null first.
     */
    @Override
    public String typeId() {
        return null;
    }

    @Override
    public String get_label() {
        return chapterName;
    }

    @Override
    public String cover_icon() {
        return null;
    }

    @Override
    public boolean tryListen() {
        return false;
    }

    @Override
    public boolean isTree() {
        return true;
    }

    /**
     * Returns the stored field, which is 0 until setDuration is called.
     */
    @Override
    public int duration() {
        return duration;
    }

    /**
     * Progress, status and question count are fixed at 0 for this node type.
     */
    @Override
    public int progressPercent() {
        return 0;
    }

    @Override
    public int status() {
        return 0;
    }

    @Override
    public int questionCount() {
        return 0;
    }

    /**
     * True only when this chapterId and the node's parent id are both non-empty and equal; the
     * node's parent id must be a String or the cast throws.
     */
    @Override
    public boolean parent(Node node) {
        if (TextUtils.isEmpty(chapterId) || TextUtils.isEmpty((String) node.get_parentId()))
            return false;
        return TextUtils.equals(chapterId, (String) node.get_parentId());
    }

    /**
     * True only when this parentId and the node's id are both non-empty and equal, so a chapter
     * with an empty parentId matches no parent.
     */
    @Override
    public boolean child(Node node) {
        if (TextUtils.isEmpty(parentId) || TextUtils.isEmpty((String) node.get_id()))
            return false;
        return TextUtils.equals(parentId, (String) node.get_id());
    }


}
