/*
 * Shows playback controls over the lock screen for audio playing in the shared player held by
 * AudioPlayerUtils, and closes on a rightward swipe. initView takes that player view, fills the
 * title, cover and seek bar from AudioPlayerUtils' VideoProgressBean, and registers a listener
 * that keeps the play button and seek bar in step with player state, position and track changes.
 * Releasing the seek bar and pressing the play, left and right buttons all drive the same shared
 * player. onDestroy removes the listener again. When no player exists, initView returns before any
 * listener is set, so neither the seek bar nor the buttons reach a player.
 */
package com.quamemex.fq.ui.user.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.view.AliAudioPlayerView;
import com.quamemex.fq.widget.IndicatorSeekBar;
import com.quamemex.fq.widget.NiceImageView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

/**
 * Of the seek bar callbacks, only the end of a drag does any work.
 */
public class LockScreenActivity extends BaseActivity implements IndicatorSeekBar.OnIndicatorSeekBarChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.niv_pic)
    NiceImageView nivPic;

    @BindView(R.id.indicator_seek_bar)
    IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_play_left)
    ImageView ivPlayLeft;
    @BindView(R.id.iv_play_right)
    ImageView ivPlayRight;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;

    /**
     * Owned by AudioPlayerUtils and only borrowed here; stays null if AudioPlayerUtils has no
     * player, and every later step checks or depends on that.
     */
    private AliAudioPlayerView aliVodPlayerView;
    /**
     * Holds the exact listener instance passed to the player, so that onDestroy can remove that
     * same object.
     */
    private AliVodDefaultPlayerViewListener playerViewListener;
    private VideoProgressBean audioProgressBean;
    /**
     * Last position reported by the player, in whole seconds, the same unit as the seek bar's
     * progress and max.
     */
    private int videoCurrentTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        //锁屏状态下显示，并解除锁屏
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    protected void initView() {
        aliVodPlayerView = AudioPlayerUtils.getInstance().getAliVodPlayerView();
        // Without a player there is nothing to show or control, so info, the seek listener and the
        // player listener are all skipped.
        if (aliVodPlayerView == null) return;

        initInfo();

        // Registered only after a player is known to exist, since onStopTrackingTouch seeks the
        // player without a null check.
        indicatorSeekBar.setOnSeekBarChangeListener(this);

        // The assignment inside the call stores the same reference that the player receives, which
        // is what removal in onDestroy needs.
        aliVodPlayerView.addAliVodPlayerViewListener(playerViewListener = new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerStateChangedListener(int state) {
                super.onAliVodPlayerStateChangedListener(state);
                // 3：播放中
                if (state == 3) {
                    if (ivPlay != null) {
                        ivPlay.setSelected(true);
                    }
                } else {
                    if (ivPlay != null) {
                        ivPlay.setSelected(false);
                    }
                }
            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                // Only CurrentPosition events are handled; every other info code falls through
                // without effect.
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        long extraValue = infoBean.getExtraValue();
                        // The extra value is in milliseconds and is cut to whole seconds, for
                        // example 83500 becomes 83, to match the seek bar's range.
                        videoCurrentTime = (int) (extraValue / 1000);
                        if (indicatorSeekBar != null) {
                            indicatorSeekBar.setProgress(videoCurrentTime);
                            indicatorSeekBar.setCurrentTime(TimeUtil.secToTime(videoCurrentTime));
                        }
                        break;
                }
            }

            @Override
            public void onAliVodPlayerAllPlayEnd() {

            }

            @Override
            public void onAliVodPlayerVideoChangeListener(long videoDuration, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(videoDuration, mediaInfo);

                // The bean is read again because the track has changed; the duration comes from
                // the bean, and the videoDuration argument is not used.
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                setInfo(audioProgressBean.getDuration() * 1000);
            }

            @Override
            public void onAliVodPlayerTryPlayEnd() {

            }

            @Override
            public void onAliVodPlayerNoBuyPlayEnd() {

            }
        });

    }

    private void initInfo() {
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        // Same state test as the listener uses, so the play button is correct before the player
        // sends its first state callback.
        if (aliVodPlayerView.getSurfaceView().getState() == 3) {
            if (ivPlay != null) {
                ivPlay.setSelected(true);
            }
        } else {
            if (ivPlay != null) {
                ivPlay.setSelected(false);
            }
        }
        // The bean's duration is in seconds and setInfo expects milliseconds, so 245 becomes
        // 245000 here and 245 again inside setInfo.
        setInfo(audioProgressBean.getDuration() * 1000);
    }


    /**
     * Reads the title, cover and current position from the audioProgressBean field, so callers set
     * that field first; duration is in milliseconds.
     */
    private void setInfo(long duration) {
        LogUtils.e("videoProgressBean" + duration);
        if (tvTitle != null) {
            tvTitle.setText(audioProgressBean.getCoursewareName());
        }

        if (nivPic != null) {
            GlideUtils.loadImageCrop(LockScreenActivity.this, audioProgressBean.getCoverThumbUrl(), nivPic);
        }

        if (indicatorSeekBar != null) {
            // The cast binds before the division, so the long is narrowed to int and then divided:
            // 245000 gives a max of 245.
            int intDuration = (int) duration / 1000;
            indicatorSeekBar.setMax(intDuration);
            indicatorSeekBar.setAllTime(TimeUtil.secToTime(intDuration));
            // The saved position is already in seconds and is used directly for both the label and
            // the progress.
            indicatorSeekBar.setCurrentTime(TimeUtil.secToTime(audioProgressBean.getCurrentMusicTime()));
            indicatorSeekBar.setProgress(audioProgressBean.getCurrentMusicTime());
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in seconds and the player seeks in milliseconds: a drag ending at 83 seeks
        // to 83000.
        aliVodPlayerView.onControlSeekTo(seekBar.getProgress() * 1000);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }

    // 锁屏界面滑动解锁
    float x1 = 0;
    float x2 = 0;

    /**
     * Records x on the down event and compares on the up event: a press at 100 lifted at 150 moves
     * 50 px right, which is more than 40, so the keyguard is disabled and the screen closes; left
     * or shorter moves do nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            if (x2 - x1 > 40) {
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
                keyguardLock.disableKeyguard();

                finish();
            }
        }

        // The event is passed on in every case, including after finish.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player outlives this screen, so the listener added in initView is taken off it.
        if (aliVodPlayerView != null) {
            aliVodPlayerView.removeAliVodPlayerViewListener(playerViewListener);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    @OnClick({R.id.iv_play_left, R.id.iv_play, R.id.iv_play_right})
    public void onViewClicked(View view) {
        // Buttons do nothing when no shared player was found.
        if (aliVodPlayerView == null) return;
        switch (view.getId()) {
            case R.id.iv_play:
                // Toggles using the same state value the listener treats as playing: pause if
                // playing, otherwise start.
                if (aliVodPlayerView.getSurfaceView().getState() == 3) {
                    aliVodPlayerView.pause();
                } else {
                    aliVodPlayerView.start();
                }
                break;
            case R.id.iv_play_left:
                // The left button passes false and the right button passes true; the bean is then
                // read again from AudioPlayerUtils, and that new bean is what gets played.
                AudioPlayerUtils.getInstance().playNextVideo(false);

                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();

                aliVodPlayerView.play(audioProgressBean, true);
                break;
            case R.id.iv_play_right:
                AudioPlayerUtils.getInstance().playNextVideo(true);

                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();

                aliVodPlayerView.play(audioProgressBean, true);
                break;
        }
    }

}
