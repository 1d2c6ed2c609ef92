package com.quamemex.fq.video.model;

import java.io.Serializable;
import java.util.List;

public class AliVodDownloadCategory implements Serializable {

    private String id;
    private List<AliVodDownloadResource> resourceList;
    private boolean select;
    private String title;
    private String cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AliVodDownloadResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<AliVodDownloadResource> resourceList) {
        this.resourceList = resourceList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
