/*
 * Abstract base for player control overlays that sit on an AliVodPlayerView. It keeps a reference
 * to the owning view and its config, plus seek and time fields for subclasses and for the attached
 * gesture listener. It also owns a lock button that switches the tool bars between hidden and
 * shown through abstract animation methods that subclasses implement.
 */
package com.quamemex.fq.video.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.video.listener.AliVodGestureControlListener;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.utils.DensityUtil;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

public abstract class AliVodBaseControl extends RelativeLayout {
    protected AliVodPlayerView aliVodPlayerView;
    protected int videoDuration;
    protected int playedTime;
    /**
     * Holds the config object returned by the view at construction. If the view's config is
     * replaced later, this field still refers to the old object.
     */
    public AliVodPlayerConfig playerConfig;
    /**
     * Seek and progress holders exposed through getters and setters. Nothing in this base class
     * reads them.
     */
    protected int seekTime;
    protected boolean isSeek;
    protected boolean toolsIsShow;

    /**
     * Starts GONE. Subclasses decide when the lock button appears.
     */
    public ImageView lockView;

    /**
     * These helpers convert with this control's context through DensityUtil, while the lock view's
     * sizes below use DisplayUtil.
     */
    protected int dip2px(int dpValue) {
        return DensityUtil.dip2px(getContext(), dpValue);
    }

    protected int sp2px(float spValue) {
        return DensityUtil.sp2px(getContext(), spValue);
    }

    public AliVodBaseControl(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.aliVodPlayerView = aliVodPlayerView;
        // The owning view should have its config set before a control is built; otherwise this
        // field stays null.
        this.playerConfig = aliVodPlayerView.getPlayerConfig();
        setClickable(true);
        setOnTouchListener(new AliVodGestureControlListener(this));
        // The lock view and its click listener are set up in the base constructor, so they exist
        // before any subclass constructor code runs.
        addLockView();
    }

    private void addLockView() {
        lockView = new ImageView(getContext());
        lockView.setVisibility(GONE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        // The lock icon is fixed at 40x40 dp, 30 dp from the left, and centred vertically. The
        // explicit width and height override WRAP_CONTENT.
        layoutParams.leftMargin = DisplayUtil.dip2px(30f);
        layoutParams.width = DisplayUtil.dip2px(40f);
        layoutParams.height = DisplayUtil.dip2px(40f);
        lockView.setImageDrawable(getResources().getDrawable(R.drawable.select_video_lock_bg));
        addView(lockView, layoutParams);
        // Called only after lockView is created and added, since it attaches the click handler to
        // that view.
        initListener();
    }

    public boolean isSeek() {
        return isSeek;
    }

    public void setSeek(boolean seek) {
        isSeek = seek;
    }

    public int getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }

    public int getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(int playedTime) {
        this.playedTime = playedTime;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public abstract void hideToolsAnimation(Activity activity);

    public abstract void hideToolsAnimation();

    public abstract void showToolsAnimation();

    public abstract void liveModel(boolean isLiveModel);

    public abstract void doubleClick();

    public abstract void updateSeekTipView(int position);

    public abstract void hide();

    public abstract void show();

    public abstract void setLivePeopleNumber(int num);

    public abstract void onControlMusic();

    public abstract void stopSeekTime(int duration);

    public abstract void startToolsAnimationTimer();

    private void initListener() {
        lockView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the lock flag. Tapping flips it and reports an analytics
                // event. Selected (locked) hides the tools, and deselected shows them again.
                lockView.setSelected(!lockView.isSelected());
                GsManager.getInstance().onEvent("视频播放器-锁屏",null);
                if (lockView.isSelected()) {
                    hideToolsAnimation();
                } else {
                    showToolsAnimation();
                }
            }
        });

    }

    /**
     * Empty in the base class, so calling it has no effect unless a subclass overrides it.
     */
    public void hideLockView() {

    }
}
