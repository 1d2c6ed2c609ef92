/*
 * Holds a list of activity records, where each record is a ResultsBean of plain fields. Every
 * field is read and written through accessors with no checks, conversion or defaults beyond Java's
 * own.
 */
package com.quamemex.fq.bean;

import java.util.List;

/**
 * Wraps only the results list and does not count, sort or filter it; results stays null until
 * setResults is called.
 */
public class ActivityBean {

    private List<ActivityBean.ResultsBean> results;

    /**
     * Hands back the same List instance that was last set, not a copy, so edits made through it
     * change this bean.
     */
    public List<ActivityBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ActivityBean.ResultsBean> results) {
        this.results = results;
    }

    /**
     * Static nested, so a ResultsBean can be built without an ActivityBean instance; each field is
     * independent and no setter checks or updates any other field.
     */
    public static class ResultsBean {

        /**
         * Status is an int here, while participateStatus below is a String; the two are separate
         * fields and neither is derived from the other.
         */
        private int status;
        private String imgUrl;
        /**
         * descp and description are two distinct fields, and setting one leaves the other
         * untouched.
         */
        private String descp;
        /**
         * The three long times are stored exactly as given; nothing here orders them or checks
         * registerEndTime against startTime or endTime, and each is 0 until set.
         */
        private long registerEndTime;
        private long startTime;
        private long endTime;
        private String participateStatus;
        private String activityCode;
        private String url;
        private String title;
        private String description;
        /**
         * timeStr is a separate string held alongside the numeric times, and nothing here derives
         * it from them.
         */
        private String timeStr;
        private String location;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getDescp() {
            return descp;
        }

        public void setDescp(String descp) {
            this.descp = descp;
        }

        public long getRegisterEndTime() {
            return registerEndTime;
        }

        public void setRegisterEndTime(long registerEndTime) {
            this.registerEndTime = registerEndTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getParticipateStatus() {
            return participateStatus;
        }

        public void setParticipateStatus(String participateStatus) {
            this.participateStatus = participateStatus;
        }

        public String getActivityCode() {
            return activityCode;
        }

        public void setActivityCode(String activityCode) {
            this.activityCode = activityCode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
