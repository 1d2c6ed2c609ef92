/*
 * Describes a playable video as get/set pairs: its split into Parts, one nested VideoVOBean under
 * resouceVO, lecture notes, jump points and timing values. Lists are stored and returned by
 * reference, so code that edits a returned list changes this bean. Each Parts entry and the outer
 * bean keep their own coursewareId and duration, and nothing here keeps the two in step. The class
 * is not Serializable, unlike UserInfoBean or WebViewBean.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class VideoBean {

    /**
     * Null until setParts is called; null and an empty list are separate states a caller must
     * handle.
     */
    private List<VideoBean.Parts> parts;
    private VideoBean.VideoVOBean resouceVO;
    private int videoLiveType;
    private String coverThumbUrl;
    private String title;
    /**
     * An int here, while VideoDownBean keeps tryListen as a boolean and WatListInfo reads its int
     * as true only when it equals 1; copying between them needs an explicit conversion.
     */
    private int tryListen;
    private String coursewareId;
    private int maxSeeTime;
    /**
     * Stored as an int, while VideoProgressBean keeps seeTime as a String; moving the value across
     * needs Integer.parseInt or String.valueOf.
     */
    private int seeTime;
    private List<LectureNoteVoListBean> lectureNoteVoList;
    /**
     * Same element type as VideoProgressBean's jumpArray, so the list can be handed across; doing
     * so shares one list object between both beans.
     */
    private List<VideoJumpArrayBean> jumpArray;
    private int duration;

    public List<VideoBean.Parts> getParts() {
        return parts;
    }

    public void setParts(List<VideoBean.Parts> parts) {
        this.parts = parts;
    }

    public VideoBean.VideoVOBean getResouceVO() {
        return resouceVO;
    }

    public void setResouceVO(VideoBean.VideoVOBean resouceVO) {
        this.resouceVO = resouceVO;
    }

    public int getVideoLiveType() {
        return videoLiveType;
    }

    public void setVideoLiveType(int videoLiveType) {
        this.videoLiveType = videoLiveType;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTryListen() {
        return tryListen;
    }

    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public int getMaxSeeTime() {
        return maxSeeTime;
    }

    public void setMaxSeeTime(int maxSeeTime) {
        this.maxSeeTime = maxSeeTime;
    }

    public int getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(int seeTime) {
        this.seeTime = seeTime;
    }

    public List<LectureNoteVoListBean> getLectureNoteVoList() {
        return lectureNoteVoList;
    }

    public void setLectureNoteVoList(List<LectureNoteVoListBean> lectureNoteVoList) {
        this.lectureNoteVoList = lectureNoteVoList;
    }

    public List<VideoJumpArrayBean> getJumpArray() {
        return jumpArray;
    }

    public void setJumpArray(List<VideoJumpArrayBean> jumpArray) {
        this.jumpArray = jumpArray;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * One segment of the video. index, partsSize and hasNext are plain fields set one at a time;
     * nothing derives hasNext from the other two, so code that reorders or removes parts must
     * reset all three itself.
     */
    public static class Parts {

        private String vid;
        /**
         * select and downloaded default to false and change only through their setters.
         */
        private boolean select;
        private String partName;
        private int index;
        private int partsSize;
        private boolean hasNext;
        /**
         * start, end and duration are independent ints; nothing here checks start against end or
         * derives duration from them.
         */
        private int start;
        private int end;
        private int duration;
        private String coursewareId;
        private boolean downloaded;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getPartsSize() {
            return partsSize;
        }

        public void setPartsSize(int partsSize) {
            this.partsSize = partsSize;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getCoursewareId() {
            return coursewareId;
        }

        public void setCoursewareId(String coursewareId) {
            this.coursewareId = coursewareId;
        }

        public boolean isDownloaded() {
            return downloaded;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }
    }

    /**
     * Holds a video id, a URL, a resource id and a resource name as strings; the outer bean keeps
     * one instance under resouceVO, null until set.
     */
    public static class VideoVOBean {

        private String videoId;
        private String url;
        private String resourceId;
        private String resourceName;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }
    }
}
