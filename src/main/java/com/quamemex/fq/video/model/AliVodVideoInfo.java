package com.quamemex.fq.video.model;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;

public class AliVodVideoInfo {
    private String title;

    /**
     * 视频id
     */
    private VidSts vidSts;

    /**
     * 是否试听
     */
    private boolean isTryListener;

    /**
     * 视频封面图片路径
     */
    private String coverUrl;
    private VideoBean videoBean;

    private String coursewareId;
    /**
     * Filled only through its setter; no constructor sets it.
     */
    private NewAliVodDownloadResource newAliVodDownloadResource;

    private UrlSource urlSource;

    /**
     * Held separately from vidSts; setting one never updates the other.
     */
    private VidSts copyVidSts;

    private boolean isBuyCourse;

    /**
     * Defaults to 0 until setIndex is called.
     */
    private int index;

    /**
     * A plain string kept apart from urlSource; neither is built from the other here.
     */
    private String url;

    /**
     * Defaults to false and is independent of the player config's own isMusic flag.
     */
    private boolean isMusic;

    /**
     * Stored as given; nothing here checks it for zero or negative values.
     */
    private int liveVideoCount;

    public int getIndex() {
        return index;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public int getLiveVideoCount() {
        return liveVideoCount;
    }

    public void setLiveVideoCount(int liveVideoCount) {
        this.liveVideoCount = liveVideoCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public VidSts getCopyVidSts() {
        return copyVidSts;
    }

    public void setCopyVidSts(VidSts copyVidSts) {
        this.copyVidSts = copyVidSts;
    }

    public UrlSource getUrlSource() {
        return urlSource;
    }

    public void setUrlSource(UrlSource urlSource) {
        this.urlSource = urlSource;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public boolean isTryListener() {
        return isTryListener;
    }

    public void setTryListener(boolean tryListener) {
        isTryListener = tryListener;
    }

    public boolean isBuyCourse() {
        return isBuyCourse;
    }

    public void setBuyCourse(boolean buyCourse) {
        isBuyCourse = buyCourse;
    }

    public AliVodVideoInfo() {
    }

    public AliVodVideoInfo(String title, VidSts vidSts) {
        this.title = title;
        this.vidSts = vidSts;
    }

    public AliVodVideoInfo(String title, UrlSource urlSource) {
        this.title = title;
        this.urlSource = urlSource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VidSts getVidSts() {
        return vidSts;
    }

    public void setVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isMusic() {
        return isMusic;
    }

    public void setMusic(boolean music) {
        isMusic = music;
    }

    public NewAliVodDownloadResource getNewAliVodDownloadResource() {
        return newAliVodDownloadResource;
    }

    public void setNewAliVodDownloadResource(NewAliVodDownloadResource newAliVodDownloadResource) {
        this.newAliVodDownloadResource = newAliVodDownloadResource;
    }
}
