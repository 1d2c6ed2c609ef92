/*
 * Keeps one shared audio player and the playback state of the current course, saved through
 * SPUtils. Callers store the course info JSON and a progress record built from the course, a
 * lesson node and a cart item. audioPlay plays that record. playNextVideo moves it to the
 * neighbouring selectable lesson in the course's node list. Two progress records are kept under
 * separate keys: the main one, and a tag copy that setAudioPlayInfo writes alongside it.
 */
package com.quamemex.fq.utils;

import android.text.TextUtils;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.TagVideoProgressBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.view.AliAudioPlayerView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

import java.util.List;

public class AudioPlayerUtils {

    private AliAudioPlayerView aliAudioPlayerView;
    /**
     * Declared volatile so that the double-checked getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AudioPlayerUtils mInstance = null;

    private AudioPlayerUtils() {
        // The player is created once, here; initAudio also checks for null, so later calls to it
        // change nothing.
        initAudio();
    }

    public static AudioPlayerUtils getInstance() {
        if (mInstance == null) {
            synchronized (AudioPlayerUtils.class) {
                if (mInstance == null) {
                    mInstance = new AudioPlayerUtils();
                }
            }
        }
        return mInstance;
    }

    public CourseInfoBean getCourseInfoBean() {
        LogUtils.d("取课程信息");
        // Reads back the JSON that setCourseInfoBean stored under the same key, as a
        // CourseInfoBean.
        return SPUtils.getBean("audioCourseInfoBean", CourseInfoBean.class);
    }

    public void setCourseInfoBean(String json) {
        LogUtils.d("存课程信息");
        SPUtils.putString("audioCourseInfoBean", json);
    }

    ///设置缓存传什么对象则存什么对象数据
    public void setAudioPlayInfo(CourseInfoBean courseInfoBean, Node info, BuyCarBean buyCarBean) {
        //存储实际数据
        VideoProgressBean videoProgressBean = new VideoProgressBean();
        // Course fields are copied first, so a cart item's goods id set further down replaces the
        // course's goods id.
        if (courseInfoBean != null) {
            videoProgressBean.setIsOpenCourse(courseInfoBean.getIsOpenCourse());
            videoProgressBean.setCourseId(courseInfoBean.getCourseId());
            videoProgressBean.setCourseName(courseInfoBean.getCourseName());
            videoProgressBean.setCourseType(courseInfoBean.getType());
            videoProgressBean.setCoverThumbUrl(courseInfoBean.getCoverUrl());
            videoProgressBean.setGoodsId(courseInfoBean.getGoodsId());
        }
        // Every new record starts with timeIndex -1 and speedIndex 2, whatever the previous record
        // held.
        videoProgressBean.setTimeIndex(-1);
        videoProgressBean.setSpeedIndex(2);
        // Lesson fields are copied after the course fields, so duration, courseware and chapter
        // come from the node.
        if (info != null) {
            watListToVideoProgress(videoProgressBean, (WatListInfo) info);
        }
        if (buyCarBean != null) {
            videoProgressBean.setGoodsId(buyCarBean.getGoodsId());
            videoProgressBean.setBuyCarBean(buyCarBean);
        }
        setVideoProgressBean(videoProgressBean);
        // The tag copy is built from the same inputs, so both keys match after this call;
        // playNextVideo later updates only the main key.
        setAudioPlayInfoTag(courseInfoBean, info, buyCarBean);
    }

    //另存一份Tag数据，用于试听
    public void setAudioPlayInfoTag(CourseInfoBean courseInfoBean, Node info, BuyCarBean buyCarBean) {
        //存储实际数据
        TagVideoProgressBean videoProgressBean = new TagVideoProgressBean();
        if (courseInfoBean != null) {
            videoProgressBean.setIsOpenCourse(courseInfoBean.getIsOpenCourse());
            videoProgressBean.setCourseId(courseInfoBean.getCourseId());
            videoProgressBean.setCourseName(courseInfoBean.getCourseName());
            videoProgressBean.setCourseType(courseInfoBean.getType());
            videoProgressBean.setCoverThumbUrl(courseInfoBean.getCoverUrl());
            videoProgressBean.setGoodsId(courseInfoBean.getGoodsId());
        }
        videoProgressBean.setTimeIndex(-1);
        videoProgressBean.setSpeedIndex(2);
        // Nodes that are not WatListInfo are skipped here, which leaves the lesson fields of the
        // tag copy empty.
        if (info != null && info instanceof WatListInfo) {
            watListToVideoProgress(videoProgressBean, (WatListInfo) info);
        }
        if (buyCarBean != null) {
            videoProgressBean.setGoodsId(buyCarBean.getGoodsId());
            videoProgressBean.setBuyCarBean(buyCarBean);
        }
        setTagVideoProgressBean(videoProgressBean);
    }

    /**
     * Both overloads copy the same lesson fields and clear the end flag, so a newly chosen lesson
     * is not marked finished.
     */
    public void watListToVideoProgress(TagVideoProgressBean videoProgressBean, WatListInfo info) {
        videoProgressBean.setDuration(info.getDuration());
        videoProgressBean.setTryListen(info.getTryListen());
        videoProgressBean.setCoursewareId(info.getCoursewareId());
        videoProgressBean.setCoursewareName(info.getTitle());
        videoProgressBean.setChapterId(info.getChapterId());
        videoProgressBean.setChapterName(info.get_label());
        videoProgressBean.setTypeId(info.getTypeId());
        videoProgressBean.setEnd(false);
    }

