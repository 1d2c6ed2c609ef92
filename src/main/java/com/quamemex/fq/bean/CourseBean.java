/*
 * Serves only as a namespace: the outer class has no fields or methods, and its two static nested
 * classes carry the data. ResultsBean holds a creation time and a list of ImageTextBean entries.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class CourseBean {

    public static class ResultsBean {

        private long createTime;
        /**
         * The elements are ImageTextBean, nested in this same outer class; the list stays null
         * until set, and the getter returns the stored list itself.
         */
        private List<CourseBean.ImageTextBean> imageTexts;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public List<CourseBean.ImageTextBean> getImageTexts() {
            return imageTexts;
        }

        public void setImageTexts(List<CourseBean.ImageTextBean> imageTexts) {
            this.imageTexts = imageTexts;
        }
    }

    public static class ImageTextBean {

        private String imageUrl;
        private String title;
        private String description;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
