/*
 * Describes a teacher profile: userId, avatar, cnCall, description, maxim, an isAuth int, a follow
 * flag and a list of TagsBean, each wrapping one tag string. It is not Serializable, and its
 * getters return the stored references.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class TeacherIntroduceBean {

    private String userId;
    /**
     * follow is a plain flag changed only by setFollow; the bean does not persist it.
     */
    private boolean follow;
    private String avatar;
    private String cnCall;
    /**
     * isAuth is an int rather than a boolean, 0 until set; its allowed values are not defined
     * here.
     */
    private int isAuth;
    private String description;
    private String maxim;
    /**
     * The tags list is null until set and is returned by reference, so a caller that adds tags
     * changes this bean's own list.
     */
    private List<TeacherIntroduceBean.TagsBean> tags;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCnCall() {
        return cnCall;
    }

    public void setCnCall(String cnCall) {
        this.cnCall = cnCall;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMaxim() {
        return maxim;
    }

    public void setMaxim(String maxim) {
        this.maxim = maxim;
    }

    public List<TeacherIntroduceBean.TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TeacherIntroduceBean.TagsBean> tags) {
        this.tags = tags;
    }

    public static class TagsBean {

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