    public void watListToVideoProgress(VideoProgressBean videoProgressBean, WatListInfo info) {
        videoProgressBean.setDuration(info.getDuration());
        videoProgressBean.setTryListen(info.getTryListen());
        videoProgressBean.setCoursewareId(info.getCoursewareId());
        videoProgressBean.setCoursewareName(info.getTitle());
        videoProgressBean.setChapterId(info.getChapterId());
        videoProgressBean.setChapterName(info.get_label());
        videoProgressBean.setTypeId(info.getTypeId());
        videoProgressBean.setEnd(false);
    }

    public void setVideoProgressBean(VideoProgressBean videoProgressBean) {
        // Overwrites the main record, which is the one that audioPlay and playNextVideo read.
        SPUtils.putData("audioProgressBean", videoProgressBean);
    }

    public void setTagVideoProgressBean(TagVideoProgressBean videoProgressBean) {
        SPUtils.putData("audioProgressBeanTag", videoProgressBean);
    }

    public TagVideoProgressBean getVideoTagProgressBean() {
        TagVideoProgressBean videoProgressBean = SPUtils.getData("audioProgressBeanTag", TagVideoProgressBean.class);
        // Never returns null: when nothing comes back for the key, an empty bean is returned
        // instead.
        if (videoProgressBean == null) {
            videoProgressBean = new TagVideoProgressBean();
        }
        return videoProgressBean;
    }

    public VideoProgressBean getVideoProgressBean() {
        VideoProgressBean videoProgressBean = SPUtils.getData("audioProgressBean", VideoProgressBean.class);
        if (videoProgressBean == null) {
            videoProgressBean = new VideoProgressBean();
        }
        return videoProgressBean;
    }

    ///播放下一个
    public void playNextVideo(boolean isNext) {
        // Clears PlayProgressUtil's first flag before moving to another lesson.
        PlayProgressUtil.setIsFirst(false);
        VideoProgressBean videoProgressBean = getInstance().getVideoProgressBean();
        // The node list is rebuilt from the stored course info on every call, so it follows the
        // last setCourseInfoBean.
        List<Node> courseChapterList = NodeHelper.getCourseInfo(getCourseInfoBean());
        boolean isTrue = false;
        // Looks for each node whose playId equals the current courseware id and searches onward
        // from its neighbour, stopping at the first search that returns true. A backward search
        // that runs past the start returns false, so the scan goes on to any later node with the
        // same play id.
        for (int i = 0; i < courseChapterList.size(); i++) {
            Node bean = courseChapterList.get(i);
            if (TextUtils.equals(videoProgressBean.getCoursewareId(), bean.getPlayId())) {
                if (isNext) {
                    isTrue = loopNextVideoId(courseChapterList, videoProgressBean, i + 1, true);
                } else {
                    isTrue = loopNextVideoId(courseChapterList, videoProgressBean, i - 1, false);
                }
                if (isTrue == true) {
                    break;
                }
            }
        }
        // Saved even when no node matched, so the start flag set by a failed backward search is
        // kept.
        setVideoProgressBean(videoProgressBean);
    }

