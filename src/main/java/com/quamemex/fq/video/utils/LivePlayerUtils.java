/*
 * Process-wide singleton that owns one player view and the state for live and replay playback:
 * replay parts, the selected part, progress, course identifiers and a result callback. initVideo
 * stops audio and small-video playback, hides small audio windows, releases any previous player,
 * then creates a new view. audioPlay then either plays a live stream or, for replay, requests the
 * replay info over HTTP. checkVid and checkSeekResult move the selection among parts, either
 * seeking inside the current video or fetching fresh STS auth to load another vid. Async results
 * are applied only if the player they started with is still the current one. Background-play and
 * definition settings are persisted through SPUtils.
 */
package com.quamemex.fq.video.utils;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.SmallAudioListener;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerUtils {
    /**
     * Message templates that carry a {nickName} placeholder token.
     */
    public String LIVE_WELCOME_TEMPLATE = "欢迎{nickName} 进入直播间";
    public String LIVE_WELCOME_PRESENT = "{nickName} 送礼物";
    /**
     * Null until initVideo and again after onlyDestroy, which is why most methods check it first.
     */
    private AliVodPlayerView aliVodPlayerView;
    private static LivePlayerUtils mInstance;
    //Video
    public AliVodVideoInfo aliVodVideoInfo;
    /**
     * Replay parts in index order. checkVid and playNextReplaayPart look up the next part at
     * getIndex() + 1, so each part's index must equal its list position. Set to null on release
     * and by refreshDataBeforePlayNext, so getVideoVOBeans can return null.
     */
    private List<VideoBean.Parts> videoVOBeans = new ArrayList<>();
    /**
     * LiveData that observers watch for the part list. setValue is used, which LiveData only
     * accepts on the main thread.
     */
    private MutableLiveData<List<VideoBean.Parts>> observableVideoVOBeans = new MutableLiveData<>();
    /**
     * Starts as an empty Parts and becomes null after a reset. Callers such as checkVid return
     * early on null.
     */
    private VideoBean.Parts observableCurrentVideoVOBean = new VideoBean.Parts();

    private LivePlayerUtils() {
    }

    /**
     * The second null check inside the lock keeps two racing threads from both constructing an
     * instance.
     */
    public static LivePlayerUtils getInstance() {
        if (mInstance == null) {
            synchronized (AudioPlayerUtils.class) {
                if (mInstance == null) {
                    mInstance = new LivePlayerUtils();
                }
            }
        }
        return mInstance;
    }

    public void setAliVodVideoInfo(AliVodVideoInfo aliVodVideoInfo) {
        this.aliVodVideoInfo = aliVodVideoInfo;
    }

    /**
     * Order matters here. Other playback is stopped and windows are hidden before the old player
     * is released and a new view is made.
     */
    public void initVideo(Activity context) {
        //关闭音频播放
        AudioPlayerUtils.getInstance().onDestroy();
        //关闭视频播放
        SmallVideoPlayerUtil.getInstance().onDestory();
        //隐藏音频小窗
        List<SmallAudioListener.OnSmallAudioVisListener> visListeners = SmallAudioListener.getInstance().getOnSmallAudioVisListeners();
        if (visListeners != null && visListeners.size() > 0) {
            for (int i = 0; i < visListeners.size(); i++) {
                visListeners.get(i).isShow(false);
            }
        }
        //回收播放器
        onDestory();
        //实例化视频
        aliVodPlayerView = new AliVodPlayerView(context);
    }

    public AliVodPlayerView getVideoPlayer() {
        return aliVodPlayerView;
    }

    /**
     * 开始播放（直播或回放）
     */
    public void audioPlay() {
        // Returns silently with no player or no config, so nothing plays until initVideo has run
        // and the view has a config.
        if (aliVodPlayerView == null) {
            return;
        }
        AliVodPlayerConfig aliVodPlayerConfig = aliVodPlayerView.getPlayerConfig();
        if (aliVodPlayerConfig == null) {
            return;
        }
        if (aliVodPlayerConfig.isLive()) {
            aliVodPlayerView.playLive(aliVodVideoInfo);
        } else {
            // In replay mode this only fetches when the part list is empty, so a second call with
            // parts loaded does nothing.
            initrEPorplayList();
        }
    }


    /**
     * 直播是否播放
     */
    public boolean isLIvePlay() {
        if (aliVodPlayerView == null) {
            return false;
        } else {
            return aliVodPlayerView.isPlaying();
        }
    }

    /**
     * 判断是否在播放中
     */

    public boolean audioIsPlaying() {
        if (aliVodPlayerView == null) {
            return false;
        } else {
            if (aliVodPlayerView.isPlaying()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 设置直播后台播放
     */
    public static void setLiveBackPlay(boolean isOpenBackGroundPlay) {
        // Stored under key canPlaLive and read back with a default of false.
        SPUtils.putBoolean("canPlaLive", isOpenBackGroundPlay);
    }

    public static boolean getLiveBackPlay() {
        return SPUtils.getBoolean("canPlaLive", false);
    }

    /**
     * 关闭播放器，是否开启后台播放
     */
    public static void setIsOpenDialogBackGroundPlay(boolean isOpenBackGroundPlay) {
        SPUtils.putBoolean("isLivePlayBack", isOpenBackGroundPlay);
    }

    public static boolean getIsOpenDialogBackGroundPlay() {
        // Unlike getLiveBackPlay, this defaults to true when nothing has been saved.
        return SPUtils.getBoolean("isLivePlayBack", true);
    }

    /**
     * 获取直播清晰度设置
     */
    public static String getLivePlaySetting() {
        // Returns the stored definition label, or the label 流畅 when none was saved.
        return SPUtils.getString("livePlaySetting", "流畅");
    }


    /**
     * 保存直播清晰度设置
     */

    public static void setLivePlaySetting(String str) {
        SPUtils.putString("livePlaySetting", str);
    }

    public void onDestory() {
        // Broadcasts code 10 through EvenBusUtils before the release that onlyDestroy performs.
        EvenBusUtils.senLiveCode(10);
        onlyDestroy();
    }

    /**
     * Releases the player like onDestory, without telling the small live window to close.
     */
    public void onlyDestroy() {
        //删除历史数据
        if (aliVodPlayerView != null && aliVodPlayerView.getPlayerConfig() != null && aliVodPlayerView.getPlayerConfig().isLiveVideo()) {
            // Reached only when the config reports isLiveVideo. In other modes the part list and
            // selection survive the release.
            if (videoVOBeans != null) {
                videoVOBeans.clear();
                videoVOBeans = null;
            }
            setObservableCurrentVideoVOBean(null);
            setObservableVideoVOBeans(null);
        }
        // Progress is reset on every release, whatever the mode.
        setVideoProgressBean(new VideoProgressBean());
        //去除视频
        if (aliVodPlayerView != null) {
            aliVodPlayerView.stop();
            aliVodPlayerView.destoryAliPlayer();
            // Clearing the field makes later null checks fail fast. Pending auth callbacks compare
            // against their captured view and drop their results.
            aliVodPlayerView = null;
        }
        callBack = null;
    }

    /**
     * 清除数据
     */
    public void refreshDataBeforePlayNext() {
        // Does the same data reset as onlyDestroy, without the mode check and without touching the
        // player or callBack.
        if (videoVOBeans != null) {
            videoVOBeans.clear();
            videoVOBeans = null;
        }
        setObservableCurrentVideoVOBean(null);
        setObservableVideoVOBeans(null);
        setVideoProgressBean(new VideoProgressBean());
    }

    public void changePlayLIveSource(AliVodVideoInfo info) {
        // Calls stop directly, so a player must already exist. In replay mode audioPlay only
        // refetches if the part list is empty.
        aliVodPlayerView.stop();
        aliVodVideoInfo = info;
        audioPlay();
    }

    private WatListInfo watListInfo;
    public List<Node> watListInfoList;

    public void setWatListInfo(WatListInfo watListInfo) {
        this.watListInfo = watListInfo;
    }

    public WatListInfo getWatListInfo() {
        return watListInfo;
    }

    public List<Node> getWatListInfoList() {
        return watListInfoList;
    }

    public void setWatListInfoList(List<Node> list) {
        watListInfoList = list;
    }

    private String courseId;
    private String coursewareId;

    /**
     * The first argument becomes courseId and the second coursewareId. Both are sent with the
     * replay request in initrEPorplayList.
     */
    public void setVideoInfo(String id, String coId) {
        coursewareId = coId;
        courseId = id;
    }


    private CourseInfoBean courseInfoBean;

    public CourseInfoBean getCourseInfoBean() {
        return courseInfoBean;
    }

    public void setCourseInfoBean(CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
    }

    /**
     * 获取直播Part
     */
    public List<VideoBean.Parts> getVideoVOBeans() {
        return videoVOBeans;
    }

    /**
     * 设置直播part
     */

    public void setVideoVOBeans(List<VideoBean.Parts> videoVOBeans) {
        this.videoVOBeans = videoVOBeans;
    }

    public MutableLiveData<List<VideoBean.Parts>> getObservableVideoVOBeans() {
        return observableVideoVOBeans;
    }

    /**
     * 直播数据
     */
    public void setObservableVideoVOBeans(List<VideoBean.Parts> videoVOBeans) {
        observableVideoVOBeans.setValue(videoVOBeans);
    }

    public VideoBean.Parts getObservableCurrentVideoVOBean() {
        return observableCurrentVideoVOBean;
    }
    /**
     * 设置选中的Part
     */

    public void setObservableCurrentVideoVOBean(VideoBean.Parts observableCurrentVideoVOBean) {
        this.observableCurrentVideoVOBean = observableCurrentVideoVOBean;
    }

    /**
     * position -1 means the current part finished, and -2 means advance to the next part. Any
     * other value is an index into videoVOBeans chosen by the user.
     */
    public void checkVid(int position, Integer seekTo) {
        VideoBean.Parts currentPart = getObservableCurrentVideoVOBean();
        if (currentPart == null) {
            return;
        }

        if (position == -1) {//表示这个课件的part播放完成，进行下一个课件
            // A last part goes through playNextReplaayPart, which stops playback and marks the
            // courseware complete.
            if (!currentPart.isHasNext()) {
                playNextReplaayPart();
            } else {
                VideoBean.Parts nextPart = videoVOBeans.get(currentPart.getIndex() + 1);
                if (nextPart == null || aliVodPlayerView == null) {
                    return;
                }
                // When the next part shares the vid, only the seek position changes and no new
                // auth is fetched.
                if (currentPart.getVid().equals(nextPart.getVid())) {//表示同一个课件视频，进行跳转
                    for (int z = 0; z < videoVOBeans.size(); z++) {
                        videoVOBeans.get(z).setSelect(false);
                    }
                    nextPart.setSelect(true);
                    setObservableVideoVOBeans(videoVOBeans);
                    setObservableCurrentVideoVOBean(nextPart);
                    // Any non-null seekTo forces the jump, and its value is not used. Part starts
                    // are in seconds and are scaled by 1000 for the seek.
                    if (seekTo != null) {
                        aliVodPlayerView.onControlSeekTo(nextPart.getStart() * 1000);
                    } else {
                        // Example: the current part ends at 300 and the next starts at 340. The
                        // gap of 40 exceeds 30, so it seeks to 340000. If the next part starts at
                        // 320, the gap is 20 and playback simply runs on.
                        if ((nextPart.getStart() - currentPart.getEnd()) > 30) {//差值大于30秒才允许跳转
                            aliVodPlayerView.onControlSeekTo(nextPart.getStart() * 1000);
                        }
                    }
                } else {
                    playNextReplaayPart();
                }
            }
        } else if (position == -2) {
            // Always reloads through auth, even if the next part shares the vid.
            playNextReplaayPart();
        } else {
            VideoBean.Parts videoVOBean = videoVOBeans.get(position);
            if (videoVOBean == null || aliVodPlayerView == null) {
                return;
            }
            if (currentPart.getVid().equals(videoVOBean.getVid())) {//表示同一个课件视频，进行跳转
                // After the last part completed, the same vid is reloaded through auth rather than
                // seeked. playPositionRepay then clears the flag.
                if (currentCourseWarePlayComplete) {
                    playPositionRepay(position);
                } else {
                    // This seek path changes the current part but leaves every part's select flag
                    // as it was.
                    setObservableCurrentVideoVOBean(videoVOBeans.get(position));
                    setObservableVideoVOBeans(videoVOBeans);
                    aliVodPlayerView.onControlSeekTo(videoVOBeans.get(position).getStart() * 1000);
                }
            } else {
                playPositionRepay(position);
            }
        }
    }

    /**
     * position is in the same units as the part start and end values. The first pass finds a part
     * of the current vid whose range contains position. The second pass picks the first part of
     * that vid starting after position. Example: for parts [0,100] and [150,300], position 120
     * selects [150,300].
     */
    public void checkSeekResult(int position) {
        VideoBean.Parts currentPart = getObservableCurrentVideoVOBean();
        if (currentPart == null) {
            return;
        }
        for (int z = 0; z < videoVOBeans.size(); z++) {
            videoVOBeans.get(z).setSelect(false);
            setObservableVideoVOBeans(videoVOBeans);
        }
        for (int z = 0; z < videoVOBeans.size(); z++) {
            VideoBean.Parts videoVOBean = videoVOBeans.get(z);
            videoVOBean.setSelect(false);
            if (videoVOBean.getVid().equals(currentPart.getVid()) && videoVOBean.getStart() <= position && videoVOBean.getEnd() >= position) {
                videoVOBean.setSelect(true);
                setObservableCurrentVideoVOBean(videoVOBean);
                setObservableVideoVOBeans(videoVOBeans);
                return;
            }
        }
        for (int z = 0; z < videoVOBeans.size(); z++) {
            VideoBean.Parts videoVOBean = videoVOBeans.get(z);
            videoVOBean.setSelect(false);
            if (videoVOBean.getVid().equals(currentPart.getVid()) && position < videoVOBean.getStart()) {
                videoVOBean.setSelect(true);
                setObservableCurrentVideoVOBean(videoVOBean);
                setObservableVideoVOBeans(videoVOBeans);
                return;
            }
        }
        //若超出课件时间轴就选中最后一条
        VideoBean.Parts videoVOBean = videoVOBeans.get(videoVOBeans.size() - 1);
        // If the last part belongs to another vid or position is not past its end, nothing is
        // selected and all flags stay cleared.
        if (videoVOBean.getVid().equals(currentPart.getVid()) && position > videoVOBean.getEnd()) {
            videoVOBean.setSelect(true);
            setObservableCurrentVideoVOBean(videoVOBean);
            setObservableVideoVOBeans(videoVOBeans);
        }
    }

    /**
     * 非直播时加载回放信息
     */
    private void initrEPorplayList() {
        // Only the first load of a replay sends the request, using courseId, coursewareId and
        // courseInfoBean.
        if (videoVOBeans == null || videoVOBeans.size() == 0) {
            //第一次初始化,这个时候还是回放列表
            SingleHttp.getInstance().findOneLive(courseId, coursewareId, courseInfoBean, new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {
                    // The listener's onComplete is reported to the caller as onError. Success
                    // arrives only through onFinish.
                    if (callBack != null) {
                        callBack.onError();
                    }
                }

                @Override
                public void onFinish(AliVodVideoInfo info) {
                    // If the player was released while the request was pending, the result is
                    // dropped and callBack gets no notice.
                    if (aliVodPlayerView == null) {
                        return;
                    }
                    aliVodVideoInfo = info;
                    aliVodPlayerView.setLiveVideoInfo(aliVodVideoInfo);
                    // Makes the first part current when a part list is present at this point.
                    if (videoVOBeans != null && videoVOBeans.size() > 0) {
                        for (int i = 0; i < videoVOBeans.size(); i++) {
                            setObservableCurrentVideoVOBean(videoVOBeans.get(0));
                        }
                    }
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Cleared by onlyDestroy and set by callers after initVideo.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onSuccess();

        void onError();
    }

    /**
     * Set to true when the last part finishes and set to false when playPositionRepay starts.
     * checkVid reads it to choose between reloading and seeking.
     */
    private boolean currentCourseWarePlayComplete;

    /**
     * Advances to the part after the current one by fetching new STS auth and loading that part's
     * vid.
     */
    private void playNextReplaayPart() {
        final VideoBean.Parts current = getObservableCurrentVideoVOBean();
        if (current == null) {
            return;
        }
        if (!current.isHasNext()) {//表示最后一个了,直接停止播放
            for (int i = 0; i < videoVOBeans.size(); i++) {
                videoVOBeans.get(i).setSelect(false);
            }
            setObservableVideoVOBeans(videoVOBeans);
            currentCourseWarePlayComplete = true;
            // At the end of the parts, every selection is cleared and the player is told playback
            // of all parts is complete, with no request sent.
            aliVodPlayerView.replayPartsComplete();
            return;
        }
        //告知adapter更换选中条目
        //重新获取下一个课件视频
        final AliVodPlayerView player = aliVodPlayerView;
        // Auth is requested for the current info's VideoBean. Only the vid inside the returned STS
        // data is then switched to the target part.
        SingleHttp.getInstance().getStsVideoAuth(aliVodVideoInfo.getVideoBean(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFinish(AliVodVideoInfo info) {
                // A result that arrives after the player was released or replaced is dropped.
                if (aliVodPlayerView == null || aliVodPlayerView != player) {
                    return;
                }
                for (int z = 0; z < videoVOBeans.size(); z++) {
                    videoVOBeans.get(z).setSelect(false);
                }
                if (current.isHasNext()) {
                    videoVOBeans.get(current.getIndex() + 1).setSelect(true);
                }
                setObservableVideoVOBeans(videoVOBeans);
                // The new info takes the next part's vid before it is handed to the player, so
                // that part is the one that plays.
                info.getVidSts().setVid(videoVOBeans.get(current.getIndex() + 1).getVid());
                aliVodVideoInfo = info;
                aliVodPlayerView.setLiveVideoInfo(aliVodVideoInfo);
                //前面处理完毕后更换当前课件
                setObservableCurrentVideoVOBean(videoVOBeans.get(current.getIndex() + 1));
            }
        });
    }

    /**
     * Loads the part at position through fresh auth and makes it current. Used for a different
     * vid, or for the same vid after completion.
     */
    private void playPositionRepay(final int position) {
        currentCourseWarePlayComplete = false;
        final VideoBean.Parts currentPart = getObservableCurrentVideoVOBean();
        if (currentPart == null) {
            return;
        }
        final AliVodPlayerView player = aliVodPlayerView;
        SingleHttp.getInstance().getStsVideoAuth(aliVodVideoInfo.getVideoBean(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFinish(AliVodVideoInfo info) {
                // A result that arrives after the player was released or replaced is dropped.
                if (aliVodPlayerView == null || aliVodPlayerView != player) {
                    return;
                }
                for (int z = 0; z < videoVOBeans.size(); z++) {
                    videoVOBeans.get(z).setSelect(false);
                }
                // position comes straight from checkVid, so it must be a valid index into
                // videoVOBeans.
                videoVOBeans.get(position).setSelect(true);
                setObservableVideoVOBeans(videoVOBeans);
                info.getVidSts().setVid(videoVOBeans.get(position).getVid());
                aliVodVideoInfo = info;
                aliVodPlayerView.setLiveVideoInfo(aliVodVideoInfo);
                //前面处理完毕后更换当前课件
                setObservableCurrentVideoVOBean(videoVOBeans.get(position));
            }
        });
    }

    /**
     * Reset on each release and lazily recreated by the getter, so getVideoProgressBean never
     * returns null.
     */
    private VideoProgressBean videoProgressBean;

    /**
     * 直播视频数据
     */
    public void setVideoProgressBean(VideoProgressBean progress) {
        videoProgressBean = progress;
    }

    public VideoProgressBean getVideoProgressBean() {
        // Covers the window before any setter has run and any null a caller passed in.
        if (videoProgressBean == null) {
            videoProgressBean = new VideoProgressBean();
        }
        return videoProgressBean;
    }
}
