/*
 * Serializable description of one live room. It holds the room's titles and notice, course and
 * lecturer ids, a welcome word and a display proportion, plus two nested objects: a set of four
 * pull addresses and an authorization block with user id, time, random value, auth code and course
 * id. Both nested types are non-static inner classes, so each of their instances is bound to an
 * enclosing LiveRoomInfo. All members are plain accessor pairs with no checks or derived values.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class LiveRoomInfo implements Serializable {

    private String liveRoomId;
    /**
     * Float value that is only stored and returned; no scaling or range check is applied here.
     */
    private float displayRoportionOfPeople;
    private String liveTitle;
    private String liveRoomName;
    private String liveRoomNotice;
    /**
     * May be null until set; callers reading addresses through it must check that first.
     */
    private PullUrlBean pullUrl;
    /**
     * Two separate lecturer ids are kept: this one and doingLecturerId; nothing here keeps them in
     * sync.
     */
    private String lecturerId;
    private String courseName;
    private String courseId;
    private String liveAppName;
    private String desp;
    /**
     * Kept as int while the lecturer ids are strings, so comparing them needs a conversion by the
     * caller.
     */
    private int createUserId;
    private String welcomeWord;
    /**
     * Authorization data for the room, stored as given; nothing here creates, checks or refreshes
     * it.
     */
    private EncryptBean encrypt;
    private String doingLecturerId;
    private String coursewareId;

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getDoingLecturerId() {
        return doingLecturerId;
    }

    public void setDoingLecturerId(String doingLecturerId) {
        this.doingLecturerId = doingLecturerId;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public EncryptBean getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(EncryptBean encrypt) {
        this.encrypt = encrypt;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getWelcomeWord() {
        return welcomeWord;
    }

    public void setWelcomeWord(String welcomeWord) {
        this.welcomeWord = welcomeWord;
    }


    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }


    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveRoomName() {
        return liveRoomName;
    }

    public void setLiveRoomName(String liveRoomName) {
        this.liveRoomName = liveRoomName;
    }

    public String getLiveRoomNotice() {
        return liveRoomNotice;
    }

    public void setLiveRoomNotice(String liveRoomNotice) {
        this.liveRoomNotice = liveRoomNotice;
    }

    public PullUrlBean getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(PullUrlBean pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public float getDisplayRoportionOfPeople() {
        return displayRoportionOfPeople;
    }

    public void setDisplayRoportionOfPeople(float displayRoportionOfPeople) {
        this.displayRoportionOfPeople = displayRoportionOfPeople;
    }


    public String getLiveAppName() {
        return liveAppName;
    }

    public void setLiveAppName(String liveAppName) {
        this.liveAppName = liveAppName;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing instance (outer.new
     * PullUrlBean()), and Java serialization of it also writes that enclosing LiveRoomInfo.
     */
    public class PullUrlBean implements Serializable {

        private String lld;
        private String lhd;
        private String lud;
        private String lsd;

        public String getLld() {
            return lld;
        }

        public void setLld(String lld) {
            this.lld = lld;
        }

        public String getLhd() {
            return lhd;
        }

        public void setLhd(String lhd) {
            this.lhd = lhd;
        }

        public String getLud() {
            return lud;
        }

        public void setLud(String lud) {
            this.lud = lud;
        }

        public String getLsd() {
            return lsd;
        }

        public void setLsd(String lsd) {
            this.lsd = lsd;
        }
    }

    /**
     * Also a non-static inner class, with the same enclosing-instance rule as PullUrlBean;
     * serializing it carries the outer LiveRoomInfo along.
     */
    public class EncryptBean implements Serializable {

        private int userId;
        /**
         * Held as a long, separate from randomNum and authCode; no value here is derived from the
         * others.
         */
        private long currentTime;
        private String randomNum;
        private String authCode;
        private String courseId;

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRandomNum() {
            return randomNum;
        }

        public void setRandomNum(String randomNum) {
            this.randomNum = randomNum;
        }
    }
}
