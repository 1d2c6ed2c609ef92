/*
 * Holds one share entry: an int shareType, a display name and an int resourceId. All three are set
 * together by the constructor and can be changed later through the setters.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class ShareIconBean implements Serializable {

    private  int shareType;
    private  String showTypeName;
    private  int resourceId;

    /**
     * Argument order is shareType, name, resourceId. The two ints are easy to swap because the
     * compiler cannot tell them apart.
     */
    public ShareIconBean(int shareType, String showTypeName,int resourceId) {
        this.shareType = shareType;
        this.showTypeName = showTypeName;
        this.resourceId = resourceId;
    }

    public String getShowTypeName() {
        return showTypeName;
    }

    public void setShowTypeName(String showTypeName) {
        this.showTypeName = showTypeName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
