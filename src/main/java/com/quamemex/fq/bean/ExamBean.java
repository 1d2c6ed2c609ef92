/*
 * Represents one exam as a String-keyed node in a generic tree, so Node-based tree code can place
 * it beside other nodes. Its node id is chapterId and its parent id is parentId, and parent() and
 * child() match these against the other node's ids. Playback-style queries return fixed values,
 * and typeId is always "10".
 */
package com.quamemex.fq.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Describe:考试bean
 */
public class ExamBean extends Node<String> implements Serializable {

    public int id;
    public String examId;
    public String parentId;
    public String chapterId;
    public String type;
    public String examName;
    public String courseId;
    public int sort;
    public long startTime;
    public long endTime;
    public int version;
    public int courseVersion;
    public int free;
    public int deleteState;
    public long deleteTime;
    public long examCreateTime;
    public int questionCount;
    public String chapterName;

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
        return examName;
    }

    @Override
    public boolean parent(Node node) {
        // True only when both ids are non-empty and equal, e.g. chapterId "c1" against a node
        // whose parent id is "c1"; the cast throws ClassCastException if the node's id is not a
        // String.
        if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty((String) node.get_parentId())) {
            return TextUtils.equals(chapterId, (String) node.get_parentId());
        }
        return false;
    }

    @Override
    public boolean child(Node node) {
        if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty((String) node.get_id())) {
            return TextUtils.equals(parentId, (String) node.get_id());
        }
        return false;
    }

    @Override
    public boolean isTree() {
        return false;
    }

    @Override
    public String cover_icon() {
        return "";
    }

    @Override
    public int questionCount() {
        return this.questionCount;
    }

    @Override
    public int duration() {
        return 0;
    }

    @Override
    public String getPlayId() {
        // Returns null, so callers must check before using the play id.
        return null;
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
    public boolean tryListen() {
        return false;
    }

    @Override
    public String typeId() {
        return "10";
    }
}
