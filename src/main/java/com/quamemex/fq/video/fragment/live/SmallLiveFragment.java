/*
 * Shows a small floating view of the live player held by the LivePlayerUtils singleton: a rotating
 * cover image, the video title and a play/pause toggle. initView sets up the rotation animation
 * and the clicks that open the detail screen or close the player. initVideo must then be called
 * after the views are bound. It reads the current player, syncs the controls with its state and
 * subscribes to later state changes. The fragment owns no player, and every action is delegated to
 * the shared one.
 */
package com.quamemex.fq.video.fragment.live;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.widget.TitleView;

/**
 * 小窗口视频播放
 */
public class SmallLiveFragment extends BaseFragment {

    @BindView(R.id.iv_video_del)
    ImageView ivVideoDel;
    @BindView(R.id.ll_play)
    ConstraintLayout llPlay;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.niv_pic)
    ImageView niceImageView;

    /**
     * Cached from LivePlayerUtils in initVideo; only its cover url is used.
     */
    private CourseInfoBean courseInfoBean;

    /**
     * Rotation applied to the cover image while the player is in the started state.
     */
    private Animation animation;

    public static SmallLiveFragment newInstance() {
        return new SmallLiveFragment();
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_small_new;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // A transparent background lets the content behind show around the small window.
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_music);
        //匀速需要设置动画执行器
        animation.setInterpolator(new LinearInterpolator());
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.gotoLiveDetailActivity();
            }
        });
        ivVideoDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is handed to LivePlayerUtils.onDestory; this fragment changes none of
                // its own views here.
                LivePlayerUtils.getInstance().onDestory();
            }
        });
    }

    /**
     * 初始化视频
     */
    public void initVideo() {
        LivePlayerUtils livePlayerUtils = LivePlayerUtils.getInstance();
        courseInfoBean = livePlayerUtils.getCourseInfoBean();
        AliVodPlayerView playerView = livePlayerUtils.getVideoPlayer();
        // Without a player view, nothing is updated and no click or state listeners are installed.
        if (playerView == null) {
            return;
        }
        // Sets the initial state: the icon is selected and the cover spins only when the player is
        // started; both are cleared otherwise.
        if (playerView.getSurfaceView().getState() == IPlayer.started) {
            ivPlay.setSelected(true);
            niceImageView.startAnimation(animation);
        } else {
            ivPlay.setSelected(false);
            niceImageView.clearAnimation();
        }
        // Glide's fallback shows the default icon when the cover url is null. Memory and disk
        // caching are both skipped, so the cover is loaded afresh each time.
        if (courseInfoBean != null)
            Glide.with(requireContext()).load(courseInfoBean.getCoverUrl())
                    .apply(new RequestOptions().centerCrop().fallback(R.drawable.default_course_icon).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)).into(niceImageView);
        tvName.setText(livePlayerUtils.aliVodVideoInfo.getTitle());
        // The header and the play icon share one toggle: a started player pauses, and any other
        // state starts it.
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerView.getSurfaceView().getState() == IPlayer.started) {
                    playerView.pause();
                } else {
                    playerView.start();
                }

            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerView.getSurfaceView().getState() == IPlayer.started) {
                    playerView.pause();
                } else {
                    playerView.start();
                }
            }
        });

        // Keeps the controls in sync with later state changes. The view fields are null-checked
        // because the callback can arrive after the bindings were cleared.
        playerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerStateChangedListener(int stateType) {
                super.onAliVodPlayerStateChangedListener(stateType);
                if (tvName == null)
                    return;
                tvName.setText(livePlayerUtils.aliVodVideoInfo.getTitle());
                if (stateType == IPlayer.started) { //播放中
                    if (ivPlay != null) {
                        ivPlay.setSelected(true);
                        niceImageView.startAnimation(animation);

                    }
                } else {
                    if (ivPlay != null) {
                        ivPlay.setSelected(false);
                        niceImageView.clearAnimation();
                    }
                }

            }
        });

    }

}
