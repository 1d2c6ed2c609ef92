/*
 * Plays the recorded replay of a live course and hosts its chapter, notice, question and lecturer
 * tabs. onCreateView binds views, takes the activity-scoped LiveReplayViewModel and calls
 * initView, which reads the current WatListInfo from the LivePlayerUtils singleton, attaches the
 * shared player view, requests room info, builds the tabs, wires callbacks and starts playback
 * after a short delay. Room info arriving through LiveData feeds the child tabs and the share
 * lookup. Player callbacks use the isFirst and isFirstProgress flags to seek once per media to
 * saved progress or to the part start. They also detect part ends to advance. Playback progress is
 * uploaded when a part ends, on "next" and on destroy.
 */
package com.quamemex.fq.video.fragment.live;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.LiveDefinitionBean;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.ShareUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.video.view.popwindow.LiveDefinitionPopupWindow;
import com.quamemex.fq.video.viewmodel.LiveReplayViewModel;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：直播回放
 */
public class LiveRePlayFragment extends Fragment {
    /**
     * ButterKnife binding created in onCreateView and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Created lazily by checkCourseOverDue and reused, so a second trigger while it is showing
     * returns early instead of stacking dialogs.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Obtained from the host activity's ViewModelProvider, so other fragments of the same activity
     * share this instance and its LiveData.
     */
    private LiveReplayViewModel viewModel;
    /**
     * Overlay covering the player with a preparing message until the delayed runnable in startPlay
     * hides it.
     */
    private TextView tvVideoBg;
    @BindView(R.id.rl_root_video)
    RelativeLayout rlRootVideo;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;
    @BindView(R.id.load_error)
    LinearLayout loadErrorView;
    @BindView(R.id.loading)
    LinearLayout loadingView;
    @BindView(R.id.title)
    TitleView errorBack;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.loading_animation)
    ImageView loadImage;
    @BindView(R.id.loading_status_bg)
    ConstraintLayout loadingStatusBg;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    /**
     * Only assigned when the error view is clicked, so StopLoading does nothing before the first
     * retry.
     */
    private AnimationDrawable anim;
    /**
     * Built on the first definition switch and then reused, so its list reflects the pull URLs
     * known at that moment.
     */
    private LiveDefinitionPopupWindow liveDefinitionPopupWindow;
    private LiveNoticeFragment mLiveNoticeFragment;//通知章节
    private LiveAskFragment mLiveAskFragment;//提问章节
    private LiveTeacherFragment mLiveTeacherFragment;//讲师章节
    private RePlayChapterFragment mRePlayChapterFragment;//章节
    /**
     * Order matches the name array, so tab i shows fragments.get(i).
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private WatListInfo wateList;//视频播放的对象
    /**
     * Filled by getShareGoodsInfo; while empty, every share action returns without doing anything.
     */
    private String mSkuId; //分享商品id
    /**
     * True means the next started state should seek to the current part's start; set again by a
     * media change and by replayPartsComplete.
     */
    private boolean isFirst = true;
    /**
     * One-shot flag: only the first started state may restore saved progress, and it is never set
     * back to true here.
     */
    private boolean isFirstProgress = true;
    /**
     * Position in seconds, refreshed from CurrentPosition reports and used both for upload and for
     * the "next" request.
     */
    private int videoCurrentTime = 0;//当前播放时间

    /**
     * Media length in seconds; starting at 1 keeps saveProgressVideo from uploading until a real
     * length arrives from onAliVodPlayerVideoChangeListener.
     */
    private int videoDuration = 1;//当前播放总时长

    /**
     * Rebuilt on every save, so fields from an earlier save never carry over.
     */
    private VideoProgressBean videoProgressBean;//上传的视频播放进度对象
    private String[] name;//viewpager的名称
    private GoodsShareDialog shareDialog;
    /**
     * Player view owned by the LivePlayerUtils singleton and added into rlLive by initLiveView.
     */
    private AliVodPlayerView aliVodPlayerView;
    /**
     * Pull URLs from the latest room info; definition switching is ignored until this is set.
     */
    private LiveRoomInfo.PullUrlBean pullUrlBean;
    /**
     * Last list built by initDefinition; popup item positions index into it.
     */
    private List<LiveDefinitionBean> definition;


    /**
     * Arguments are empty: all inputs come from LivePlayerUtils and the shared view model.
     */
    public static LiveRePlayFragment newInstance() {

        Bundle args = new Bundle();

        LiveRePlayFragment fragment = new LiveRePlayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_detail_live1, container, false);
        bind = ButterKnife.bind(this, view);
        // initView runs before the observers are registered, and the room-info observer relies on
        // the tab fragments that initView creates.
        viewModel = new ViewModelProvider(requireActivity()).get(LiveReplayViewModel.class);
        initView(view);
        obserableRemoteData();
        return view;
    }

    private void initView(View view) {
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // Pads the bottom by the navigation bar height so the tabs are not hidden behind it.
        if (StatusBarUtil.checkDeviceHasNavigationBar(getActivity())) {
            rlRoot.setPadding(0, 0, 0, StatusBarUtil.getNavigationBarHeightIfRoom(getActivity()));
        }

        // Without an item to play, the method stops here and the player, tabs and listeners stay
        // unset.
        wateList = LivePlayerUtils.getInstance().getWatListInfo();

        if (wateList == null) {
            return;
        }

        initLiveView();


        // The result comes back through the room-info observer, not as a return value.
        viewModel.getLiveRoomInfo();


        initFragment();

        initListener();

        // Called after initListener so the player callbacks are already attached when playback
        // begins.
        startPlay();
    }

    /**
     * 保存播放记录
     */
    public void saveProgressVideo() {
        // Live playback is never recorded; only replay progress is uploaded.
        if (aliVodPlayerView != null) {
            AliVodPlayerConfig playerConfig = aliVodPlayerView.getPlayerConfig();
            if (playerConfig != null) {
                if (playerConfig.isLive()) {
                    return;
                }
            }
        }


        videoProgressBean = new VideoProgressBean();
        if (viewModel.getWateList() == null) {
            return;
        }
        // Set from the play item first, then replaced by the course info's id when course info is
        // present.
        videoProgressBean.setCourseId(viewModel.getWateList().getCourseId());

        if (viewModel.getCourseInfoBean() != null) {
            videoProgressBean.setCourseName(viewModel.getCourseInfoBean().getCourseName());
            videoProgressBean.setCourseType(viewModel.getCourseInfoBean().getType());
            videoProgressBean.setCoverThumbUrl(viewModel.getCourseInfoBean().getCoverUrl());
            videoProgressBean.setCoursewareName(viewModel.getCourseInfoBean().getLiveCoursewareName());
            videoProgressBean.setGoodsId(viewModel.getCourseInfoBean().getGoodsId());
            videoProgressBean.setIsOpenCourse(viewModel.getCourseInfoBean().getIsOpenCourse());
            videoProgressBean.setCourseId(viewModel.getCourseInfoBean().getCourseId());
            videoProgressBean.setCourseType(viewModel.getCourseInfoBean().getType());
            videoProgressBean.setVersion(viewModel.getCourseInfoBean().getVersion());
        }
        videoProgressBean.setChapterId(viewModel.getWateList().getChapterId());
        videoProgressBean.setChapterName(viewModel.getWateList().getChapterName());
        videoProgressBean.setCoursewareId(viewModel.getWateList().getCoursewareId());
        // Runs after the course-info block, so the play item's title wins over the live courseware
        // name set above.
        videoProgressBean.setCoursewareName(viewModel.getWateList().getTitle());
        videoProgressBean.setDuration(videoDuration);
        videoProgressBean.setTypeId(viewModel.getWateList().getTypeId());
        if (videoDuration <= 1) {//防止小于等于1的时候上传
            return;
        }
        // Sends the last reported position in seconds together with the descriptive bean.
        SingleHttp.getInstance().saveVideoProgress(videoCurrentTime, videoProgressBean);
    }


    private void initLiveView() {
        // The singleton's player is initialized with the activity before its view is fetched
        // below.
        LivePlayerUtils.getInstance().initVideo(getActivity());

        aliVodPlayerView = LivePlayerUtils.getInstance().getVideoPlayer();

        if (aliVodPlayerView.fullScreenControlView != null) {
            aliVodPlayerView.fullScreenControlView.hideMoreBtn();
        }

        // Full width, 240dp high; the overlay below uses the same size so it covers the player
        // exactly.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(240));
        aliVodPlayerView.setLayoutParams(layoutParams);
        // Added before the overlay, so RelativeLayout draws the overlay on top of the player.
        rlLive.addView(aliVodPlayerView);

        tvVideoBg = new TextView(getContext());
        tvVideoBg.setGravity(Gravity.CENTER);
        tvVideoBg.setBackgroundResource(R.drawable.alivod_palyer_tip_bg);
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(240));
        tvVideoBg.setLayoutParams(imgLayoutParams);
        tvVideoBg.setText("正在准备...");
        tvVideoBg.setTextSize(16f);
        tvVideoBg.setTextColor(getContext().getResources().getColor(R.color.white));
        rlLive.addView(tvVideoBg);

        initLivePlayerView();
    }




    private void obserableRemoteData() {
        // On non-null info, stores the pull URLs and welcome text and stamps the current
        // courseware id; the tabs receive the info even when it is null, then the share lookup
        // runs.
        viewModel.getLiveRoomInfoMutableLiveData().observe(getViewLifecycleOwner(), liveRoomInfo -> {
            if (liveRoomInfo != null) {
                GeTuiEventManager.gsManagerEnentAttribute("查看直播详情", "直播标题", liveRoomInfo.getLiveTitle());
                pullUrlBean = liveRoomInfo.getPullUrl();
                LivePlayerUtils.getInstance().LIVE_WELCOME_TEMPLATE = liveRoomInfo.getWelcomeWord();
                liveRoomInfo.setCoursewareId(viewModel.getWateList().getCoursewareId());
            }
            mLiveAskFragment.setLiveRoomInfo(liveRoomInfo);
            mLiveNoticeFragment.setLiveRoomInfo(liveRoomInfo);
            mLiveTeacherFragment.setLiveRoomInfo(liveRoomInfo);
            //获取分享商品信息
            getShareGoodsInfo();
        });
        // When every replay has finished, the player is asked to show its course-status view with
        // code 3.
        viewModel.getAllRePlayComplete().observe(getViewLifecycleOwner(), aBoolean -> {
            aliVodPlayerView.showCourseStatusViewListener(3);
        });

        // When the view model reports a following replay, room info is fetched again and playback
        // restarts for the new item.
        viewModel.getFindNextRePlay().observe(getViewLifecycleOwner(), aBoolean -> {
            viewModel.getLiveRoomInfo();
            startPlay();

        });
    }

    /**
     * Because live is false, every isLive check in the listeners passes, so seeking, part-end
     * detection and progress saving are active.
     */
    private void initLivePlayerView() {
        AliVodPlayerConfig playerConfig = new AliVodPlayerConfig();
        playerConfig.setLive(false);
        playerConfig.setLiveVideo(true);
        aliVodPlayerView.setPlayerConfig(playerConfig);
        aliVodPlayerView.setLoop(false);
        aliVodPlayerView.switchScale();
    }

    /**
     * Does nothing if the player view was never created; otherwise the runnable runs 500 ms later
     * on the player view's handler.
     */
    private void startPlay() {
        if (aliVodPlayerView != null) {
            aliVodPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the ids from the view model when the runnable runs, so a newly
                    // advanced item is played rather than the one captured in the wateList field.
                    LivePlayerUtils.getInstance().setVideoInfo(viewModel.getCourseInfoBean().getCourseId(), viewModel.getWateList().getCoursewareId());
                    LivePlayerUtils.getInstance().audioPlay();
                    tvVideoBg.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    /**
     * The chapter tab receives the starting play item; the other three receive room info later
     * through setLiveRoomInfo.
     */
    private void initFragment() {
        name = new String[]{"目录", "通知", "提问", "讲师"};
        mRePlayChapterFragment = RePlayChapterFragment.newInstance(wateList);
        mLiveNoticeFragment = LiveNoticeFragment.newInstance();
        mLiveAskFragment = LiveAskFragment.newInstance();
        mLiveTeacherFragment = LiveTeacherFragment.newInstance();

        fragments.add(mRePlayChapterFragment);
        fragments.add(mLiveNoticeFragment);
        fragments.add(mLiveAskFragment);
        fragments.add(mLiveTeacherFragment);
        slideTab.setViewPager(viewPager, name, getActivity(), fragments);
        // A limit equal to the tab count (4) keeps every page from being destroyed while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Styles the badge of each tab that has one; getMsgView can return null.
        for (int i = 0; i < fragments.size(); i++) {
            MsgView mv_point = slideTab.getMsgView(i);
            if (mv_point != null) {
                mv_point.setBackgroundColor(getActivity().getResources().getColor(R.color.color_EA425A));
                mv_point.setTextSize(9);
                mv_point.setLines(1);
            }
        }

    }


    /**
     * 绑定分享
     */

    private void toShare() {
        // Share is unavailable until the goods id has been loaded.
        if (TextUtils.isEmpty(mSkuId)) {
            return;
        }
        shareDialog = new GoodsShareDialog(getActivity(), mSkuId);
        shareDialog.show();

        if (viewModel.getCourseInfoBean() != null) {
            GeTuiEventManager.gsManagerEnentAttribute("课程详情-分享", "课程名称", viewModel.getCourseInfoBean().getCourseName());
        }
    }


    private void StopLoading() {
        if (anim != null) {
            anim.stop();
        }
    }

    /**
     * 课件内容已更新时提示下载最新课件或在线播放
     */
    private void checkCourseOverDue() {
        // Pauses playback, refreshes the chapter list for the current courseware, then offers a
        // download of the new version or continued online playback.
        if (getActivity() != null && aliVodPlayerView != null) {
            aliVodPlayerView.pause();
            mRePlayChapterFragment.reFreshList(aliVodPlayerView.getAliVodVideoInfo().getCoursewareId());
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(getActivity());
            }
            // The started-state check can fire repeatedly, so an already visible dialog is left as
            // is.
            if (confirmDialog.isShowing()) {
                return;
            }
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setTitle("课件内容已更新")
                    .setContent("该课件内容已更新，无法使用本地缓存课件进行学习")
                    .setBtRight("下载最新课件")
                    .setBtLeft("立即在线播放")
                    .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            confirmDialog.dismiss();
                            aliVodPlayerView.pause();
                            // Clearing the resource stops the started-state check from opening
                            // this dialog again.
                            aliVodPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                            downloadFun();
                        }

                        @Override
                        public void onCancelClick() {
                            confirmDialog.dismiss();
                            aliVodPlayerView.start();
                            // Clears the resource for the same reason as the confirm button, then
                            // resumes online playback.
                            aliVodPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                        }
                    }).show();

        }
    }

    /**
     * 下载视频
     */
    private void downloadFun() {
        // Download dialog built from the view model's course info.
        VideoDownDialogFragment videoPlayCameraDialogFragment = new VideoDownDialogFragment(viewModel.getCourseInfoBean());
        videoPlayCameraDialogFragment.show(getChildFragmentManager(), "");
        GeTuiEventManager.gsManagerEnentAttribute("课程详情-下载", "课程名称", viewModel.getCourseInfoBean().getCourseName());
    }


    private void initListener() {
        // onError shows the error overlay and stops the animation; onSuccess hides the overlay.
        LivePlayerUtils.getInstance().setCallBack(new LivePlayerUtils.CallBack() {

            @Override
            public void onError() {

                // Ignores callbacks that arrive after the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                //异常的处理

                loadingStatusBg.setVisibility(View.VISIBLE);
                loadErrorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                StopLoading();

                if (aliVodPlayerView.aliVodPlayerTipPopupWindow != null) {
                    aliVodPlayerView.aliVodPlayerTipPopupWindow.dismiss();
                }
            }

            @Override
            public void onSuccess() {
                if (getActivity() == null) {
                    return;
                }
                loadingStatusBg.setVisibility(View.GONE);
                StopLoading();
            }
        });

        // Retry switches the overlay from error to loading, starts the loading animation and
        // restarts playback.
        loadErrorView.setOnClickListener(view -> {
            loadingStatusBg.setVisibility(View.VISIBLE);
            loadErrorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            anim = (AnimationDrawable) loadImage.getBackground();
            if (anim != null) {
                anim.start();
            }

            startPlay();

        });
        errorBack.setLeftClickListener(view -> {
            requireActivity().finish();
        });
        errorBack.setTitleName("直播回放");

        /**
         * 直播的播放监听
         */
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerStateChangedListener(int state) {//监听播放状态的回调
                super.onAliVodPlayerStateChangedListener(state);

                AliVodPlayerConfig playerConfig = aliVodPlayerView.getPlayerConfig();
                if (aliVodPlayerView != null) {
                    if (LivePlayerUtils.getInstance().getObservableCurrentVideoVOBean() == null) {
                        return;
                    }

                    // Restores saved progress once, only if seeking is allowed, a non-zero
                    // position was saved and playback is not live.
                    if (state == IPlayer.started && isFirstProgress && LivePlayerUtils.getInstance().getVideoProgressBean().isAllowSeek() && LivePlayerUtils.getInstance().getVideoProgressBean().getCurrentProgress() != 0 && !playerConfig.isLive()) {
                        isFirstProgress = false;

                        int currentProgress = LivePlayerUtils.getInstance().getVideoProgressBean().getCurrentProgress();

                        // Example: length 600, saved 300 gives a gap of 300, so it seeks to 300000
                        // ms and returns; saved 595 gives 5, so it falls through to the part-start
                        // seek below.
                        if (Math.abs(videoDuration - currentProgress) > 10) {//相差10秒钟再定位至上次的位置
                            isFirst = false;
                            // The singleton is told the target position before the seek is issued
                            // in milliseconds.
                            LivePlayerUtils.getInstance().checkSeekResult(currentProgress);
                            aliVodPlayerView.onControlSeekTo(currentProgress * 1000L);
                            return;
                        }
                    }


                    //初始化的时候seek到开始的时间
                    if (state == IPlayer.started && isFirst && !playerConfig.isLive()) {
                        isFirstProgress = false;
                        isFirst = false;
                        long start = LivePlayerUtils.getInstance().getObservableCurrentVideoVOBean().getStart() * 1000L;
                        aliVodPlayerView.onControlSeekTo(start);
                    }


                    //判断下载的播放资源是否有返回，有返回说明video更新了
                    if (state == IPlayer.started && !playerConfig.isLive() && aliVodPlayerView.getAliVodVideoInfo().getNewAliVodDownloadResource() != null) {
                        // This check runs on every started state while the resource is set; the
                        // dialog buttons clear it.
                        checkCourseOverDue();
                    }
                }
            }


            @Override
            public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
                // Milliseconds to whole seconds, e.g. 125400 becomes 125; isFirst is reset so the
                // new media seeks to its part start.
                videoDuration = Integer.valueOf((int) duration / 1000);
                isFirst = true;//重新播放初始化seek
            }


            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);

                // Only position reports are handled; other info codes are ignored.
                switch (infoBean.getCode()) {
                    case CurrentPosition: {

                        // Current playback position in milliseconds.
                        long extraValue = infoBean.getExtraValue();

                        VideoBean.Parts observableCurrentVideoVOBean = LivePlayerUtils.getInstance().getObservableCurrentVideoVOBean();
                        if (aliVodPlayerView != null && observableCurrentVideoVOBean != null) {
                            AliVodPlayerConfig playerConfig = aliVodPlayerView.getPlayerConfig();
                            // Part end is given in seconds and converted to milliseconds to
                            // compare with the position.
                            long end = observableCurrentVideoVOBean.getEnd() * 1000L;
                            // Example: end 120 s is 120000 ms; a report at 119750 differs by 250,
                            // so the part is treated as finished.
                            if (Math.abs(end - extraValue) <= 300 && !playerConfig.isLive()) {//差值在300毫秒之内
                                // A part ending at the media's full length is left to
                                // onAliVodPlayerPlayEnd.
                                if (observableCurrentVideoVOBean.getEnd() < observableCurrentVideoVOBean.getDuration()) {//不用处理最后一个结束的情况

                                    Log.i("当前进度", "end" + end + "extraValue" + extraValue);
                                    // Hands the switch to LivePlayerUtils.checkVid with -1 and no
                                    // position.
                                    LivePlayerUtils.getInstance().checkVid(-1, null);
                                }

                            }
                            // Updated on every position report, whether or not the part ended.
                            videoCurrentTime = (int) (extraValue / 1000L);
                        }
                    }
                    break;


                }

            }

            @Override
            public void onMiniControlBack() {//返回拦截
                super.onMiniControlBack();
                // The back button on the small controls closes the host activity.
                requireActivity().finish();
            }

            @Override
            public void onFullScreenControlShareWechatFriend() {
                super.onFullScreenControlShareWechatFriend();
                // Calls fullScreen on the player before sharing, then fetches share data; this
                // button uses share type 0.
                aliVodPlayerView.fullScreen();
                if (TextUtils.isEmpty(mSkuId)) {
                    return;
                }
                SingleHttp.getInstance().getGoodsShareInfo(mSkuId, new SingleHttp.OnLoadingListener<GoodsShareBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(GoodsShareBean goodsShareBean) {
                        if (goodsShareBean != null) {
                            // The share itself happens in getBitmap once the image has loaded.
                            getBitmap(0, goodsShareBean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onControlPlayNext() {
                super.onControlPlayNext();
                // Progress is saved before switching so the position of the part being left is
                // recorded.
                saveProgressVideo();
                // Unlike the part-end path, the current position is passed along with -1.
                LivePlayerUtils.getInstance().checkVid(-1, videoCurrentTime);
            }

            @Override
            public void onAliVodPlayerAllPlayEnd() {
                super.onAliVodPlayerAllPlayEnd();

            }

            @Override
            public void onFullScreenControlShareWechatSpace() {
                super.onFullScreenControlShareWechatSpace();
                // Same flow as the friend share, with share type 1.
                aliVodPlayerView.fullScreen();
                if (TextUtils.isEmpty(mSkuId)) {
                    return;
                }
                SingleHttp.getInstance().getGoodsShareInfo(mSkuId, new SingleHttp.OnLoadingListener<GoodsShareBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(GoodsShareBean goodsShareBean) {
                        if (goodsShareBean != null) {
                            getBitmap(1, goodsShareBean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }


            @Override
            public void onMiniControlShare() {
                super.onMiniControlShare();
                // Opens the goods share dialog once the goods id is known.
                toShare();
            }


            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
                //播放完成进行下一个视频的提醒
                saveProgressVideo();
                LivePlayerUtils.getInstance().checkVid(-2, null);
            }

            @Override
            public void replayPartsComplete() {
                super.replayPartsComplete();
                // Setting isFirst before advancing makes the next started state seek to the new
                // part's start.
                isFirst = true;
                viewModel.playNextWatListInfo();//播放下一个视频
            }


            @Override
            public void switchLiveDefinition(View view) {
                // Needs the pull URLs from room info before any definition can be offered.
                if (pullUrlBean == null) {
                    return;
                }
                if (liveDefinitionPopupWindow == null) {
                    liveDefinitionPopupWindow = new LiveDefinitionPopupWindow(getContext(), aliVodPlayerView);
                    // The list is built once together with the popup and also stored in definition
                    // for the click handler.
                    liveDefinitionPopupWindow.setDefinition(initDefinition(pullUrlBean));
                    liveDefinitionPopupWindow.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void ItemClick(int position) {
                            // Guards against an empty list so get(position) cannot go out of
                            // range.
                            if (definition == null || definition.size() == 0) {
                                return;
                            }
                            String url = definition.get(position).getUrl();
                            new UrlSource().setUri(url);

                        }


                        @Override
                        public void onDismiss() {

                        }
                    });
                }
                liveDefinitionPopupWindow.show(view);
            }

            @Override
            public void onAskClick() {
                // Opens the question dialog through EvenBusUtils.
                EvenBusUtils.showAskDialog(true);
            }

            @Override
            public void onControlMusic() {
                super.onControlMusic();

            }

            @Override
            public void onControlFullScreen() {
                super.onControlFullScreen();
            }

            @Override
            public void onGiftClick() {

            }

            @Override
            public void onDanMuIsOpen(boolean isCheck) {
                super.onDanMuIsOpen(isCheck);

            }

            @Override
            public void onSendDanMuClick() {

            }
        });

        // Page changes need no handling; all callbacks are empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 获取分享的图片
     */
    private void getBitmap(int shareType, GoodsShareBean goodsShareBean) {
        // Skips sharing without an image URL; otherwise loads the bitmap, attaches it as the
        // thumbnail, posts the share call to the UI thread and reports the share with the course
        // id.
        if (TextUtils.isEmpty(goodsShareBean.getImage())) {
            return;
        }
        BitmapUtils.returnBitMap(goodsShareBean.getImage(), bitmap -> {
            if (getActivity() != null) {
                goodsShareBean.setThumb(bitmap);
                getActivity().runOnUiThread(() -> {
                    ShareUtils.getInstance().shareGoods(goodsShareBean, shareType);
                });
                SingleHttp.getInstance().shareSuccess(viewModel.getCourseInfoBean().getCourseId());
            }
        });
    }


    /**
     * Adds one entry per non-empty URL in the fixed order smooth, standard, high, ultra; for
     * example, with only the standard and high URLs set, position 0 is standard and position 1 is
     * high.
     */
    public List<LiveDefinitionBean> initDefinition(LiveRoomInfo.PullUrlBean bean) {
        List<LiveDefinitionBean> datas = new ArrayList<>();
        String lld = bean.getLld();
        String lsd = bean.getLsd();
        String lhd = bean.getLhd();
        String lud = bean.getLud();
        if (!TextUtils.isEmpty(lld)) {
            LiveDefinitionBean flow = new LiveDefinitionBean();
            flow.setName("流畅");
            flow.setUrl(lld);
            datas.add(flow);
        }
        if (!TextUtils.isEmpty(lsd)) {
            LiveDefinitionBean clear = new LiveDefinitionBean();
            clear.setName("标清");
            clear.setUrl(lsd);
            datas.add(clear);
        }
        if (!TextUtils.isEmpty(lhd)) {
            LiveDefinitionBean hei = new LiveDefinitionBean();
            hei.setName("高清");
            hei.setUrl(lhd);
            datas.add(hei);
        }
        if (!TextUtils.isEmpty(lud)) {
            LiveDefinitionBean chao = new LiveDefinitionBean();
            chao.setName("超清");
            chao.setUrl(lud);
            datas.add(chao);
        }

        // Stored so that popup click positions map onto the same list.
        definition = datas;
        return datas;
    }


    private void getShareGoodsInfo() {
        // A null result hides the share buttons on both control views; otherwise the goods id
        // enables sharing.
        SingleHttp.getInstance().getShareGoodInfo(viewModel.getCourseInfoBean().getCourseId(), new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(GoodSimpleInfo goodSimpleInfo) {
                if (goodSimpleInfo == null) {
                    // The hide is skipped when the activity has already gone, but the method still
                    // returns early.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        aliVodPlayerView.fullScreenControlView.hideShare();
                        aliVodPlayerView.miniScreenControlView.hideShare();
                    }
                    return;
                }
                mSkuId = goodSimpleInfo.getSkuId();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onDestroy() {
        // Saved first, while the player and its config are still available, before the singleton
        // is torn down.
        saveProgressVideo();

        super.onDestroy();
        LivePlayerUtils.getInstance().onDestory();

        // Sticky posting keeps the event for subscribers that register after this fragment is
        // gone.
        EventBus.getDefault().postSticky("live_end");
        EventBus.getDefault().unregister(this);
        if (this.bind != null) {
            this.bind.unbind();
        }
    }


    /**
     * In full screen, back only calls fullScreen on the player; otherwise the small-control back
     * handler runs and the activity finishes.
     */
    public void getBack() {
        if (aliVodPlayerView != null) {
            if (aliVodPlayerView.getIsFullScreen()) {
                aliVodPlayerView.fullScreen();
            } else {
                aliVodPlayerView.onMiniControlBack();
                requireActivity().finish();
            }
        }else {
            requireActivity().finish();
        }

    }

    /**
     * 事件
     *
     * @param signInfoBean
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignState(String signInfoBean) {
    }


}
