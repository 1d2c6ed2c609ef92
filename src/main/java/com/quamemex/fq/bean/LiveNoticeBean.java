/*
 * Holds one notice of a live session: its title, url, a type code, the coursewareId it belongs to,
 * a creation time, and a list of FileInfoBean attachments.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class LiveNoticeBean {

    private String url;
    private String title;
    private List<FileInfoBean> contentList;
    /**
     * createTime is a boxed Long, unlike the long times in the other beans, so it is null when
     * unset. Unboxing a null value into a long throws NullPointerException.
     */
    private Long createTime;
    private int type;
    private String coursewareId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FileInfoBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<FileInfoBean> contentList) {
        this.contentList = contentList;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }
}
