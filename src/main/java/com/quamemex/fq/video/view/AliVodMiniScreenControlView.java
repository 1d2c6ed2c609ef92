/*
 * Builds a compact player control overlay entirely in code. It has a top bar with back and share
 * buttons, a bottom bar with a play button, played and total time, a seek bar and a fullscreen
 * button, and centered tips for seek time, slow network and definition switching. User actions are
 * forwarded to the owning AliVodPlayerView, and player callbacks come back through the
 * on...Listener methods to update the widgets. The bars slide in and out with 500 ms translate
 * animations, and a shared java.util.Timer hides them 3500 ms after the latest
 * startToolsAnimationTimer call, posting that work to the UI thread through the captured Activity.
 * liveModel reshapes the layout once for live playback and creates the music button, title, viewer
 * count and definition label that later methods use.
 */
package com.quamemex.fq.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.utils.TimeFormater;
import com.quamemex.fq.video.view.popwindow.AliVodDefinitionPopupWindow;
import com.quamemex.fq.widget.DrawableTextView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 迷你屏控制层
 */
public class AliVodMiniScreenControlView extends AliVodBaseControl {

    private RelativeLayout footerLayout;             // 底部控制Layout
    private RelativeLayout headerLayout;             // 顶部控制Layout

    // 头部控件
    private AliVodImageButtonView headerBtnMusic;           // 头部控件 定制背景音乐 直播用 点播则没有
    private AliVodImageButtonView headerBtnBack;           // 头部控件 返回(点)
    private AliVodImageButtonView headerBtnShare;       // 头部控件 分享
    private TextView headerVideoTitle;                  // 头部控件 视频标题

    // 底部控件
    private AliVodImageButtonView footerBtnPlay;          // 底部控件 播放按钮
    private TextView footerTvPlayedTime;                // 底部控件 播放时间
    private TextView footerTvVideoTime;                 // 底部控制 视频时长
    private SeekBar footerSeekBar;                   // 底部控制 进度
    private TextView footerTvDefinition;                // 底部控制 清晰度标签
    private AliVodImageButtonView footerBtnFullScreen;    // 底部控件 全屏按钮
    private DrawableTextView footerBtnPeople;                 // 底部控件 直播人数

    // 中间空间
    private LinearLayout netSpeedLayout;                // 中间空间 网速慢提示
    private LinearLayout centerDefinitionLayout;        // 中间空间 高清切换提示
    private TextView centerTvSeekTime;                  // 中间空间 seek时间显示
    private ImageView netSpeedImage;
    private TextView netSpeedTvTip;                     // 网速提示UI
    private ImageView centerDefinitionImage;
    private TextView centerDefinitionTvTip;             // 清晰度提示UI

    /**
     * First entry of the last non-empty definition list built by onChangeDefinitionList. It is the
     * target when the slow-network tip is tapped or opToLowDefinition runs, and it stays null
     * until a list with at least one recognized track arrives.
     */
    private AliVodDefinitionModel definitionModel;
    /**
     * Created only inside liveModel; until then onChangeDefinitionList builds its list but has no
     * popup to hand it to.
     */
    private AliVodDefinitionPopupWindow definitionPopupWindow;

    /**
     * Wraps the seek bar so liveModel can take the whole seek area out of the footer with one
     * removeView call.
     */
    private RelativeLayout seekBarRelativeLayout;
    // 动画控制计时器
    private Timer animationTimer;
    /**
     * The pending auto-hide task. Each startToolsAnimationTimer call cancels and replaces it, so
     * only the newest countdown can fire; clearToolsAnimation and hideToolsAnimation() cancel it
     * too.
     */
    private TimerTask animationTimerTask;

    /**
     * True when the last track list passed to onChangeDefinitionList produced at least one
     * definition, false when it produced none.
     */
    private boolean isHaveVodDefintion;

    /**
     * The context cast to Activity, used to move timer-thread work onto the UI thread.
     */
    private Activity activity;

    /**
     * Set by the first liveModel run so later calls leave the already reshaped layout alone.
     */
    private boolean isEnableLive = false;

