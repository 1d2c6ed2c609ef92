package com.quamemex.fq.video.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.VideoDownDialog;
import com.quamemex.fq.dialog.VideoTimeDialog;
import com.quamemex.fq.dialog.VideoTreeDialog;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AnimatorUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.video.contract.BigAudioContract;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.presenter.BigAudioPresenter;
import com.quamemex.fq.video.utils.TimeFormater;
import com.quamemex.fq.video.view.AliAudioPlayerView;
import com.quamemex.fq.video.view.AliVodPlayerSurfaceView;
import com.quamemex.fq.widget.CircleSeekBar;
import com.quamemex.fq.widget.DrawableTextView;
import com.quamemex.fq.widget.IndicatorSeekBar;
import com.quamemex.fq.widget.MyListCustomView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the presenter's view, receiving agreement results, and the seek bar's change
 * listener, so dragging the bar is turned into player seeks here.
 */
public class BigAudioFragment extends BasePresenterFragment<BigAudioPresenter, BigAudioContract.IBigAudioView>  implements BigAudioContract.IBigAudioView, IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
    @BindView(R.id.indicator_seek_bar)
    IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.cv_progress)
    CircleSeekBar cvProgress;
    @BindView(R.id.mv_speed)
    MyListCustomView mvSpeed;
    @BindView(R.id.mv_xun)
    MyListCustomView mvXun;
    @BindView(R.id.mv_list)
    DrawableTextView tvList;
    @BindView(R.id.tv_time)
    DrawableTextView tvTime;

    //视频播放秒数
    private int videoCurrentTime;

    /**
     * One dialog reused by showHintDialog for the not-bought, trial-ended and all-finished cases;
     * its text, buttons and listener are rewritten on every call.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Spin animation for the cover image, loaded in findView and started or cleared whenever the
     * player enters or leaves the started state.
     */
    private Animation animation;
    private VideoTreeDialog videoTreeDialog;
    private VideoDownDialog videoDownDialog;
    //定时关闭
    private VideoTimeDialog videoTimeDialog;
    /**
     * The same dialog class as the sleep timer, built with mode 1 to list playback speeds.
     */
    private VideoTimeDialog videoSpeedDialog;
    /**
     * Option labels filled once, when the first timer dialog is built, in EAliVodTimer.values()
     * order; a tapped position goes to EAliVodTimer.getIndex.
     */
    private List<String> timeData = new ArrayList<>();
    /**
     * Speed labels filled once in EAliVodSpeed.values() order, matching the positions the speed
     * dialog reports.
     */
    private List<String> speedData = new ArrayList<>();

    /**
     * Taken from the arguments; only used by the handout button to choose the detail route and
     * whether to close this page.
     */
    private int type;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.niv_pic)
    ImageView nivPic;
    @BindView(R.id.mv_down)
    MyListCustomView mvDown;

    @BindView(R.id.iv_play)
    ImageView ivPlay;


    private AliAudioPlayerView aliAudioPlayerView;// 阿里视频播放器
    /**
     * Kept in a field because the same instance has to be removed from the shared player in
     * onDestroyView.
     */
    private AliVodDefaultPlayerViewListener aliVodPlayerViewListener;

    /**
     * A local handle on the shared progress bean; it is read again from AudioPlayerUtils before
     * most uses and written back with setVideoProgressBean after it is changed.
     */
    private VideoProgressBean audioProgressBean;


    /**
     * Places the start second and the page type in the arguments under the same keys that
     * getBundle reads.
     */
    public static BigAudioFragment newInstance(int videoCurrentTime, int type) {
        BigAudioFragment audioFragment = new BigAudioFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("videoCurrentTime", videoCurrentTime);
        bundle.putInt("type", type);
        audioFragment.setArguments(bundle);
        return audioFragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so a fragment made without newInstance starts
        // at second 0 with type 0.
        videoCurrentTime = bundle.getInt("videoCurrentTime");
        type = bundle.getInt("type");
    }

    @Override
    protected void initListener() {
        // The indicator bar reports drags to this fragment; the seek itself happens only on
        // release, in onStopTrackingTouch.
        indicatorSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        // EventBus throws when the same subscriber registers twice, so this check lets initData
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        resetDownBtnStatus();
        observeDownBtnStatus();
        // Without course info the lesson count is not shown and nothing is played, though the
        // download label has already been set.
        if (courseInfoBean == null) {
            return;
        }
        // The count is the size of the sorted node list built from the course; for example a list
        // of 12 nodes shows "共12课".
        List<Node> allList = NodeHelper.sortNodes(NodeHelper.getCourseInfo(courseInfoBean));
        if (allList != null) {
            tvList.setText("共" + allList.size() + "课");
        }
        Log.i("fzg","audio getIsOpenCourse="+courseInfoBean.getIsOpenCourse());
        if (null != courseInfoBean) {
            // An isOpenCourse of 0 plays at once; any other value waits for the presenter, which
            // answers through needSingAgreement or needSingFail.
            if (courseInfoBean.getIsOpenCourse() == 0) {
                AudioPlayerUtils.getInstance().audioPlay();
            } else {
                mPresenter.getAgreementByCourseId(courseInfoBean.getCourseId());
            }
        }
    }

    @Override
    protected BigAudioPresenter createPresenter() {
        return new BigAudioPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_big;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    private CourseInfoBean courseInfoBean;

    @Override
    protected void findView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(requireActivity(), false);
        // Turns the circular progress view through AnimatorUtils before it is shown.
        AnimatorUtils.getInstance().rotation(cvProgress, 165);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_music);
        // A linear interpolator keeps the cover turning at an even rate instead of slowing at the
        // start and end of each turn.
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // Captured here, before initData, which reads this field to count lessons and choose
        // between playing and checking the agreement.
        courseInfoBean = AudioPlayerUtils.getInstance().getCourseInfoBean();

        AudioPlayerUtils.getInstance().initAudio();
        aliAudioPlayerView = AudioPlayerUtils.getInstance().getAliVodPlayerView();
        // If the first initAudio left no player view, init runs once more before the view is used.
        if (null == aliAudioPlayerView) {
            AudioPlayerUtils.getInstance().initAudio();
            aliAudioPlayerView = AudioPlayerUtils.getInstance().getAliVodPlayerView();
        }
        // The shared player may already be playing when the page opens, so the button and spin
        // follow its present state rather than starting paused.
        if (aliAudioPlayerView.getSurfaceView().getState() == IPlayer.started) {
            nivPic.startAnimation(animation);
            ivPlay.setSelected(true);
        } else {
            nivPic.clearAnimation();
            ivPlay.setSelected(false);
        }
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        // The bean holds duration in seconds and setInfo takes milliseconds; 300 s becomes 300000
        // ms and setInfo divides back to 300 for the bar maximum.
        setInfo(audioProgressBean.getDuration() * 1000);
        aliVodPlayerViewListener = getAliVodPlayerViewListener();
        // From here on the player's callbacks update this page until onDestroyView removes the
        // listener.
        aliAudioPlayerView.addAliVodPlayerViewListener(aliVodPlayerViewListener);
    }

    /**
     * 需要签署协议时跳转签署页，无需签署时直接播放，否则关闭页面
     *
     * @param agreementBean
     */
    @Override
    public void needSingAgreement(AgreementBean agreementBean) {
        // Before navigating, the agreement is stamped with this course's id and sign type 2; the
        // outcome is handled in handleSignState, which plays on "success" and finishes on
        // "failed".
        if (agreementBean != null && agreementBean.getNeedAgreement() == 1) {
            WebViewBean webBean = new WebViewBean();
            webBean.setRichText(true);//富文本类型
            AgreementBean.Agreement agreement = agreementBean.getAgreement();
            webBean.setTitle(agreement.getAgreementName());
            agreement.setCourseId(courseInfoBean.getCourseId());
            agreement.setSignType(2);
            webBean.setAgreement(agreement);
            ARouterUtils.gotoActivityNeedsigned();
        } else if (agreementBean != null && agreementBean.getNeedAgreement() == 0) {
            AudioPlayerUtils.getInstance().audioPlay();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void needSingFail() {
        // If the agreement lookup fails, the page is closed rather than playing without the check.
        requireActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignState(String msg) {
        if ("success".equals(msg)) {
            AudioPlayerUtils.getInstance().audioPlay();
        } else if ("failed".equals(msg)) {
            requireActivity().finish();
        }

        // Checked on its own after the sign results, and only while attached, so a late message
        // after detach does not touch the label.
        if("REFRESH_DOWN_STATUS".equals(msg)) {
            if (getActivity() != null) {
                mvDown.setTvName("下载");
            }
        }
    }

    //获取商品详情
    private void getShareGoodsInfo() {
        // Looks up the goods behind the current course; a null answer shows a not-shareable toast,
        // otherwise a share dialog for its SKU is kept in shareDialog and shown.
        SingleHttp.getInstance().getShareGoodInfo(audioProgressBean.getCourseId(), new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(GoodSimpleInfo goodsDetail) {
                if (goodsDetail == null) {
                    ToastUtils.show("该课程不支持分享");
                    return;
                }
                shareDialog = new GoodsShareDialog(getActivity(), goodsDetail.getSkuId());
                shareDialog.show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called when playback starts while the video info carries a local download resource; it
     * pauses and offers to download the new version or keep playing online.
     */
    private void checkCourseOverDue() {
        if (getActivity() == null) {
            return;
        }
        if (aliAudioPlayerView == null) {
            return;
        }
        aliAudioPlayerView.pause();
        if (confirmDialogDown == null) {
            confirmDialogDown = new ConfirmDialog(getActivity());
        }
        // The dialog is built once and reused; a second trigger while it is showing returns after
        // the pause without stacking another dialog.
        if (confirmDialogDown.isShowing()) {
            return;
        }
        confirmDialogDown.setCanceledOnTouchOutside(false);
        confirmDialogDown.setTitle("课件内容已更新").setContent("该课件内容已更新，无法使用本地缓存课件进行学习")
                .setBtRight("下载最新课件").setBtLeft("立即在线播放")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        confirmDialogDown.dismiss();
                        aliAudioPlayerView.pause();
                        // Clearing the resource before downloading means the next started state no
                        // longer finds one, so this dialog does not come back.
                        aliAudioPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                        downloadFun();
                    }
                    @Override
                    public void onCancelClick() {
                        confirmDialogDown.dismiss();
                        aliAudioPlayerView.start();
                        // Resuming online also clears the resource, so playback can continue
                        // without the prompt appearing again on the next start.
                        aliAudioPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                    }
                }).show();
    }

    private void downloadFun() {
        // Uses the course held by AudioPlayerUtils rather than this page's field, and returns
        // quietly when there is none.
        if (AudioPlayerUtils.getInstance().getCourseInfoBean() == null) {
            return;
        }
        CourseInfoBean bean = AudioPlayerUtils.getInstance().getCourseInfoBean();
        // A course with isOpen 1 and isOpenCourse 0 gets no download sheet; every other
        // combination opens it.
        if (bean.getIsOpen() == 1 && bean.getIsOpenCourse() == 0) {
            return;
        }
        VideoDownDialogFragment dialog = new VideoDownDialogFragment(bean);
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Makes the saved-progress seek happen only on the first started state this fragment sees, not
     * on every resume.
     */
    private boolean isFirst = true;

    private ConfirmDialog confirmDialogDown;

    private AliVodDefaultPlayerViewListener getAliVodPlayerViewListener() {
        return new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView AliVodPlayerSurfaceView) {
                super.onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView);
            }

            @Override
            public void onAliVodPlayerStateChangedListener(int playerState) {
                super.onAliVodPlayerStateChangedListener(playerState);
                // Copies the new state onto the surface view, since findView and the play button
                // click both read the state from there.
                aliAudioPlayerView.getSurfaceView().setState(playerState);
                if (playerState == IPlayer.started && isFirst) {
                    isFirst = false;
                    int currentProgress = AudioPlayerUtils.getInstance().getVideoProgressBean().getCurrentProgress();
                    // If more than 10 s remain, playback jumps to the saved second; otherwise it
                    // restarts. With 600 s duration, 120 saved seeks to 120000 ms, while 595 saved
                    // (5 s left) seeks to 0.
                    if (Math.abs(AudioPlayerUtils.getInstance().getVideoProgressBean().getDuration() - currentProgress) > 10) {
                        aliAudioPlayerView.onControlSeekTo(currentProgress * 1000L);
                    } else {
                        aliAudioPlayerView.onControlSeekTo(0L);
                    }
                }

                if (playerState == IPlayer.started) {
                    if (null != ivPlay) {
                        ivPlay.setSelected(true);
                    }
                    if (nivPic != null) {
                        nivPic.startAnimation(animation);
                    }
                } else {
                    if (null != ivPlay) {
                        ivPlay.setSelected(false);
                    }
                    if (nivPic != null) {
                        nivPic.clearAnimation();
                    }
                    // On any state other than started, the player's current timer index is saved
                    // into the shared bean and the open timer dialog redraws so its selection
                    // matches.
                    audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                    audioProgressBean.setTimeIndex(aliAudioPlayerView.getPlayerConfig().getAliVodTimer().getIndex());
                    LogUtils.e("audioProgressBean222" + audioProgressBean.getCoursewareName());
                    AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                    if (null != videoTimeDialog) {
                        videoTimeDialog.notifyItemChanged();
                    }
                }

                // Only a start with a non-null video info is checked, because the download
                // resource is read from that object.
                if (playerState == IPlayer.started && (aliAudioPlayerView.getAliVodVideoInfo() != null)) {
                    if (aliAudioPlayerView.getAliVodVideoInfo().getNewAliVodDownloadResource() != null) {
                        checkCourseOverDue();
                    }
                }


            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        // The player reports milliseconds; 65432 ms becomes second 65 for the bar,
                        // its time label and the bean's current music time.
                        long currentPosition = infoBean.getExtraValue();
                        videoCurrentTime = (int) (currentPosition / 1000);
                        if (null != indicatorSeekBar) {
                            indicatorSeekBar.setProgress(videoCurrentTime);
                            indicatorSeekBar.setCurrentTime(TimeUtil.secToTime(videoCurrentTime));
                        }
                        audioProgressBean.setCurrentMusicTime(videoCurrentTime);
                        break;
                    case LoopingStart:
                        // On each loop restart the player view checks the sleep timer again.
                        aliAudioPlayerView.checkTimer();//计时器
                        break;
                }

            }

            @Override
            public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
                super.onAliVodPlayerPlayerError(errorInfo);
                ToastUtils.showLong("音频加载失败");
            }

            @Override
            public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                setInfo(audioProgressBean.getDuration() * 1000);
            }

            @Override
            public void onAliVodPlayerLoadingBegin() {
                super.onAliVodPlayerLoadingBegin();
            }

            @Override
            public void onAliVodPlayerLoadingEnd() {
                super.onAliVodPlayerLoadingEnd();
            }

            @Override
            public void onAliVodPlayerNoBuyPlayEnd() {
                // Hint dialogs appear only when the host's class is exactly CommonActivity; a
                // subclass or any other host shows nothing.
                if (getActivity() != null && getActivity().getClass() == CommonActivity.class) {
                    showHintDialog(0);//未购买
                }
            }

            @Override
            public void onAliVodPlayerTryPlayEnd() {
                // Once showHintDialog has run, this flag stays set in this fragment, so a later
                // trial-end callback shows no second dialog.
                if (tryListenDialogShowing) {
                    return;
                }
                if (getActivity() != null && getActivity().getClass() == CommonActivity.class) {
                    showHintDialog(1);//试听结束
                }
                Log.i("fzg6666", "onAliVodPlayerTryPlayEnd");
            }

            @Override
            public void onAliVodPlayerAllPlayEnd() {
                if (getActivity() != null && getActivity().getClass() == CommonActivity.class) {
                    showHintDialog(2);//全部播放完毕
                }
            }

            @Override

            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
            }

            @Override
            public void onAliVodPlayerSpeedChange(EAliVodSpeed currentSpeed) {
                super.onAliVodPlayerSpeedChange(currentSpeed);
            }

            @Override
            public void onControlLoop(boolean isOpen) {
                super.onControlLoop(isOpen);
                // The label names the mode now in force and the selected state follows it, so the
                // button shows whether single-track loop is on.
                if (null != mvXun) {
                    if (isOpen) {
                        mvXun.setTvName("单曲循环");
                    } else {
                        mvXun.setTvName("顺序播放");
                    }
                    mvXun.setSelected(isOpen);
                }
            }

            @Override
            public void onAliVodPlayerTimerEnd() {
                super.onAliVodPlayerTimerEnd();
                if (getActivity() != null) {
                    // The change goes through runOnUiThread so the label is set on the main thread
                    // whichever thread reports the timer end; detached pages skip it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != tvTime) {
                                tvTime.setText("定时");
                            }
                        }
                    });
                }
            }


            @Override
            public void onAliVodPlayerTimerChange(final int remindTime) {
                super.onAliVodPlayerTimerChange(remindTime);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Values above 2 are seconds left, so 90 is shown as formatMs(90000);
                            // 1 and 2 are the count-based modes, and 0 or less leaves the text as
                            // it was.
                            if (null != tvTime && remindTime > 2) {
                                tvTime.setText(TimeFormater.formatMs(remindTime * 1000L));
                            } else if (null != tvTime) {
                                switch (remindTime) {
                                    case 1:
                                        tvTime.setText("播完当前");
                                        break;
                                    case 2:
                                        tvTime.setText("播完2条");
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        };
    }

    //0 未购买  1 试听结束   2 全部播放完毕
    private void showHintDialog(int status) {
        // The status decides text and buttons: 0 and 1 offer browse or buy, while 2 sets only the
        // right button and, alone, allows closing by an outside touch.
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(getActivity());
        }
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setCancelable(false);//设置是否能通过返回键取消
        // Reset on every call because the reused dialog may still allow outside touches from an
        // earlier status 2.
        confirmDialog.setCanceledOnTouchOutside(false);
        switch (status) {
            case 0:
                confirmDialog.setContent("您还未购买该课程,您可以");
                confirmDialog.setBtLeft("继续逛逛");
                confirmDialog.setBtRight("立即购买");
                break;
            case 1:
                confirmDialog.setContent("试听课程已播放完毕,您可以");
                confirmDialog.setBtLeft("继续逛逛");
                confirmDialog.setBtRight("立即购买");
                break;
            case 2:
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.setContent("课程已全部播放完毕,您可以");
                confirmDialog.setBtRight("继续逛逛");
                break;
        }
        if (status == 2) {
            // After everything has played, confirming stops the shared audio and returns to the
            // main page.
            confirmDialog.setOnConfirmDialogClickListener(() -> {
                destoryAudio();
                ARouterUtils.gotoMainActivity();
            });
        } else {
            confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    destoryAudio();
                    // Buying stops the audio first, then looks up the goods by course id; an empty
                    // id shows a cannot-buy toast instead.
                    if (!TextUtils.isEmpty(audioProgressBean.getCourseId())) {
                        getGoodInfo(audioProgressBean.getCourseId());
                    } else {
                        ToastUtils.show("无法购买");
                    }
                }

                @Override
                public void onCancelClick() {
                    destoryAudio();
                    //跳转到主页
                    ARouterUtils.gotoMainActivity();
                }
            });
        }
        confirmDialog.show();
        // Set for every status, not only the trial end, so any hint shown blocks later trial-end
        // dialogs.
        tryListenDialogShowing = true;
    }

    public void getGoodInfo(String courseId) {
        // A null goods answer shows a cannot-buy toast; otherwise the shop detail page opens for
        // that goods id.
        SingleHttp.getInstance().getShareGoodInfo(courseId, new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(GoodSimpleInfo goodsDetail) {
                if (goodsDetail == null) {
                    ToastUtils.show("无法购买");
                    return;
                }
                ARouterUtils.gotoClassShopDetailActivity(goodsDetail.getGoodsId());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void destoryAudio() {
        // Ends the shared player through AudioPlayerUtils, so playback stops for the whole app,
        // not just this page.
        AudioPlayerUtils.getInstance().onDestroy();
    }

    private void setInfo(long duration) {
        // Skipped while detached or finishing, because it writes to views and loads an image with
        // the context.
        if (getActivity() != null && !getActivity().isFinishing()) {
            LogUtils.e("videoProgressBean" + duration);
            audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
            Log.e("旋转图片", audioProgressBean.getCoverThumbUrl() + "");
            tvTitle.setText("正在播放 " + audioProgressBean.getCoursewareName());
            GlideUtils.loadImageView(getContext(), audioProgressBean.getCoverThumbUrl(), nivPic);
            // Duration arrives in milliseconds and the bars work in seconds, so 300000 gives a
            // maximum of 300; the current position comes from videoCurrentTime.
            indicatorSeekBar.setMax((int) duration / 1000);
            setSpeedDesc();
            if (null != cvProgress) {
                cvProgress.setMaxProcess((int) duration / 1000);
                cvProgress.setCurProcess(videoCurrentTime);
            }
            if (null != indicatorSeekBar) {
                indicatorSeekBar.setAllTime(TimeUtil.secToTime((int) duration / 1000));
                indicatorSeekBar.setCurrentTime(TimeUtil.secToTime(videoCurrentTime));
                indicatorSeekBar.setProgress((int) videoCurrentTime);
            }
        }
    }

    private void setSpeedDesc() {
        // An unknown index leaves the description as it is; index 2 clears it, and any other known
        // index shows the enum's text.
        int timeIndex = audioProgressBean.getSpeedIndex();
        EAliVodSpeed aliVodSpeed = EAliVodSpeed.getIndex(timeIndex);
        if (null != aliVodSpeed) {
            if (timeIndex == 2) {
                mvSpeed.setTvDesc("");
            } else {
                mvSpeed.setTvDesc(aliVodSpeed.getDesc());
            }
        }
    }

    private void setTimeDesc() {
        // An index with no timer hides the label; 0 to 2 show it with its current text, 3 and 4
        // show the timer's own text, and -1 or 5 hide it.
        int timeIndex = audioProgressBean.getTimeIndex();
        EAliVodTimer aliVodTimer = EAliVodTimer.getIndex(timeIndex);
        if (null == aliVodTimer && null != tvTime) {
            tvTime.setVisibility(View.GONE);
            return;
        }
        switch (timeIndex) {
            case 0:
            case 1:
            case 2:
                tvTime.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(aliVodTimer.getDesc());
                break;
            case -1:
            case 5:
                tvTime.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_left, R.id.right_icon, R.id.mv_teacher, R.id.iv_play_left, R.id.iv_play, R.id.iv_play_right, R.id.mv_down, R.id.mv_speed, R.id.mv_xun, R.id.mv_list, R.id.tv_time})
    public void onViewClicked(View view) {
        // Every handled control also logs a named GsManager event, except back, share and the
        // handout toast path.
        switch (view.getId()) {
            case R.id.btn_left:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.right_icon:
                //分享
                getShareGoodsInfo();
                break;
            case R.id.mv_teacher://讲义
                GsManager.getInstance().onEvent("音频播放器-讲义", null);
                // A trial-listen item of a course that is not open has no handout and only shows a
                // toast.
                if (AudioPlayerUtils.getInstance().getVideoProgressBean().getTryListen() == 1 && AudioPlayerUtils.getInstance().getVideoProgressBean().getIsOpenCourse() == 0) {
                    ToastUtils.show("试听课暂不支持讲义!");
                } else {
                    // Types 0 and 2 open the detail with request code 2019; type 3 opens the
                    // type-3 detail and keeps this page. Every other type, 0 and 2 included, then
                    // closes this page, so type 1 just closes it.
                    if (type == 0 || type == 2) {
                        ARouterUtils.goAudioDetailActivity(getActivity(), 2019);
                    }
                    if (type == 3) {
                        ARouterUtils.goAudioDetailActivity(3, getActivity(), 2019);
                    } else if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.iv_play_left:
                audioProgressBean.getCoursewareId();
                // playNextVideo changes the shared bean, so it has to be read again before play,
                // and the download label is refreshed for the new lesson.
                AudioPlayerUtils.getInstance().playNextVideo(false);
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                aliAudioPlayerView.play(audioProgressBean, true);
                resetDownBtnStatus();
                observeDownBtnStatus();
                GsManager.getInstance().onEvent("音频播放器-上一节", null);
                break;
            case R.id.iv_play:
                // Relies on the state the listener copies onto the surface view to choose between
                // pause and start.
                if (aliAudioPlayerView.getSurfaceView().getState() == IPlayer.started) {
                    aliAudioPlayerView.pause();
                    GsManager.getInstance().onEvent("音频播放器-暂停", null);
                } else {
                    aliAudioPlayerView.start();
                    GsManager.getInstance().onEvent("音频播放器-播放", null);
                }
                break;
            case R.id.iv_play_right:
                AudioPlayerUtils.getInstance().playNextVideo(true);
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                aliAudioPlayerView.play(audioProgressBean, true);
                resetDownBtnStatus();
                observeDownBtnStatus();
                GsManager.getInstance().onEvent("音频播放器-下一节", null);
                break;
            case R.id.mv_down:
                //下载
                if (null != courseInfoBean) {
                    VideoDownDialogFragment dialog = new VideoDownDialogFragment(courseInfoBean);
                    dialog.show(getChildFragmentManager(), "");
                    GsManager.getInstance().onEvent("音频播放器-下载", null);
                }
                break;
            case R.id.mv_speed:
                //音频播放速度
                setVideoSpeed();
                GsManager.getInstance().onEvent("音频播放器-倍速", null);
                break;
            case R.id.mv_xun:
                // The event name records the mode being switched to, read before the loop flag is
                // flipped.
                if (aliAudioPlayerView.getPlayerConfig().isLoop()) {
                    GsManager.getInstance().onEvent("音频播放器-顺序播放", null);
                } else {
                    GsManager.getInstance().onEvent("音频播放器-单曲循环", null);
                }
                aliAudioPlayerView.onControlLoop(!aliAudioPlayerView.getPlayerConfig().isLoop());
                break;

            case R.id.mv_list:
                setVideo();
                GsManager.getInstance().onEvent("音频播放器-选择章节", null);
                break;
            case R.id.tv_time:
                setTimeClose();
                GsManager.getInstance().onEvent("音频播放器-定时", null);
                break;
            default:
                break;
        }
    }

    private GoodsShareDialog shareDialog;

    //下载按钮状态
    private void observeDownBtnStatus() {
        // Starts from the default label so a lesson with no download record, an empty list or a
        // missing course shows "下载".
        mvDown.setTvName("下载");

        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        if(null == courseInfoBean || null == mPresenter) {
            return;
        }

        List<NewAliVodDownloadResource> downloadResources = new ArrayList<>();
        downloadResources = mPresenter.getDownloadItemsByCategoryId(courseInfoBean.getCourseId());
        // Every record whose vod id equals the current courseware id sets the label, so if several
        // match, the last one wins; statuses 0 to 3 map to the four labels and any other shows the
        // default.
        for (int i = 0; i < downloadResources.size(); i++) {
            if (audioProgressBean.getCoursewareId().equals(downloadResources.get(i).getVodId())) {
                int downloadStatus = downloadResources.get(i).getDownStatus();
                switch (downloadStatus) {
                    case 0:
                        mvDown.setTvName("下载");
                        break;
                    case 1:
                        mvDown.setTvName("下载中");
                        break;
                    case 2:
                        mvDown.setTvName("暂停");
                        break;
                    case 3:
                        mvDown.setTvName("已下载");
                        break;
                    default:
                        mvDown.setTvName("下载");
                        break;
                }
            }
        }
    }

    /**
     * Set by showHintDialog and read by the trial-end callback.
     */
    private boolean tryListenDialogShowing;//试听完 弹框是否显示

    //设置定时关闭
    private void setTimeClose() {
        // The timer dialog is built only on first use, so its options reflect EAliVodTimer as it
        // was then.
        if (null == videoTimeDialog) {
            timeData.clear();
            for (EAliVodTimer en : EAliVodTimer.values()) {
                timeData.add(en.getDesc());
            }
            videoTimeDialog = new VideoTimeDialog(getActivity(), 0);
            videoTimeDialog.setTitle("定时关闭");
            videoTimeDialog.setTvDesc(0);
            videoTimeDialog.setListData(timeData);
            videoTimeDialog.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void ItemClick(int position) {
                    EAliVodTimer eAliVodTimer = EAliVodTimer.getIndex(position);
                    if (null == eAliVodTimer) {
                        return;
                    }
                    // Picking the timer that is already active does nothing, so it is not
                    // restarted.
                    if (eAliVodTimer == aliAudioPlayerView.getPlayerConfig().getAliVodTimer()) {
                        return;
                    }
                    aliAudioPlayerView.onControlTimer(eAliVodTimer);
                    // The last enum position is stored as -1 and every other position as itself;
                    // with six values, position 5 would be saved as -1.
                    if (position != EAliVodTimer.values().length - 1) {
                        audioProgressBean.setTimeIndex(position);
                    } else {
                        audioProgressBean.setTimeIndex(-1);
                    }
                    videoTimeDialog.notifyItemChanged();
                    LogUtils.e("audioProgressBean111" + audioProgressBean.getCoursewareName());
                    // Written back so the shared bean keeps the chosen timer for other screens.
                    AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                }

                @Override
                public void onDismiss() {

                }
            });
        }
        videoTimeDialog.show();
    }

    private void setVideo() {
        // A new chapter dialog is made on each click, unlike the timer and speed dialogs, which
        // are cached.
        videoTreeDialog = new VideoTreeDialog(getActivity());
        videoTreeDialog.setOnItemClickListener((Node info) -> {
            // Open courses and trial items are played by copying the tapped node into the shared
            // bean; the node must be a WatListInfo for this cast to succeed.
            if (info.isOpenCourse() == 1) {
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                AudioPlayerUtils.getInstance().watListToVideoProgress(audioProgressBean, (WatListInfo) info);
                AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                AudioPlayerUtils.getInstance().audioPlay();
                //更新下载按钮状态
                observeDownBtnStatus();
            } else {
                if (info.tryListen()) {
                    audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                    AudioPlayerUtils.getInstance().watListToVideoProgress(audioProgressBean, (WatListInfo) info);
                    AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                    AudioPlayerUtils.getInstance().audioPlay();
                    //更新下载按钮状态
                    observeDownBtnStatus();
                } else {
                    // A locked item opens the not-bought hint, which also sets the flag that
                    // blocks the trial-end dialog.
                    showHintDialog(0);
                }
            }
        });
        videoTreeDialog.show();
    }

    //音频播放速度
    private void setVideoSpeed() {
        // Built only on first use, with the same reuse rule as the timer dialog.
        if (null == videoSpeedDialog) {
            speedData.clear();
            for (EAliVodSpeed en : EAliVodSpeed.values()) {
                speedData.add(en.getDesc());
            }
            videoSpeedDialog = new VideoTimeDialog(getActivity(), 1);
            videoSpeedDialog.setTitle("设置速度");
            videoSpeedDialog.setTvDesc(8);
            videoSpeedDialog.setListData(speedData);
            videoSpeedDialog.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void ItemClick(int position) {
                    EAliVodSpeed eAliVodSpeed = EAliVodSpeed.getIndex(position);
                    if (null == eAliVodSpeed) {
                        return;
                    }
                    // Speeds are compared by their numeric value, so choosing the current speed is
                    // ignored.
                    if (eAliVodSpeed.getSpeed() == aliAudioPlayerView.getPlayerConfig().getAliVodSpeed().getSpeed()) {
                        return;
                    }
                    aliAudioPlayerView.onControlSpeed(eAliVodSpeed);
                    // The tapped position is saved as the speed index, which setSpeedDesc reads
                    // back to label the button.
                    audioProgressBean.setSpeedIndex(position);
                    LogUtils.e("audioProgressBean333" + audioProgressBean.getCoursewareName());
                    AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                    videoSpeedDialog.notifyItemChanged();
                }

                @Override
                public void onDismiss() {

                }
            });
        }
        videoSpeedDialog.show();
        // Attached again on every show, so the button's description is refreshed from the saved
        // index whenever the dialog closes.
        videoSpeedDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setSpeedDesc();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts REFRESH_LEARN on RxBus before unregistering from EventBus.
        BaseEvent event1 = new BaseEvent<>(BaseEvent.REFRESH_LEARN, null);
        RxBus.getIntance().post(event1);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
        // Progress is in seconds, so the log shows it times 1000; the circle view copies each
        // change, whether from a drag or from setProgress.
        LogUtils.e("onProgressChanged" + progress * 1000);
        cvProgress.setCurProcess(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens once, when the drag ends; second 75 becomes 75000 ms.
        aliAudioPlayerView.onControlSeekTo(seekBar.getProgress() * 1000L);
        GsManager.getInstance().onEvent("音频播放器-进度条", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player outlives this page, so the listener added in findView is taken off it.
        aliAudioPlayerView.removeAliVodPlayerViewListener(aliVodPlayerViewListener);
    }

    private void resetDownBtnStatus() {
    }

}
