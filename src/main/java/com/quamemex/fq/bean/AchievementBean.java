/*
 * Holds a list of achievements, each a name with a picture URL, as plain beans with getters and
 * setters.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class AchievementBean {

    /**
     * The list exactly as set; the getter hands back this same reference, null until set.
     */
    private List<AchievementBean.AchievementListBean> achievementList;

    public List<AchievementBean.AchievementListBean> getAchievementList() {
        return achievementList;
    }

    public void setAchievementList(List<AchievementBean.AchievementListBean> achievementList) {
        this.achievementList = achievementList;
    }

    /**
     * One achievement entry: its name and its picture URL, both null until set.
     */
    public static class AchievementListBean {

        private String achievementName;
        private String picUrl;

        public String getAchievementName() {
            return achievementName;
        }

        public void setAchievementName(String achievementName) {
            this.achievementName = achievementName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
