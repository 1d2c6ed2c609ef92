/*
 * Holds one note entry: url and templateUrl, a category id and name, a desp text, a type code, an
 * updateTime, and a showEdit flag. It is Serializable, so Java serialization writes an entry
 * whole, showEdit included.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class MyNoteBean implements Serializable {

    private String url;
    private String categoryName;
    private String desp;
    private String templateUrl;
    private String id;
    /**
     * showEdit is stored with the data fields, so it is serialized too, and a copy carries the
     * flag's value at the time of writing.
     */
    private boolean showEdit;
    /**
     * updateTime is a plain long with no unit fixed here, and it reads 0 when never set.
     */
    private long updateTime;
    private String categoryId;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
