package com.quamemex.fq.utils;

import android.text.TextUtils;

import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.TagVideoProgressBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.helper.NodeHelper;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide playback state of the video player, the video twin of AudioPlayerUtils: the course
 * being played and the record of the current lesson (kept in SPUtils), the progress of the lessons
 * played in this session, and where the small window stopped.
 */
public class VideoPlayerUtils {

    private static volatile VideoPlayerUtils mInstance;

    private final HashMap<String, VideoProgressBean> progressesMap = new HashMap<>();

    private int smallPlayerProgress;

    private VideoPlayerUtils() {
    }

    public static VideoPlayerUtils getInstance() {
        if (mInstance == null) {
            synchronized (VideoPlayerUtils.class) {
                if (mInstance == null) {
                    mInstance = new VideoPlayerUtils();
                }
            }
        }
        return mInstance;
    }

    public CourseInfoBean getCourseInfoBean() {
        return SPUtils.getBean("videoCourseInfoBean", CourseInfoBean.class);
    }

    public void setCourseInfoBean(String json) {
        SPUtils.putString("videoCourseInfoBean", json);
    }

    /**
     * Makes the given lesson of the course the current one (a new record; a cart's goods id wins
     * over the course's) and keeps the same data as the trial-listening tag record.
     */
    public void setAudioPlayInfo(CourseInfoBean courseInfoBean, Node info, BuyCarBean buyCarBean) {
        VideoProgressBean videoProgressBean = new VideoProgressBean();
        TagVideoProgressBean tagBean = new TagVideoProgressBean();
        if (courseInfoBean != null) {
            videoProgressBean.setIsOpenCourse(courseInfoBean.getIsOpenCourse());
            videoProgressBean.setCourseId(courseInfoBean.getCourseId());
            videoProgressBean.setCourseName(courseInfoBean.getCourseName());
            videoProgressBean.setCourseType(courseInfoBean.getType());
            videoProgressBean.setCoverThumbUrl(courseInfoBean.getCoverUrl());
            videoProgressBean.setGoodsId(courseInfoBean.getGoodsId());
            tagBean.setIsOpenCourse(courseInfoBean.getIsOpenCourse());
            tagBean.setCourseId(courseInfoBean.getCourseId());
            tagBean.setCourseName(courseInfoBean.getCourseName());
            tagBean.setCourseType(courseInfoBean.getType());
            tagBean.setCoverThumbUrl(courseInfoBean.getCoverUrl());
            tagBean.setGoodsId(courseInfoBean.getGoodsId());
        }
        videoProgressBean.setTimeIndex(-1);
        videoProgressBean.setSpeedIndex(2);
        tagBean.setTimeIndex(-1);
        tagBean.setSpeedIndex(2);
        if (info instanceof WatListInfo) {
            AudioPlayerUtils.getInstance().watListToVideoProgress(videoProgressBean, (WatListInfo) info);
            AudioPlayerUtils.getInstance().watListToVideoProgress(tagBean, (WatListInfo) info);
        }
        if (buyCarBean != null) {
            videoProgressBean.setGoodsId(buyCarBean.getGoodsId());
            videoProgressBean.setBuyCarBean(buyCarBean);
            tagBean.setGoodsId(buyCarBean.getGoodsId());
            tagBean.setBuyCarBean(buyCarBean);
        }
        setVideoProgressBean(videoProgressBean);
        SPUtils.putData("videoProgressBeanTag", tagBean);
    }

    public VideoProgressBean getVideoProgressBean() {
        VideoProgressBean videoProgressBean = SPUtils.getData("videoProgressBean", VideoProgressBean.class);
        if (videoProgressBean == null) {
            videoProgressBean = new VideoProgressBean();
        }
        return videoProgressBean;
    }

    public void setVideoProgressBean(VideoProgressBean videoProgressBean) {
        SPUtils.putData("videoProgressBean", videoProgressBean);
    }

    public TagVideoProgressBean getTagVideoProgressBean() {
        TagVideoProgressBean videoProgressBean = SPUtils.getData("videoProgressBeanTag", TagVideoProgressBean.class);
        if (videoProgressBean == null) {
            videoProgressBean = new TagVideoProgressBean();
        }
        return videoProgressBean;
    }

    /**
     * Moves the current record to the next (or previous) playable lesson after coursewareId: open
     * or trial lessons must be leaves with a play id; a locked lesson is taken as it is, so the
     * player shows its purchase gate. Past the last lesson the record is marked as the end.
     */
    public void playNextVideo(String coursewareId, boolean isNext) {
        VideoProgressBean videoProgressBean = getVideoProgressBean();
        List<Node> nodes = NodeHelper.getCourseInfo(getCourseInfoBean());
        int current = -1;
        for (int i = 0; i < nodes.size(); i++) {
            if (TextUtils.equals(coursewareId, nodes.get(i).getPlayId())) {
                current = i;
                break;
            }
        }
        if (current >= 0) {
            int step = isNext ? 1 : -1;
            boolean found = false;
            for (int i = current + step; i >= 0 && i < nodes.size(); i += step) {
                Node node = nodes.get(i);
                if (!TextUtils.equals(node.typeId(), "1") && !TextUtils.equals(node.typeId(), "2")) {
                    continue;
                }
                boolean free = node.isOpenCourse() == 1 || node.tryListen();
                if (free && (!node.isLeaf() || TextUtils.isEmpty(node.getPlayId()))) {
                    continue;
                }
                videoProgressBean.setCoursewareId(node.getPlayId());
                videoProgressBean.setNext(isNext);
                if (free && node instanceof WatListInfo) {
                    AudioPlayerUtils.getInstance().watListToVideoProgress(videoProgressBean, (WatListInfo) node);
                } else {
                    videoProgressBean.setIsOpenCourse(node.isOpenCourse());
                    videoProgressBean.setTryListen(node.tryListen() ? 1 : 0);
                }
                found = true;
                break;
            }
            if (!found) {
                videoProgressBean.setEnd(isNext);
                videoProgressBean.setStart(!isNext);
            }
        }
        setVideoProgressBean(videoProgressBean);
    }

    /**
     * Progress of the lessons played in this session, by courseware id.
     */
    public HashMap<String, VideoProgressBean> getProgressesMap() {
        return progressesMap;
    }

    public void setProgressesMap(String coursewareId, VideoProgressBean videoProgressBean) {
        if (coursewareId == null) return;
        progressesMap.put(coursewareId, videoProgressBean);
    }

    public int getSmallPlayerProgress() {
        return smallPlayerProgress;
    }

    public void setSmallPlayerProgress(int smallPlayerProgress) {
        this.smallPlayerProgress = smallPlayerProgress;
    }

    /**
     * Download state of the current lesson: 0 not downloaded, 1 downloading, 2 paused, 3
     * downloaded.
     */
    public int getFileDownStatus() {
        String coursewareId = getVideoProgressBean().getCoursewareId();
        if (TextUtils.isEmpty(coursewareId)) return 0;
        NewAliVodDownloadResource resource = AliDownLoadRepository.getInstance().getNewAliVodDownloadResourceById(coursewareId);
        if (resource == null) return 0;
        if (resource.isDownLoad()) return 3;
        switch (resource.downStatus) {
            case 1:
            case 8:
            case 9:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * The video page is gone for good: its playback state is forgotten.
     */
    public void onDestroyVideo() {
        progressesMap.clear();
        smallPlayerProgress = 0;
        setVideoProgressBean(new VideoProgressBean());
    }
}
