/*
 * Holds a video reference as three strings: the video id, a resource name and a cover URL. It is
 * Serializable and does no checking, and any field may be null until set.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class QuestionVideoBean implements Serializable {

    private String videoId;
    private String resourceName;
    private String coverUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
