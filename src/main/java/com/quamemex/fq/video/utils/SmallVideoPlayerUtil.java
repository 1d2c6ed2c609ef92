/*
 * Holds one process-wide audio player view for the small video window and drives it from shared
 * playback state. The first getInstance call builds the view, and the audio and live players are
 * shut down just before that. PlayVideo applies the stored speed index and plays the progress bean
 * held by VideoPlayerUtils. Background-play preferences are kept in SPUtils, not in this object.
 * The two teardown methods pause the view and reset its controls but keep the view for reuse.
 */
package com.quamemex.fq.video.utils;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.view.AliAudioPlayerView;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

public class SmallVideoPlayerUtil {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a reference
     * to a half-constructed instance.
     */
    private static volatile SmallVideoPlayerUtil instance;
    private AliAudioPlayerView aliVodPlayerView;
    /**
     * Passed to EAliVodSpeed.getIndex on every PlayVideo call; it starts at 1 and changes only
     * through setSpeedIndex, because onlyDestroy resets the view's speed but not this field.
     */
    private int speedIndex = 1;
    /**
     * Whether the small video window is on screen (kept in step by the home screen).
     */
    private boolean smallWindowShow;

    public boolean getSmallWindowShow() {
        return smallWindowShow;
    }

    public void setSmallWindowShow(boolean smallWindowShow) {
        this.smallWindowShow = smallWindowShow;
    }


    private SmallVideoPlayerUtil() {
        initPlaySource();
    }


    public static SmallVideoPlayerUtil getInstance() {
        if (instance == null) {
            synchronized (SmallVideoPlayerUtil.class) {
                // Checked again inside the lock because two threads can both see null at the outer
                // check, and without this only the first would be kept.
                if (instance == null) {
                    instance = new SmallVideoPlayerUtil();
                }
            }
        }
        return instance;
    }

    public void initPlaySource() {
        if (aliVodPlayerView == null) {
            // The audio and live players are stopped before the new view is created, so they do
            // not keep playing alongside it.
            AudioPlayerUtils.getInstance().onDestroy();
            LivePlayerUtils.getInstance().onDestory();
            aliVodPlayerView = new AliAudioPlayerView(AppUtils.getmInstance().getContext());
            AliVodPlayerConfig config = new AliVodPlayerConfig();
            // The music flag is what the surface view's getDefTrackInfo reads to choose among
            // music definitions rather than video ones.
            config.setMusic(true);
            aliVodPlayerView.setPlayerConfig(config);
        }
    }

    public AliAudioPlayerView getVideoPlayer() {
        return aliVodPlayerView;
    }

    public void PlayVideo() {
        VideoProgressBean progressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        if (aliVodPlayerView != null) {
            // The stored speed is applied before play so that new playback starts at that speed.
            aliVodPlayerView.onControlSpeed(EAliVodSpeed.getIndex(speedIndex));
            aliVodPlayerView.play(progressBean, true);
        }
    }

    public boolean isPlayIng() {
        // The view is assigned only in initPlaySource, which runs during construction, so it is
        // dereferenced here without a null check.
        return aliVodPlayerView.isPlaying();
    }

      //设置视频是否允许后台播放

    public static void setPlayResourceBackPlay(boolean isBackPlay) {
        // Persisted under a fixed key so the choice outlives this object; the getter falls back to
        // false when it has never been stored.
        SPUtils.putBoolean("canPlayBackGround", isBackPlay);
    }

    public static boolean getPlayResourceBackPlay() {
        return SPUtils.getBoolean("canPlayBackGround", false);
    }

     /*
      *   是否弹出后台播放提示窗，默认为true
       */

    public static void setIsOpenDialogBackGroundPlay(boolean isDialog) {
        SPUtils.putBoolean("isOpneBackGroundPlayDialog", isDialog);
    }

    public static boolean getIsOpenDialogBackGroundPlay() {
        return SPUtils.getBoolean("isOpneBackGroundPlayDialog", true);
    }


    public int getSpeedIndex() {
        return speedIndex;
    }

    public void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
    }

    public void onDestory() {
        // Code 18 is sent before the pause, so it goes out even when the view is null.
        EvenBusUtils.senLiveCode(18);
        onlyDestroy();
    }

    /**
     * Stops the player like onDestory, without telling the small video window to close.
     */
    public void onlyDestroy() {
        if (aliVodPlayerView != null) {
            // Speed, timer and loop are reset on the view before pausing, but speedIndex is left
            // alone, so the next PlayVideo reapplies the stored index.
            aliVodPlayerView.onControlSpeed(EAliVodSpeed.getIndex(2));
            aliVodPlayerView.onControlTimer(EAliVodTimer.getIndex(5));
            aliVodPlayerView.onControlLoop(false);
            aliVodPlayerView.pause();
        }
    }


}