    /**
     * The context must be an Activity, because both this constructor and initFooterLayout cast it.
     * initView schedules an auto-hide task before activity is assigned; the task reads the field
     * only when it fires 3500 ms later, after the constructor has finished.
     */
    public AliVodMiniScreenControlView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context, aliVodPlayerView);
        initView();
        activity = (Activity) getContext();
    }

    /**
     * 显示并更新SeekTime textview
     */
    @Override
    public void updateSeekTipView(int time) {
        // time is in seconds, matching the seek bar range; for example 90 moves the bar to 90 and
        // passes 90000 ms to TimeFormater for the center tip.
        footerSeekBar.setProgress(time);
        centerTvSeekTime.setText(TimeFormater.formatMs(time * 1000L));
        centerTvSeekTime.setVisibility(VISIBLE);
    }

    @Override
    public void stopSeekTime(int stopTime) {
        PlayProgressUtil.setIsFirst(true);
        // Clamps the target into 0..videoDuration-1 seconds. With videoDuration 120, a stopTime of
        // 150 becomes 119 and -3 becomes 0; with videoDuration 0 the first clamp gives -1 and the
        // second lifts it to 0.
        if (stopTime >= videoDuration) {
            stopTime = videoDuration - 1;
        }
        if (stopTime <= 0) {
            stopTime = 0;
        }

        // Cleared before seeking so that CurrentPosition updates may move the seek bar again and
        // the bars may auto-hide.
        isSeek = false;
        // The player is addressed in milliseconds, so the clamped seconds are scaled by 1000, e.g.
        // 119 becomes 119000.
        aliVodPlayerView.onControlSeekTo(stopTime * 1000L);
        centerTvSeekTime.setVisibility(INVISIBLE);
        footerSeekBar.setProgress(stopTime);
        // Each finished seek restarts the 3500 ms countdown, so the bars stay up for a while after
        // the user releases the seek bar.
        startToolsAnimationTimer();

        playerConfig = aliVodPlayerView.getPlayerConfig();
        // For live configurations the seek result is also checked through LivePlayerUtils with the
        // clamped value in seconds.
        if (playerConfig != null && playerConfig.isLiveVideo()) {
            LivePlayerUtils.getInstance().checkSeekResult(stopTime);
        }
    }

    /**
     * The slide animations use fill-after, so a finished hide leaves the bars drawn off-screen;
     * clearing the animations drops that transform and draws the bars at their laid-out place
     * again. Only the pending hide task is cancelled, not the timer.
     */
    public void clearToolsAnimation() {
        headerLayout.clearAnimation();
        headerLayout.invalidate();
        footerLayout.clearAnimation();
        footerLayout.invalidate();
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
    }

    @Override
    public void showToolsAnimation() {
        // Animations are cleared even when the bars are already shown, which also cancels any
        // pending auto-hide.
        clearToolsAnimation(); // 清空动画

        if (toolsIsShow) {
            return;
        }
        // The header starts one header height above its place and the footer one footer height
        // below, and both slide to offset 0 over 500 ms.
        TranslateAnimation transAnimation = new TranslateAnimation(0, 0, -1 * headerLayout.getHeight(), 0);
        transAnimation.setDuration(500L);
        transAnimation.setFillAfter(true);
        headerLayout.startAnimation(transAnimation);
        TranslateAnimation transAnimationBottom = new TranslateAnimation(0, 0, footerLayout.getHeight(), 0);
        transAnimationBottom.setDuration(500L);
        transAnimationBottom.setFillAfter(true);
        footerLayout.startAnimation(transAnimationBottom);
        toolsIsShow = true;

        // Shown sends live code 12 through EvenBusUtils; the hide path sends 11.
        EvenBusUtils.senLiveCode(12);
    }

    @Override
    public void hideToolsAnimation(Activity activity) {
        // While the user drags the seek bar, hiding is refused so the bar under the finger stays
        // visible.
        if (isSeek) {
            return;
        }
        // Called from the Timer thread by the auto-hide task, so the view work is posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 移出动画
                TranslateAnimation transAnimation = new TranslateAnimation(0, 0, 0, -1 * headerLayout.getHeight());
                transAnimation.setDuration(500L);
                transAnimation.setFillAfter(true);
                headerLayout.startAnimation(transAnimation);
                TranslateAnimation transAnimationBottom = new TranslateAnimation(0, 0, 0, footerLayout.getHeight());
                transAnimationBottom.setDuration(500L);
                transAnimationBottom.setFillAfter(true);
                footerLayout.startAnimation(transAnimationBottom);

                toolsIsShow = false;

                // The lock view is hidden together with the bars.
                lockView.setVisibility(GONE);

                EvenBusUtils.senLiveCode(11);
            }
        });
    }

    /**
     * 隐藏分享按钮，并调整背景音乐按钮位置
     */
    public void hideShare() {
        headerBtnShare.setVisibility(GONE);

        RelativeLayout.LayoutParams layoutParamsBt0 = new RelativeLayout.LayoutParams(dip2px(72),
                dip2px(40));
        layoutParamsBt0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsBt0.topMargin = dip2px(37);
        // The music button takes the place of the hidden share button: 20 dp from the right edge
        // instead of the 64 dp used in liveModel.
        layoutParamsBt0.rightMargin = dip2px(20);

        // headerBtnMusic exists only after liveModel's posted work has run. If hideShare runs
        // first, only the share button is hidden, and a later liveModel creates the music button
        // with its own 64 dp margin.
        if (headerBtnMusic != null) {
            headerBtnMusic.setLayoutParams(layoutParamsBt0);
        }
    }

    /**
     * 视频分析时隐藏分享按钮
     */
    public void videoAnalysis() {
        // Unlike hideShare, this leaves the music button where it is.
        headerBtnShare.setVisibility(GONE);
    }

    @Override
    public void hideToolsAnimation() {
        // Uses the Activity captured in the constructor and cancels the pending task so the
        // countdown does not hide the bars a second time.
        hideToolsAnimation(activity);
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
    }

    @Override
    public void startToolsAnimationTimer() {
        // Cancelling the previous task makes every call restart the countdown: calls at 0 ms and
        // 2000 ms lead to a single hide at about 5500 ms.
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
        animationTimerTask = new TimerTask() {
            @Override
            public void run() {
                hideToolsAnimation(activity);
                animationTimerTask.cancel();
            }
        };
        // The timer is nulled on detach, and a cancelled Timer cannot take new tasks, so a fresh
        // one is created when needed.
        if (animationTimer == null) {
            animationTimer = new Timer();
        }
        animationTimer.schedule(animationTimerTask, 3500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer thread with any queued hide or tip tasks; the null lets later calls
        // create a new timer.
        if (animationTimer != null) {
            animationTimer.cancel();
            animationTimer = null;
        }
    }

    public AliVodPlayerView getAliVodPlayerView() {
        return aliVodPlayerView;
    }

    @Override
    public void liveModel(boolean isMusic) {
        // The work is posted to the UI thread, and the isEnableLive check runs inside it, so
        // several queued calls change the layout only once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isEnableLive) {
                    return;
                }

                isEnableLive = true;
                //隐藏掉播放时间，以及SeekBar
                removeView(centerTvSeekTime);
                footerLayout.removeView(footerTvVideoTime);
                footerLayout.removeView(seekBarRelativeLayout);
                footerLayout.removeView(footerTvPlayedTime);

                //添加背景音乐按钮
                RelativeLayout.LayoutParams layoutParamsBt0 = new RelativeLayout.LayoutParams(dip2px(72),
                        dip2px(40));
                layoutParamsBt0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParamsBt0.topMargin = dip2px(37);
                layoutParamsBt0.rightMargin = dip2px(64);

                // The music button exists only from this point on; onControlMusic, switchLiveMusic
                // and hideShare's relayout depend on it.
                headerBtnMusic = new AliVodImageButtonView(getContext());

                headerBtnMusic.setImageSize(dip2px(25), dip2px(18));
                headerBtnMusic.setDrawable(R.drawable.sel_live_back_groud_play_bg);
                headerBtnMusic.setText("音频");

                headerLayout.addView(headerBtnMusic, layoutParamsBt0);

                //隐藏掉播放按钮，并且添加人数按钮
                footerLayout.removeView(footerBtnPlay);
                footerBtnPeople = new DrawableTextView(getContext());
                footerBtnPeople.setBackground(getContext().getResources().getDrawable(R.drawable.shape_live_people_num_bg));
                footerBtnPeople.drawDrawable(getContext().getResources().getDrawable(R.drawable.live_people_num), dip2px(12), dip2px(12), 1, dip2px(6));

                RelativeLayout.LayoutParams layoutParamsTv5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsTv5.leftMargin = dip2px(13);
                layoutParamsTv5.height = DisplayUtil.dip2px(22);

                footerLayout.addView(footerBtnPeople, layoutParamsTv5);

                footerBtnPeople.setText("0");
                footerBtnPeople.setTextSize(13);
                footerBtnPeople.setTextColor(getContext().getResources().getColor(R.color.white));

                //添加视频TextView
                headerVideoTitle = new TextView(getContext());
                int displayWidth = AppUtils.getScreenWidth(getContext());

                // The title width is the screen width minus dip2px(200), leaving room for the back
                // button and the right-hand buttons. Longer titles are cut with an ellipsis at the
                // end.
                RelativeLayout.LayoutParams layoutParamsTv0 =
                        new RelativeLayout.LayoutParams(displayWidth -
                                dip2px(200),
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsTv0.leftMargin = dip2px(60);
                layoutParamsTv0.topMargin = dip2px(47);

                headerVideoTitle.setEllipsize(TextUtils.TruncateAt.END);
                headerVideoTitle.setSingleLine(true);
                headerVideoTitle.setText("视频标题");
                headerVideoTitle.setTextSize(16);
                headerVideoTitle.setTextColor(Color.WHITE);
                headerLayout.addView(headerVideoTitle, layoutParamsTv0);

                //给footer layout添加一个TextView作为清晰度的控制，类似“流畅”这种
                RelativeLayout.LayoutParams layoutParamsTv1 = new RelativeLayout.LayoutParams(dip2px(50),
                        dip2px(40));
                layoutParamsTv1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParamsTv1.rightMargin = dip2px(60);
                footerTvDefinition = new TextView(getContext());
                footerTvDefinition.setText("流畅");
                footerTvDefinition.setTextColor(Color.parseColor("#ffffff"));
                footerTvDefinition.setTextSize(12);
                footerTvDefinition.setGravity(Gravity.CENTER);
                footerLayout.addView(footerTvDefinition, layoutParamsTv1);

                //构建liveDefinition
                definitionPopupWindow = new AliVodDefinitionPopupWindow(getContext(), null, AliVodMiniScreenControlView.this);
                //设置全屏按钮图片
                footerBtnFullScreen.setDrawable(R.drawable.live_full);

                //给Music绑定点击事件
                headerBtnMusic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the music state locally first. The selected icon is 25x24 dp
                        // with the music layout visible, the unselected one 34x23 dp with it
                        // invisible, the same sizes onControlMusic uses. Only then is the player
                        // view told to switch.
                        headerBtnMusic.setSelected(!headerBtnMusic.isSelected());
                        View musicRelativeLayout = aliVodPlayerView.getMusicRelativeLayout();
                        if (headerBtnMusic.isSelected()) {
                            headerBtnMusic.setImageSize(dip2px(25), dip2px(24));
                            if (musicRelativeLayout != null) {
                                musicRelativeLayout.setVisibility(VISIBLE);
                            }
                        } else {
                            headerBtnMusic.setImageSize(dip2px(34), dip2px(23));
                            if (musicRelativeLayout != null) {
                                musicRelativeLayout.setVisibility(INVISIBLE);
                            }
                        }
                        aliVodPlayerView.onControlMusic();
                        aliVodPlayerView.switchLiveMusic();
                    }
                });

                footerTvDefinition.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped label view is passed along to switchLiveDefinition.
                        aliVodPlayerView.switchLiveDefinition(v);
                    }
                });
            }
        });
    }

    /**
     * 启用或禁用全屏按钮点击
     */
    public void enableFooterBtnFullScreen(boolean enable) {
        // Disabling installs an empty listener instead of removing it, so the button still takes
        // clicks but does nothing with them.
        if (footerBtnFullScreen != null) {
            if (enable) {
                footerBtnFullScreen.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aliVodPlayerView.onControlFullScreen();
                    }
                });
            } else {
                footerBtnFullScreen.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    /**
     * 设置清晰度
     */
    public void setFooterTvDefinition(String definition) {
        // footerTvDefinition is created only in liveModel.
        footerTvDefinition.setText(definition);
    }

    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel definitionModel,
                                                       boolean isDefinition) {
        // Shows the given model's description on the footer definition label.
        footerTvDefinition.setText(definitionModel.getDefinitionDesc());
    }

    public void setHeaderVideoTitle(String title) {
        // headerVideoTitle is created only in liveModel.
        headerVideoTitle.setText(title);
    }

    @Override
    public void hide() {
        // Clears the slide animations and the pending auto-hide before hiding the whole overlay.
        clearToolsAnimation();
        setVisibility(INVISIBLE);
    }

    @Override
    public void show() {
        // Makes the overlay visible and starts a new 3500 ms countdown; it does not play the
        // slide-in animation.
        setVisibility(VISIBLE);
        startToolsAnimationTimer();
    }

    @Override
    public void doubleClick() {
        // Forwards to onControlPlay, the same call the footer play button makes.
        aliVodPlayerView.onControlPlay();
    }

    @Override
    public void setLivePeopleNumber(int number) {
        // footerBtnPeople is null until liveModel has run, and counts arriving earlier are
        // dropped; 1234 is shown as "1234".
        if (footerBtnPeople != null) {
            footerBtnPeople.setText(number + "");
        }
    }

    @Override
    public void onControlMusic() {
        // Unlike the click handler, this sets the selection from the player config instead of
        // toggling it, then applies the same icon sizes and music layout visibility.
        playerConfig = aliVodPlayerView.getPlayerConfig();
        if (playerConfig != null) {
            headerBtnMusic.setSelected(playerConfig.isMusic());
            View musicRelativeLayout = aliVodPlayerView.getMusicRelativeLayout();
            if (headerBtnMusic.isSelected()) {
                headerBtnMusic.setImageSize(dip2px(25), dip2px(24));
                if (musicRelativeLayout != null) {
                    musicRelativeLayout.setVisibility(VISIBLE);
                }
            } else {
                headerBtnMusic.setImageSize(dip2px(34), dip2px(23));
                if (musicRelativeLayout != null) {
                    musicRelativeLayout.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Children are added in this order, so later ones draw over earlier ones. The first countdown
     * starts here, so the bars hide 3500 ms after construction unless restarted.
     */
    public void initView() {
        initHeaderLayout();     // 加入控件 初始化ViewLayout头部布局
        initCenterView();       // 加入控件 初始化ViewLayout中部布局
        initFooterLayout();     // 加入控件 初始化ViewLayout尾部布局
        animationTimer = new Timer();
        startToolsAnimationTimer();

        lockView.setVisibility(GONE);
    }

    public void initHeaderLayout() {
        headerLayout = new RelativeLayout(getContext());
        headerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_video_bg_up));
        // The header is 77 dp tall and spans the full width.
        ViewGroup.LayoutParams layoutParamsLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(77));
        this.addView(headerLayout, layoutParamsLayout);

        RelativeLayout.LayoutParams layoutParamsBt0 = new RelativeLayout.LayoutParams(dip2px(60),
                dip2px(40));
        // A 37 dp top margin plus a 40 dp height is 77 dp, so the buttons sit on the bottom edge
        // of the 77 dp header.
        layoutParamsBt0.topMargin = dip2px(37);
        layoutParamsBt0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headerBtnShare = new AliVodImageButtonView(getContext());
        headerBtnShare.setImageSize(dip2px(21), dip2px(20));
        headerBtnShare.setDrawable(R.drawable.alivod_btn_share);
        headerBtnShare.setText("分享");
        headerLayout.addView(headerBtnShare, layoutParamsBt0);

        RelativeLayout.LayoutParams layoutParamsBt1 = new RelativeLayout.LayoutParams(dip2px(56),
                dip2px(40));
        layoutParamsBt1.topMargin = dip2px(37);
        layoutParamsBt1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBack = new AliVodImageButtonView(getContext());
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        headerBtnBack.setText("返回");

        // The back button is added to this control, not to headerLayout, so the header slide
        // animations do not move it.
        addView(headerBtnBack, layoutParamsBt1);

        initHeaderListener();
    }

    public void initHeaderListener() {
        // Both header buttons only forward to the matching onMiniControl callbacks of the player
        // view.
        headerBtnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onMiniControlShare();
            }
        });
        headerBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onMiniControlBack();
            }
        });
    }

    public void initCenterView() {
        // Centered seek time tip, invisible except while the seek bar is dragged.
        centerTvSeekTime = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParamsTv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsTv.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerTvSeekTime.setText("00:00:00/00:00:00");
        centerTvSeekTime.setTextColor(Color.WHITE);
        centerTvSeekTime.setTextSize(20);
        centerTvSeekTime.setVisibility(INVISIBLE);
        addView(centerTvSeekTime, layoutParamsTv);

        netSpeedLayout = new LinearLayout(getContext());
        // Does the same as opToLowDefinition: the tip is hidden, then either a toast says the
        // lowest definition is already in use or a switch to definitionModel starts.
        netSpeedLayout.setOnClickListener(view -> {
            netSpeedLayout.setVisibility(INVISIBLE);
            if (aliVodPlayerView != null) {
                if (definitionModel != null) {
                    if (definitionModel.isEquals(getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
                        ToastUtils.show("已是最低清晰度");
                    } else {
                        showCenterDefinitionLayout(definitionModel);
                        netSpeedLayout.setVisibility(INVISIBLE);
                    }
                } else {
                    Log.e("MiniControl", "definitionModel: 为空");
                }
            }
        });
        netSpeedLayout.setVisibility(INVISIBLE);
        RelativeLayout.LayoutParams layoutParamsPtz = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dip2px(40));
        // Centered horizontally and anchored to the top with a 37 dp margin, level with the header
        // buttons.
        layoutParamsPtz.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamsPtz.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParamsPtz.topMargin = dip2px(37);
        netSpeedLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        netSpeedLayout.setPadding(dip2px(13), dip2px(8), dip2px(13), dip2px(8));
        netSpeedLayout.setBackground(getResources().getDrawable(R.drawable.alivod_fullscreen_definition_layout));
        addView(netSpeedLayout, layoutParamsPtz);
        netSpeedImage = new ImageView(getContext());
        ViewGroup.LayoutParams layoutParamsImg = new ViewGroup.LayoutParams(dip2px(19), dip2px(14));
        netSpeedImage.setBackground(getResources().getDrawable(R.mipmap.netspeed));
        netSpeedLayout.addView(netSpeedImage, layoutParamsImg);

        netSpeedTvTip = new TextView(getContext());
        netSpeedTvTip.setTextSize(13);
        // Html.fromHtml renders the "点击切换" part in the given red on a white line.
        netSpeedTvTip.setText(Html.fromHtml("您的网速慢 <font color='#EA425A'>点击切换</font>"));
        netSpeedTvTip.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams netSpeedTvTipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        netSpeedTvTipParams.leftMargin = dip2px(13);
        netSpeedLayout.addView(netSpeedTvTip, netSpeedTvTipParams);

        centerDefinitionLayout = new LinearLayout(getContext());
        // Definition switching tip, shown by showCenterDefinitionLayout and hidden by the timer
        // task in onVideoDefinitionChangeListener.
        centerDefinitionLayout.setVisibility(INVISIBLE);
        RelativeLayout.LayoutParams layoutParamsPt = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dip2px(34));
        layoutParamsPt.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamsPt.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The definition tip sits below the net speed tip. That tip ends at 37 dp + 40 dp = 77 dp,
        // so 82 dp leaves a 5 dp gap.
        layoutParamsPt.topMargin = dip2px(82);
        centerDefinitionLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        centerDefinitionLayout.setPadding(dip2px(13), dip2px(8), dip2px(13), dip2px(8));
        centerDefinitionLayout.setBackground(getResources().getDrawable(R.drawable.alivod_fullscreen_definition_layout));
        addView(centerDefinitionLayout, layoutParamsPt);
        centerDefinitionImage = new ImageView(getContext());
        ViewGroup.LayoutParams layoutParamsImg1 = new ViewGroup.LayoutParams(dip2px(17), dip2px(17));
        centerDefinitionImage.setBackground(getResources().getDrawable(R.drawable.alivod_definition_ing));
        centerDefinitionLayout.addView(centerDefinitionImage, layoutParamsImg1);

        centerDefinitionTvTip = new TextView(getContext());
        centerDefinitionTvTip.setTextSize(13);
        centerDefinitionTvTip.setText(Html.fromHtml("您正在切换 <font color='#EA425A'>高清视频</font>,  请稍后...."));
        centerDefinitionTvTip.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutTvtip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutTvtip.leftMargin = dip2px(9);
        centerDefinitionLayout.addView(centerDefinitionTvTip, layoutTvtip);
    }

    /**
     * 更换视频清晰度
     */
    public void opToLowDefinition() {
        // definitionModel is the first definition from the latest track list. If it equals the
        // definition in the current player config, no switch is made and a toast is shown instead.
        if (aliVodPlayerView != null) {
            if (definitionModel != null) {
                if (definitionModel.isEquals(getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
                    ToastUtils.show("已是最低清晰度");
                } else {
                    showCenterDefinitionLayout(definitionModel);
                    netSpeedLayout.setVisibility(INVISIBLE);
                }
            } else {
                Log.e("MiniControl", "definitionModel: 为空");
            }
        }
    }

    /**
     * Shows the in-progress icon and the target description, then asks the player view to switch.
     * The outcome comes back through onVideoDefinitionChangeListener, which changes the same tip.
     */
    public void showCenterDefinitionLayout(AliVodDefinitionModel model) {
        centerDefinitionLayout.setVisibility(VISIBLE);
        centerDefinitionImage.setBackground(getResources().getDrawable(R.drawable.alivod_definition_ing));
        centerDefinitionTvTip.setText(Html.fromHtml("您正在切换 <font color='#EA425A'>" + model.getDefinitionDesc() +
                "</font>,  请稍后...."));
        aliVodPlayerView.onControlChangeDefinition(model);
    }

    public void onVideoDefinitionChangeListener(AliVodDefinitionModel definitionModel,
                                                boolean isDefinition) {
        // On success the icon becomes the success image. On failure only the text changes, so the
        // in-progress icon stays.
        if (isDefinition) {
            centerDefinitionImage.setBackground(getResources().getDrawable(R.drawable.alivod_definition_success));
            centerDefinitionTvTip.setText(Html.fromHtml("您已切换到 <font color='#EA425A'>" +
                    definitionModel.getDefinitionDesc() + "</font>"));
        } else {
            centerDefinitionTvTip.setText(Html.fromHtml("切换 <font color='#EA425A'>" + definitionModel.getDefinitionDesc() + "</font> 模式失败，请稍后重试"));
        }

        // The result tip stays for 2000 ms and is then hidden on the UI thread. Each call schedules
        // its task on the shared animation timer.
        if (animationTimer == null) {
            animationTimer = new Timer();
        }
        // This task is not stored in animationTimerTask, so startToolsAnimationTimer and
        // clearToolsAnimation do not cancel it; a detach cancels it along with the timer.
        animationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        centerDefinitionLayout.setVisibility(INVISIBLE);
                        cancel();
                    }
                });
            }
        }, 2000);
    }

    /**
     * Null-checked so it can be called before the center views exist.
     */
    public void showNetSpeedLayout() {
        if (netSpeedLayout != null) {
            netSpeedLayout.setVisibility(VISIBLE);
        }
    }

    public void hideNetSpeedLayout() {
        if (netSpeedLayout != null) {
            netSpeedLayout.setVisibility(INVISIBLE);
        }
    }

    public void initFooterLayout() {

        footerLayout = new RelativeLayout(getContext());
        footerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_video_bg_down));
        // The footer is 41 dp tall and pinned to the bottom.
        RelativeLayout.LayoutParams layoutParamsLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(41));
        layoutParamsLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.addView(footerLayout, layoutParamsLayout);

        footerBtnPlay = new AliVodImageButtonView(getContext());
        footerBtnPlay.setImageSize(dip2px(11), dip2px(16));
        footerBtnPlay.setDrawable(R.drawable.alivod_btn_play);
        footerBtnPlay.setText("播放");
        // The play button takes the leftmost 56 dp, which is why the played time label starts 56
        // dp in.
        ViewGroup.LayoutParams layoutParamsBt = new ViewGroup.LayoutParams(dip2px(56),
                ViewGroup.LayoutParams.MATCH_PARENT);
        footerLayout.addView(footerBtnPlay, layoutParamsBt);

        footerTvPlayedTime = new TextView(getContext());
        footerTvPlayedTime.setText("00:00");
        RelativeLayout.LayoutParams layoutParamsTv = new RelativeLayout.LayoutParams(dip2px(40),
                ViewGroup.LayoutParams.MATCH_PARENT);
        footerTvPlayedTime.setTextSize(10);
        footerTvPlayedTime.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        footerTvPlayedTime.setGravity(Gravity.CENTER);
        footerTvPlayedTime.setTextColor(Color.parseColor("#ffffffff"));
        layoutParamsTv.leftMargin = dip2px(56);
        footerLayout.addView(footerTvPlayedTime, layoutParamsTv);

        footerTvVideoTime = new TextView(getContext());
        footerTvVideoTime.setText("00:00");
        RelativeLayout.LayoutParams layoutParamsVideoTime = new RelativeLayout.LayoutParams(dip2px(40),
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsVideoTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The total time label sits 56 dp from the right edge, left of the 56 dp fullscreen
        // button.
        layoutParamsVideoTime.rightMargin = dip2px(56);
        footerTvVideoTime.setTextSize(10);
        footerTvVideoTime.setGravity(Gravity.CENTER);
        footerTvVideoTime.setTextColor(Color.parseColor("#ffffffff"));
        footerLayout.addView(footerTvVideoTime, layoutParamsVideoTime);

        // 100 dp on each side covers the 56 dp button plus the 40 dp time label, with 4 dp to
        // spare.
        int leftMargin = dip2px(100);
        int rightTime = dip2px(100);

        // The seek bar width is the screen width minus both margins; at 1080 px with dip2px(100) =
        // 300 px it gets 480 px.
        int seekBarWidth = DensityUtil.getDisplayMetrics((Activity) getContext()).widthPixels - leftMargin - rightTime;
        seekBarRelativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParamsSeek = new RelativeLayout.LayoutParams(seekBarWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsSeek.leftMargin = leftMargin;
        footerLayout.addView(seekBarRelativeLayout, layoutParamsSeek);
        footerSeekBar = new SeekBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        RelativeLayout.LayoutParams layoutParamsSeek1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(10));
        layoutParamsSeek1.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamsSeek1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        footerSeekBar.setPadding(dip2px(5), 0, dip2px(5), 0);
        footerSeekBar.setProgress(0);
        footerSeekBar.setIndeterminate(false);
        // The range stays 0 until onAliVodPlayerVideoChangeListener sets it to the duration in
        // seconds.
        footerSeekBar.setMax(0);
        footerSeekBar.setSecondaryProgress(0);
        // 以下调整mini模式seekbar样式
        footerSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.alivod_miniscreen_seekbar_drawable));
        footerSeekBar.setThumb(getResources().getDrawable(R.drawable.alivod_miniscreen_seekbar_thumb));
        seekBarRelativeLayout.addView(footerSeekBar, layoutParamsSeek1);

        RelativeLayout.LayoutParams layoutParamsBtFs = new RelativeLayout.LayoutParams(dip2px(56),
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsBtFs.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        footerBtnFullScreen = new AliVodImageButtonView(getContext());
        footerBtnFullScreen.setImageSize(dip2px(18), dip2px(16));
        footerBtnFullScreen.setDrawable(R.drawable.live_full);
        footerBtnFullScreen.setText("全屏");

        footerLayout.addView(footerBtnFullScreen, layoutParamsBtFs);

        initFooterListener();
    }

    public void initFooterListener() {
        // The play button forwards to onControlPlay; its icon and text follow
        // onAliVodPlayerStateChangedListener, not the click.
        footerBtnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlPlay();
            }
        });

        footerBtnFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlFullScreen();
            }
        });

        footerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // isSeek is true only between onStartTrackingTouch and stopSeekTime, so
                // setProgress calls from player updates do not change seekTime.
                if (isSeek) {
                    seekTime = progress;
                    updateSeekTipView(seekTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                centerTvSeekTime.setVisibility(VISIBLE);
                isSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // seekTime holds the last progress seen during the drag; a touch without movement
                // reuses whatever seekTime held before.
                stopSeekTime(seekTime);
            }
        });
    }

    public void onAliVodPlayerStateChangedListener(int newState) {
        // Only the started state shows the pause icon and text; every other state shows play.
        if (newState == IPlayer.started) {
            footerBtnPlay.setDrawable(R.drawable.alivod_btn_pause);
            footerBtnPlay.setText("暂停");
        } else {
            footerBtnPlay.setDrawable(R.drawable.alivod_btn_play);
            footerBtnPlay.setText("播放");
        }

    }

    public void onAliVodPlayerInfoListener(InfoBean infoBean) {

        switch (infoBean.getCode()) {
            // 当前的播放时长
            case CurrentPosition:
                // Positions arrive in milliseconds and the seek bar counts seconds, so 65432 ms
                // becomes 65.
                playedTime = (int) (infoBean.getExtraValue() / 1000);
                // During a drag the bar and played time are left alone, so the user's thumb
                // position is not overwritten.
                if (!isSeek) {
                    footerSeekBar.setProgress(playedTime);
                    footerTvPlayedTime.setText(TimeFormater.formatMs(infoBean.getExtraValue()));
                }
                break;
            case BufferedPosition:
                // The buffered position becomes the secondary progress in seconds, e.g. 30500 ms
                // gives 30.
                int sedondaryProgress = (int) infoBean.getExtraValue() / 1000;
                footerSeekBar.setSecondaryProgress(sedondaryProgress);
                break;
            default:
                break;
        }
    }

    public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
        // The duration is converted to whole seconds for the seek bar range: 125600 ms gives a max
        // of 125, while the label is formatted from the full milliseconds.
        videoDuration = (int) (duration / 1000);
        footerTvVideoTime.setText(TimeFormater.formatMs(duration));
        footerSeekBar.setMax(videoDuration);

        if (aliVodPlayerView.getPlayerConfig() != null) {
            if (aliVodPlayerView.getPlayerConfig().isLive()) {
                onChangeDefinitionList(mediaInfo);
            }
        }
        onChangeDefinitionList(mediaInfo);
    }

    public void onChangeDefinitionList(MediaInfo mediaInfo) {
        // A null media info leaves the definition list, definitionModel and isHaveVodDefintion
        // unchanged.
        if (mediaInfo == null) {
            return;
        }
        List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
        List<AliVodDefinitionModel> definitions = new ArrayList<>();
        for (TrackInfo trackInfo : trackInfos) {
            // Only VOD tracks are considered. In music mode the track definition must map to an
            // EAliVodMusicDefinition, otherwise to an EAliVodVideoDefinition, and tracks that map
            // to nothing are dropped.
            if (trackInfo.getType().equals(TrackInfo.Type.TYPE_VOD)) {
                if (aliVodPlayerView.getPlayerConfig().isMusic()) {
                    // 背景音乐时按音频清晰度筛选
                    EAliVodMusicDefinition definition = EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition());
                    if (definition != null) {
                        AliVodDefinitionModel definitionModel = new AliVodDefinitionModel(trackInfo);
                        definitions.add(definitionModel);
                    }
                } else {
                    EAliVodVideoDefinition definition = EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition());
                    if (definition != null) {
                        AliVodDefinitionModel definitionModel = new AliVodDefinitionModel(trackInfo);
                        definitions.add(definitionModel);
                    }
                }
            }
        }
        if (definitions.size() == 0) {
            isHaveVodDefintion = false;
        } else {
            isHaveVodDefintion = true;
        }
        // The popup receives the list even when it is empty.
        if (definitionPopupWindow != null) {
            definitionPopupWindow.setDefinition(definitions);
        }

        // An empty list keeps the previous definitionModel.
        if (definitions.size() > 0) {
            definitionModel = definitions.get(0);
        }
    }

    public void switchLiveMusic() {
        // The definition label is hidden while music is selected and shown otherwise; both views
        // exist only after liveModel.
        if (headerBtnMusic.isSelected()) {
            footerTvDefinition.setVisibility(GONE);
        } else {
            footerTvDefinition.setVisibility(VISIBLE);
        }
    }

    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
    }
}
