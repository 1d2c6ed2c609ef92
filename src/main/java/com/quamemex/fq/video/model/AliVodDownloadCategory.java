/*
 * Holds one download category as a row of the ORMLite table ali_vod_download_category, keyed by
 * the string id, with a title, a cover and a stored selection flag. Its resources are attached
 * only in memory.
 */
package com.quamemex.fq.video.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "ali_vod_download_category")
public class AliVodDownloadCategory implements Serializable {

    @DatabaseField(columnName = "id", id = true)
    private String id;
    /**
     * This field has no annotation, so ORMLite neither stores nor loads it. It stays null after a
     * query until the caller sets it, and serializing this object only works if the list set here
     * is itself serializable.
     */
    private List<AliVodDownloadResource> resourceList;
    @DatabaseField(columnName = "is_select")
    private boolean select;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "cover")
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
