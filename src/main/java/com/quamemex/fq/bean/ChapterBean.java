/*
 * Represents a chapter as a tree node by mapping its fields onto the Node<String> accessors, so
 * tree code can link chapters through chapterId and parentId. Node values that a chapter lacks
 * return fixed defaults: an empty icon, a null play id, zeros and no try-listen, while typeId is
 * the constant "10". The childList and examList fields hold subchapters and exams directly.
 */
package com.quamemex.fq.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ChapterBean extends Node<String> implements Serializable {

    public int id;
    public String chapterId;//章节编号
    public String parentId;//父章节编号
    public String chapterName;//章节名称
    public String desp;//描述
    public String courseId;//所属课程编号
    public String courseName;//所属课程名称
    public String nodeId;//节点id
    public int version;//版本
    public int sort;//排序
    public long frontId;
    public long createTime;//发行时间
    public int deleteState;//删除状态

    public List<ChapterBean> childList;//子章节
    public List<ExamBean> examList;//试卷

    @Override
    public String get_id() {
        return chapterId;
    }

    @Override
    public String get_parentId() {
        return parentId;
    }

    @Override
    public String get_label() {
        return chapterName;
    }

    @Override
    public String cover_icon() {
        return "";
    }

    @Override
    public boolean tryListen() {
        return false;
    }

    @Override
    public boolean isTree() {
        return true;
    }

    @Override
    public String typeId() {
        return "10";
    }

    @Override
    public String getPlayId() {
        return null;
    }

    @Override
    public int duration() {
        return 0;
    }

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
     * True when the other node names this chapter as its parent. For example, chapterId "A" and a
     * node parent id "A" give true. If either id is empty the result is false, so empty ids never
     * link. The node's parent id must be a String or the cast throws.
     */
    @Override
    public boolean parent(Node node) {
        if (TextUtils.isEmpty(chapterId) || TextUtils.isEmpty((String) node.get_parentId()))
            return false;
        return TextUtils.equals(chapterId, (String) node.get_parentId());
    }

    /**
     * Mirrors parent: true when this parentId equals the other node's id, and false when either is
     * empty.
     */
    @Override
    public boolean child(Node node) {
        if (TextUtils.isEmpty(parentId) || TextUtils.isEmpty((String) node.get_id()))
            return false;
        return TextUtils.equals(parentId, (String) node.get_id());
    }
}
