/*
 * Carries update details as get/set pairs: two URL strings, a title, a description, a version
 * string, an int type and a boolean update flag. It implements Serializable but declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing a field
 * can make earlier serialized copies fail to load.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class UpdateApkBean implements Serializable {

    private String updateUrl;
    private String description;
    private String title;
    private String sysVersion;
    private int type;
    /**
     * Kept apart from updateUrl; nothing here copies one into the other, so each has to be set on
     * its own.
     */
    private String url;
    private boolean update;

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
