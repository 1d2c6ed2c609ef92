/*
 * Runs the full-screen audio player page of a course on top of a shared player held by the
 * AudioPlayerUtils singleton. initListener hooks up the seek bar and observes the presenter's
 * course info, and initData asks the presenter to load it. Each time that info arrives, initView
 * binds to the shared player view, syncs the cover animation and play button, fills in title,
 * cover and times, and adds a player listener. That listener mirrors state, position, loop and
 * timer changes onto the views and opens a hint dialog when a preview, an unpaid lesson or the
 * whole course ends. Clicks drive previous/next, play/pause, timer, speed, chapter list, download,
 * loop, share and notes, and each change is written back into the shared progress bean through
 * setVideoProgressBean; onDestroyView and onDestroy detach the listener and the EventBus
 * subscription.
 */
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
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.VideoTimeDialog;
import com.quamemex.fq.dialog.VideoTreeDialog;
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
 * Acts as the presenter's view and as the seek bar's listener; the seek bar and the circle
 * progress both count whole seconds, while the player takes milliseconds.
 */
public class BigAudioNewFragment extends BasePresenterFragment<BigAudioPresenter, BigAudioContract.IBigAudioView> implements BigAudioContract.IBigAudioView, IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
    @BindView(R.id.mv_list)
    DrawableTextView tvList;
    @BindView(R.id.cv_progress)
    CircleSeekBar cvProgress;
    @BindView(R.id.niv_pic)
    ImageView nivPic;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mv_xun)
    MyListCustomView mvLoop;
    @BindView(R.id.mv_down)
    MyListCustomView mvDown;

    @BindView(R.id.tv_time)
    DrawableTextView tvTime;
    @BindView(R.id.mv_speed)
    MyListCustomView mvSpeed;

    @BindView(R.id.indicator_seek_bar)
    IndicatorSeekBar indicatorSeekBar;
    /**
     * 定时关闭
     */
    private VideoTimeDialog videoTimeDialog;
    /**
     * Filled once, the first time the timer dialog is built, in EAliVodTimer order, so a clicked
     * position is also the index passed to EAliVodTimer.getIndex.
     */
    private List<String> timeData = new ArrayList<>();
    private VideoTreeDialog videoTreeDialog;
    private Animation animation;

    /**
     * 倍速播放
     */
    private VideoTimeDialog videoSpeedDialog;
    /**
     * Filled once, the first time the speed dialog is built, in EAliVodSpeed order, so a clicked
     * position is also the index passed to EAliVodSpeed.getIndex.
     */
    private List<String> speedData = new ArrayList<>();

    /**
     * Play position in seconds; it starts from the bundle argument and then follows
     * CurrentPosition info events, which give milliseconds.
     */
    private int videoCurrentTime;
    private String courseId, coursewareId; //课程id, 当前课件id
    /**
     * Compared with 0, 2 and 3 here: 3 makes initView start playback at once and picks the detail
     * route of the notes button.
     */
    private int type;
    private CourseInfoBean courseInfoBean;
    /**
     * Re-read from AudioPlayerUtils in many places because the singleton can hand out a new bean
     * after previous/next or a media change; edits only last once stored back with
     * setVideoProgressBean.
     */
    private VideoProgressBean audioProgressBean;
    /**
     * The player comes from the singleton and outlives this page, which is why its callbacks
     * null-check the views.
     */
    private AliAudioPlayerView aliAudioPlayerView;
    /**
     * Kept in a field so onDestroyView can remove the same listener instance that initView added.
     */
    private AliVodDefaultPlayerViewListener aliVodPlayerViewListener;

    public BigAudioNewFragment() {
        // Required empty constructor
    }

    /**
     * The bundle keys written here must match the ones getBundle reads.
     */
    public static BigAudioNewFragment newInstance(int currentTime, int type,
                                                  String courseId, String coursewareId) {
        BigAudioNewFragment fragment = new BigAudioNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("videoCurrentTime", currentTime);
        bundle.putInt("type", type);
        bundle.putString("courseId", courseId);
        bundle.putString("coursewareId", coursewareId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_big;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Bundle.getInt gives 0 for a missing key and getString gives null, so a bare instance has
        // type 0 and null ids.
        videoCurrentTime = bundle.getInt("videoCurrentTime");
        type = bundle.getInt("type");
        courseId = bundle.getString("courseId");
        coursewareId = bundle.getString("coursewareId");
    }

    @Override
    protected void findView(View mRoot) {
    }

    @Override
    protected void initListener() {
        // The observer set up in obserableRemoteData is what later calls initView; nothing touches
        // the player before course info arrives.
        indicatorSeekBar.setOnSeekBarChangeListener(this);
        obserableRemoteData();
    }

    @Override
    protected void initData() {
        // Only starts the request; the result comes back through the LiveData observed in
        // obserableRemoteData.
        getCourseInfo();
    }

    @Override
    protected BigAudioPresenter createPresenter() {
        return new BigAudioPresenter();
    }


    /**
     * 调新课程接口
     */
    private void getCourseInfo() {
        // The ids are handed to the presenter before the request so that getCourseInfo can use
        // them.
        mPresenter.setCourseId(courseId);
        mPresenter.setCoursewareId(coursewareId);
        mPresenter.getCourseInfo();
    }


    private void initView() {
        AnimatorUtils.getInstance().rotation(cvProgress, 165); //进度条
        // A linear interpolator keeps the cover turning at a steady speed while audio plays; the
        // animation is started and cleared on state changes.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_music);
        animation.setInterpolator(new LinearInterpolator());
        // Reads the presenter's field rather than the observer's argument.
        courseInfoBean = mPresenter.courseInfoBean;
        AudioPlayerUtils.getInstance().initAudio();
        aliAudioPlayerView = AudioPlayerUtils.getInstance().getAliVodPlayerView();
        // With type 3 playback starts here; if the singleton still had no player view, initAudio
        // is called once more before audioPlay.
        if (type == 3) {
            if (aliAudioPlayerView == null) {
                AudioPlayerUtils.getInstance().initAudio();
                AudioPlayerUtils.getInstance().audioPlay();
                Log.i("tag", "audioPlay1");
            } else {
                AudioPlayerUtils.getInstance().audioPlay();
                Log.i("tag", "audioPlay2");
            }
        }
        // The page can open while audio is already playing, so the cover rotation and the play
        // button are set from the player's current state.
        if (aliAudioPlayerView.getSurfaceView().getState() == IPlayer.started) {
            nivPic.startAnimation(animation);
            ivPlay.setSelected(true);
        } else {
            nivPic.clearAnimation();
            ivPlay.setSelected(false);
        }

        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        // The bean keeps seconds, turned into milliseconds here and back into seconds in setInfo:
        // 300 s becomes 300000 ms and a seek bar max of 300.
        long duration = audioProgressBean.getDuration() * 1000;
        setInfo(duration);
        // Kept in the field so onDestroyView can remove this listener.
        aliVodPlayerViewListener = getAliVodPlayerViewListener();
        aliAudioPlayerView.addAliVodPlayerViewListener(aliVodPlayerViewListener);
        // initView runs on every course-info emission, so registration is checked to avoid
        // registering twice; it is needed for handleSignState.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        observeDownBtnStatus();

        // A raw list; only its size is used, for the lesson count label.
        List mLinkedList = mPresenter.mLinkedList;
        if (mLinkedList != null) {
            tvList.setText("共" + mLinkedList.size() + "课");
        }

        // An open-course flag of 0 plays at once; any other value asks the presenter for the
        // agreement, whose answer comes back through needSingAgreement or needSingFail.
        if (courseInfoBean != null) {
            if (courseInfoBean.getIsOpenCourse() == 0) {
                AudioPlayerUtils.getInstance().audioPlay();
            } else {
                mPresenter.getAgreementByCourseId(courseInfoBean.getCourseId());
            }
        }
    }


    /**
     * 监听课程详情
     */
    private void obserableRemoteData() {
        // Bound to the view lifecycle owner, so emissions stop when the view is destroyed; each
        // emission reruns initView in full.
        mPresenter.getCourseInfoBean().observe(getViewLifecycleOwner(), courseInfoBean -> {
            initView();
        });
    }

    /**
     * 是否需要签署
     */
    @Override
    public void needSingAgreement(AgreementBean agreementBean) {
        // Only needAgreement == 1 leads to signing: the agreement gets this course id and sign
        // type 2, then the signing page opens; a null bean or any other flag plays right away.
        if (agreementBean != null && agreementBean.getNeedAgreement() == 1) {
            WebViewBean webViewBean = new WebViewBean();
            webViewBean.setRichText(true);
            AgreementBean.Agreement agreement = agreementBean.getAgreement();
            webViewBean.setTitle(agreement.getAgreementName());
            agreement.setCourseId(courseInfoBean.getCourseId());
            agreement.setSignType(2);
            webViewBean.setAgreement(agreement);
            ARouterUtils.gotoActivityNeedsigned();
        } else {
            AudioPlayerUtils.getInstance().audioPlay();
        }
    }

    @Override
    public void needSingFail() {
        AudioPlayerUtils.getInstance().audioPlay();
    }

    /**
     * 签署成功回调
     *
     * @param isNeedSignAgreement
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignState(String isNeedSignAgreement) {
        // Receives every String posted on the default EventBus while registered; anything other
        // than "success" finishes the host activity.
        if ("success".equals(isNeedSignAgreement)) {
            AudioPlayerUtils.getInstance().audioPlay();
        } else {
            getActivity().finish();
        }
    }


    //分享弹出框
    private GoodsShareDialog shareDialog;

    private void getShareGoodsInfo() {
        // The goods lookup uses the bean's course id; a null result means the course has no goods
        // to share and only a toast is shown.
        SingleHttp.getInstance().getShareGoodInfo(audioProgressBean.getCourseId(), new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(GoodSimpleInfo goodSimpleInfo) {
                if (goodSimpleInfo == null) {
                    ToastUtils.show("该课程不支持分享");
                } else {
                    shareDialog = new GoodsShareDialog(getActivity(), goodSimpleInfo.getSkuId());
                    shareDialog.show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Set to true after any hint dialog is shown and checked only in the try-play-end callback;
     * nothing in this class sets it back to false.
     */
    private boolean tryListenDialogShowing;

    /**
     * Every callback that touches views null-checks them, since the shared player can report after
     * this page's views are gone.
     */
    private AliVodDefaultPlayerViewListener getAliVodPlayerViewListener() {
        return new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliVodPlayerSurfaceView) {
                super.onAliVodPlayerPlayerInitSuccess(aliVodPlayerSurfaceView);
            }

            @Override
            public void onAliVodPlayerStateChangedListener(int newState) {
                super.onAliVodPlayerStateChangedListener(newState);
                // The new state is written back to the surface view because the play button and
                // initView decide from its getState().
                aliAudioPlayerView.getSurfaceView().setState(newState);
                if (newState == IPlayer.started) {
                    if (ivPlay != null) ivPlay.setSelected(true);
                    if (nivPic != null) nivPic.startAnimation(animation);
                } else {
                    if (ivPlay != null) ivPlay.setSelected(false);
                    if (nivPic != null) nivPic.clearAnimation();
                    // On every state other than started, the player's current timer index is
                    // copied into the progress bean and stored in the singleton, then the timer
                    // dialog redraws its selection.
                    audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                    audioProgressBean.setTimeIndex(aliAudioPlayerView.getPlayerConfig().getAliVodTimer().getIndex());
                    LogUtils.e("audioProgressBean222" + audioProgressBean.getCoursewareName());
                    AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                    if (videoTimeDialog != null) {
                        videoTimeDialog.notifyItemChanged();
                    }
                }
            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        // Milliseconds are truncated to seconds: 65400 becomes 65, shown through
                        // secToTime and also stored as the bean's current time.
                        long extraValue = infoBean.getExtraValue();
                        videoCurrentTime = (int) (extraValue / 1000);
                        if (indicatorSeekBar != null) {
                            indicatorSeekBar.setProgress(videoCurrentTime);
                            indicatorSeekBar.setCurrentTime(TimeUtil.secToTime(videoCurrentTime));
                        }
                        audioProgressBean.setCurrentMusicTime(videoCurrentTime);
                        break;
                    case LoopingStart:
                        // On a looping restart the player view runs its timer check again.
                        aliAudioPlayerView.checkTimer();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
                super.onAliVodPlayerPlayerError(errorInfo);
                ToastUtils.showLong("音频加载失败");
            }

            @Override
            public void onAliVodPlayerVideoChangeListener(long videoId, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(videoId, mediaInfo);
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                // A new media item means a new title, cover and length, so the bean is re-read and
                // setInfo redraws them.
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
                // The hint dialog opens only when the host's class is exactly CommonActivity; a
                // subclass or another host gets nothing.
                if (getActivity() != null && getActivity().getClass() == CommonActivity.class){
                    showHintDialog(0);
                }

            }

            @Override
            public void onAliVodPlayerTryPlayEnd() {
                // Returns early once any hint dialog has been shown, so repeated preview-end
                // callbacks do not reopen it.
                if (tryListenDialogShowing) return;
                if (getActivity() != null && getActivity().getClass() == CommonActivity.class){
                    showHintDialog(1);
                }
                Log.i("fzg6666","onAliVodPlayerTryPlayEnd");
            }

            @Override
            public void onAliVodPlayerAllPlayEnd() {
                // Option 2 offers only a way out, since the whole course has been played.
                if (getActivity() != null && getActivity().getClass() == CommonActivity.class){
                    showHintDialog(2);
                }
            }

            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
            }

            @Override
            public void onAliVodPlayerSpeedChange(EAliVodSpeed speed) {
                super.onAliVodPlayerSpeedChange(speed);
            }

            @Override
            public void onControlLoop(boolean status) {
                super.onControlLoop(status);

                // The label and the selected state follow the status the player reports.
                if (mvLoop != null) {
                    if (status) {
                        mvLoop.setTvName("单曲循环");
                    } else {
                        mvLoop.setTvName("顺序播放");
                    }
                    mvLoop.setSelected(status);
                }
            }

            @Override
            public void onAliVodPlayerTimerEnd() {
                super.onAliVodPlayerTimerEnd();
                if (getActivity() != null) {
                    // The timer callbacks hop to the UI thread through runOnUiThread before
                    // touching tvTime, and are skipped when the fragment has no activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvTime != null) {
                                tvTime.setText("定时");
                            }
                        }
                    });
                }
            }

            @Override
            public void onAliVodPlayerTimerChange(int remindTime) {
                super.onAliVodPlayerTimerChange(remindTime);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Values above 2 are taken as remaining seconds, e.g. 90 becomes
                            // formatMs(90000); 1 and 2 show the count-based labels; 0 or less
                            // leaves the text as it was.
                            if (tvTime != null && remindTime > 2) {
                                tvTime.setText(TimeFormater.formatMs(remindTime * 1000L));
                                return;
                            }
                            if (tvTime != null) {
                                switch (remindTime) {
                                    case 1:
                                        tvTime.setText("播完当前");
                                        break;
                                    case 2:
                                        tvTime.setText("播完2条");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        };
    }

    private ConfirmDialog confirmDialog;

    /**
     * 0 - 无购买 1 - 试听完毕  2 - 课程播放完毕
     *
     * @param i
     */
    private void showHintDialog(int i) {
        // One dialog is reused; its title, content, buttons and listener are set again on every
        // call.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getActivity());
        }
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        // 0 is the not-bought case, 1 the end of a preview and 2 the end of the course; 2 alone
        // may be dismissed by touching outside.
        switch (i) {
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
            default:
                break;
        }

        // Every path stops the shared audio through destoryAudio before leaving: option 2 goes to
        // the main page, and the others go either to buying or to the main page.
        if (i == 2) {
            confirmDialog.setOnConfirmDialogClickListener(() -> {
                destoryAudio();
                ARouterUtils.gotoMainActivity();
            });

        } else {
            confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    destoryAudio();
                    // Buying needs the bean's course id; an empty id only shows a toast.
                    if (!TextUtils.isEmpty(audioProgressBean.getCourseId())) {
                        getGoodInfo(audioProgressBean.getCourseId());
                    } else {
                        ToastUtils.show("无法购买");
                    }
                }

                @Override
                public void onCancelClick() {
                    destoryAudio();
                    ARouterUtils.gotoMainActivity();
                }
            });
        }
        confirmDialog.show();
        // Marks that a hint has been shown, which the try-play-end callback checks.
        tryListenDialogShowing = true;
    }

    public void getGoodInfo(String courseId) {
        // Uses the same goods lookup as sharing, here to get the goods id for the shop detail
        // page; a null result does nothing.
        SingleHttp.getInstance().getShareGoodInfo(courseId, new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(GoodSimpleInfo goodSimpleInfo) {
                if (goodSimpleInfo == null) {
                    return;
                }
                ARouterUtils.gotoClassShopDetailActivity(goodSimpleInfo.getGoodsId());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void destoryAudio() {
        // Ends the shared player through the singleton, not just this page's view.
        AudioPlayerUtils.getInstance().onDestroy();
    }

    private void setInfo(long duration) {
        // Player callbacks can arrive while the activity is finishing or detached; then nothing is
        // drawn.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LogUtils.e("videoProgressBean" + duration);
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        Log.e("旋转图片", audioProgressBean.getCoverThumbUrl() + "");
        tvTitle.setText("正在播放 " + audioProgressBean.getCoursewareName());
        GlideUtils.loadImageView(getContext(), audioProgressBean.getCoverThumbUrl(), nivPic);

        // The cast binds before the division, so the millisecond value is made an int and then
        // divided: 300000 becomes 300 seconds.
        indicatorSeekBar.setMax((int) duration / 1000);
        setSpeedDesc();

        if (cvProgress != null) {
            cvProgress.setMaxProcess((int) duration / 1000);
            cvProgress.setCurProcess(videoCurrentTime);
        }
        if (indicatorSeekBar != null) {
            indicatorSeekBar.setAllTime(TimeUtil.secToTime((int) duration / 1000));
            indicatorSeekBar.setCurrentTime(TimeUtil.secToTime(videoCurrentTime));
            indicatorSeekBar.setProgress(videoCurrentTime);
        }
    }

    private void setSpeedDesc() {
        // Index 2 shows an empty description; other known indexes show the enum's text, and an
        // unknown index leaves the label untouched.
        int speedIndex = audioProgressBean.getSpeedIndex();
        EAliVodSpeed eAliVodSpeed = EAliVodSpeed.getIndex(speedIndex);
        if (eAliVodSpeed != null) {
            if (speedIndex != 2) {
                mvSpeed.setTvDesc(eAliVodSpeed.getDesc());
            } else {
                mvSpeed.setTvDesc("");
            }
        }
    }

    /**
     * 设置时间
     */
    private void setTimeDesc() {
        // A null timer enum hides the label; indexes 3 and 4 show the enum's text; 5 and -1 hide
        // it; 0 to 2 only make it visible and keep its text.
        int index = audioProgressBean.getTimeIndex();
        EAliVodTimer eAliVodTimer = EAliVodTimer.getIndex(index);
        if (eAliVodTimer == null) {
            if (tvTime != null) {
                tvTime.setVisibility(View.GONE);
                return;
            }
        }
        switch (index) {
            case 0:
            case 1:
            case 2:
                tvTime.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(eAliVodTimer.getDesc());
                break;
            case 5:
            case -1:
                tvTime.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.mv_teacher, R.id.btn_left, R.id.iv_play_left, R.id.iv_play_right,
            R.id.iv_play, R.id.tv_time, R.id.mv_speed, R.id.mv_list, R.id.mv_xun,
            R.id.mv_down, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left: //返回
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_play_left: //上一节
                // Previous and next both move the singleton's position, re-read the bean, play it
                // with the flag true and refresh the download label for the new courseware.
                audioProgressBean.getCoursewareId();
                AudioPlayerUtils.getInstance().playNextVideo(false);
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                aliAudioPlayerView.play(audioProgressBean,true);
                observeDownBtnStatus();
                GsManager.getInstance().onEvent("音频播放器-上一节", null); //上報屬性事件-上一節
                break;
            case R.id.iv_play_right: //下一节
                AudioPlayerUtils.getInstance().playNextVideo(true);
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                aliAudioPlayerView.play(audioProgressBean,true);
                observeDownBtnStatus();
                GsManager.getInstance().onEvent("音频播放器-下一节", null); //上報屬性事件-下一節
                break;
            case R.id.iv_play: //播放
                // Toggles on the state that the player listener writes back into the surface view.
                if (aliAudioPlayerView.getSurfaceView().getState() == IPlayer.started) {
                    aliAudioPlayerView.pause();
                    GsManager.getInstance().onEvent("音频播放器-暂停", null);
                } else {
                    aliAudioPlayerView.start();
                    GsManager.getInstance().onEvent("音频播放器-播放", null);
                }
                break;
            case R.id.tv_time: //定时
                setTimeClose();
                GsManager.getInstance().onEvent("音频播放器-定时", null);
                break;
            case R.id.mv_speed: //倍速
                setVideoSpeed();
                GsManager.getInstance().onEvent("音频播放器-倍速", null);
                break;
            case R.id.mv_list: //章节目录
                setVideo();
                GsManager.getInstance().onEvent("音频播放器-选择章节", null);
                break;
            case R.id.mv_down: //下载
                // The download dialog gets the course info loaded by the presenter, which can
                // still be null if a click comes early.
                new VideoDownDialogFragment(courseInfoBean).show(getChildFragmentManager(), "");
                GsManager.getInstance().onEvent("音频播放器-下载", null);

                break;
            case R.id.mv_xun: //循环
                // The reported event names the mode being switched to, read before the loop flag
                // is flipped.
                if (aliAudioPlayerView.getPlayerConfig().isLoop()) {
                    GsManager.getInstance().onEvent("音频播放器-顺序播放", null);
                } else {
                    GsManager.getInstance().onEvent("音频播放器-单曲循环", null);
                }
                aliAudioPlayerView.onControlLoop(!aliAudioPlayerView.getPlayerConfig().isLoop());
                break;
            case R.id.right_icon: //分享
                getShareGoodsInfo();
                break;
            case R.id.mv_teacher: //讲义
                GsManager.getInstance().onEvent("音频播放器-讲义", null);
                // Notes are blocked for a preview lesson of a course whose open flag is 0.
                if (AudioPlayerUtils.getInstance().getVideoProgressBean().getTryListen() == 1 && AudioPlayerUtils.getInstance().getVideoProgressBean().getIsOpenCourse() == 0) {
                    ToastUtils.show("试听课暂不支持讲义!");
                    return;
                }

                // Types 0 and 2 open the detail page and, not being 3, also reach the else branch
                // and finish the activity; any type other than 0, 2 or 3 only finishes it.
                if (type == 0 || type == 2) {
                    //    在详情中跳转
                    ARouterUtils.goAudioDetailActivity(getActivity(), 2019);//跳转页面
                }
                if (type == 3) {
                    //    在详情中跳转
                    ARouterUtils.goAudioDetailActivity(3, getActivity(), 2019);//跳转页面
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 观察下载按钮状态
     */
    private void observeDownBtnStatus() {
        // The label is reset first so a courseware with no download record shows the plain label;
        // it then matches this course's records by vodId against the current courseware id.
        mvDown.setTvName("下载");
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        // Without course info or a presenter only the reset label remains; the bean is still
        // refreshed above.
        if (courseInfoBean == null || mPresenter == null) return;
        List<NewAliVodDownloadResource> list = new ArrayList<>();
        list = mPresenter.getDownloadItemsByCategoryId(courseInfoBean.getCourseId());
        for (int i = 0; i < list.size(); i++) {
            if (audioProgressBean.getCoursewareId().equals(list.get(i).getVodId())) {
                int status = list.get(i).getDownStatus();
                switch (status) {
                    // Statuses 0 to 3 map to not started, downloading, paused and done; any other
                    // value falls back to the plain label.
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
     * 定时关闭
     */
    private void setTimeClose() {
        // The dialog is built once and then reused, so timeData is filled a single time.
        if (videoTimeDialog == null) {
            timeData.clear();
            for (EAliVodTimer eAliVodTimer : EAliVodTimer.values()) {
                timeData.add(eAliVodTimer.getDesc());
            }
            videoTimeDialog = new VideoTimeDialog(getActivity(), 0);
            videoTimeDialog.setTitle("定时关闭");
            videoTimeDialog.setTvDesc(View.VISIBLE);
            videoTimeDialog.setListData(timeData);
            videoTimeDialog.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void ItemClick(int data) {
                    EAliVodTimer eAliVodTimer = EAliVodTimer.getIndex(data);
                    if (eAliVodTimer == null) return;
                    // Choosing the timer that is already active does nothing.
                    if (eAliVodTimer == aliAudioPlayerView.getPlayerConfig().getAliVodTimer())
                        return;

                    aliAudioPlayerView.onControlTimer(eAliVodTimer);
                    // The last option is stored as -1 instead of its position.
                    if (data == EAliVodTimer.values().length - 1) {
                        audioProgressBean.setTimeIndex(-1);
                    } else {
                        audioProgressBean.setTimeIndex(data);
                    }
                    videoTimeDialog.notifyItemChanged();
                    LogUtils.e("audioProgressBean111" + audioProgressBean.getCoursewareName());
                    AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        videoTimeDialog.show();
    }

    /**
     * 选择课件
     */
    private void setVideo() {
        // A new tree dialog is made on every click, unlike the timer and speed dialogs.
        videoTreeDialog = new VideoTreeDialog(getActivity());
        videoTreeDialog.setOnItemClickListener(node -> {
            // A node plays only if its course is open or it allows a preview: it is copied into
            // the bean, stored and played; otherwise the not-bought hint opens.
            if ((node.isOpenCourse() == 1) || node.tryListen()) {
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                AudioPlayerUtils.getInstance().watListToVideoProgress(audioProgressBean, (WatListInfo) node);
                AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                AudioPlayerUtils.getInstance().audioPlay();

                observeDownBtnStatus();
            } else {
                showHintDialog(0);
            }
        });
        videoTreeDialog.show();
    }


    /**
     * 倍速播放
     */
    private void setVideoSpeed() {
        // Built once like the timer dialog; a list position is also the speed enum index.
        if (videoSpeedDialog == null) {
            speedData.clear();
            for (EAliVodSpeed eAliVodSpeed : EAliVodSpeed.values()) {
                speedData.add(eAliVodSpeed.getDesc());
            }
            videoSpeedDialog = new VideoTimeDialog(getActivity(), 1);
            videoSpeedDialog.setTitle("设置速度");
            videoSpeedDialog.setTvDesc(View.GONE);
            videoSpeedDialog.setListData(speedData);
            videoSpeedDialog.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void ItemClick(int data) {
                    EAliVodSpeed eAliVodSpeed = EAliVodSpeed.getIndex(data);
                    if (eAliVodSpeed == null) return;
                    // Compares numeric speeds, so picking the current speed returns without
                    // changes.
                    if (eAliVodSpeed.getSpeed() == aliAudioPlayerView.getPlayerConfig().getAliVodSpeed().getSpeed())
                        return;
                    aliAudioPlayerView.onControlSpeed(eAliVodSpeed);
                    audioProgressBean.setSpeedIndex(data);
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
        // The dismiss listener is set on every show and redraws the speed label after the dialog
        // closes.
        videoSpeedDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setSpeedDesc();
            }
        });
    }


    /**
     * 销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player outlives this page, so the listener added in initView is taken off it. It is
        // not set when the page closes before the course info arrives.
        if (null != aliAudioPlayerView) {
            aliAudioPlayerView.removeAliVodPlayerViewListener(aliVodPlayerViewListener);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a REFRESH_LEARN event on RxBus whenever the fragment is destroyed, then leaves the
        // EventBus that initView joined.
        BaseEvent baseEvent = new BaseEvent(BaseEvent.REFRESH_LEARN, null);
        RxBus.getIntance().post(baseEvent);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
        LogUtils.e("onProgressChanged" + progress * 1000);
        // While the seek bar moves, the circle progress gets the same value in seconds.
        cvProgress.setCurProcess(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag ends, turning seconds into milliseconds: 125 becomes 125000.
        aliAudioPlayerView.onControlSeekTo(seekBar.getProgress() * 1000);
        GsManager.getInstance().onEvent("音频播放器-进度条", null);
    }
}
