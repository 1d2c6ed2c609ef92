/*
 * Runs the live-class screen for either a live broadcast (liveState 1) or a replay: a shared video
 * player at the top, a danmaku overlay over it, and a tab pager below. initView reads the current
 * watch item and course from the LivePlayerUtils singleton and then fetches room info. That
 * response sets up the player and the tabs, and it also starts the fetch for chat-room info. The
 * chat-room response starts the socket service and chat channel, then loads the goods used for
 * sharing. Playback waits on an agreement check. Socket messages arrive as EventBus events and are
 * routed by detailMessage to the danmaku layer, the online counter and the tabs. Leaving goes
 * through goBack, which either hands playback to background mode or saves progress and destroys
 * the player.
 */
package com.quamemex.fq.video.fragment.live;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.LiveChatRoomInfo;
import com.quamemex.fq.bean.LiveDefinitionBean;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.bean.LiveTabMegBean;
import com.quamemex.fq.bean.PresentBean;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.dialog.BottomGiftDialog;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.EmotionInputDialog;
import com.quamemex.fq.dialog.LiveHintPlayDialog;
import com.quamemex.fq.dialog.NewLoadingDialog;
import com.quamemex.fq.evenBus.EvenLiveData;
import com.quamemex.fq.helper.LiveHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.service.SocketService;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.DanMuUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.LiveChatTextSpan;
import com.quamemex.fq.utils.ShareUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.video.view.popwindow.LiveDefinitionPopupWindow;
import com.quamemex.fq.widget.TitleView;
import com.lqr.emoji.IEmotionSelectedListener;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailFragment extends BaseFragment implements IEmotionSelectedListener {
    private int danMuNumber = 0;
    /**
     * Multiplier applied to the server's online count before it is shown; it stays 1 until room
     * info supplies the real proportion.
     */
    private float peopleRoportion = 1;
    /**
     * Last non-zero online count received from the socket; the displayed figure is always derived
     * from this times peopleRoportion.
     */
    private int liveOnLineNumber = 0;
    private DanMuUtils danMuUtils;
    private TextView tvVideoBg;
    private String liveUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/18/20200218093206z8V1JuPlpe.mp4";
    private RePlayChapterFragment mRePlayChapterFragment;
    private LiveNoticeFragment mLiveNoticeFragment;
    private LiveAskFragment mLiveAskFragment;
    private LiveDataFragment mLiveDataFragment;
    private LiveTeacherFragment mLiveTeacherFragment;
    private LiveChatFragment mChatFragment;
    private WatListInfo wateList;
    private String[] name;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Gift image resources indexed by a present's tag minus one when a gift message is turned into
     * danmaku.
     */
    private int[] giftId;
    private NewLoadingDialog mNewDialogLoading;
    private String courseId, coursewareId;
    private AliVodPlayerView aliVodPlayerView;
    private ArrayMap<String, String> msgIdMap = new ArrayMap<>();
    /**
     * 1 means a live broadcast; any other value is treated as a replay throughout (tab set, player
     * config, progress saving).
     */
    private int liveState = 1;
    private String toUserId, channeld;
    /**
     * Set only once the chat-room request succeeds; connectChat dereferences it, and onResume uses
     * it to skip the reconnect check before the room is known.
     */
    private LiveChatRoomInfo liveChatRoomInfo;
    private BottomGiftDialog bottomGiftDialog;
    private List<PresentBean> presentBeanList = new ArrayList<>();
    private List<LiveDefinitionBean> definition;
    private LiveDefinitionPopupWindow liveDefinitionPopupWindow;
    private VideoProgressBean videoProgressBean;
    private CourseInfoBean courseInfoBean;
    /**
     * When true, the next started state seeks to the start of the current part; cleared after that
     * seek or after a saved-progress seek, and set again on every part change.
     */
    private boolean isFirst = true;
    /**
     * Lets the saved watch position be restored at most once for the lifetime of this fragment.
     */
    private boolean isFirstProgress = true;
    /**
     * Last playback position in whole seconds, taken from the player's CurrentPosition info and
     * sent when progress is saved or the next part is requested.
     */
    private int videoCurrentTime = 0;
    private GoodsShareDialog shareDialog;
    /**
     * Goods id for sharing; stays empty when the share lookup returns nothing, which makes every
     * share path return early.
     */
    private String mSkuId;

    public static LiveDetailFragment newInstance() {
        return new LiveDetailFragment();
    }

    @BindView(R.id.rl_live)
    RelativeLayout rlLive;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * The user's danmaku on/off choice, reapplied whenever full screen or audio mode changes
     * re-enable the overlay.
     */
    private boolean isOpenDanMu = true;
    /**
     * Host from the chat-room info, stamped onto every incoming chat message before it is
     * dispatched.
     */
    private String baseUrl;


    @Override
    public void onResume() {
        super.onResume();
        // Reconnect check only applies once the socket service was started and chat-room info
        // exists; code 8 is the check request sent through EvenBusUtils.
        if (isStartSevice && liveChatRoomInfo != null) {
            LogUtils.e("SocketClient检查长连接");
            EvenBusUtils.connectSocket(8);
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    /**
     * Progress is stored only for replays; it is built from the watch item first and then overlaid
     * with course fields when courseInfoBean is present.
     */
    public void saveProgressVideo() {
        /**直播不保存观看进度*/
        boolean isLivePlay;
        AliVodPlayerConfig mPlayerConfig = null;
        if (aliVodPlayerView != null) {
            mPlayerConfig = aliVodPlayerView.getPlayerConfig();
            if (mPlayerConfig != null) {
                isLivePlay = mPlayerConfig.isLive();
                if (isLivePlay) return;
            }
        }

        videoProgressBean = new VideoProgressBean();
        // With no watch item nothing is sent, even though a fresh bean was already assigned to
        // videoProgressBean.
        if (wateList == null) return;

        videoProgressBean.setCourseId(wateList.getCourseId());
        if (courseInfoBean != null) {
            videoProgressBean.setCourseName(courseInfoBean.getCourseName());
            videoProgressBean.setCourseType(courseInfoBean.getType());
            videoProgressBean.setCoverThumbUrl(courseInfoBean.getCoverUrl());
            videoProgressBean.setCoursewareName(courseInfoBean.getLiveCoursewareName());
            videoProgressBean.setGoodsId(courseInfoBean.getGoodsId());
            videoProgressBean.setIsOpenCourse(courseInfoBean.getIsOpenCourse());
            // Overwrites the course id taken from the watch item, so the course record's id wins
            // when both exist.
            videoProgressBean.setCourseId(courseInfoBean.getCourseId());
            videoProgressBean.setCourseType(courseInfoBean.getType());
            videoProgressBean.setVersion(courseInfoBean.getVersion());
        }

        videoProgressBean.setChapterId(wateList.getChapterId());
        videoProgressBean.setChapterName(wateList.getChapterName());
        videoProgressBean.setCoursewareId(coursewareId);
        // Runs after the course block, so the watch item's title replaces any courseware name
        // copied from the course.
        videoProgressBean.setCoursewareName(wateList.getTitle());

        // Duration comes from the singleton's progress bean while the position is videoCurrentTime
        // in seconds.
        videoProgressBean.setDuration(LivePlayerUtils.getInstance().getVideoProgressBean().getDuration());
        videoProgressBean.setTypeId(wateList.getTypeId());

        SingleHttp.getInstance().saveVideoProgress(videoCurrentTime, videoProgressBean);
    }

    @Override
    protected void initView(View view) {
        // Pads the root by the navigation bar height so the bottom of the layout is not covered on
        // devices that have one.
        if (StatusBarUtil.checkDeviceHasNavigationBar(getActivity())) {
            rlRoot.setPadding(0, 0, 0, StatusBarUtil.getNavigationBarHeightIfRoom(getActivity()));
        }

        wateList = LivePlayerUtils.getInstance().getWatListInfo();
        courseInfoBean = LivePlayerUtils.getInstance().getCourseInfoBean();

        // Without a watch item the fragment stops here, before EventBus registration and before
        // any views or data are set up.
        if (wateList == null) return;
        liveState = wateList.getState();

        courseId = wateList.getCourseId();
        coursewareId = wateList.getCoursewareId();

        // Registration must precede the requests below because both the agreement result and
        // socket messages come back as EventBus events.
        EventBus.getDefault().register(this);
        /**播放器view*/
        initLiveView();

        //请求数据
        getLiveData();
        //初始化viewpager
        initFragment();
        //初始化弹幕管理器
        playDanmu();

        // Listeners are attached last because they use aliVodPlayerView and danMuUtils, which the
        // earlier steps create.
        initListener();
    }

    /**
     * True between starting the socket service and destroy; checked by onResume before asking for
     * a reconnect.
     */
    private boolean isStartSevice = false;

    /**
     * 连接webSocket服务端
     */
    private void startService() {
        // Starts the socket service and then, one second later on the danmaku view's handler,
        // sends the chat channel request instead of sending it in the same step.
        if (getActivity() == null || getActivity().isFinishing()) return;
        SocketService.startService(getActivity());
        isStartSevice = true;
        danmakuView.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectChat();
            }
        }, 1000);
    }

    /**
     * Counts re-login events (code 14); it is only incremented.
     */
    private int numberRepalySocket = 0;

    /**
     * 启动聊天信道
     */
    private void connectChat() {
        // Requires liveChatRoomInfo to be set; it sends the room id, server timestamp and chat
        // address to the socket layer as message type 2.
        if (getActivity() == null || getActivity().isFinishing()) return;
        LiveChatBean liveChatBean = new LiveChatBean();
        liveChatBean.setChannelId(channeld);
        liveChatBean.setTime(liveChatRoomInfo.getTimestamp());
        liveChatBean.setAddr(liveChatRoomInfo.getChatRoomUrl());
        EvenBusUtils.setLiveMessage(2, liveChatBean);
        LogUtils.e("SocketClient", "LiveDetailFragment==>initView开启聊天服务");
    }

    /**
     * 初始化直播控件
     */
    private void initLiveView() {
        //初始化播放器
        LivePlayerUtils.getInstance().initVideo(getActivity());

        // The player view is owned by LivePlayerUtils and shared, so this fragment only attaches
        // it to rlLive with a fixed 240dp height.
        aliVodPlayerView = LivePlayerUtils.getInstance().getVideoPlayer();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(240));
        aliVodPlayerView.setLayoutParams(params);
        rlLive.addView(aliVodPlayerView);
        tvVideoBg = new TextView(getContext());
        tvVideoBg.setGravity(Gravity.CENTER);
        tvVideoBg.setBackgroundResource(R.drawable.alivod_palyer_tip_bg);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(240));
        tvVideoBg.setLayoutParams(params1);
        tvVideoBg.setText("正在准备...");
        tvVideoBg.setTextSize(16);
        tvVideoBg.setTextColor(getContext().getResources().getColor(R.color.white));
        // The overlay is added after the player and has the same size, so it covers the video
        // until startPlay hides it.
        rlLive.addView(tvVideoBg);
    }

    /**
     * Pull URLs for each live definition; set from room info before the player is configured and
     * read again by the audio and definition switches.
     */
    private LiveRoomInfo.PullUrlBean pullUrlBean;

    /**
     * 获取直播直播间信息
     */
    private void getLiveData() {
        // liveState is sent as text, for example "1" for a live broadcast.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("coursewareId", coursewareId);
        maps.put("state", liveState + "");
        maps.put("courseId", courseId);
        SingleHttp.getInstance().getLiveRoomInfo(maps, new SingleHttp.OnLoadingListener<LiveRoomInfo>() {

            @Override
            public void onStart() {
                showLoadingView(1);
            }

            @Override
            public void onFinish(LiveRoomInfo liveRoomInfo) {
                if (liveRoomInfo == null) return;
                if (getActivity() == null || getActivity().isFinishing()) return;
                //请求数据成功后，记录直播名称和日志
                GeTuiEventManager.gsManagerEnentAttribute("查看直播详情", "直播标题", liveRoomInfo.getLiveTitle());
                // These fields must be filled before initLiveView(liveRoomInfo) below, which reads
                // pullUrlBean to choose the stream URL.
                pullUrlBean = liveRoomInfo.getPullUrl();
                channeld = liveRoomInfo.getLiveRoomId();
                toUserId = liveRoomInfo.getDoingLecturerId();
                // Stored for setOnLineNumber, which multiplies every server count by it.
                peopleRoportion = liveRoomInfo.getDisplayRoportionOfPeople();//观看人数比例
                //初始化播放器
                initLiveView(liveRoomInfo);
                //设置欢迎词
                LivePlayerUtils.getInstance().LIVE_WELCOME_TEMPLATE = liveRoomInfo.getWelcomeWord();
                // The courseware id is copied onto the room info before it is passed to the tabs.
                liveRoomInfo.setCoursewareId(coursewareId);
                //设置页面刷新View
                mLiveAskFragment.setLiveRoomInfo(liveRoomInfo);
                mLiveNoticeFragment.setLiveRoomInfo(liveRoomInfo);
                mLiveTeacherFragment.setLiveRoomInfo(liveRoomInfo);

                // The chat tab exists only for live broadcasts, so only then does it receive the
                // lecturer, room and course ids.
                if (liveState == 1) {
                    //传递数据
                    mChatFragment.setLiveInfo(toUserId, channeld, courseId, courseInfoBean);
                }
                LogUtils.e("getLiveRoomInfo" + liveRoomInfo);
                // Chains into the chat-room request, which in turn starts the socket service and
                // the share lookup.
                setChatRoomInfo(channeld);
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
    }

    /**
     * Checks whether the course needs a signed agreement before playback; an empty course id skips
     * the check and playback is not started from here.
     */
    public void getAgreementByCourseId(String courseId) {
        if (TextUtils.isEmpty(courseId)) return;
        SingleHttp.getInstance().getAgreementByCourseId(courseId, new SingleHttp.OnLoadingListener<AgreementBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(AgreementBean bean) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                // When signing is needed the sign page is opened and playback waits for a String
                // event handled by handleSignState.
                if (bean != null && bean.getNeedAgreement() == 1) {
                    WebViewBean webViewBean = new WebViewBean();
                    webViewBean.setRichText(true);
                    AgreementBean.Agreement agreement = bean.getAgreement();
                    webViewBean.setTitle(agreement.getAgreementName());
                    agreement.setCourseId(courseInfoBean.getCourseId());
                    agreement.setSignType(3);
                    webViewBean.setAgreement(agreement);
                    ARouterUtils.gotoActivityNeedsigned();
                } else {
                    //直接播放
                    startPlay();
                }
            }

            @Override
            public void onComplete() {
                //直接播放
                startPlay();
            }
        });
    }
    /**
     * 接受签署协议活动传递事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignState(String signState) {
        if ("success".equals(signState)) {
            startPlay();
        } else if (!"live_end".equals(signState) && getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * 初始化聊天服务
     *
     * @param liveRoomId
     */
    private void setChatRoomInfo(String liveRoomId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("liveRoomId", liveRoomId);
        maps.put("coursewareId", coursewareId);
        if (courseInfoBean != null) {
            // Version is sent only when course info is available.
            maps.put("version", String.valueOf(courseInfoBean.getVersion()));
        }

        SingleHttp.getInstance().getChatRoomInfo(maps, new SingleHttp.OnLoadingListener<LiveChatRoomInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(LiveChatRoomInfo data) {
                if (data == null) {
                    ToastUtils.showLong("获取直播间信息失败!");
                    if (getActivity() != null) getActivity().finish();
                    return;
                }
                liveChatRoomInfo = data;
                baseUrl = data.getHost();
                if (getActivity() == null || getActivity().isFinishing()) return;
                // isServiceReplay is set by the re-login event, when the service is already
                // running, so only the chat channel needs reconnecting.
                if (isServiceReplay) {
                    connectChat();
                } else {
                    startService();
                }
                //连接获取分享信息---获取商品信息
                getShareGoodsInfo();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 初始化播放器
     *
     * @param liveRoomInfo
     */
    private void initLiveView(LiveRoomInfo liveRoomInfo) {
        AliVodPlayerConfig playerConfig = new AliVodPlayerConfig();
        playerConfig.setLive(liveState == 1);
        // The saved definition label picks which pull URL is used; it is also shown on both
        // control bars.
        String livePlaySetting = LivePlayerUtils.getLivePlaySetting();
        if (liveState == 1) {
            playerConfig.setLiveVideo(false);
            aliVodVideoInfo = new AliVodVideoInfo();
            //播放直播
            aliVodPlayerView.setPlayerConfig(playerConfig);
            aliVodPlayerView.fullScreenControlView.setFooterTvDefinition(livePlaySetting);
            aliVodPlayerView.miniScreenControlView.setFooterTvDefinition(livePlaySetting);

            switch (livePlaySetting) {
                case "标清":
                    originaLiveUrl = pullUrlBean.getLsd();
                    break;
                case "高清":
                    originaLiveUrl = pullUrlBean.getLhd();
                    break;
                case "超清":
                    originaLiveUrl = pullUrlBean.getLud();
                    break;
                default:
                    // Any label that does not match one of the three above, including the fourth
                    // definition name, falls back to getLld.
                    originaLiveUrl = pullUrlBean.getLld();
            }

            UrlSource urlSource = new UrlSource();
            LogUtils.e("originaLiveUrl" + originaLiveUrl);
            LogUtils.e("originaLiveUrl" + coursewareId);
            LogUtils.e("originaLiveUrl" + courseId);
            urlSource.setUri(originaLiveUrl);

            aliVodVideoInfo.setTitle(liveRoomInfo.getLiveTitle());
            GsManager.getInstance().onEvent("直播详情-" + liveRoomInfo.getLiveTitle(), null);
            aliVodVideoInfo.setCoverUrl(courseInfoBean.getLiveImageUrl());
            // The live image is the cover when present; a null live image falls back to the course
            // cover.
            if (courseInfoBean.getLiveImageUrl() == null) {
                aliVodVideoInfo.setCoverUrl(courseInfoBean.getCoverUrl());
            }
            aliVodVideoInfo.setUrlSource(urlSource);
            LivePlayerUtils.getInstance().setAliVodVideoInfo(aliVodVideoInfo);
        } else {
            //播放回放
            playerConfig.setLiveVideo(true);
            aliVodPlayerView.setPlayerConfig(playerConfig);
            // Replays are not given a URL here; the singleton loads the video for the course and
            // courseware ids.
            LivePlayerUtils.getInstance().setVideoInfo(courseId, coursewareId);
        }
        aliVodPlayerView.setLoop(false);
        aliVodPlayerView.switchScale();
        // Playback is not started directly; it waits on the agreement check.
        getAgreementByCourseId(courseId);
    }

    /**
     * Waits 500 ms on the player view's handler, then starts playback and removes the overlay.
     */
    private void startPlay() {
        if (aliVodPlayerView != null) {
            aliVodPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LivePlayerUtils.getInstance().audioPlay();
                    tvVideoBg.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    private void playDanmu() {
        // Loads the gift resource table and builds the danmaku helper over danmakuView;
        // detailMessage and the player listeners depend on both.
        giftId = LiveHelper.getGiftId();
        danMuUtils = new DanMuUtils(getContext(), danmakuView);
    }

    /**
     * Tab order is chat or chapter list first, then notice, ask and lecturer, so the ask tab is
     * always index 2, which setSlideTabTitle relies on.
     */
    private void initFragment() {
        if (liveState == 1) {
            mChatFragment = LiveChatFragment.newInstance();
            fragments.add(mChatFragment);
            name = new String[]{"聊天", "通知", "提问", "讲师"};
        } else {
            name = new String[]{"目录", "通知", "提问", "讲师"};
        }

        if (liveState != 1) {
            //回放课程第一个页面显示目录
            mRePlayChapterFragment = RePlayChapterFragment.newInstance(wateList);
            fragments.add(mRePlayChapterFragment);
        }

        mLiveNoticeFragment = LiveNoticeFragment.newInstance();
        mLiveAskFragment = LiveAskFragment.newInstance();
        mLiveDataFragment = LiveDataFragment.newInstance();
        mLiveTeacherFragment = LiveTeacherFragment.newInstance();

        fragments.add(mLiveNoticeFragment);
        fragments.add(mLiveAskFragment);
        fragments.add(mLiveTeacherFragment);
        slideTab.setViewPager(viewPager, name, getActivity(), fragments);
        // Keeps every tab page alive so background tabs can still take updates from room info and
        // socket messages.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Each tab's badge is styled up front; badges that do not exist yet are skipped.
        for (int i = 0; i < fragments.size(); i++) {
            MsgView msgView = slideTab.getMsgView(i);
            if (msgView != null) {
                msgView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_EA425A));
                msgView.setStrokeWidth(0);
                msgView.setTextSize(9);
                msgView.setLines(1);
            }
        }
    }

    /**
     * Opens the share dialog only when the share lookup found a goods id.
     */
    private void toShare() {
        if (TextUtils.isEmpty(mSkuId)) return;
        shareDialog = new GoodsShareDialog(getActivity(), mSkuId);
        shareDialog.show();
        if (courseInfoBean != null) {
            GeTuiEventManager.gsManagerEnentAttribute("课程详情-分享", "课程名称", courseInfoBean.getCourseName());
        }
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    private AliVodVideoInfo aliVodVideoInfo;

    private void initListener() {
        // Player callbacks: restore saved progress or seek to the part start, switch parts near
        // their end, and handle sharing, audio mode, definition, danmaku and gifts.
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {

            @Override
            public void onAliVodPlayerStateChangedListener(int currentPlayerState) {
                super.onAliVodPlayerStateChangedListener(currentPlayerState);
                AliVodPlayerConfig playerConfig = aliVodPlayerView.getPlayerConfig();
                if (aliVodPlayerView != null && LivePlayerUtils.getInstance().getObservableCurrentVideoVOBean() != null) {
                    // Saved progress is restored only on the first start, for replays, when
                    // seeking is allowed and a non-zero position was saved.
                    if (currentPlayerState == IPlayer.started && isFirstProgress
                            && LivePlayerUtils.getInstance().getVideoProgressBean().isAllowSeek()
                            && LivePlayerUtils.getInstance().getVideoProgressBean().getCurrentProgress() != 0
                            && !playerConfig.isLive()) {
                        isFirstProgress = false;
                        int currentProgress = LivePlayerUtils.getInstance().getVideoProgressBean().getCurrentProgress();
                        // Positions are in seconds; with duration 600 and saved 595 the gap is 5,
                        // so no resume and the part-start seek below runs instead; saved 120 seeks
                        // to 120000 ms.
                        if ((Math.abs(LivePlayerUtils.getInstance().getVideoProgressBean().getDuration() - currentProgress)) > 10) {//如果观看完成就不同步观看历史
                            isFirst = false;
                            //校验播放位置
                            LivePlayerUtils.getInstance().checkSeekResult(currentProgress);
                            aliVodPlayerView.onControlSeekTo(currentProgress * 1000L);
                            // Returning here skips the part-start seek because isFirst was just
                            // cleared.
                            return;
                        }
                    }
                    if (currentPlayerState == IPlayer.started && isFirst && !playerConfig.isLive()) {
                        isFirst = false;
                        // Part start is in seconds and the seek takes milliseconds, so start 30
                        // seeks to 30000.
                        long seekPlayPosition = LivePlayerUtils.getInstance().getObservableCurrentVideoVOBean().getStart() * 1000L;
                        aliVodPlayerView.onControlSeekTo(seekPlayPosition);
                    }
                }
            }

            @Override
            public void onAliVodPlayerVideoChangeListener(long totalDuration, MediaInfo info) {
                super.onAliVodPlayerVideoChangeListener(totalDuration, info);
                // Each newly loaded part re-arms the part-start seek.
                isFirst = true;
            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    case CurrentPosition: {
                        long extraValue = infoBean.getExtraValue();
                        VideoBean.Parts videoVOBean = LivePlayerUtils.getInstance().getObservableCurrentVideoVOBean();
                        if (aliVodPlayerView != null && videoVOBean != null) {
                            AliVodPlayerConfig playerConfig = aliVodPlayerView.getPlayerConfig();
                            // Part end is in seconds while the reported position is in
                            // milliseconds, so end 300 becomes 300000.
                            long aLong = videoVOBean.getEnd() * 1000L;
                            // Within 300 ms of the part end, in a replay, and when the part ends
                            // before the full duration, the next part is requested; position
                            // 299800 against 300000 qualifies.
                            if (Math.abs(aLong - extraValue) <= 300
                                    && !playerConfig.isLive() //回放
                                    && videoVOBean.getEnd() < videoVOBean.getDuration()
                            ) {//可以视频切换了
                                Log.i("当前进度", "end" + aLong + "extraValue" + extraValue);
                                /*切换到下一集*/
                                LivePlayerUtils.getInstance().checkVid(-1, null);
                            }
                            // Milliseconds are truncated to whole seconds, so 299800 becomes 299.
                            videoCurrentTime = (int) (extraValue / 1000);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
                // Progress is saved before the next part is requested with code -2.
                saveProgressVideo();
                /*切换到下一集*/
                LivePlayerUtils.getInstance().checkVid(-2, null);
            }

            @Override
            public void onAliVodPlayerAllPlayEnd() {
                super.onAliVodPlayerAllPlayEnd();
            }

            // Share to friends passes 0 as the share target to getBitmap; the space variant below
            // passes 1.
            @Override
            public void onFullScreenControlShareWechatFriend() {
                super.onFullScreenControlShareWechatFriend();
                // fullScreen is called before the goods-id check, so it runs even when sharing
                // then returns.
                aliVodPlayerView.fullScreen();
                if (TextUtils.isEmpty(mSkuId)) return;
                SingleHttp.getInstance().getGoodsShareInfo(mSkuId, new SingleHttp.OnLoadingListener<GoodsShareBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(GoodsShareBean bean) {
                        if (bean != null) {
                            getBitmap(0, bean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onFullScreenControlShareWechatSpace() {
                super.onFullScreenControlShareWechatSpace();
                aliVodPlayerView.fullScreen();
                if (TextUtils.isEmpty(mSkuId)) return;
                SingleHttp.getInstance().getGoodsShareInfo(mSkuId, new SingleHttp.OnLoadingListener<GoodsShareBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(GoodsShareBean bean) {
                        if (bean != null) {
                            getBitmap(1, bean);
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
                toShare();
            }

            @Override
            public void onMiniControlBack() {
                super.onMiniControlBack();
                goBack();
            }

            @Override
            public void onControlMusic() {
                super.onControlMusic();
                // In live mode, rebuilds the stream for the new mode: audio-only uses getLhd plus
                // the onlyaudio flag, otherwise the last chosen URL or getLhd when none was
                // chosen.
                AliVodPlayerConfig playerConfig = aliVodPlayerView.getPlayerConfig();
                if (playerConfig.isLive()) {
                    //直播
                    String originaLiveUrl = !playerConfig.isMusic() ? (TextUtils.isEmpty(LiveDetailFragment.this.originaLiveUrl) ? pullUrlBean.getLhd() : LiveDetailFragment.this.originaLiveUrl) : (pullUrlBean.getLhd() + "&onlyaudio=1");
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(originaLiveUrl);
                    aliVodVideoInfo.setUrlSource(urlSource);
                    LivePlayerUtils.getInstance().changePlayLIveSource(aliVodVideoInfo);
                    LogUtils.e("onControlMusic");
                }

                // One second later danmaku is turned off in portrait or audio mode and otherwise
                // follows the user's choice.
                aliVodPlayerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!aliVodPlayerView.getIsFullScreen()) {
                            //竖屏模式关闭了弹幕
                            danMuUtils.openControlDanmu(false);
                            return;
                        }

                        if (playerConfig.isMusic()) {
                            danMuUtils.openControlDanmu(false);
                        } else {
                            danMuUtils.openControlDanmu(isOpenDanMu);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onControlPlayNext() {
                super.onControlPlayNext();
                // Progress is saved first, then the next part is requested with the current
                // second.
                saveProgressVideo();
                /*切换到下一集*/
                LivePlayerUtils.getInstance().checkVid(-1, videoCurrentTime);
            }

            @Override
            public void onSendDanMuClick() {
                // A new input dialog is built on each click; text goes out through the chat tab,
                // which exists only for live broadcasts.
                if (emotionInputDialog != null) emotionInputDialog = null;
                emotionInputDialog = new EmotionInputDialog(getActivity());
                emotionInputDialog.show();
                emotionInputDialog.sendOnFullScreenSendMessageListener(new EmotionInputDialog.OnFullScreenSendMessageListener() {
                    @Override
                    public void OnSendClick(String msg) {
                        if (mChatFragment != null) mChatFragment.sendLiveMessage(msg);
                    }
                });
            }

            /**
             * 切换分辨率
             *
             * @param view
             */
            @Override
            public void switchLiveDefinition(View view) {
                // The popup is built once from initDefinition, which also stores the list, so item
                // positions index into definition.
                if(pullUrlBean == null) return;
                if (liveDefinitionPopupWindow == null) {
                    liveDefinitionPopupWindow = new LiveDefinitionPopupWindow(getContext(), aliVodPlayerView);
                    liveDefinitionPopupWindow.setDefinition(initDefinition(pullUrlBean));
                    liveDefinitionPopupWindow.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void ItemClick(int position) {
                            if (definition == null || definition.size() == 0) return;
                            String url = definition.get(position).getUrl();
                            // Remembering the picked URL makes the audio toggle return to this
                            // definition instead of getLhd.
                            originaLiveUrl = url;
                            UrlSource urlSource = new UrlSource();
                            urlSource.setUri(url);
                            aliVodVideoInfo.setUrlSource(urlSource);
                            LivePlayerUtils.getInstance().changePlayLIveSource(aliVodVideoInfo);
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
                EvenBusUtils.showAskDialog(true);
            }

            @Override
            public void onGiftClick() {
                // A cached gift list is reused with all selections cleared; otherwise it is
                // fetched, and the dialog opens even if the fetch returns no gifts.
                if (presentBeanList != null && presentBeanList.size() > 0) {
                    for (int i = 0; i < presentBeanList.size(); i++) {
                        presentBeanList.get(i).setSelect(false);
                    }
                    showPrsentDialog();
                } else {
                    SingleHttp.getInstance().getAllGiftList(new SingleHttp.OnLoadingListener<List<PresentBean>>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish(List<PresentBean> data) {
                            presentBeanList.clear();
                            if (data != null && data.size() > 0) {
                                presentBeanList.addAll(data);
                            }
                            if(getActivity() !=null) showPrsentDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onControlFullScreen() {
                super.onControlFullScreen();
                LogUtils.e("onControlFullScreen");
                // Danmaku is turned off when the player reports full screen at this point and
                // follows the user's choice otherwise.
                if (aliVodPlayerView.getIsFullScreen()) {
                    danMuUtils.openControlDanmu(false);
                } else {
                    danMuUtils.openControlDanmu(isOpenDanMu);
                }
                aliVodPlayerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null message makes setOnLineNumber redraw the last count for the new
                        // control layout.
                        setOnLineNumber(null);
                    }
                }, 1000);
            }

            @Override
            public void onDanMuIsOpen(boolean open) {
                super.onDanMuIsOpen(open);
                // Stored so later full-screen and audio changes can restore the same choice.
                isOpenDanMu = open;
                if (open) {
                    ToastUtils.show("开启弹幕");
                } else {
                    ToastUtils.show("关闭弹幕");
                }
                danMuUtils.openControlDanmu(open);
                GsManager.getInstance().onEvent("直播详情-弹幕开关", null);
            }
        });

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
     * Downloads the share image, then runs the share on the UI thread with target 0 or 1; an empty
     * image URL means nothing is shared.
     */
    private void getBitmap(final int share_circle, final GoodsShareBean bean) {
        if (TextUtils.isEmpty(bean.getImage())) return;
        BitmapUtils.returnBitMap(bean.getImage(), (bitmapThumb) -> {
            if (getActivity() != null) {
                //设置图片
                bean.setThumb(bitmapThumb);
                getActivity().runOnUiThread(() -> ShareUtils.getInstance().shareGoods(bean, share_circle));
                // Share success is reported right after the share is handed off, not after the
                // share finishes.
                SingleHttp.getInstance().shareSuccess(courseId);
            }
        });
    }

    private String originaLiveUrl;

    /**
     * Builds a fresh gift dialog each time; picking a present sends a chat message with cmd "2"
     * and msgType 3, the type detailMessage renders as gift danmaku.
     */
    private void showPrsentDialog() {
        if (bottomGiftDialog != null) bottomGiftDialog = null;
        bottomGiftDialog = new BottomGiftDialog(getActivity(), true, presentBeanList, toUserId, channeld, courseId, courseInfoBean, aliVodPlayerView);
        bottomGiftDialog.setOnClickPresentListener(bean -> {
            LiveChatBean chatBean = new LiveChatBean();
            chatBean.setCmd("2");//发送消息
            chatBean.setMsgType(3);
            chatBean.setPresent(bean);
            chatBean.setTime(System.currentTimeMillis());
            EvenBusUtils.sendLiveMessage(chatBean);
        });
        bottomGiftDialog.show();
    }

    /**
     * 设置导航头subtitle
     *
     * @param number
     * @param isShow
     */
    public void setSlideTabTitle(int position, int number, boolean isShow) {
        if (slideTab == null) return;
        if (isShow) {
            //如果是提问，位置点击状态弹出，红点哟啊变成new的样式
            if (position == 2) {
                MsgView msgView = slideTab.getMsgView(position);
                msgView.setVisibility(View.VISIBLE);
                msgView.setText("new");
                msgView.setPadding(8, 0, 8, 4);
                slideTab.setMsgMargin(position, 33, 8);
            } else {
                slideTab.showMsg(position, number);
                slideTab.setMsgMargin(position, 30, 8);
            }
        } else {
            if (position == 2) {
                MsgView msgView = slideTab.getMsgView(position);
                msgView.setVisibility(View.GONE);
            } else {
                slideTab.hideMsg(position);
            }
        }
    }

    /**
     * 表情点击监听事件
     */
    @Override
    public void onEmojiSelected(String key) {
        LogUtils.e("onEmojiSelected" + key);
    }

    /**
     * 贴图点击监听事件
     */
    @Override
    public void onStickerSelected(String categoryName, String stickerName, String stickerPath) {
        LogUtils.e("onStickerSelected" + categoryName);
    }

    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }

    /**
     * Releases the danmaku view, sends socket code 3 and stops the service, resets the connection
     * flags, then leaves the bus.
     */
    private void destroy() {
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }

        if (getActivity() != null) {
            EvenBusUtils.connectSocket(3);
            SocketService.stopService(getActivity());
            isStartSevice = false;
            isServiceReplay = false;
            LogUtils.e("SocketClient", "LiveDetailFragment==>onDestroy关闭聊天服务");
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by the live-end message; blocks re-login reconnects and background play on exit.
     */
    private boolean liveFinished;
    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    private EmotionInputDialog emotionInputDialog;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * True after a re-login event, so the next chat-room response reconnects the chat channel
     * without starting the service again.
     */
    private boolean isServiceReplay;

    /**
     * Eventbus接收消息
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenLiveData data) {
        // Code 5 carries a chat message, 7 a tab badge update, 11 and 12 danmaku transparency off
        // and on, and 14 a re-login request.
        switch (data.liveCode) {
            case 5:
                LiveChatBean liveChatBean = data.liveChatBean;
                if (liveChatBean != null) {
                    detailMessage(liveChatBean);
                }
                break;
            case 7:
                LiveTabMegBean liveTabMegBean = data.liveTabMegBean;
                if (liveTabMegBean != null) {
                    setSlideTabTitle(liveTabMegBean.getPosition(), liveTabMegBean.getCount(), liveTabMegBean.isShow());
                }
                break;

            case 12:
                danMuUtils.setTransparency(true);
                break;
            case 11:
                danMuUtils.setTransparency(false);
                break;
            case 14://服务器重新登录
                // After the live has ended a re-login is ignored.
                if (liveFinished) return;
                setChatRoomInfo(channeld);
                LogUtils.e("socket重新鉴权直播流地");
                numberRepalySocket++;
                isServiceReplay = true;
                break;
        }
    }

    /**
     * 监听消息
     */
    private void detailMessage(LiveChatBean liveChatBean) {
        // Stamps the host, shows text or gift danmaku, applies the mute flag, then routes by cmd
        // to the counter and tabs.
        liveChatBean.setHost(baseUrl);
        //发送弹幕
        if (danMuUtils != null && getContext() != null) {
            switch (liveChatBean.getMsgType()) {
                case 1:
                    // An empty text message returns from the whole method, so its mute flag and
                    // cmd are not handled.
                    if (TextUtils.isEmpty(liveChatBean.getContent())) return;
                    if (liveChatBean.isSelf()) {
                        danMuUtils.addDanmaku(liveChatBean.getContent(), R.color.color_EA425A);
                    } else {
                        danMuUtils.addDanmaku(liveChatBean.getContent(), R.color.white);
                    }
                    LogUtils.e("addDanmaku" + "发送弹幕+");
                    break;
                case 3:
                    int presentTag = liveChatBean.getPresent().getPresentTag();
                    SpannableString spannableString = LiveChatTextSpan.replaceTextSpan(LivePlayerUtils.getInstance().LIVE_WELCOME_PRESENT, liveChatBean.getSender());
                    // presentTag is 1-based, so tag 1 uses giftId[0].
                    danMuUtils.addGift(spannableString.toString(), liveChatBean.getPresent().getpNum(), giftId[(presentTag - 1)]);
                    LogUtils.e("addImage" + "发送弹幕+");
                    break;
            }
        }

        //设置禁言状态
        if (liveChatBean.getForbidden() == 1) {
            if (mChatFragment != null) mChatFragment.setChatKeyBoard(true);
        } else {
            if (mChatFragment != null) mChatFragment.setChatKeyBoard(false);
        }

        //处理计数和显示
        switch (liveChatBean.getCmd()) {

            case "1"://聊天消息
                setOnLineNumber(liveChatBean);
                // Own chat messages are also appended to the chat tab; other users' messages only
                // update the count here.
                if (liveChatBean.isSelf()) {
                    if (mChatFragment != null) mChatFragment.sendChatMessage(liveChatBean);
                }
                break;
            case "4":
                setOnLineNumber(liveChatBean);
                break;
            case "2":
                if (mChatFragment != null) mChatFragment.sendChatMessage(liveChatBean);
                break;
            case "0":
                if (mChatFragment != null) mChatFragment.sendChatMessage(liveChatBean);
                break;
            case "3"://公告
                if (mLiveNoticeFragment != null) {
                    mLiveNoticeFragment.setNoticeMessage(liveChatBean);
                }
                if (mChatFragment != null) mChatFragment.sendChatMessage(liveChatBean);
                break;

            case "9":
                //收到提到消息
                LogUtils.e("接收到问答消息" + liveChatBean.getCoursewareId() + "askQuestion" + liveChatBean.getChannelId());

                // Ask messages reach the ask tab only when both the channel and the courseware
                // match this room.
                if (liveChatBean.getChannelId().equals(channeld) && liveChatBean.getCoursewareId().equals(coursewareId)) {
                    //发送信息给到问答界面去
                    if (mLiveAskFragment != null) {
                        mLiveAskFragment.setAskMessage(liveChatBean);
                        LogUtils.e("发送给问答页面" + liveChatBean.getCoursewareId() + "askQuestion" + liveChatBean.getChannelId());
                    }
                }

                //收到提问和回答消息
                break;
            case "10":
                // Deletion uses the message content as the id to remove.
                if (mChatFragment != null) mChatFragment.delChatMessage(liveChatBean.getContent());
                //删除指定id的消息
                break;
            case "7":
                ToastUtils.showLong("您已被踢出直播间，请稍后再试!");
                // The player is destroyed before the activity closes.
                LivePlayerUtils.getInstance().onDestory();
                if (getActivity() != null) getActivity().finish();
                //踢用户去除
                break;
            case "11":
                if (getActivity() == null) return;
                ToastUtils.showLong(liveChatBean.getContent());
                LivePlayerUtils.getInstance().onDestory();
                getActivity().finish();
                break;
            case "13"://直播结束
                // Marks the end first so later re-login events and background play are refused,
                // then closes the socket.
                liveFinished = true;
                EvenBusUtils.connectSocket(3);//直播结束，则socket服务断开
                if (getActivity() == null) return;
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setTitle("直播结束");
                confirmDialog.setContent("直播已经结束，感谢您的观看!");
                confirmDialog.setBtRight("确定");
                confirmDialog.setCancelable(false);
                confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnOneButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // This fragment is itself registered for String events, so handleSignState
                        // also receives this post. It ignores "live_end", so goBack decides how to
                        // leave the page.
                        EventBus.getDefault().postSticky("live_end");
                        goBack();
                    }
                }).show();
                break;
            case "12"://推荐位
                if (mChatFragment != null) mChatFragment.showCar();
                if (mLiveAskFragment != null) mLiveAskFragment.showCar();
                break;
        }
    }

    /**
     * 设置直播人数
     *
     * @param live
     */
    private void setOnLineNumber(LiveChatBean live) {
        if (live == null) {
            // Shown count is ceil(online × proportion); 37 online at 1.5 shows 56.
            aliVodPlayerView.setLivePeopleNumber((int) Math.ceil(liveOnLineNumber * peopleRoportion));
        } else {
            if (liveOnLineNumber != live.getOnline()) {
                // A zero count is ignored and the last non-zero value is shown again.
                if (live.getOnline() != 0) {
                    liveOnLineNumber = live.getOnline();
                }
                aliVodPlayerView.setLivePeopleNumber((int) Math.ceil(liveOnLineNumber * peopleRoportion));
            }
        }
    }

    /**
     * 退出直播页，按设置转为后台播放或销毁播放器
     */
    public void goBack() {
        // While the background-play hint is enabled and the content is not a replay video, the
        // first back press only shows the hint and turns it off, so the next press continues.
        if (LivePlayerUtils.getIsOpenDialogBackGroundPlay() && aliVodPlayerView != null && aliVodPlayerView.getPlayerConfig() != null && !aliVodPlayerView.getPlayerConfig().isLiveVideo()) {
            new LiveHintPlayDialog(getActivity()).show();
            LivePlayerUtils.setIsOpenDialogBackGroundPlay(false);
            return;
        }
        if (getActivity() != null) {
            // With background play on, the player still playing and the live not ended, code 9
            // hands playback over and the player is left alive; otherwise progress is saved and
            // the player destroyed.
            if (LivePlayerUtils.getLiveBackPlay() && LivePlayerUtils.getInstance().isLIvePlay() && !liveFinished) {
                EvenBusUtils.senLiveCode(9);
                GsManager.getInstance().onEvent("视频播放器-后台播放", null);
            } else {
                //保存观看进度
                saveProgressVideo();
                LivePlayerUtils.getInstance().onDestory();
            }
            getActivity().finish();
        }
    }

    /**
     * Builds definitions from low to high, skipping empty URLs, and stores the list so popup
     * positions map into it.
     */
    public List<LiveDefinitionBean> initDefinition(LiveRoomInfo.PullUrlBean pullUrl) {
        List<LiveDefinitionBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(pullUrl.getLld())) {
            //流畅
            LiveDefinitionBean live1 = new LiveDefinitionBean();
            live1.setName("流畅");
            live1.setUrl(pullUrl.getLld());
            list.add(live1);
        }

        if (!TextUtils.isEmpty(pullUrl.getLsd())) {
            //标清
            LiveDefinitionBean live2 = new LiveDefinitionBean();
            live2.setName("标清");
            live2.setUrl(pullUrl.getLsd());
            list.add(live2);
        }

        if (!TextUtils.isEmpty(pullUrl.getLhd())) {
            //高清
            LiveDefinitionBean live3 = new LiveDefinitionBean();
            live3.setName("高清");
            live3.setUrl(pullUrl.getLhd());
            list.add(live3);
        }

        if (!TextUtils.isEmpty(pullUrl.getLud())) {
            //超清
            LiveDefinitionBean live4 = new LiveDefinitionBean();
            live4.setName("超清");
            live4.setUrl(pullUrl.getLud());
            list.add(live4);
        }

        definition = list;
        return definition;
    }

    /**
     * 直播课程查看分享信息
     */
    private void getShareGoodsInfo() {
        SingleHttp.getInstance().getShareGoodInfo(courseId, new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(GoodSimpleInfo info) {
                // With no goods info both share buttons are hidden and mSkuId stays empty.
                if (info == null) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        aliVodPlayerView.fullScreenControlView.hideShare();
                        aliVodPlayerView.miniScreenControlView.hideShare();
                    }
                    return;
                }
                mSkuId = info.getSkuId();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_live;
    }

    @Override
    protected TitleView getTitle() {
        // Returns no TitleView for this screen.
        return null;
    }
}
