/*
 * Full-screen control overlay for the player view, built entirely in code: a header with back,
 * title, share and more buttons, center tips for seek time, slow network and definition switching,
 * and a footer with the seek bar, play, next, definition, speed, episode and mini-screen controls.
 * Clicks are forwarded to the owning AliVodPlayerView or to popup windows. The player's callbacks
 * come back in to update progress, duration, the definition list, speed and the play icon. A
 * shared Timer hides the bars 3.5 s after show or after a seek, and the hide is skipped while
 * isSeek is set. liveModel rebuilds the layout once for live streams.
 */
package com.quamemex.fq.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.utils.TimeFormater;
import com.quamemex.fq.video.view.popwindow.AliVodDefinitionPopupWindow;
import com.quamemex.fq.video.view.popwindow.AliVodFullScreenMorePopupWindow;
import com.quamemex.fq.video.view.popwindow.AliVodSharePopupWindow;
import com.quamemex.fq.video.view.popwindow.AliVodSpeedPopupWindow;
import com.quamemex.fq.video.view.popwindow.AliVodSwitchItemPopupWindow;
import com.quamemex.fq.video.view.popwindow.AliVodTimerPopupWindow;
import com.quamemex.fq.video.view.popwindow.LiveSwitchItemPopupWindow;
import com.quamemex.fq.video.viewmodel.VideoDetailViewModel;
import com.quamemex.fq.widget.DrawableTextView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * toolsIsShow, isSeek, seekTime, playedTime, videoDuration, playerConfig, lockView and
 * aliVodPlayerView are inherited from AliVodBaseControl and shared with its logic; every time
 * value here is in whole seconds unless multiplied by 1000.
 */
public class AliVodFullScreenControlView extends AliVodBaseControl {

    private RelativeLayout headerLayout;
    private AliVodImageButtonView headerBtnBack;
    private TextView headerVideoTitle;
    private AliVodImageButtonView headerBtnShare;
    /**
     * Created once in initHeaderLayout; the replacement share button built by liveModel opens this
     * same popup.
     */
    private AliVodSharePopupWindow aliVodSharePopupWindow;
    private AliVodImageButtonView headerBtnMore;
    private AliVodFullScreenMorePopupWindow aliVodFullScreenMorePopupWindow;

    private TextView centerTvSeekTime;
    private LinearLayout netSpeedLayout;
    private ImageView netSpeedImage;
    private TextView netSpeedTvTip;

    private LinearLayout centerDefinitionLayout;
    private ImageView centerDefinitionImage;
    private TextView centerDefinitionTvTip;

    private RelativeLayout footerLayout;
    private TextView footerTvPlayedTime;
    private TextView footerTvVideoTime;
    private RelativeLayout seekBarRelativeLayout;
    private SeekBar footerSeekBar;
    private AliVodImageButtonView footerBtnPlay;
    private AliVodImageButtonView footerBtnNext;
    private AliVodImageButtonView footerBtnMiniScreen;
    private TextView footerTvDefinition;
    private TextView footerTvSpeed;
    private TextView footerTvSwitchItems;
    /**
     * The footer popups are created at the end of initFooterLayout, after the label they anchor to
     * exists.
     */
    private AliVodDefinitionPopupWindow definitionPopupWindow;
    private AliVodSpeedPopupWindow speedPopupWindow;
    private AliVodSwitchItemPopupWindow switchItemPopupWindow;
    private LiveSwitchItemPopupWindow liveSwitchItemPopupWindow;

    private AliVodImageButtonView ivDanMu;
    private TextView tvDanMu;

    /**
     * One Timer thread serves both the auto-hide task and the 2 s definition tip. It is cancelled
     * and nulled on detach, then recreated lazily by whichever method schedules next.
     */
    private Timer animationTimer;
    /**
     * Holds only the pending auto-hide task; cancelling it is how a newer show, a seek or a popup
     * overrides the earlier hide deadline.
     */
    private TimerTask animationTimerTask;

    /**
     * Set by onChangeDefinitionList: true when at least one track matched a known definition.
     */
    private boolean isHaveVodDefintion;
    /**
     * One-shot guard for liveModel, so the live rebuild never runs twice on the same view tree.
     */
    private boolean isEnablelive = false;
    private ImageView addNote, postAsk;
    private LinearLayout content_note_ask;

    private AliVodTimerPopupWindow timerPopupWindow;

    private LinearLayout llLiveRight;
    /**
     * The live-only views below stay null until liveModel builds them; the methods that touch them
     * outside live mode check for null first.
     */
    private AliVodImageButtonView centerGift;
    private AliVodImageButtonView centerAsk;
    private AliVodImageButtonView headerBtnMusic;
    private DrawableTextView footerBtnPeople;
    /**
     * Once set, hideTopAndBottom skips these buttons, so showing the bars again cannot bring back
     * a button that was hidden on purpose.
     */
    private boolean shareHided, moreBtnHided;
    /**
     * The view's context cast to Activity; timer-thread work is posted to the UI thread through
     * it.
     */
    private Activity activity;
    /**
     * Assigned only inside showNeedBuy, so any code reading it must run after that call.
     */
    private VideoDetailViewModel viewModel;