    /**
     * Walks one step at a time from position in one direction, recursing once per skipped node,
     * and writes the chosen node into videoProgressBean. Example: the current lesson is at index
     * 0, index 1 has typeId "3" and index 2 has typeId "1", is open, is a leaf and has playId "c".
     * Walking forward skips index 1, picks index 2, sets coursewareId to "c" and returns true.
     */
    private boolean loopNextVideoId(List<Node> bean, VideoProgressBean videoProgressBean, int position, boolean isNext) {
        if (isNext) {
            // Past the last node the record is marked as ended, and true is returned so that the
            // caller's scan stops.
            if (position >= bean.size()) {
                videoProgressBean.setEnd(true);
                videoProgressBean.setStart(false);
                return true;
            } else {
                Node mobileWatListInfo = bean.get(position);
                // Only nodes with typeId "1" or "2" can be chosen, and both branches apply the
                // same rules; any other node is skipped.
                if (TextUtils.equals(mobileWatListInfo.typeId(), "1")) {
                    // An open or trial node is chosen only if it is a leaf with a non-empty
                    // playId; otherwise the walk moves on.
                    if (mobileWatListInfo.isOpenCourse() == 1 || mobileWatListInfo.tryListen()) {
                        if (mobileWatListInfo.isLeaf() && !TextUtils.isEmpty(mobileWatListInfo.getPlayId())) {
                            videoProgressBean.setCoursewareId(mobileWatListInfo.getPlayId());
                            videoProgressBean.setNext(isNext);
                            // The cast requires the node to be a WatListInfo, whose lesson fields
                            // then replace those of the previous lesson.
                            watListToVideoProgress(videoProgressBean, (WatListInfo) mobileWatListInfo);
                            setVideoProgressBean(videoProgressBean);
                            return true;
                        } else {
                            return loopNextVideoId(bean, videoProgressBean, position + 1, true);
                        }
                    } else {
                        // A node that is neither open nor on trial is chosen without the leaf or
                        // playId check. Only its id, the direction, its open flag and its trial
                        // flag (1 or 0) are recorded, so duration and names keep the previous
                        // lesson's values.
                        videoProgressBean.setCoursewareId(mobileWatListInfo.getPlayId());
                        videoProgressBean.setNext(isNext);
                        videoProgressBean.setIsOpenCourse(mobileWatListInfo.isOpenCourse());
                        videoProgressBean.setTryListen(mobileWatListInfo.tryListen() ? 1 : 0);//是否试听1是0否
                        setVideoProgressBean(videoProgressBean);
                        return true;
                    }
                } else if (TextUtils.equals(mobileWatListInfo.typeId(), "2")) {
                    if (mobileWatListInfo.isOpenCourse() == 1 || mobileWatListInfo.tryListen()) {
                        if (mobileWatListInfo.isLeaf() && !TextUtils.isEmpty(mobileWatListInfo.getPlayId())) {
                            videoProgressBean.setCoursewareId(mobileWatListInfo.getPlayId());
                            videoProgressBean.setNext(isNext);
                            watListToVideoProgress(videoProgressBean, (WatListInfo) mobileWatListInfo);
                            setVideoProgressBean(videoProgressBean);
                            return true;
                        } else {
                            return loopNextVideoId(bean, videoProgressBean, position + 1, true);
                        }
                    } else {
                        videoProgressBean.setCoursewareId(mobileWatListInfo.getPlayId());
                        videoProgressBean.setNext(isNext);
                        videoProgressBean.setIsOpenCourse(mobileWatListInfo.isOpenCourse());
                        videoProgressBean.setTryListen(mobileWatListInfo.tryListen() ? 1 : 0);//是否试听1是0否
                        setVideoProgressBean(videoProgressBean);
                        return true;
                    }
                } else {
                    return loopNextVideoId(bean, videoProgressBean, position + 1, true);
                }
            }
        } else {
            // Before the first node the record is marked as at the start, and false is returned,
            // unlike the true returned at the forward end.
            if (position < 0) {
                videoProgressBean.setStart(true);
                videoProgressBean.setEnd(false);
                return false;
            } else {
                // The backward branch applies the same selection rules as the forward one,
                // stepping to position - 1 instead.
                Node mobileWatListInfo = bean.get(position);
                if (TextUtils.equals(mobileWatListInfo.typeId(), "1")) {
                    if (mobileWatListInfo.isOpenCourse() == 1 || mobileWatListInfo.tryListen()) {
                        if (mobileWatListInfo.isLeaf() && !TextUtils.isEmpty(mobileWatListInfo.getPlayId())) {
                            videoProgressBean.setCoursewareId(mobileWatListInfo.getPlayId());
                            videoProgressBean.setNext(isNext);
                            watListToVideoProgress(videoProgressBean, (WatListInfo) mobileWatListInfo);
                            setVideoProgressBean(videoProgressBean);
                            return true;
                        } else {
                            return loopNextVideoId(bean, videoProgressBean, position - 1, false);
                        }
                    } else {
                        videoProgressBean.setCoursewareId(mobileWatListInfo.getPlayId());
                        videoProgressBean.setNext(isNext);
                        videoProgressBean.setIsOpenCourse(mobileWatListInfo.isOpenCourse());
                        videoProgressBean.setTryListen(mobileWatListInfo.tryListen() ? 1 : 0);//是否试听1是0否
                        setVideoProgressBean(videoProgressBean);
                        return true;
                    }
                } else if (TextUtils.equals(mobileWatListInfo.typeId(), "2")) {
                    if (mobileWatListInfo.isOpenCourse() == 1 || mobileWatListInfo.tryListen()) {
                        if (mobileWatListInfo.isLeaf() && !TextUtils.isEmpty(mobileWatListInfo.getPlayId())) {
                            videoProgressBean.setCoursewareId(mobileWatListInfo.getPlayId());
                            videoProgressBean.setNext(isNext);
                            watListToVideoProgress(videoProgressBean, (WatListInfo) mobileWatListInfo);
                            setVideoProgressBean(videoProgressBean);
                            return true;
                        } else {
                            return loopNextVideoId(bean, videoProgressBean, position - 1, false);
                        }
                    } else {
                        videoProgressBean.setCoursewareId(mobileWatListInfo.getPlayId());
                        videoProgressBean.setNext(isNext);
                        videoProgressBean.setIsOpenCourse(mobileWatListInfo.isOpenCourse());
                        videoProgressBean.setTryListen(mobileWatListInfo.tryListen() ? 1 : 0);//是否试听1是0否
                        setVideoProgressBean(videoProgressBean);
                        return true;
                    }
                } else {
                    return loopNextVideoId(bean, videoProgressBean, position - 1, false);
                }
            }
        }
    }

