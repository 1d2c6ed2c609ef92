/*
 * Plays a question's analysis video in an AliVodPlayerView and handles its controls. Views are
 * bound in onCreate, initView configures the player and registers one listener, and playback
 * starts on a window focus gain with the bean filled from the intent. The listener resumes from
 * progress held by the VideoPlayerUtils singleton once per video, moves to the next courseware on
 * request and tracks the current position. Back presses go through getBack, the player pauses with
 * the activity, and on destroy it is stopped and VideoPlayerUtils tears down its video state.
 */
package com.quamemex.fq.ui.question.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.QuestionVideoBean;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.List;

/**
 * 视频解析播放页面
 */
public class PracticeVideoAnalysisActivity extends BaseActivity {
    @BindView(R.id.alivod_player)
    AliVodPlayerView aliVodPlayerView;
    @BindView(R.id.rl_paly)
    RelativeLayout rlPaly;
    /**
     * Filled from the launching intent and handed to the player on the first focus gain.
     */
    QuestionVideoBean questionVideoBean;

    /**
     * Last reported playback position in whole seconds, e.g. a CurrentPosition of 65432 becomes
     * 65.
     */
    private int videoCurrentTime = 0;
    /**
     * True until the first started state of the current video has been handled; reset when the
     * video changes, so each new video gets one resume-seek.
     */
    private boolean isFirst = true;
    /**
     * Set on the first focus gain, so later focus changes, such as closing a dialog, do not
     * restart playback.
     */
    private boolean isVideoStarted = false;
    private CourseInfoBean courseInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_video_analysis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initVideo();
        initListener();
    }

    private void initVideo() {
        // A default config is applied, then both control bars are switched to their analysis
        // layout.
        AliVodPlayerConfig config = new AliVodPlayerConfig();
        aliVodPlayerView.setPlayerConfig(config);
        aliVodPlayerView.miniScreenControlView.videoAnalysis();
        aliVodPlayerView.fullScreenControlView.videoAnalysis();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bean injected from the intent is played on the first focus gain only.
        if (hasFocus && !isVideoStarted) {
            isVideoStarted = true;
            aliVodPlayerView.play(this.questionVideoBean);
        }
    }

    private void initListener() {
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerStateChangedListener(int newState) {
                super.onAliVodPlayerStateChangedListener(newState);
                // Resumes from saved progress only on the first start of each video, so later
                // pause and resume cycles do not seek back.
                if (newState == IPlayer.started && isFirst) {
                    isFirst = false;
                    int positon = VideoPlayerUtils.getInstance().getVideoProgressBean().getCurrentProgress();
                    // The seek is skipped when the saved position is within 10 of the duration:
                    // duration 600 and position 595 differ by 5, so no seek happens, while
                    // position 120 differs by 480 and seeks to 120000.
                    if (Math.abs(VideoPlayerUtils.getInstance().getVideoProgressBean().getDuration() - positon) > 10) {
                        aliVodPlayerView.onControlSeekTo(positon * 1000L);
                    }
                }
            }

            @Override
            public void onControlFullScreen() {
                super.onControlFullScreen();
                aliVodPlayerView.getIsFullScreen();
            }

            @Override
            public void onMiniControlBack() {
                super.onMiniControlBack();
                // The mini control bar's back button closes the activity.
                finishActivity();
            }

            @Override
            public void onClickBuyCourse() {
                super.onClickBuyCourse();
            }

            @Override
            public void onControlPlayNext() {
                super.onControlPlayNext();
                // Asks the singleton to move on from the current coursewareId, then plays its
                // progress bean, which has to be read after that call to pick up the change.
                VideoPlayerUtils.getInstance().playNextVideo(VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), true);
                aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
            }

            @Override
            public void onControlDownload(View view) {
                super.onControlDownload(view);
            }

            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
            }

            @Override
            public void onMiniControlShare() {
                super.onMiniControlShare();
            }

            @Override
            public void onFullScreenControlShareWechatFriend() {
                super.onFullScreenControlShareWechatFriend();
                // Calls the same fullScreen method getBack uses to leave full screen, then pauses
                // playback while sharing.
                aliVodPlayerView.fullScreen();
                aliVodPlayerView.pause();
            }

            @Override
            public void onAliVodPlayerVideoChangeListener(long time, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(time, mediaInfo);
                // Re-arms the one-time resume-seek for the newly loaded video.
                isFirst = true;
            }

            @Override
            public void onFullScreenControlShareWechatSpace() {
                super.onFullScreenControlShareWechatSpace();
                aliVodPlayerView.fullScreen();
                aliVodPlayerView.pause();
            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean eventBean) {
                super.onAliVodPlayerInfoListener(eventBean);
                switch (eventBean.getCode()) {
                    case CurrentPosition:
                        long value = eventBean.getExtraValue();
                        videoCurrentTime = (int) (value / 1000);

                        // Jump times are only logged, and only for a logged-in user with a
                        // non-empty list.
                        List times = VideoPlayerUtils.getInstance().getVideoProgressBean().getJumpArrayTime();
                        if (com.quamemex.fq.app.AppUtils.isLogin()) {
                            if (times != null && times.size() != 0) {
                                LogUtils.e("jumpArrayTime" + times.size());
                            }

                        }

                        break;
                }
            }
        });

    }

    private void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Consumes the back key press so the system does not finish the activity directly; getBack
        // decides between leaving full screen and closing.
        if (keycode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            getBack();
            return true;
        }
        return super.onKeyDown(keycode, event);
    }

    public void getBack() {
        // Only a course of type 1 routes back through the player. Otherwise, including when
        // courseInfoBean is null, full screen is left, or else the activity finishes.
        if (aliVodPlayerView != null && courseInfoBean != null && courseInfoBean.getType() == 1) {
            if (aliVodPlayerView.getIsFullScreen()) {
                aliVodPlayerView.fullScreen();
            } else {
                aliVodPlayerView.onMiniControlBack();
            }
        } else if (aliVodPlayerView.getIsFullScreen()) {
            aliVodPlayerView.fullScreen();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        aliVodPlayerView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before the base teardown, and the shared state in VideoPlayerUtils
        // is released after it.
        aliVodPlayerView.stop();
        super.onDestroy();
        VideoPlayerUtils.getInstance().onDestroyVideo();
    }

}