    public AliVodFullScreenControlView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context, aliVodPlayerView);
        initView();
        // Assigned after initView, which has already scheduled the auto-hide; the task reads
        // activity only when it fires 3.5 s later, by which time this field is set.
        activity = (Activity) getContext();
    }

    /**
     * Inflates the note and ask column and pins it 30 dp from the right, vertically centered. Both
     * taps go through the purchase gate before reaching the view model.
     */
    private void initNoteAskView() {
        LayoutParams content_note_ask_params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content_note_ask_params.addRule(RelativeLayout.CENTER_VERTICAL);
        content_note_ask_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        content_note_ask_params.rightMargin = DisplayUtil.dip2px(30);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_vod_full_note_ask, this, false);

        addNote = view.findViewById(R.id.note);
        postAsk = view.findViewById(R.id.ask);
        content_note_ask = view.findViewById(R.id.content_note_ask);
        // Starts hidden. hideTopAndBottom toggles it for plain VOD only, and the hide animation
        // forces it back to GONE.
        content_note_ask.setVisibility(GONE);
        addNote.setOnClickListener(v -> {
            // showNeedBuy both debounces the tap and loads viewModel; calling it first is what
            // makes viewModel usable on the next line.
            if (showNeedBuy()) {
                return;
            }
            viewModel.getCourseNoteCountUser();
        });

        postAsk.setOnClickListener(v -> {
            if (showNeedBuy()) {
                return;
            }
            viewModel.gotoAsk();
        });

        // Added last in initView, so it is drawn above the header, center tips and footer.
        addView(view, content_note_ask_params);

    }

    /**
     * Called while dragging: playedTime is in seconds, so it is scaled by 1000L for the formatter;
     * the long literal keeps large values from overflowing int.
     */
    @Override
    public void updateSeekTipView(int playedTime) {
        footerSeekBar.setProgress(playedTime);
        centerTvSeekTime.setText(TimeFormater.formatMs(playedTime * 1000L));
        centerTvSeekTime.setVisibility(View.VISIBLE);
    }

    /**
     * Commits a drag: clamps the target, seeks the player, hides the tip and restarts the
     * auto-hide.
     */
    @Override
    public void stopSeekTime(int playedTime) {
        // Marks the progress helper before the seek; the flag's meaning lies in PlayProgressUtil.
        PlayProgressUtil.setIsFirst(true);
        // Clamps into [0, videoDuration - 1]. With a 120 s video, 125 becomes 119 and the player
        // is sent 119000 ms. With duration 0 the first step gives -1 and the second raises it to
        // 0.
        if (playedTime >= videoDuration) {
            playedTime = videoDuration - 1;
        }
        if (playedTime <= 0) {
            playedTime = 0;
        }
        // Clearing isSeek first lets position callbacks drive the bar again and lets the
        // rescheduled auto-hide actually hide the bars.
        isSeek = false;
        aliVodPlayerView.onControlSeekTo(playedTime * 1000L);
        centerTvSeekTime.setVisibility(View.INVISIBLE);
        footerSeekBar.setProgress(playedTime);
        startToolsAnimationTimer();

        // For recorded-live playback, the clamped second is also passed to LivePlayerUtils to
        // check the seek result.
        playerConfig = aliVodPlayerView.getPlayerConfig();
        if (playerConfig != null && playerConfig.isLiveVideo()) {
            LivePlayerUtils.getInstance().checkSeekResult(playedTime);
        }
    }

    /**
     * Dropping the animations also drops their fillAfter transform, so the bars snap back to their
     * laid-out position. Cancelling the task stops a pending auto-hide.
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
        clearToolsAnimation();
        // Because the clear runs before this check, calling it while the bars are already shown
        // only cancels the pending hide; show() then reschedules one.
        if (toolsIsShow) {
            return;
        }
        // Starts one header height above its slot and slides down to it over 500 ms; fillAfter
        // keeps it at the end position. The footer mirrors this from below.
        TranslateAnimation headerLayoutAnimation = new TranslateAnimation(0, 0, headerLayout.getHeight() * -1, 0);
        headerLayoutAnimation.setDuration(500);
        headerLayoutAnimation.setFillAfter(true);
        headerLayout.startAnimation(headerLayoutAnimation);

        TranslateAnimation footerLayoutAnimation = new TranslateAnimation(0, 0, footerLayout.getHeight(), 0);
        footerLayoutAnimation.setDuration(500);
        footerLayoutAnimation.setFillAfter(true);
        footerLayout.startAnimation(footerLayoutAnimation);
        toolsIsShow = true;
        // llLiveRight exists only after liveModel; it slides in from its own width off the right
        // edge.
        if (llLiveRight != null) {
            TranslateAnimation liveRightAnimation = new TranslateAnimation(llLiveRight.getWidth(), 0, 0, 0);
            liveRightAnimation.setDuration(500);
            liveRightAnimation.setFillAfter(true);
            llLiveRight.startAnimation(liveRightAnimation);
        }
        // Posts code 12 through the event helper on show; the hide path posts 11.
        EvenBusUtils.senLiveCode(12);

        // Restores the buttons that the hide path set to GONE, honouring the share and more flags.
        hideTopAndBottom(View.VISIBLE);
    }

    /**
     * Usually reached from the Timer thread, hence the hop to the UI thread before touching views.
     */
    @Override
    public void hideToolsAnimation(Activity activity) {
        // While the user drags the seek bar the bars stay up; stopSeekTime schedules a new hide
        // once the drag ends.
        if (isSeek) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // View animations move only the drawing, not the touch area, so the buttons are
                // set GONE to keep hidden bars from taking taps.
                hideTopAndBottom(View.GONE);
                TranslateAnimation headerLayoutAnimation = new TranslateAnimation(0, 0, 0, headerLayout.getHeight() * -1);
                headerLayoutAnimation.setDuration(500);
                headerLayoutAnimation.setFillAfter(true);
                headerLayout.startAnimation(headerLayoutAnimation);

                TranslateAnimation footerLayoutAnimation = new TranslateAnimation(0, 0, 0, footerLayout.getHeight());
                footerLayoutAnimation.setDuration(500);
                footerLayoutAnimation.setFillAfter(true);
                footerLayout.startAnimation(footerLayoutAnimation);
                toolsIsShow = false;
                // The lock button and the note and ask column are hidden outright rather than
                // animated.
                lockView.setVisibility(GONE);
                content_note_ask.setVisibility(GONE);
                if (llLiveRight != null) {
                    TranslateAnimation liveRightAnimation = new TranslateAnimation(0, llLiveRight.getWidth(), 0, 0);
                    liveRightAnimation.setDuration(500);
                    liveRightAnimation.setFillAfter(true);
                    llLiveRight.startAnimation(liveRightAnimation);
                }
                EvenBusUtils.senLiveCode(11);
            }
        });
    }

    /**
     * The argument is a visibility constant (VISIBLE or GONE) applied to each control in turn.
     */
    public void hideTopAndBottom(int gone) {
        try {
            headerBtnBack.setVisibility(gone);
            if (!moreBtnHided) {
                headerBtnMore.setVisibility(gone);
            }
            if (!shareHided) {
                headerBtnShare.setVisibility(gone);
            }
            footerBtnNext.setVisibility(gone);
            footerBtnPlay.setVisibility(gone);
            footerTvDefinition.setVisibility(gone);
            footerTvSpeed.setVisibility(gone);
            footerBtnMiniScreen.setVisibility(gone);
            footerTvSwitchItems.setVisibility(gone);
            footerSeekBar.setVisibility(gone);

            playerConfig = aliVodPlayerView.getPlayerConfig();
            // The note and ask column belongs to plain VOD only, so live and recorded-live configs
            // leave it alone.
            if (playerConfig != null && !playerConfig.isLive() && !playerConfig.isLiveVideo()) {
                content_note_ask.setVisibility(gone);
            }

            // Only live streams have the music, ask and gift buttons.
            if (playerConfig != null && playerConfig.isLive()) {
                headerBtnMusic.setVisibility(gone);
                centerAsk.setVisibility(gone);
                centerGift.setVisibility(gone);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns true when the tap should be dropped: either a fast repeat tap, or the course is not
     * open and the purchase dialog was shown instead.
     */
    private boolean showNeedBuy() {
        if (DoubleUtils.isFastDoubleClick()) {
            return true;
        }
        viewModel = aliVodPlayerView.getViewModel();
        // Any getIsOpenCourse value other than 1 takes the dialog path; 1 lets the tap through.
        if (viewModel.courseInfoBean.getIsOpenCourse() != 1) {
            // The player view's fullScreen is called before the dialog is shown over the activity.
            aliVodPlayerView.fullScreen();
            new ConfirmDialog(activity)
                    .setTitle("温馨提示")
                    .setContent("你还未购买该课程,您可以")
                    .setBtLeft("继续逛逛")
                    .setBtRight("立即购买")
                    .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Confirm stops at once when AppUtils.checkLogin returns true.
                            if (AppUtils.checkLogin()) return;
                            // A course of type 1 finishes the activity; other types need a goodsId
                            // to open the shop page.
                            if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() == 1) {
                                activity.finish();
                            } else {
                                if (viewModel.courseInfoBean != null && StringUtil.isEmpty(viewModel.goodsId)) {
                                    ToastUtils.show("该课程不是商品不能购买");
                                    return;
                                }
                                ARouterUtils.gotoClassShopDetailActivity(viewModel.goodsId);
                            }
                        }

                        @Override
                        public void onCancelClick() {
                            // Cancel navigates to the main activity.
                            ARouterUtils.gotoMainActivity();
                        }
                    }).show();
            return true;
        }
        return false;
    }

    /**
     * Sets the flag so later hideTopAndBottom calls keep the more button hidden.
     */
    public void hideMoreBtn() {
        try {
            headerBtnMore.setVisibility(GONE);
            moreBtnHided = true;
        } catch (Exception e) {

        }
    }

    /**
     * Hides now and cancels the pending task so the same hide does not run again from the timer.
     */
    @Override
    public void hideToolsAnimation() {
        hideToolsAnimation(activity);
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so each call builds a new one. Calling this
     * at t = 0 and again at t = 2 s hides the bars at t = 5.5 s, not 3.5 s.
     */
    @Override
    public void startToolsAnimationTimer() {
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }

        animationTimerTask = new TimerTask() {
            @Override
            public void run() {
                hideToolsAnimation(activity);
                // Marks the one-shot task as done, so a later cancel on this reference changes
                // nothing.
                animationTimerTask.cancel();
            }
        };
        // The timer is null after onDetachedFromWindow; a new one is created when the view is used
        // again.
        if (animationTimer == null) {
            animationTimer = new Timer();
        }
        animationTimer.schedule(animationTimerTask, 3500L);
    }

    /**
     * Cancelling the Timer drops every task on it, including a pending definition-tip hide, and
     * ends its thread.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationTimer != null) {
            animationTimer.cancel();
            animationTimer = null;
        }
    }

    /**
     * Rebuilds the overlay for live streams on the UI thread; isEnablelive makes every call after
     * the first return at once.
     */
    @Override
    public void liveModel(boolean isLive) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isEnablelive) {
                    return;
                }
                isEnablelive = true;

                // Removes the seek tip, both time labels, the seek bar, the episode, speed and
                // next controls, and the more and share buttons.
                removeView(centerTvSeekTime);
                footerLayout.removeView(footerTvVideoTime);
                footerLayout.removeView(footerTvSwitchItems);
                footerLayout.removeView(footerTvPlayedTime);
                footerLayout.removeView(footerTvSpeed);
                footerLayout.removeView(footerBtnNext);
                footerLayout.removeView(seekBarRelativeLayout);

                headerLayout.removeView(headerBtnMore);
                headerLayout.removeView(headerBtnShare);
                addDanMuEditText();
                // The definition label is restyled as plain white text with no background in live
                // mode.
                footerTvDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
                footerTvDefinition.setBackground(null);
                footerBtnMiniScreen.setDrawable(R.drawable.live_small);

                LayoutParams shareImageButtonParams = new LayoutParams(dip2px(60), dip2px(40));
                shareImageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                shareImageButtonParams.rightMargin = dip2px(18);
                // A new share button replaces the field at 18 dp, the slot the more button used.
                // The listener set in initHeaderListener stayed on the old instance, so
                // initLiveHeaderListener sets one again.
                headerBtnShare = new AliVodImageButtonView(getContext());
                headerBtnShare.setImageSize(dip2px(25), dip2px(23));
                headerBtnShare.setDrawable(R.drawable.alivod_btn_share);
                headerBtnShare.setText("分享");
                headerLayout.addView(headerBtnShare, shareImageButtonParams);

                // Music sits 82 dp from the right, just left of the 18 dp share slot. hideShare
                // moves it to 18 dp when share is hidden.
                LayoutParams musicImageButtonParams = new LayoutParams(dip2px(72), dip2px(40));
                musicImageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                musicImageButtonParams.rightMargin = dip2px(82);
                headerBtnMusic = new AliVodImageButtonView(getContext());
                headerBtnMusic.setImageSize(dip2px(34), dip2px(23));
                headerBtnMusic.setDrawable(R.drawable.sel_live_back_groud_play_bg);
                headerBtnMusic.setText("音频");

                headerLayout.addView(headerBtnMusic, musicImageButtonParams);
                // The badge is measured against the current title. The listeners are wired last
                // because they use the music, share, ask and gift buttons created just before.
                setTitlePeople();
                initRightView();
                initLiveHeaderListener();
            }
        });
    }

    /**
     * The people badge is placed right of the title by adding both natural widths to the margin.
     * With density 3, a 37 dp base (111 px), a 300 px title and a 90 px badge give a left margin
     * of 501 px.
     */
    private void setTitlePeople() {
        footerBtnPeople = new DrawableTextView(getContext());
        footerBtnPeople.setGravity(RelativeLayout.CENTER_IN_PARENT);
        footerBtnPeople.setBackground(getContext().getResources().getDrawable(R.drawable.shape_live_people_num_bg));
        footerBtnPeople.drawDrawable(getContext().getResources().getDrawable(R.drawable.live_people_num),
                dip2px(12), dip2px(12), 1, dip2px(6));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerBtnPeople.setText("0");
        footerBtnPeople.setTextSize(13);
        footerBtnPeople.setTextColor(getContext().getResources().getColor(R.color.white));
        // UNSPECIFIED specs let each view report its natural width without a parent limit; those
        // widths feed the margin below.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerVideoTitle.measure(w, h);
        int titleWidth = headerVideoTitle.getMeasuredWidth();
        h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        footerBtnPeople.measure(w, h);
        int peopleWidth = footerBtnPeople.getMeasuredWidth();
        params.leftMargin = dip2px(37) + titleWidth + peopleWidth;

        // The badge height is fixed at 22 dp; only its left margin depends on the measured widths.
        params.height = DisplayUtil.dip2px(22);
        headerLayout.addView(footerBtnPeople, params);
    }

    /**
     * Builds an 80 dp vertical column, vertically centered 18 dp from the right: ask on top and
     * gift below it after a 20 dp gap.
     */
    private void initRightView() {
        llLiveRight = new LinearLayout(getContext());
        LayoutParams llLiveRightParams = new LayoutParams(dip2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
        llLiveRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        llLiveRightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        llLiveRight.setOrientation(LinearLayout.VERTICAL);
        llLiveRightParams.rightMargin = dip2px(18);
        addView(llLiveRight, llLiveRightParams);

        centerAsk = new AliVodImageButtonView(getContext());
        centerAsk.setDrawable(R.drawable.live_wen_gray);
        centerAsk.setImageSize(dip2px(42), dip2px(42));
        centerAsk.setText("提问");
        llLiveRight.addView(centerAsk);

        LinearLayout.LayoutParams giftParams = new LinearLayout.LayoutParams(dip2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
        giftParams.topMargin = dip2px(20);
        centerGift = new AliVodImageButtonView(getContext());
        centerGift.setDrawable(R.drawable.ic_gift_gray);
        centerGift.setImageSize(dip2px(42), dip2px(42));
        centerGift.setText("礼物");
        llLiveRight.addView(centerGift, giftParams);
    }

    /**
     * Wires the live-only header buttons plus the rebuilt share button.
     */
    private void initLiveHeaderListener() {
        headerBtnMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped first, and the new state then picks the icon size and
                // whether the music layout is shown; the player view is told afterwards.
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

        headerBtnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same share popup created in initHeaderLayout, dropped down under the
                // new button.
                aliVodSharePopupWindow.showAsDropDown(view);
            }
        });

        centerAsk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodPlayerView.onAskClick();
            }
        });

        centerGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodPlayerView.onGiftClick();
            }
        });
    }

    public void setFooterTvDefinition(String name) {
        footerTvDefinition.setText(name);
    }

    /**
     * Clears animations and the pending hide, hides the whole overlay and deselects the lock
     * button; the catch covers a lockView the base class has not set.
     */
    @Override
    public void hide() {
        clearToolsAnimation();
        this.setVisibility(GONE);
        try {
            lockView.setSelected(false);
        } catch (Exception e) {

        }
    }

    /**
     * Order matters: the view becomes visible, the bars slide in, then a fresh 3.5 s auto-hide is
     * scheduled.
     */
    @Override
    public void show() {
        this.setVisibility(VISIBLE);
        showToolsAnimation();
        startToolsAnimationTimer();
    }

    /**
     * A double tap goes to onControlPlay, the same call as the play button.
     */
    @Override
    public void doubleClick() {
        aliVodPlayerView.onControlPlay();
    }

    @Override
    public void setLivePeopleNumber(int number) {
        // The badge exists only after liveModel, so counts that arrive earlier are dropped.
        if (footerBtnPeople != null) {
            footerBtnPeople.setText(number + "");
        }
    }

    /**
     * Reads isMusic from the config instead of toggling, which keeps the button in step with a
     * music change made elsewhere.
     */
    @Override
    public void onControlMusic() {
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
     * Header, center and footer are built before the timer starts because the hide task animates
     * the header and footer views.
     */
    public void initView() {
        initHeaderLayout();
        initCenterView();
        initFooterLayout();
        // The timer is created here; startToolsAnimationTimer would also create it lazily.
        animationTimer = new Timer();
        startToolsAnimationTimer();
        // lockView comes from the base class and is shown whenever the controls are built.
        lockView.setVisibility(VISIBLE);
        initNoteAskView();
    }

    /**
     * Builds the 69 dp header: back on the left, the title after it, and share and more aligned to
     * the right.
     */
    public void initHeaderLayout() {
        headerLayout = new RelativeLayout(getContext());
        Drawable drawableUp = getContext().getResources().getDrawable(R.drawable.shape_video_bg_up);
        headerLayout.setBackground(drawableUp);
        // The 29 dp top padding in a 69 dp header leaves a 40 dp row, the height used by the
        // header buttons.
        headerLayout.setPadding(0, dip2px(29), 0, 0);
        ViewGroup.LayoutParams headerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(69));
        addView(headerLayout, headerLayoutParams);

        // The 56 dp back button at 15 dp ends at 71 dp, just before the title's 75 dp margin.
        LayoutParams backImageButtonParams = new LayoutParams(dip2px(56), dip2px(40));
        backImageButtonParams.leftMargin = dip2px(15);
        backImageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBack = new AliVodImageButtonView(getContext());
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        headerBtnBack.setText("返回");
        headerLayout.addView(headerBtnBack, backImageButtonParams);

        headerVideoTitle = new TextView(getContext());
        // The title is capped at heightPixels minus its 75 dp left margin and 160 dp kept for the
        // right-hand buttons. With 2340 px at density 3 that is 2340 - 225 - 480 = 1635 px.
        int titleWidth = DensityUtil.getDisplayMetrics((Activity) getContext()).heightPixels
                - dip2px(75)
                - dip2px(160);
        headerVideoTitle.setMaxWidth(titleWidth);
        headerVideoTitle.setSingleLine();
        headerVideoTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams videoTitleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        videoTitleParams.leftMargin = dip2px(75);
        videoTitleParams.topMargin = dip2px(9);
        videoTitleParams.rightMargin = dip2px(10);
        headerVideoTitle.setText("视频标题");
        headerVideoTitle.setTextSize(16);
        headerVideoTitle.setTextColor(0xffffffff);
        headerLayout.addView(headerVideoTitle, videoTitleParams);

        // Share sits at 70 dp from the right, clear of the more button, which spans 18 to 66 dp.
        LayoutParams shareImageButtonParams = new LayoutParams(dip2px(60), dip2px(40));
        shareImageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareImageButtonParams.rightMargin = dip2px(70);
        headerBtnShare = new AliVodImageButtonView(getContext());
        headerBtnShare.setImageSize(dip2px(21), dip2px(20));
        headerBtnShare.setDrawable(R.drawable.alivod_btn_share);
        headerBtnShare.setText("分享");
        headerLayout.addView(headerBtnShare, shareImageButtonParams);

        // Both header popups receive this control, so their actions can call back into it.
        aliVodSharePopupWindow = new AliVodSharePopupWindow(getContext(), this);

        LayoutParams moreImageButtonParams = new LayoutParams(dip2px(48), dip2px(40));
        moreImageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreImageButtonParams.rightMargin = dip2px(18);
        headerBtnMore = new AliVodImageButtonView(getContext());
        headerBtnMore.setImageSize(dip2px(4), dip2px(17));
        headerBtnMore.setDrawable(R.drawable.alivod_btn_more);
        headerBtnMore.setText("更多");
        headerLayout.addView(headerBtnMore, moreImageButtonParams);

        aliVodFullScreenMorePopupWindow = new AliVodFullScreenMorePopupWindow(getContext(), this);

        // Listeners are attached only after every header button exists.
        initHeaderListener();
    }

    /**
     * Hides share in the header and in the more popup, and the flag keeps it hidden on later
     * shows. The music move only happens when the live music button already exists.
     */
    public void hideShare() {
        headerBtnShare.setVisibility(GONE);
        shareHided = true;
        aliVodFullScreenMorePopupWindow.hideShare();
        LayoutParams musicImageButtonParams = new LayoutParams(dip2px(72), dip2px(40));
        musicImageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        musicImageButtonParams.rightMargin = dip2px(18);
        if (headerBtnMusic != null) {
            headerBtnMusic.setLayoutParams(musicImageButtonParams);
        }
    }

    /**
     * Hides share, more, next and episode controls by visibility alone.
     */
    public void videoAnalysis() {
        headerBtnShare.setVisibility(GONE);
        headerBtnMore.setVisibility(GONE);
        footerBtnNext.setVisibility(GONE);
        footerTvSwitchItems.setVisibility(GONE);
    }

    /**
     * Back and the mini-screen button both call onControlFullScreen; more opens its popup and
     * share drops down under the button.
     */
    public void initHeaderListener() {
        headerBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodPlayerView.onControlFullScreen();
            }
        });

        headerBtnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodFullScreenMorePopupWindow.show();
            }
        });

        headerBtnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodSharePopupWindow.showAsDropDown(view);
            }
        });
    }

    /**
     * Builds the three center overlays, all initially INVISIBLE: the seek time tip, the
     * slow-network tip and the definition-switch tip.
     */
    public void initCenterView() {
        // 快进、快退
        centerTvSeekTime = new TextView(getContext());
        LayoutParams seekTimeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekTimeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerTvSeekTime.setText("00:00:00/00:00:00");
        centerTvSeekTime.setTextColor(0xffffffff);
        centerTvSeekTime.setTextSize(20);
        centerTvSeekTime.setVisibility(INVISIBLE);
        addView(centerTvSeekTime, seekTimeParams);

        // 网速提示布局
        netSpeedLayout = new LinearLayout(getContext());
        // Tapping the slow-network tip hides it, opens the definition popup 220 dp above the
        // definition label, cancels the auto-hide and hides the bars.
        netSpeedLayout.setOnClickListener(v -> {
            netSpeedLayout.setVisibility(INVISIBLE);
            definitionPopupWindow.showAsDropDown(footerTvDefinition, 0, -DisplayUtil.dip2px(220));
            clearToolsAnimation();
            hideToolsAnimation(activity);
        });
        netSpeedLayout.setVisibility(INVISIBLE);
        LayoutParams netSpeedLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(34));
        netSpeedLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The top rule fixes the vertical position, so the centering only applies horizontally;
        // the tip sits 21 dp from the top.
        netSpeedLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        netSpeedLayoutParams.topMargin = dip2px(21);
        netSpeedLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        netSpeedLayout.setPadding(dip2px(13), dip2px(8), dip2px(13), dip2px(8));
        netSpeedLayout.setBackground(getResources().getDrawable(R.drawable.alivod_fullscreen_definition_layout));
        addView(netSpeedLayout, netSpeedLayoutParams);

        netSpeedImage = new ImageView(getContext());
        ViewGroup.LayoutParams netSpeedImageParams = new ViewGroup.LayoutParams(dip2px(19), dip2px(14));
        netSpeedImage.setBackground(getResources().getDrawable(R.mipmap.netspeed));
        netSpeedLayout.addView(netSpeedImage, netSpeedImageParams);

        netSpeedTvTip = new TextView(getContext());
        netSpeedTvTip.setTextSize(13);
        netSpeedTvTip.setText(Html.fromHtml("检测到您的网速较慢，建议降低清晰度 <font color='#EA425A'>点击切换</font>"));
        netSpeedTvTip.setTextColor(0xffffffff);
        LinearLayout.LayoutParams netSpeedTvTipParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        netSpeedTvTipParams.leftMargin = dip2px(13);
        netSpeedLayout.addView(netSpeedTvTip, netSpeedTvTipParams);

        // 切换清晰度提示布局
        centerDefinitionLayout = new LinearLayout(getContext());
        centerDefinitionLayout.setVisibility(INVISIBLE);
        LayoutParams centerDefinitionLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(34));
        centerDefinitionLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerDefinitionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // 76 dp puts this tip below the slow-network tip, which ends at 21 + 34 = 55 dp.
        centerDefinitionLayoutParams.topMargin = dip2px(76);
        centerDefinitionLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        centerDefinitionLayout.setPadding(dip2px(13), dip2px(8), dip2px(13), dip2px(8));
        centerDefinitionLayout.setBackground(getResources().getDrawable(R.drawable.alivod_fullscreen_definition_layout));
        addView(centerDefinitionLayout, centerDefinitionLayoutParams);

        centerDefinitionImage = new ImageView(getContext());
        ViewGroup.LayoutParams centerDefinitionImageParams = new ViewGroup.LayoutParams(dip2px(17), dip2px(17));
        centerDefinitionImage.setBackground(getResources().getDrawable(R.drawable.alivod_definition_ing));
        centerDefinitionLayout.addView(centerDefinitionImage, centerDefinitionImageParams);

        centerDefinitionTvTip = new TextView(getContext());
        centerDefinitionTvTip.setTextSize(13);
        // Placeholder text; showCenterDefinitionLayout rewrites it with the chosen definition each
        // time.
        centerDefinitionTvTip.setText(Html.fromHtml("您正在切换 <font color='#EA425A'>高清视频</font>,  请稍后...."));
        centerDefinitionTvTip.setTextColor(0xffffffff);
        LinearLayout.LayoutParams centerDefinitionTvTipParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerDefinitionTvTipParams.leftMargin = dip2px(9);
        centerDefinitionLayout.addView(centerDefinitionTvTip, centerDefinitionTvTipParams);
    }

    /**
     * Same path as tapping the slow-network tip, except that tip's visibility is left unchanged.
     */
    public void OpenDefinitionPopupWindow() {
        definitionPopupWindow.showAsDropDown(footerTvDefinition, 0, -DisplayUtil.dip2px(220));
        clearToolsAnimation();
        hideToolsAnimation(activity);
    }

    /**
     * The null check covers calls made before initCenterView has built the tip.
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

    /**
     * Builds the 118 dp footer at the bottom: time labels, the seek bar row, then the button row
     * at 57 dp.
     */
    public void initFooterLayout() {
        footerLayout = new RelativeLayout(getContext());
        Drawable drawableDown = getContext().getResources().getDrawable(R.drawable.shape_video_bg_down);
        footerLayout.setBackground(drawableDown);
        LayoutParams footerLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(118));
        footerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(footerLayout, footerLayoutParams);

        footerTvPlayedTime = new TextView(getContext());
        footerTvPlayedTime.setText("00:00:00");
        LayoutParams playedTimeParams = new LayoutParams(dip2px(100), dip2px(17));
        footerTvPlayedTime.setTextSize(12);
        footerTvPlayedTime.setGravity(Gravity.LEFT);
        footerTvPlayedTime.setTextColor(Color.parseColor("#ffffffff"));
        playedTimeParams.leftMargin = dip2px(34);
        footerLayout.addView(footerTvPlayedTime, playedTimeParams);

        footerTvVideoTime = new TextView(getContext());
        footerTvVideoTime.setText("00:00:00");
        LayoutParams videoTimeParams = new LayoutParams(dip2px(100), ViewGroup.LayoutParams.MATCH_PARENT);
        videoTimeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoTimeParams.rightMargin = dip2px(28);
        footerTvVideoTime.setTextSize(12);
        footerTvVideoTime.setGravity(Gravity.RIGHT);
        footerTvVideoTime.setTextColor(Color.parseColor("#ffffffff"));
        footerLayout.addView(footerTvVideoTime, videoTimeParams);

        int leftMargin = dip2px(29);
        int rightMargin = dip2px(25);
        // The width is taken from heightPixels minus both margins; at density 3 with 2340 px that
        // is 2340 - 87 - 75 = 2178 px.
        int screenWidth = DensityUtil.getDisplayMetrics((Activity) getContext()).heightPixels - leftMargin - rightMargin;
        seekBarRelativeLayout = new RelativeLayout(getContext());
        LayoutParams seekBarParams = new LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekBarParams.leftMargin = leftMargin;
        seekBarParams.topMargin = dip2px(12);
        footerLayout.addView(seekBarRelativeLayout, seekBarParams);


        // Progress is in whole seconds. Max stays 0 until onAliVodPlayerVideoChangeListener sets
        // the duration, so the bar shows nothing before then.
        footerSeekBar = new SeekBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams footerSeekBarParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(15));
        footerSeekBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        footerSeekBarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        footerSeekBarParams.topMargin = dip2px(29);
        footerSeekBar.setPadding(dip2px(7), 0, dip2px(7), 0);
        footerSeekBar.setProgress(0);
        footerSeekBar.setIndeterminate(false);
        footerSeekBar.setMax(0);
        footerSeekBar.setSecondaryProgress(0);
        footerSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.alivod_fullscreen_seekbar_drawable));
        footerSeekBar.setThumb(getResources().getDrawable(R.drawable.alivod_fullscreen_seekbar_thumb));
        seekBarRelativeLayout.addView(footerSeekBar, footerSeekBarParams);


        // Play spans 18 to 74 dp from the left, and next starts at 78 dp.
        LayoutParams playImageButtonParams = new LayoutParams(dip2px(56), dip2px(40));
        playImageButtonParams.leftMargin = dip2px(18);
        playImageButtonParams.topMargin = dip2px(57);
        footerBtnPlay = new AliVodImageButtonView(getContext());
        footerBtnPlay.setImageSize(dip2px(20), dip2px(28));
        footerBtnPlay.setDrawable(R.drawable.alivod_btn_play);
        footerBtnPlay.setText("播放");
        footerLayout.addView(footerBtnPlay, playImageButtonParams);

        LayoutParams nextImageButtonParams = new LayoutParams(dip2px(60), dip2px(40));
        nextImageButtonParams.leftMargin = dip2px(78);
        nextImageButtonParams.topMargin = dip2px(57);
        footerBtnNext = new AliVodImageButtonView(getContext());
        footerBtnNext.setImageSize(dip2px(15), dip2px(20));
        footerBtnNext.setDrawable(R.drawable.alivod_btn_next);
        footerBtnNext.setText("下一节");
        footerLayout.addView(footerBtnNext, nextImageButtonParams);


        // Right-side controls are placed by right margin: mini screen at 18 dp, definition at 78,
        // speed at 132, episodes at 176. Each width fits before the next margin.
        LayoutParams miniScreenImageButtonParams = new LayoutParams(dip2px(56), dip2px(40));
        miniScreenImageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        miniScreenImageButtonParams.topMargin = dip2px(57);
        miniScreenImageButtonParams.rightMargin = dip2px(18);
        footerBtnMiniScreen = new AliVodImageButtonView(getContext());
        footerBtnMiniScreen.setImageSize(dip2px(20), dip2px(20));
        footerBtnMiniScreen.setDrawable(R.drawable.alivod_btn_miniscreen);
        footerBtnMiniScreen.setText("小屏");
        footerLayout.addView(footerBtnMiniScreen, miniScreenImageButtonParams);

        LayoutParams definitionParams = new LayoutParams(dip2px(50), dip2px(40));
        definitionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        definitionParams.topMargin = dip2px(57);
        definitionParams.rightMargin = dip2px(78);
        footerTvDefinition = new TextView(getContext());
        footerTvDefinition.setText("流畅");
        footerTvDefinition.setTextColor(Color.parseColor("#E9425A"));
        footerTvDefinition.setTextSize(12);
        footerTvDefinition.setGravity(Gravity.CENTER);
        footerTvDefinition.setBackground(getResources().getDrawable(R.drawable.alivod_fullscreen_definition));
        footerLayout.addView(footerTvDefinition, definitionParams);

        LayoutParams footerTvSpeedParams = new LayoutParams(dip2px(40), dip2px(40));
        footerTvSpeedParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        footerTvSpeedParams.topMargin = dip2px(57);
        footerTvSpeedParams.rightMargin = dip2px(132);
        footerTvSpeed = new TextView(getContext());
        footerTvSpeed.setText("倍速");
        footerTvSpeed.setTextColor(0xffffffff);
        footerTvSpeed.setTextSize(14);
        footerTvSpeed.setGravity(Gravity.CENTER);
        footerLayout.addView(footerTvSpeed, footerTvSpeedParams);

        LayoutParams footerTvSwitchItemParams = new LayoutParams(dip2px(40), dip2px(40));
        footerTvSwitchItemParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        footerTvSwitchItemParams.topMargin = dip2px(57);
        footerTvSwitchItemParams.rightMargin = dip2px(176);
        footerTvSwitchItems = new TextView(getContext());
        footerTvSwitchItems.setText("选集");
        footerTvSwitchItems.setTextColor(0xffffffff);
        footerTvSwitchItems.setTextSize(14);
        footerTvSwitchItems.setGravity(Gravity.CENTER);
        footerLayout.addView(footerTvSwitchItems, footerTvSwitchItemParams);

        // The popups are built after the footer views they anchor to; the episode popups talk to
        // the player view directly.
        definitionPopupWindow = new AliVodDefinitionPopupWindow(getContext(), this, null);
        speedPopupWindow = new AliVodSpeedPopupWindow(getContext(), this);
        switchItemPopupWindow = new AliVodSwitchItemPopupWindow(getContext(), aliVodPlayerView);
        liveSwitchItemPopupWindow = new LiveSwitchItemPopupWindow(getContext(), aliVodPlayerView);

        timerPopupWindow = new AliVodTimerPopupWindow(getContext(), this);
        // Listeners are attached once every footer view and popup exists.
        initFooterListener();
    }

    /**
     * Called only from liveModel: adds the danmaku toggle and input in a row at 92 dp, right of
     * the play button, which ends at 74 dp.
     */
    public void addDanMuEditText() {
        LinearLayout linearLayout = new LinearLayout(getContext());

        LayoutParams linearLayoutParams = new LayoutParams(dip2px(216), dip2px(40));
        linearLayoutParams.leftMargin = dip2px(92);
        linearLayoutParams.topMargin = dip2px(57);
        footerLayout.addView(linearLayout, linearLayoutParams);

        ivDanMu = new AliVodImageButtonView(getContext());
        ivDanMu.setImageSize(dip2px(25), dip2px(21));
        ivDanMu.setDrawable(R.drawable.sel_dan_mu_btn);
        ivDanMu.setText("弹幕");
        // Starts selected so the input is visible, matching the toggle in initDanMuListener.
        ivDanMu.setSelected(true);
        LinearLayout.LayoutParams danmuBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(40));
        danmuBtnParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.addView(ivDanMu, danmuBtnParams);

        tvDanMu = new TextView(getContext());
        tvDanMu.setHint("弹幕内容");
        tvDanMu.setPadding(dip2px(9), dip2px(5), dip2px(3), dip2px(5));
        tvDanMu.setTextSize(13);
        tvDanMu.setGravity(Gravity.CENTER_VERTICAL);
        tvDanMu.setBackground(getContext().getResources().getDrawable(R.drawable.shape_danmu_bg));
        LinearLayout.LayoutParams danmuParams = new LinearLayout.LayoutParams(dip2px(216), dip2px(40));
        danmuParams.gravity = Gravity.CENTER_VERTICAL;
        danmuParams.leftMargin = dip2px(31);
        danmuParams.leftMargin = dip2px(10);
        linearLayout.addView(tvDanMu, danmuParams);

        initDanMuListener();
    }

    /**
     * Tapping the text asks the player view to open danmaku input; the toggle shows or hides the
     * input and reports the new state.
     */
    private void initDanMuListener() {
        tvDanMu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onSendDanMuClick();
            }
        });

        ivDanMu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDanMu.setSelected(!ivDanMu.isSelected());
                if (ivDanMu.isSelected()) {
                    tvDanMu.setVisibility(VISIBLE);
                } else {
                    tvDanMu.setVisibility(GONE);
                }
                aliVodPlayerView.onDanMuIsOpen(ivDanMu.isSelected());
            }
        });
    }

    /**
     * Dismisses the definition, speed, episode, timer and more popups.
     */
    public void clearPopWindow() {
        definitionPopupWindow.dismiss();
        speedPopupWindow.dismiss();
        switchItemPopupWindow.dismiss();
        timerPopupWindow.dismiss();
        aliVodFullScreenMorePopupWindow.dismiss();
    }

    /**
     * Play, mini screen and next forward straight to the player view; the others open popups and
     * hide the bars.
     */
    public void initFooterListener() {
        footerBtnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodPlayerView.onControlPlay();
            }
        });

        footerBtnMiniScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodPlayerView.onControlFullScreen();
            }
        });

        footerBtnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodPlayerView.onControlPlayNext();
                // After moving to the next item, the download entry in the more popup is reset as
                // well.
                aliVodPlayerView.resetVideoDownShow();
            }
        });

        // Drag flow: onStartTrackingTouch sets isSeek, onProgressChanged then tracks seekTime and
        // the tip, and onStopTrackingTouch commits through stopSeekTime, which clears isSeek.
        footerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes during a drag are tracked; progress set from player callbacks
                // arrives while isSeek is false and is ignored here.
                if (isSeek) {
                    seekTime = progress;
                    seekTime = progress;
                    updateSeekTipView(seekTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                centerTvSeekTime.setVisibility(View.VISIBLE);
                isSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                stopSeekTime(seekTime);
            }
        });

        footerTvDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup button logs an analytics event before acting.
                GsManager.getInstance().onEvent("视频播放器-清晰度", null);
                // Live streams hand definition switching to the player view and never open the
                // local popup.
                if (aliVodPlayerView.getPlayerConfig().isLive()) {
                    aliVodPlayerView.switchLiveDefinition(v);
                    return;
                }
                definitionPopupWindow.showAsDropDown(v, 0, -DisplayUtil.dip2px(220));
                clearToolsAnimation();
                hideToolsAnimation(activity);
            }
        });

        footerTvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GsManager.getInstance().onEvent("视频播放器-倍速", null);
                speedPopupWindow.showAsDropDown(view);
                clearToolsAnimation();
                hideToolsAnimation(activity);
            }
        });

        footerTvSwitchItems.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GsManager.getInstance().onEvent("视频播放器-选集", null);
                // Recorded-live playback uses its own episode popup; the list is filled after the
                // popup is shown.
                if (aliVodPlayerView.getPlayerConfig().isLiveVideo()) {
                    liveSwitchItemPopupWindow.showAsDropDown(view);
                    liveSwitchItemPopupWindow.setListView();
                } else {
                    switchItemPopupWindow.showAsDropDown(view);
                    switchItemPopupWindow.setListView();
                }
                clearToolsAnimation();
                hideToolsAnimation(activity);
            }
        });
    }

    /**
     * The timer popup anchors to the mini-screen button; opening it cancels the auto-hide and
     * hides the bars.
     */
    public void showTimerPopupWindow() {
        timerPopupWindow.showAsDropDown(footerBtnMiniScreen);
        clearToolsAnimation();
        hideToolsAnimation(activity);
    }

    public void onAliVodPlayerStateChangedListener(int playerState) {
        // Only the started state shows the pause icon; every other state shows play.
        if (playerState == IPlayer.started) {
            footerBtnPlay.setDrawable(R.drawable.alivod_btn_pause);
            footerBtnPlay.setText("暂停");
        } else {
            footerBtnPlay.setDrawable(R.drawable.alivod_btn_play);
            footerBtnPlay.setText("播放");
        }
    }

    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        switch (infoBean.getCode()) {
            // Positions arrive in ms and the bar counts seconds: 65432 ms gives progress 65, while
            // the label is formatted from the full ms.
            case CurrentPosition:
                playedTime = (int) (infoBean.getExtraValue() / 1000);
                // During a drag the bar and label keep showing the user's target instead of the
                // live position.
                if (!isSeek) {
                    footerSeekBar.setProgress(playedTime);
                    footerTvPlayedTime.setText(TimeFormater.formatMs(infoBean.getExtraValue()));
                }
                break;
            case BufferedPosition:
                // Buffered position becomes the secondary progress in seconds, such as 90500 ms
                // giving 90.
                footerSeekBar.setSecondaryProgress((int) (infoBean.getExtraValue()) / 1000);
                break;
            default:
                break;
        }
    }

    public void onAliVodPlayerVideoChangeListener(long totalTime, MediaInfo mediaInfo) {
        // A 5400000 ms video gives videoDuration 5400, which is also the bar's max, keeping it in
        // step with stopSeekTime's clamp.
        videoDuration = (int) (totalTime / 1000);
        footerTvVideoTime.setText(TimeFormater.formatMs(totalTime));
        footerSeekBar.setMax(videoDuration);

        onChangeDefinitionList(mediaInfo);
        // The episode popup is dismissed because a new video has loaded.
        switchItemPopupWindow.dismiss();
    }

    /**
     * Rebuilds the definition popup from the media's tracks; null media returns early and leaves
     * the popup's list unchanged.
     */
    public void onChangeDefinitionList(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return;
        }
        List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
        List<AliVodDefinitionModel> definitionModelArrayList = new ArrayList<>();
        for (TrackInfo trackInfo : trackInfos) {
            if (trackInfo.getType().equals(TrackInfo.Type.TYPE_VOD)) {
                // Only VOD-type tracks count. Music mode keeps those the audio definition enum
                // recognizes; video mode keeps those the video enum recognizes.
                if (aliVodPlayerView.getPlayerConfig().isMusic()) {
                    if (EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                        definitionModelArrayList.add(new AliVodDefinitionModel(trackInfo));
                    }
                } else {
                    if (EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                        definitionModelArrayList.add(new AliVodDefinitionModel(trackInfo));
                    }
                }
            }
        }

        if (definitionModelArrayList.size() == 0) {
            isHaveVodDefintion = false;
        } else {
            isHaveVodDefintion = true;
        }
        // The list is passed even when empty.
        definitionPopupWindow.setDefinition(definitionModelArrayList);
    }

    public void onAliVodPlayerSpeedChange(EAliVodSpeed aliVodSpeed) {
        footerTvSpeed.setText(aliVodSpeed.getDesc());
    }

    /**
     * Shows the switching tip, then asks the player to switch; the outcome arrives in
     * onAliVodPlayerDefinitionChangeListener.
     */
    public void showCenterDefinitionLayout(AliVodDefinitionModel model) {
        centerDefinitionLayout.setVisibility(View.VISIBLE);
        // The icon is reset because an earlier success may have left the success image in place.
        centerDefinitionImage.setBackground(getResources().getDrawable(R.drawable.alivod_definition_ing));
        centerDefinitionTvTip.setText(Html.fromHtml("您正在切换 <font color='#EA425A'>" + model.getDefinitionDesc() + "</font>,  请稍后...."));
        aliVodPlayerView.onControlChangeDefinition(model);
    }

    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel definitionModel, boolean isSuccess) {
        footerTvDefinition.setText(definitionModel.getDefinitionDesc());
        // The label takes the new name either way; on failure the in-progress icon is kept and
        // only the text changes.
        if (isSuccess) {
            centerDefinitionImage.setBackground(getResources().getDrawable(R.drawable.alivod_definition_success));
            centerDefinitionTvTip.setText(Html.fromHtml("您已切换到 <font color='#EA425A'>" + definitionModel.getDefinitionDesc() + "</font>"));
        } else {
            centerDefinitionTvTip.setText(Html.fromHtml("切换 <font color='#EA425A'>" + definitionModel.getDefinitionDesc() + "</font> 模式失败，请稍后重试"));
        }

        // The tip stays for 2 s and is then hidden on the UI thread, scheduled on the shared
        // animation timer as the mini controls do.
        if (animationTimer == null) {
            animationTimer = new Timer();
        }
        animationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        centerDefinitionLayout.setVisibility(INVISIBLE);
                        // Runnable has no cancel, so this call resolves to the enclosing TimerTask
                        // and marks that one-shot task done.
                        cancel();
                    }
                });
            }
        }, 2000);
    }

    /**
     * Changing the title changes its width, so in live mode the people badge is measured and
     * placed again, this time from a 20 dp base with a 10 dp right margin: at density 3, 60 + 300
     * + 90 = 450 px.
     */
    public void setHeaderVideoTitle(String title) {
        headerVideoTitle.setText(title);

        if (footerBtnPeople != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            headerVideoTitle.measure(w, h);
            int titleWidth = headerVideoTitle.getMeasuredWidth();
            h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            footerBtnPeople.measure(w, h);
            int peopleWidth = footerBtnPeople.getMeasuredWidth();
            params.leftMargin = dip2px(20) + titleWidth + peopleWidth;
            params.rightMargin = dip2px(10);
            params.height = DisplayUtil.dip2px(22);

            footerBtnPeople.setLayoutParams(params);
        }
    }

    /**
     * Timer progress is passed to the more popup, which shows it.
     */
    public void onAliVodPlayerTimerChange(int timerProgress) {
        aliVodFullScreenMorePopupWindow.onAliVodPlayerTimerChange(timerProgress);
    }

    public AliVodPlayerView getAliVodPlayerView() {
        return aliVodPlayerView;
    }

    public void resetVideoDownShow() {
        aliVodFullScreenMorePopupWindow.resetVideoDownShow();
    }

    public AliVodImageTextView getDownLoadBtn() {
        return aliVodFullScreenMorePopupWindow.getDownLoadBtn();
    }

    /**
     * When quality equals that one literal the label is disabled, so it cannot open the definition
     * popup; any other value enables it again. The text is set in both cases.
     */
    public void setVideoQuality(String quality) {
        if (TextUtils.equals(quality, "本地")) {
            footerTvDefinition.setEnabled(false);
        } else {
            footerTvDefinition.setEnabled(true);
        }
        footerTvDefinition.setText(quality);
    }

    /**
     * In live mode the definition label is hidden while music is selected and shown otherwise;
     * before liveModel it does nothing.
     */
    public void switchLiveMusic() {
        if (headerBtnMusic == null) return;
        if (headerBtnMusic.isSelected()) {
            footerTvDefinition.setVisibility(GONE);
        } else {
            footerTvDefinition.setVisibility(VISIBLE);
        }
    }
}