    public void initAudio() {
        if (aliAudioPlayerView == null) {
            // The context comes from AppUtils rather than from any activity, so the player can
            // outlive the screen that first used it.
            aliAudioPlayerView = new AliAudioPlayerView(AppUtils.getmInstance().getContext());
            AliVodPlayerConfig aliVodPlayerConfig = new AliVodPlayerConfig();
            // The player is set up with the music flag and looping turned on.
            aliVodPlayerConfig.setMusic(true);     // 开启音频焦点
            aliVodPlayerConfig.setLoop(true);
            aliAudioPlayerView.setPlayerConfig(aliVodPlayerConfig);
        }
    }

    public AliAudioPlayerView getAliVodPlayerView() {
        return aliAudioPlayerView;
    }

    public void audioPlay() {
        if (aliAudioPlayerView == null) {
            return;
        }
        VideoProgressBean videoProgressBean = getVideoProgressBean();
        // Plays whatever record is stored under the main key, or an empty record if none has been
        // saved.
        aliAudioPlayerView.play(videoProgressBean, true);
    }

    public boolean audioIsPlaying() {
        if (aliAudioPlayerView == null) {
            return false;
        }
        if (aliAudioPlayerView.isPlaying()) {
            return true;
        }
        return false;
    }

    ///事件件结束时候调用
    public void onDestroy() {
        if (aliAudioPlayerView != null) {
            // Resets the speed to index 2 and the timer to index 5 and turns looping off before
            // pausing. The player is kept for reuse, not released.
            aliAudioPlayerView.onControlSpeed(EAliVodSpeed.getIndex(2));
            aliAudioPlayerView.onControlTimer(EAliVodTimer.getIndex(5));
            aliAudioPlayerView.onControlLoop(false);
            aliAudioPlayerView.pause();
        }
    }

}
