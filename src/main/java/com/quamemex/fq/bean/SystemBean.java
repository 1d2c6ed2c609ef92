/*
 * Models a list of system messages. results holds ResultsBean entries, and each entry has a
 * creation time, a title, an int type and fields for four payload kinds: TextBean, ImageBean, a
 * list of ImageTextBean, or TemplateBean. ResultsBean implements MultiItemEntity, so a multi-type
 * list adapter can ask each entry for its item type and choose a row layout from it. None of the
 * classes has logic beyond accessors, and the nested classes are static, so they can be created
 * without a SystemBean.
 */
package com.quamemex.fq.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;
import java.util.Map;

public class SystemBean {

    private List<SystemBean.ResultsBean> results;

    public List<SystemBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SystemBean.ResultsBean> results) {
        this.results = results;
    }

    /**
     * Nothing here ties type to which payload field is set. An entry may carry any mix of text,
     * image, imageTexts and template, including none, so code that renders each type must handle
     * null payloads.
     */
    public static class ResultsBean implements MultiItemEntity {

        /**
         * createTime is a long with no unit fixed here, 0 until set.
         */
        private long createTime;
        private String title;
        private SystemBean.TextBean text;
        private SystemBean.ImageBean image;
        private List<SystemBean.ImageTextBean> imageTexts;
        private SystemBean.TemplateBean template;
        /**
         * type is 0 until set, so an entry never given a type reports item type 0.
         */
        private int type;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public SystemBean.TextBean getText() {
            return text;
        }

        public void setText(SystemBean.TextBean text) {
            this.text = text;
        }

        public SystemBean.ImageBean getImage() {
            return image;
        }

        public void setImage(SystemBean.ImageBean image) {
            this.image = image;
        }

        public List<SystemBean.ImageTextBean> getImageTexts() {
            return imageTexts;
        }

        public void setImageTexts(List<SystemBean.ImageTextBean> imageTexts) {
            this.imageTexts = imageTexts;
        }

        public SystemBean.TemplateBean getTemplate() {
            return template;
        }

        public void setTemplate(SystemBean.TemplateBean template) {
            this.template = template;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The message type picks the row layout.
         */
        @Override
        public int getItemType() {
            // Because this returns the field directly, a change made through setType also changes
            // the item type the adapter sees the next time it asks.
            return type;
        }
    }

    public static class TextBean {

        private String url;
        private String content;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * url and imageUrl are two separate strings, and the class does not derive one from the other.
     */
    public static class ImageBean {

        private String url;
        private String imageUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * One element of the imageTexts list; each element carries its own title, description,
     * imageUrl and url.
     */
    public static class ImageTextBean {

        private String title;
        private String description;
        private String imageUrl;
        private String url;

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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class TemplateBean {

        /**
         * items maps string keys to string values and is stored by reference. It is null until
         * set, and the class defines no required keys.
         */
        private Map<String, String> items;
        /**
         * isTrue is an int rather than a boolean, 0 until set; no values are checked here.
         */
        private int isTrue;
        private String url;

        public Map<String, String> getItems() {
            return items;
        }

        public void setItems(Map<String, String> items) {
            this.items = items;
        }

        public int getIsTrue() {
            return isTrue;
        }

        public void setIsTrue(int isTrue) {
            this.isTrue = isTrue;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
