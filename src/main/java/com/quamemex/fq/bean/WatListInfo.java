/*
 * Fits a courseware record into the Node<String> tree so that each item sits under its chapter.
 * Its place in the tree comes from two fields: get_id and getPlayId both return coursewareId,
 * while get_parentId and the child test both use chapterId, so changing either id moves the item.
 * The other overrides pass stored fields straight through, except tryListen, which turns an int
 * into a boolean, and cover_icon and questionCount, which return fixed values.
 */
package com.quamemex.fq.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A playable item (courseware) under a chapter in the course tree. It is a leaf: its parent is the
 * chapter whose id equals chapterId.
 */
public class WatListInfo extends Node<String> implements Serializable {

    private int state;
    private String coursewareId;
    private String courseId;
    private String chapterId;
    private String chapterName;
    private String title;
    private String typeId;
    private int openCourse;
    private int duration;
    private int tryListen;
    private int progressPercent;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getOpenCourse() {
        return openCourse;
    }

    public void setOpenCourse(int openCourse) {
        this.openCourse = openCourse;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTryListen() {
        return tryListen;
    }

    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    @Override
    public String get_id() {
        return coursewareId;
    }

    @Override
    public String get_parentId() {
        return chapterId;
    }

    @Override
    public String get_label() {
        return title;
    }

    @Override
    public String getPlayId() {
        return coursewareId;
    }

    @Override
    public String cover_icon() {
        // Always null for this type, so callers of cover_icon must handle null.
        return null;
    }

    @Override
    public String typeId() {
        return typeId;
    }

    @Override
    public int duration() {
        return duration;
    }

    @Override
    public int status() {
        return state;
    }

    @Override
    public boolean tryListen() {
        // Only 1 counts as true; 0, 2 or any other value gives false.
        return tryListen == 1;
    }

    @Override
    public int questionCount() {
        // Fixed at 0, whatever the fields hold.
        return 0;
    }

    @Override
    public int progressPercent() {
        return progressPercent;
    }

    @Override
    public boolean isTree() {
        // Always false, in line with parent returning false for every node.
        return false;
    }

    /**
     * A courseware item has no children.
     */
    @Override
    public boolean parent(Node node) {
        return false;
    }

    /**
     * True when node is the chapter this item belongs to.
     */
    @Override
    public boolean child(Node node) {
        // Returns false when chapterId is null or empty, or when the node's id is not a String (a
        // null id also fails instanceof) or is empty; TextUtils.isEmpty counts both null and "" as
        // empty. The node itself must not be null, because get_id is called on it directly. For
        // example, chapterId "c7" with a node id of "c7" gives true, and an Integer id gives
        // false.
        if (TextUtils.isEmpty(chapterId) || !(node.get_id() instanceof String) || TextUtils.isEmpty((String) node.get_id()))
            return false;
        return TextUtils.equals(chapterId, (String) node.get_id());
    }
}
