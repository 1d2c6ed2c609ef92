/*
 * Drives a course detail screen that loads one course through the presenter and then lays out
 * either an embedded video player (type 1), a cover image with title (type 2), or a live-status
 * panel (type 3). Its three bottom pages are introduction, directory and notes. Playback state
 * lives in the VideoPlayerUtils and AudioPlayerUtils singletons: this fragment reads their
 * progress beans to seek, save progress, download coursewares and file notes. EventBus delivers
 * login, agreement-signing and opening-notice events, and initData registers for them before it
 * requests the course. Most views and fields here assume that showCourseInfoSuccess has already
 * stored courseInfoBean and built the pages.
 */
package com.quamemex.fq.video.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quamemex.fq.R;
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.ShareInfoBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.bean.TagVideoProgressBean;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.LoadingDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.VideoAnswerDialog;
import com.quamemex.fq.dialog.VideoDownDialog;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.evenBus.OpeningNoticeData;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.OnGetCurrentTimeListener;
import com.quamemex.fq.listener.VideoNoteChangeListener;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.ui.home.fragment.ShopDetailWVFragment;
import com.quamemex.fq.ui.learn.fragment.VideoCustomNoteFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.DownLoadUtil;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.ShareUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.contract.AudioDetailContract;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.listener.AliVodDownloaderListener;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.video.model.AliVodDownloaderConfig;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.presenter.AudioDetailPresenter;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.view.AliVodDownloader;
import com.quamemex.fq.video.view.AliVodImageTextView;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.widget.ShopTabView;
import com.quamemex.fq.widget.StickyNestedScrollView;
import com.quamemex.fq.widget.TitleView;
import com.quamemex.fq.widget.TypefaceTextView;
import com.quamemex.fq.widget.VideoCenterView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the course detail screen. It acts as the presenter's view callback, so results of
 * getCourseInfo, getAgreementByCourseId, openOpenCourse and saveSelfNoteCategory come back through
 * the overridden view methods. It also receives the confirm and cancel callbacks of the note
 * dialog it opens.
 */
public class VideoDetailFragment extends
          BasePresenterFragment<AudioDetailPresenter, AudioDetailContract.IAudioDetailView>
        implements AudioDetailContract.IAudioDetailView, MyNoteDialog.OnMyNoteClickListener {

    @BindView(R.id.alivod_player)
    AliVodPlayerView aliVodPlayerView;
    @BindView(R.id.iv_audio_title)
    ImageView ivAudioTitle;

    @BindView(R.id.iv_live_title)
    ImageView ivLiveTitle;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.live_state)
    TextView live_state;
    @BindView(R.id.live_start_time)
    TextView tvStartTime;
    @BindView(R.id.live_end)
    TextView tvLiveEndDesp;
    @BindView(R.id.rl_gray_title)
    RelativeLayout rl_gray_title;

    @BindView(R.id.rl_audio_start)
    RelativeLayout rlAudioStart;
    @BindView(R.id.rl_live_start)
    RelativeLayout rlLiveStart;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_audio_start_learn)
    TypefaceTextView tvAudioStartLearn;

    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.tv_live_start_learn)
    TypefaceTextView tvLiveStartLearn;

    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.scrollView)
    StickyNestedScrollView scrollView;
    @BindView(R.id.sv_switch)
    ShopTabView svSwitch;
    @BindView(R.id.tab)
    ShopTabView tab;
    @BindView(R.id.iv_note_edit)
    ImageView ivNoteEdit;

    @BindView(R.id.vcv_info)
    VideoCenterView vcvInfo;
    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_shader_up)
    ImageView iv_shader_up;

    @BindView(R.id.iv_share_video)
    ImageView ivShareVideo;

    @BindView(R.id.iv_back_video)
    ImageView ivBackVideo;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * The three ViewPager pages in fixed order (introduction, directory, notes). setVpHeight and
     * the tab listeners rely on indexes 0, 1 and 2 matching this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Course id from the arguments. It is sent with every course-info request, the agreement
     * lookup, the open-course request, share lookups and share-success reporting.
     */
    private String courseId;
    /**
     * Optional HTML passed in by the caller. When it is non-empty it replaces the course's own
     * detail text on the introduction page.
     */
    private String htmlStr;
    /**
     * Playback position in whole seconds, updated from the player's CurrentPosition info. It is
     * sent when progress is saved, converted back to milliseconds for the notes page, and used as
     * the note time point.
     */
    private int videoCurrentTime = 0;//记录当前视频播放的时间
    private VideoAnswerDialog videoAnswerDialog;

    /**
     * Course returned by the last successful course-info call. It stays null until the first
     * response arrives, which is why the scroll and title handlers null-check it.
     */
    private CourseInfoBean courseInfoBean;

    private LoadingDialog loadingDialog;
    private static Handler handler = new Handler();

    private VideoDownDialog videoDownDialog;

    private ShopDetailWVFragment mShopDetailWVFragment;
    private VideoCustomNoteFragment mCustomNoteFragment;
    private TreeListFragment mTreeListFragment;
    /**
     * Downloader from the most recent downLoadCourse call, kept so that tapping a label in the
     * downloading state can stop it.
     */
    private AliVodDownloader downloader;
    /**
     * The add-to-learning-list dialog, kept so that a re-fetch after login can dismiss it once the
     * course comes back opened.
     */
    private ConfirmDialog openOpenCourseDialog;
    private GoodsShareDialog shareDialog;
    /**
     * SKU id from the share-goods lookup. While it is empty, every share entry point returns
     * without doing anything.
     */
    private String goodsSkuId;

    /**
     * Builds the fragment with the course id and, only when it is non-empty, the HTML. A missing
     * "html" key makes getBundle store null, and initFragment then falls back to the course
     * detail.
     */
    public static VideoDetailFragment newInstance(String courseId, String html) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        if (!TextUtils.isEmpty(html)) {
            args.putString("html", html);
        }
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the arguments into fields. The base class has to call this before initData, because
     * initData sends courseId.
     */
    @Override
    protected void getBundle(Bundle bundle) {
        courseId =bundle.getString("courseId");
        htmlStr =bundle.getString("html");
    }

    /**
     * Starts the first load. EventBus registration happens before the request so that a sticky
     * OpeningNoticeData is delivered and sets shouldSetPlayBean before showCourseInfoSuccess reads
     * it. The loading view shown here is hidden in getShareGoodsInfo's onComplete.
     */
    @Override
    protected void initData() {
        showLoadingView(1);
        EventBus.getDefault().register(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        mPresenter.getCourseInfo(params, false);
    }

    /**
     * Fetches the goods behind this course for sharing. A result stores the SKU id and writes the
     * goods id into courseInfoBean, so the caller must have set courseInfoBean first, as both
     * callers do. No result hides every share button, including those in the player's full-screen
     * and mini controls. The isRefrush argument is not read.
     */
    private void getShareGoodsInfo(boolean isRefrush) {
        SingleHttp.getInstance().getShareGoodInfo(courseId, new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {
            @Override
            public void onStart() {

            }

            // Only the null branch checks getActivity, because only that branch touches views
            // after the request.
            @Override
            public void onFinish(GoodSimpleInfo infoBean) {
                if (infoBean != null) {
                    goodsSkuId = infoBean.getSkuId();
                    courseInfoBean.setGoodsId(infoBean.getGoodsId());
                } else {
                    if (getActivity()==null){
                        return;
                    }
                    ivShare.setVisibility(View.GONE);
                    ivShareVideo.setVisibility(View.GONE);
                    title.setTitleRightIconShow(false);
                    try{
                        if (aliVodPlayerView!=null&&aliVodPlayerView.fullScreenControlView!=null&&aliVodPlayerView.miniScreenControlView!=null){
                            aliVodPlayerView.fullScreenControlView.hideShare();
                            aliVodPlayerView.miniScreenControlView.hideShare();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }

            // Ends the loading view that initData and the login refresh show. This runs whether or
            // not goods were found.
            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
    }

    @Override
    protected AudioDetailPresenter createPresenter() {
        return new AudioDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    public TitleView getTitle() {
        return null;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    /**
     * Sets the labels on the in-page tab bar. The sticky copy, tab, gets the same labels when it
     * first sticks.
     */
    @Override
    protected void findView(View view) {
        svSwitch.setTabTitle(new String[]{"课程介绍", "课程目录", "课程笔记"});
    }
    /**
     * Switches between the title bar and the top tab copy. When sticky, the tab shows and the
     * title and shade hide; otherwise the reverse. Video courses (type 1) are left unchanged
     * because their header is the player itself.
     */
    private void setTitle(boolean isSticky){
        if (courseInfoBean!=null&&courseInfoBean.getType()==1){
            return;
        }
        if (isSticky){
            title.setVisibility(View.GONE);
            iv_shader_up.setVisibility(View.GONE);
            tab.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.VISIBLE);
            iv_shader_up.setVisibility(View.VISIBLE);
            tab.setVisibility(View.GONE);

        }


    }
    /**
     * Wires scrolling, the two mirrored tab bars, downloads, page changes, title buttons and the
     * player callbacks. This has to run after the views are bound, and several handlers assume
     * courseInfoBean has been loaded.
     */
    @Override
    protected void initListener() {
        // Fades the white title bar in as the page scrolls. The first 10 pixels count as the top
        // of the page.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Video and live courses (types 1 and 3) keep a fixed header, so the scroll
                // handling is skipped for them.
                if (courseInfoBean!=null&&(courseInfoBean.getType()==1||courseInfoBean.getType()==3)){
                    return;
                }
                // At the top, the white bar hides and setTitle(true) puts the tab in place of the
                // title, with light status-bar icons.
                if (scrollY<=10){
                    rlTitle.setVisibility(View.GONE);
                    setTitle(true);
                    StatusBarUtil.setStatusBarDarkTheme(getActivity(),false);
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                }else {
                    StatusBarUtil.setStatusBarDarkTheme(getActivity(),true);
                    rlTitle.setVisibility(View.VISIBLE);
                    setTitle(onSticky);
                    float alpha = scrollY * 0.02f;
                    rlTitle.setAlpha(alpha);
                    int color = getResources().getColor(R.color.white);
                    rlTitle.setBackgroundColor(color);
                }
            }
        });
        // Scrolls 2 pixels, which is inside the 10-pixel top band. When the content can scroll,
        // the listener above then applies the top-of-page header state once.
        scrollView.scrollBy(0,2);
        // Keeps onSticky in step with the sticky tab so that the scroll handler can restore the
        // right header. Sticking also shows the tab's back button.
        scrollView.addOnViewStickyListener(new StickyNestedScrollView.OnViewStickyListener() {
            @Override
            public void onSticky(View sticy) {

                onSticky=true;
                LogUtils.e("stickView +++++++" + "onSticky");
                setTitle(true);
                tab.setBtnLeftVis(View.VISIBLE);
                tab.setTabTitle(new String[]{"课程介绍", "课程目录", "课程笔记"});
            }

            // Unsticking brings back the title bar and hides the tab's back button.
            @Override
            public void onUnSticky(View sticy) {
                setTitle(false);
                onSticky = false;
                LogUtils.e("stickView +++++++" + "onUnSticky");
                tab.setBtnLeftVis(View.GONE);
            }
        });



        // The in-content tab bar and the top copy (tab) each switch the pager and then select the
        // same index on the other bar, so the two never show different pages.
        svSwitch.setOnTabShopClickListener(new ShopTabView.OnTabShopClickListener() {
            @Override
            public void onTabOneClick() {
                vpVideo.setCurrentItem(0);
                tab.selectTabPosition(0);
                //点击下方的切换时 对应上方切换的tab
            }

            @Override
            public void onTabTwoClick() {
                vpVideo.setCurrentItem(1);
                tab.selectTabPosition(1);
            }

            @Override
            public void onTabThreeClick() {
                vpVideo.setCurrentItem(2);
                tab.selectTabPosition(2);
            }
        });
        tab.setOnTabShopClickListener(new ShopTabView.OnTabShopClickListener() {
            @Override
            public void onTabOneClick() {
                vpVideo.setCurrentItem(0);
                svSwitch.selectTabPosition(0);
                //点击上方的切换时 对应下方切换的tab
            }

            @Override
            public void onTabTwoClick() {
                vpVideo.setCurrentItem(1);
                svSwitch.selectTabPosition(1);
            }

            @Override
            public void onTabThreeClick() {
                vpVideo.setCurrentItem(2);
                svSwitch.selectTabPosition(2);
            }
        });
        // The top tab's left button closes the activity.
        tab.setBtnLeftVis(View.VISIBLE);
        tab.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // The download entry opens the batch download dialog for the whole course. It reads
        // courseInfoBean without a check, so it relies on the course having loaded.
        vcvInfo.setTvDownOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VideoDownDialogFragment(courseInfoBean).show(getChildFragmentManager(), "");
                GeTuiEventManager.gsManagerEnentAttribute("课程详情-下载", "课程名称", courseInfoBean.getCourseName());
            }
        });
        // Each page change resizes the pager to the new page's content height through setVpHeight.
        vpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setVpHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getActivity()) {
                    getActivity().finish();
                }
            }
        });
        title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
        // Player callbacks: resume-position seeking, progress saving, download button state,
        // buying, sharing, moving to the next courseware, and position tracking.
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerStateChangedListener(int state) {
                super.onAliVodPlayerStateChangedListener(state);
                // On the first started state after a courseware change (isFirst), the player seeks
                // to the saved progress.
                if (state == IPlayer.started) {
                    if (isFirst) {
                        isFirst = false;
                        int currentProgress = VideoPlayerUtils.getInstance().getVideoProgressBean().getCurrentProgress();
                        int duration = VideoPlayerUtils.getInstance().getVideoProgressBean().getDuration();
                        // The seek is skipped when the saved point is 10 seconds or less from the
                        // end. For example, with a 600-second duration, 595 restarts from zero,
                        // while 300 seeks to 300000 milliseconds.
                        if (Math.abs(duration - currentProgress) > 10) {
                            aliVodPlayerView.onControlSeekTo((long) currentProgress * 1000);
                        }
                    }
                }
                // Pausing or stopping saves progress with the last recorded videoCurrentTime.
                if (state == IPlayer.paused || state == IPlayer.stopped) {
                    saveProgressVideo();
                }
            }

            // When getIsFullScreen reports false after the toggle, the download button is restyled
            // from the status code: 3 downloaded, 0 not downloaded, 1 downloading (which restarts
            // the download through downLoadCourse), 2 paused. The note-edit container is then
            // shown only in full screen.
            @Override
            public void onControlFullScreen() {
                super.onControlFullScreen();
                if (!aliVodPlayerView.getIsFullScreen()) {
                    AliVodImageTextView downLoadBtn = aliVodPlayerView.getDownLoadBtn();
                    int result = VideoPlayerUtils.getInstance().getFileDownStatus();
                    switch (result) {
                        case 3:
                            downLoadBtn.setText("已下载");
                            downLoadBtn.setTextColor(getResources().getColor(R.color.color_EA425A));
                            downLoadBtn.setImage(R.drawable.alivod_more_download_selected);
                            break;
                        case 0:
                            downLoadBtn.setText("下载");
                            downLoadBtn.setTextColor(Color.WHITE);
                            downLoadBtn.setImage(R.drawable.alivod_more_download);

                            break;
                        case 1:
                            downLoadBtn.setText("下载中");
                            downLoadBtn.setTextColor(Color.WHITE);
                            downLoadBtn.setImage(R.drawable.alivod_more_download);
                            VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                            VideoDownBean videoDownBean = new VideoDownBean();
                            videoDownBean.setTryListen(videoProgressBean.getTryListen() == 1);
                            videoDownBean.setCoursewareId(videoProgressBean.getCoursewareId());
                            videoDownBean.setTitle(videoProgressBean.getCoursewareName());
                            videoDownBean.setType((short) videoProgressBean.getCourseType());
                            videoDownBean.setConverImg(videoProgressBean.getCoverThumbUrl());
                            downLoadCourse(videoDownBean, downLoadBtn);
                            break;
                        case 2:
                            downLoadBtn.setText("已暂停");
                            downLoadBtn.setTextColor(Color.WHITE);
                            downLoadBtn.setImage(R.drawable.alivod_more_download);
                            break;
                    }
                }
                ((View) ivNoteEdit.getParent()).setVisibility(aliVodPlayerView.getIsFullScreen() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onMiniControlBack() {
                super.onMiniControlBack();
                finishActivity();
            }

            // Buying uses the videoProgressBean field, which is only set in initVideo.
            @Override
            public void onClickBuyCourse() {
                super.onClickBuyCourse();
                ARouterUtils.gotoClassShopDetailActivity(videoProgressBean.getGoodsId());
            }

            // The button's own label works as the download state. A downloaded label does nothing,
            // a downloading label switches to paused and stops the kept downloader, and a
            // not-downloaded or paused label switches to downloading and continues below to start
            // a download of the current courseware.
            @Override
            public void onControlDownload(View view) {
                super.onControlDownload(view);
                AliVodImageTextView imageTextView = (AliVodImageTextView) view;
                TextView textView = imageTextView.getTextView();
                if (textView.getText().toString().equals("已下载")) {
                    return;
                } else if (textView.getText().toString().equals("下载中")) {
                    textView.setText("已暂停");
                    if (downloader != null) {
                        downloader.stop();
                    }
                    return;
                } else if (textView.getText().toString().equals("下载") || textView.getText().toString().equals("已暂停")) {
                    textView.setText("下载中");
                }
                //可以下载
                VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                VideoDownBean videoDownBean = new VideoDownBean();
                videoDownBean.setTryListen(videoProgressBean.getTryListen() == 1);
                videoDownBean.setCoursewareId(videoProgressBean.getCoursewareId());
                videoDownBean.setTitle(videoProgressBean.getCoursewareName());
                videoDownBean.setType((short) videoProgressBean.getCourseType());
                videoDownBean.setConverImg(videoProgressBean.getCoverThumbUrl());
                downLoadCourse(videoDownBean, imageTextView);
            }

            // At the end of playback, progress is saved, VideoPlayerUtils is asked to advance from
            // the current courseware id, and then whatever progress bean it now holds is played.
            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
                if (VideoPlayerUtils.getInstance().getVideoProgressBean() != null) {
                    saveProgressVideo();
                    VideoPlayerUtils.getInstance().playNextVideo(VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), true);
                    aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
                }
            }

            @Override
            public void onMiniControlShare() {
                super.onMiniControlShare();
                toShare();
            }

            // Shares to a chat friend, which is share type 0 in getBitmap. It does nothing without
            // a SKU id. The loading dialog covers the share-info request.
            @Override
            public void onFullScreenControlShareWechatFriend() {
                super.onFullScreenControlShareWechatFriend();
                //先退出全屏
                aliVodPlayerView.fullScreen();
                if (TextUtils.isEmpty(goodsSkuId)) {
                    return;
                }
                SingleHttp.getInstance().getGoodsShareInfo(goodsSkuId, new SingleHttp.OnLoadingListener<GoodsShareBean>() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onFinish(GoodsShareBean bean) {
                        if (bean != null) {
                            getBitmap(0, bean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });

            }

            // A new courseware is loaded, so isFirst is set again and the next started state seeks
            // once to its saved progress.
            @Override
            public void onAliVodPlayerVideoChangeListener(long i, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(i, mediaInfo);
                isFirst = true;

            }

            // Same flow as the friend share, but with share type 1. It also pauses playback once
            // the request has been sent.
            @Override
            public void onFullScreenControlShareWechatSpace() {
                super.onFullScreenControlShareWechatSpace();
                //先退出全屏
                aliVodPlayerView.fullScreen();
                if (TextUtils.isEmpty(goodsSkuId)) {
                    return;
                }
                SingleHttp.getInstance().getGoodsShareInfo(goodsSkuId, new SingleHttp.OnLoadingListener<GoodsShareBean>() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onFinish(GoodsShareBean bean) {
                        if (bean != null) {
                            getBitmap(1, bean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });

                aliVodPlayerView.pause();
            }

            // Turns the player's CurrentPosition extra value from milliseconds into whole seconds.
            // For example, 83500 becomes 83.
            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    case CurrentPosition:

                        long time = infoBean.getExtraValue();
                        videoCurrentTime = (int) (time / 1000);
                        List<Integer> array = VideoPlayerUtils.getInstance().getVideoProgressBean().getJumpArrayTime();
                        if (AppUtils.isLogin()) {
                            if (array != null && array.size() == 0) {

                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            // The next button follows the same save, advance and play sequence as the
            // end-of-playback callback.
            @Override
            public void onControlPlayNext() {
                super.onControlPlayNext();
                saveProgressVideo();
                VideoPlayerUtils.getInstance().playNextVideo(VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), true);
                aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
            }
        });

    }

    /**
     * Loads the share image and attaches it as the thumbnail before sharing. It returns early when
     * there is no image URL, and nothing is shared if the fragment has lost its activity by the
     * time the image arrives.
     */
    private void getBitmap(int shareType, GoodsShareBean bean) {
        if (TextUtils.isEmpty(bean.getImage())) {
            return;
        }
        BitmapUtils.returnBitMap(bean.getImage(), bitmap -> {
            if (getActivity() != null) {
                bean.setThumb(bitmap);
                // The share call is posted to the UI thread because it runs from inside the image
                // callback. Share success is reported for courseId right after it is posted.
                getActivity().runOnUiThread(() -> {
                    ShareUtils.getInstance().shareGoods(bean, shareType);
                });
                SingleHttp.getInstance().shareSuccess(courseId);
            }
        });
    }

    /**
     * Opens the goods share dialog for the stored SKU. It does nothing until getShareGoodsInfo has
     * supplied a SKU id.
     */
    private void toShare() {
        if (TextUtils.isEmpty(goodsSkuId)) {
            return;
        }
        shareDialog = new GoodsShareDialog(getActivity(), goodsSkuId);
        shareDialog.show();
        GeTuiEventManager.gsManagerEnentAttribute("课程详情-分享", "课程名称", courseInfoBean.getCourseName());

    }

    /**
     * Downloads one courseware at the user's chosen audio and video quality. A course that is not
     * opened blocks any courseware that is not a free trial and shows a buy dialog instead.
     * Otherwise the courseware's playback credentials are fetched, and a downloader keyed by
     * courseware id is created and kept in the downloader field.
     */
    private void downLoadCourse(VideoDownBean videoDownBean, AliVodImageTextView aliVodImageTextView) {
        AliVodDownloaderConfig config = new AliVodDownloaderConfig();
        config.setAliVodMusicDefinition(EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodMusicDefinition()));
        config.setAliVodVideoDefinition(EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodVideoDefinition()));
        // The buy button reads the goods id from the video progress bean for type 1 courses and
        // from the audio one otherwise.
        if (courseInfoBean.getIsOpenCourse() == 0 && !videoDownBean.isTryListen()) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setContent("您还未购买该课程,您可以");
            dialog.setBtLeft("继续逛逛");
            dialog.setBtRight("立即购买");
            dialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    VideoProgressBean videoProgressBean = courseInfoBean.getType() == 1 ? VideoPlayerUtils.getInstance().getVideoProgressBean() : AudioPlayerUtils.getInstance().getVideoProgressBean();
                    ARouterUtils.gotoClassShopDetailActivity(videoProgressBean.getGoodsId());
                }

                @Override
                public void onCancelClick() {
                    ARouterUtils.gotoMainActivity();
                }
            });
            dialog.show();
        } else {
            // A null response stops here without changing the button, so its label keeps whatever
            // the caller set.
            SingleHttp.getInstance().findOneVideo(courseInfoBean.getCourseId(), videoDownBean.getCoursewareId(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(AliVodVideoInfo value) {
                    if (value == null) {
                        return;
                    }
                    downloader = DownLoadUtil.getDownloader(videoDownBean.getCoursewareId(), getActivity(), config);
                    DownLoadUtil.getInstance().starSingleDown(downloader, value.getVidSts(),
                            courseInfoBean, videoDownBean, new AliVodDownloaderListener() {
                                // Progress and completion only update the passed button.
                                // Downloading keeps the downloading label, and completion switches
                                // to the downloaded label, icon, size and accent colour.
                                @Override
                                public void onAliVodDownloaderDownloadingProgress(AliVodDownloadResource aliVodDownloadResource, int i) {
                                    if (aliVodImageTextView != null) {
                                        aliVodImageTextView.setText("下载中");
                                    }
                                }

                                @Override
                                public void onAliVodDownloaderPrepared(AliVodDownloadResource aliVodDownloadResource, MediaInfo mediaInfo) {
                                }

                                @Override
                                public void onAliVodDownloaderProcessingProgress(AliVodDownloadResource aliVodDownloadResource, int i) {
                                }

                                @Override
                                public void onAliVodDownloaderCompletion(AliVodDownloadResource aliVodDownloadResource) {
                                    if (aliVodImageTextView != null) {
                                        aliVodImageTextView.setText("已下载");
                                        aliVodImageTextView.setImageSize(25, 28);
                                        aliVodImageTextView.setImage(R.drawable.alivod_more_download_selected);
                                        aliVodImageTextView.setTextColor(getActivity().getResources().getColor(R.color.color_EA425A));
                                    }
                                }

                                @Override
                                public void onAliVodDownloaderError(AliVodDownloadResource aliVodDownloadResource, ErrorInfo errorInfo) {
                                }
                            });
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Sends the shared video progress bean together with the last recorded second to the server.
     * It runs on pause, stop, end of playback, next and destroy.
     */
    public void saveProgressVideo() {
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        SingleHttp.getInstance().saveVideoProgress(videoCurrentTime, videoProgressBean);
    }

    /**
     * 分享小程序
     */
    private void detailData(ShareInfoBean bean, ShareParamBean shareParam) {
        // Picks a bundled thumbnail by share type: 1, 2 or 3 each select one drawable, and any
        // other type gives a null bitmap.
        Bitmap bitmap = shareParam.getType() == 1 ? BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.drawable.share_shop) :
                shareParam.getType() == 2 ? BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.drawable.share_class) :
                        shareParam.getType() == 3 ? BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.drawable.share_activity) : null;

        ShareUtils.getInstance().shareMiniProgram(bitmap, bean.getPath(), bean.getUserName(), shareParam.getShareTitle(), shareParam.getShareDesc());
    }

    /**
     * Closes the host activity. It does nothing once the fragment is detached.
     */
    private void finishActivity() {
        if (null != getActivity()) {
            getActivity().finish();
        }
    }

    /**
     * Sets the pager height to the measured content height of the page at pos, because the pager
     * sits inside a scroll view. It reads the page fragments created in initFragment, and any
     * other index gives a height of 0.
     */
    private void setVpHeight(int pos) {
        int height = 0;
        switch (pos) {
            case 0:
                height = mShopDetailWVFragment.getWebViewUtilHeight();
                break;
            case 1:
                height =  mTreeListFragment.getRvListHeight();
                break;
            case 2:
                height = mCustomNoteFragment.getRvListHeight();
                break;
            default:
                break;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = height;
        if (vpVideo != null) {
            vpVideo.setLayoutParams(params);
        }
    }

    /**
     * Re-measures the notes page after a note is added or deleted, but applies the height only
     * while the notes page (index 2) is showing. This keeps a hidden page's height off the visible
     * one.
     */
    public void setVpHeight() {
        int height = mCustomNoteFragment.getRvListHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = height;
        if (vpVideo != null && vpVideo.getCurrentItem() == 2) {
            vpVideo.setLayoutParams(params);
        }
    }

    /**
     * Progress bean captured in initVideo. It is used only by the buy-course callback.
     */
    private VideoProgressBean videoProgressBean;
    /**
     * Set on every courseware change and cleared on the first started state, so the seek to saved
     * progress happens once per courseware.
     */
    private boolean isFirst = true;

    /**
     * Starts a video course. Courseware type "3" is fetched and opened in the PDF viewer behind a
     * loading dialog. Otherwise a course that is not opened (getIsOpenCourse 0) plays at once, and
     * an opened course first asks the presenter whether an agreement must be signed.
     */
    private void initVideo() {
        this.videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();

        if (TextUtils.equals(videoProgressBean.getTypeId(), "3")) {
            //pdf类型
            SingleHttp.getInstance().findOneVideo(videoProgressBean.getCourseId(), videoProgressBean.getCoursewareId(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
                @Override
                public void onStart() {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getContext());
                    }
                    loadingDialog.show();
                }

                @Override
                public void onFinish(AliVodVideoInfo value) {
                    if (value != null)
                        ARouterUtils.gotoPDFShowActivity(value.getUrl(), videoProgressBean.getCourseId());
                }

                @Override
                public void onComplete() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });


        } else {
            AliVodPlayerConfig aliVodPlayerConfig = new AliVodPlayerConfig();
            aliVodPlayerView.setPlayerConfig(aliVodPlayerConfig);
            if (courseInfoBean.getIsOpenCourse() == 0) {
                PlayVideo();
            } else {
                mPresenter.getAgreementByCourseId(courseId);
            }
        }
    }

    /**
     * Presenter result for the agreement check. When signing is needed, the signing screen opens,
     * and its outcome comes back as a String event to handleSignState. When it is not needed, only
     * video courses (type 1) start playing.
     */
    @Override
    public void needSingAgreement(AgreementBean agreementBean) {
        if (agreementBean != null && agreementBean.getNeedAgreement() == 1) {
            //显示协议
            String titleUrl = "";
            WebViewBean webViewBean = new WebViewBean();
            webViewBean.setRichText(true);
            AgreementBean.Agreement agreement = agreementBean.getAgreement();
            titleUrl = agreement.getAgreementName();
            webViewBean.setTitle(titleUrl);
            agreement.setCourseId(courseInfoBean.getCourseId());
            agreement.setSignType(1);
            webViewBean.setAgreement(agreement);
            ARouterUtils.gotoActivityNeedsigned();
        } else {
            if (courseInfoBean != null && courseInfoBean.getType() == 1) {
                PlayVideo();
            }

        }
    }

    /**
     * A failed agreement check still lets playback start.
     */
    @Override
    public void needSingFail() {
        PlayVideo();
    }

    /**
     * Plays the current shared progress bean, in music mode when its typeId is "2". If the player
     * view is gone, the activity is closed instead.
     */
    public void PlayVideo() {
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        AliVodPlayerConfig aliVodPlayerConfig = new AliVodPlayerConfig();

        if ("2".equals(videoProgressBean.getTypeId())) {
            aliVodPlayerConfig.setMusic(true);
        } else {
            aliVodPlayerConfig.setMusic(false);
        }
        if (aliVodPlayerView != null) {
            aliVodPlayerView.setPlayerConfig(aliVodPlayerConfig);
            aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Same as PlayVideo, except that a live course (type 3) also swaps its cover, title and gray
     * header for the visible player. Both start panels are hidden for every type.
     */
    public void PlayLiveVideo(){
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        AliVodPlayerConfig aliVodPlayerConfig = new AliVodPlayerConfig();

        if ("2".equals(videoProgressBean.getTypeId())) {
            aliVodPlayerConfig.setMusic(true);
        } else {
            aliVodPlayerConfig.setMusic(false);
        }
        if (aliVodPlayerView != null) {
            if(courseInfoBean.getType()==3){
                title.setVisibility(View.GONE);
                ivPic.setVisibility(View.GONE);
                iv_shader_up.setVisibility(View.GONE);
                aliVodPlayerView.setVisibility(View.VISIBLE);
                rl_gray_title.setVisibility(View.GONE);
            }
            rlAudioStart.setVisibility(View.GONE);
            rlLiveStart.setVisibility(View.GONE);
            aliVodPlayerView.setPlayerConfig(aliVodPlayerConfig);
            aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
        } else {
            getActivity().finish();
        }

    }
    /**
     * True while the tab is stuck at the top. It is read by the scroll handler so fading does not
     * override the sticky header.
     */
    private boolean onSticky;

    /**
     * Receives every String posted on EventBus. Only "success" starts playback; any other string
     * closes the activity, which covers cancelling on the signing screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignState(String state) {
        if ("success".equals(state)) {
            PlayVideo();
        } else {//在协议签署界面点击取消按钮
            getActivity().finish();
        }
    }

    //  登录成功刷新整个界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSucceedData data) {
        // After login the course is fetched again with the second flag set to true, where initData
        // passes false, and the loading view is shown until the share lookup completes.
        Log.i("登录成功", "onEventMainThread: ");
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        mPresenter.getCourseInfo(params, true);
        showLoadingView(1);
    }

    /**
     * Resumes the player when the view still exists.
     */
    public void onResumeVideo() {
        if (aliVodPlayerView != null) {
            aliVodPlayerView.start();
        }
    }

    /**
     * Result of the post-login re-fetch. It updates note access and the directory and notes pages
     * in place without rebuilding them, refreshes the share info, and closes the add-to-list
     * dialog if it is showing.
     */
    @Override
    public void showCourseInfoSuccessAfterLogin(CourseInfoBean bean) {
        if (bean.getIsOpenCourse() == 1) {
            ((View) ivNoteEdit.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) ivNoteEdit.getParent()).setVisibility(View.GONE);
        }
        courseInfoBean = bean;
        mTreeListFragment.setcourseInfoBean(bean,true);
        mCustomNoteFragment.refreshAfterLogin();
        getShareGoodsInfo(true);
        if (openOpenCourseDialog != null) {
            openOpenCourseDialog.dismiss();
        }
    }

    /**
     * After the course has been added to the learning list, the course is fetched again, which
     * goes back through showCourseInfoSuccess with the updated open state.
     */
    @Override
    public void openOpenCourseSuccess() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        mPresenter.getCourseInfo(params, false);
    }

    /**
     * 发起语音播放
     *
     * @param bean
     */
    private void setPlayBean(CourseInfoBean bean) {
        // Chooses which courseware node the players should start on. The JSON of the argument is
        // what is stored, while node selection reads the courseInfoBean field, which
        // showCourseInfoSuccess sets before calling this.
        String courseBeanInfo = GsUtils.getInstance().beanToJson(bean);
        List<Node> nodeList = NodeHelper.getCourseInfo(courseInfoBean);
        Node node = null;
        // For a course in live state 1, the first leaf node with status 1 is chosen.
        if (courseInfoBean.getLiveState() == 1) {
            for (int i = 0; i < nodeList.size(); i++) {
                if (nodeList.get(i).isLeaf() && nodeList.get(i).status() == 1) {
                    node = nodeList.get(i);
                    break;
                }
            }

        } else {

            // Otherwise the last studied courseware is looked up by play id, but only when that id
            // is non-empty.
            for (int i = 0; i < nodeList.size(); i++) {
                if (nodeList.get(i).isLeaf() && TextUtils.equals(nodeList.get(i).getPlayId(), courseInfoBean.getCourseStudyLastWareId()) && !TextUtils.isEmpty(courseInfoBean.getCourseStudyLastWareId())) {
                    node = nodeList.get(i);
                    break;
                }
            }
            if (node == null) {
                // 找不到匹配项时停在最后一个节点
                for (int i = 0; i < nodeList.size(); i++) {
                    // As a fallback, the loop stops at the first leaf with typeId "1" or the first
                    // node with typeId "2". If neither exists, node ends as the last node, and an
                    // empty list leaves it null.
                    node = nodeList.get(i);
                    if ((node.isLeaf() && TextUtils.equals(node.typeId(), "1")) || TextUtils.equals(node.typeId(), "2")) {
                        break;
                    }
                }
            }
        }
        // The video singleton is only given the course and node for type 1 courses, while the
        // audio singleton always gets its tag info.
        if (courseInfoBean.getType() == 1) {
            VideoPlayerUtils.getInstance().setCourseInfoBean(courseBeanInfo);
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
        }
        AudioPlayerUtils.getInstance().setAudioPlayInfoTag(courseInfoBean, node, null);
    }

    /**
     * Sticky, so a notice posted before this fragment registers is still delivered when initData
     * registers. Removing the sticky event stops later subscribers from receiving it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOpeningNotice(OpeningNoticeData data) {
        this.shouldSetPlayBean = true;
        EventBus.getDefault().removeStickyEvent(data);
    }

    /**
     * Any failed request shows the message and closes the activity.
     */
    @Override
    public void showFailed(String failed) {
        ToastUtils.showLong(failed);
        requireActivity().finish();
    }

    /**
     * Set by onOpeningNotice. When true, each course-info result also picks the starting
     * courseware for the players.
     */
    public boolean shouldSetPlayBean = false;

    /**
     * Main handler for a course-info result. It stores the course, sets note access and share
     * info, arranges the header for the type, either asks to add an open course to the learning
     * list or starts video, rebuilds the pages, and then lays out the live or start panels.
     */
    @Override
    public void showCourseInfoSuccess(CourseInfoBean bean) {
        Log.i("fzg22","showCourseInfoSuccess");

        // A null result leaves the loading view and the previous state unchanged.
        if (bean == null) {
            return;
        }

        GeTuiEventManager.gsManagerEnentAttribute("查看课程详情", "课程名称", bean.getCourseName());
        courseInfoBean = bean;
        if(shouldSetPlayBean){
            setPlayBean(bean);
        }
        // The note-edit container is shown only for opened courses.
        if (courseInfoBean.getIsOpenCourse() == 1) {
            ((View) ivNoteEdit.getParent()).setVisibility(View.VISIBLE);

        } else {
            ((View) ivNoteEdit.getParent()).setVisibility(View.GONE);
        }
        // Live courses (type 3) hide the download entry.
        if (this.courseInfoBean.getType() == 3) {
            vcvInfo.hidelDown();
        }




        getShareGoodsInfo(false);

        // Type 1 shows the player and hides the cover, title, shade and gray header; all other
        // types show them and hide the player.
        title.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);
        ivPic.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);
        iv_shader_up.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);
        aliVodPlayerView.setVisibility(bean.getType() == 1 ? View.VISIBLE : View.GONE);
        rl_gray_title.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);
        vcvInfo.setData(this.courseInfoBean.getCourseName(), this.courseInfoBean.getCoursePlayCount() + "次播放 ·" + this.courseInfoBean.getDesp());

        if (bean.getType() == 2) {//判断video/audio
            GlideUtils.loadImageCrop(getContext(), this.courseInfoBean.getCoverUrl(), ivPic);
            title.setTitleName(this.courseInfoBean.getCourseName());
        }
        // A course open to everyone (isOpen 1) that this user has not opened yet asks to add it to
        // the learning list before anything plays. The dialog cannot be dismissed without
        // choosing, and declining closes the activity.
        if (bean.getIsOpen() == 1 && bean.getIsOpenCourse() == 0) {
            openOpenCourseDialog = new ConfirmDialog(requireActivity());
            openOpenCourseDialog.setTitle("温馨提示");
            openOpenCourseDialog.setBtLeft("不用了");
            openOpenCourseDialog.setBtRight("好的");
            openOpenCourseDialog.setContent("您可以添加到学习清单，方便以后查看！");
            openOpenCourseDialog.setCancelable(false);
            openOpenCourseDialog.setCanceledOnTouchOutside(false);
            openOpenCourseDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("courseId", courseId);
                    params.put("version", "0");
                    // Adding goes through the presenter with version "0", and
                    // openOpenCourseSuccess then re-fetches the course.
                    mPresenter.openOpenCourse(params);

                }

                @Override
                public void onCancelClick() {
                    requireActivity().finish();
                }
            });
            openOpenCourseDialog.show();


        } else {
            // Video courses start here only when the add-to-list dialog was not needed.
            if (bean.getType() == 1) {
                initVideo();
            } else if (bean.getType() == 2) {//判断video/audio
                GlideUtils.loadImageCrop(getContext(), this.courseInfoBean.getCoverUrl(), ivPic);
                title.setTitleName(this.courseInfoBean.getCourseName());
            }
        }
        // Pages are rebuilt on every result, so the directory and notes always reflect the latest
        // course.
        initFragment();

        // A course in live state 1 shows a start-learning panel with the live courseware title.
        // Type 1 uses the live layout and other types use the audio one, and each shows the live
        // image with the cover as fallback, or the cover alone when there is no live image.
        if (this.courseInfoBean.getLiveState() == 1) {//存在直播


            if (bean.getType() == 1) {
                rlAudioStart.setVisibility(View.GONE);
                rlLiveStart.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(this.courseInfoBean.getLiveImageUrl())) {
                    GlideUtils.loadImageView(getContext(), this.courseInfoBean.getCoverUrl(), ivLiveTitle);
                } else {
                    GlideUtils.loadImageViewCache(getContext(), this.courseInfoBean.getLiveImageUrl(), ivLiveTitle, this.courseInfoBean.getCoverUrl());
                }


                tvLiveStartLearn.setVisibility(View.VISIBLE);
                tvLiveTitle.setVisibility(View.VISIBLE);
                tvLiveTitle.setText(this.courseInfoBean.getLiveCoursewareName());
            } else {
                rlAudioStart.setVisibility(View.VISIBLE);
                rlLiveStart.setVisibility(View.GONE);
                tvAudioStartLearn.setVisibility(View.VISIBLE);
                tvAudioTitle.setText(this.courseInfoBean.getLiveCoursewareName());
                if (TextUtils.isEmpty(this.courseInfoBean.getLiveImageUrl())) {
                    GlideUtils.loadImageView(getContext(), this.courseInfoBean.getCoverUrl(), ivAudioTitle);
                } else {
                    GlideUtils.loadImageViewCache(getContext(), this.courseInfoBean.getLiveImageUrl(), ivAudioTitle, this.courseInfoBean.getCoverUrl());
                }
            }
        } else {
            // Live courses that are not in state 1 show a status panel without the start button
            // and title. The method returns here, before the panels are hidden.
            if (this.courseInfoBean.getType()==3){//直播视频
                rlAudioStart.setVisibility(View.VISIBLE);
                rlLiveStart.setVisibility(View.GONE);
                tvAudioStartLearn.setVisibility(View.GONE);
                tvAudioTitle.setVisibility(View.GONE);

                // State 0 shows "not started" and, when a start time is set, that time in seconds
                // converted to milliseconds and formatted. For example, 1700000000 becomes
                // 1700000000000 milliseconds. State 5 shows "ended" with its description, and
                // other states leave the label unchanged.
                switch (this.courseInfoBean.getLiveState()){
                    case 0:
                        live_state.setText("直播未开始");
                        if (this.courseInfoBean.getLiveStartTime()>0){
                        tvStartTime.setVisibility(View.VISIBLE);
                        tvStartTime.setText("直播时间:  " +  TimeUtil.get().format(this.courseInfoBean.getLiveStartTime()*1000L,"yyyy-MM-dd HH:mm"));}
                        break;
                    case 5:
                        tvLiveEndDesp.setVisibility(View.VISIBLE);
                        live_state.setText("直播已完结");
                        break;


                }
                tvAudioTitle.setText(this.courseInfoBean.getLiveCoursewareName());

                if (TextUtils.isEmpty(this.courseInfoBean.getLiveImageUrl())) {
                    GlideUtils.loadImageView(getContext(), this.courseInfoBean.getCoverUrl(), ivAudioTitle);
                } else {
                    GlideUtils.loadImageViewCache(getContext(), this.courseInfoBean.getLiveImageUrl(), ivAudioTitle, this.courseInfoBean.getCoverUrl());
                }
                return;


            }
            // No live session and not a live course, so both start panels are hidden.
            rlAudioStart.setVisibility(View.GONE);
            rlLiveStart.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a background tip behind the player while audio plays and clears it otherwise.
     */
    public void isPlayMusic(boolean isPlay) {
        if (isPlay) {
            aliVodPlayerView.setBackgroundResource(R.drawable.alivod_palyer_tip_bg);
        } else {
            aliVodPlayerView.setBackgroundResource(0);
        }
    }

    /**
     * After a note is saved, the registered note-change listener, if any, is told so the notes
     * list can reload.
     */
    @Override
    public void saveSelfNoteCategorySuccess(CustomNoteBean bean) {//保存成功 刷新
        if (VideoNoteChangeListener.getInstance().getOnVideoNoteChangeListener() != null) {
            VideoNoteChangeListener.getInstance().getOnVideoNoteChangeListener().videoNoteChange();
        }
    }

    /**
     * Creates the three pages and their callbacks, then attaches them to a fresh adapter. It needs
     * courseInfoBean and fills in a default detail text when the course has none.
     */
    private void initFragment() {

        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        if (TextUtils.isEmpty(courseInfoBean.getCourseDetail())) {
            courseInfoBean.setCourseDetail("暂无介绍");
        }
        // The passed HTML takes priority over the course detail on the introduction page.
        mShopDetailWVFragment = ShopDetailWVFragment.newInstance(TextUtils.isEmpty(htmlStr) ? courseInfoBean.getCourseDetail() : htmlStr);
        // When the directory tree expands or collapses, the pager is resized to the directory
        // page.
        mTreeListFragment = TreeListFragment.newInstance(courseInfoBean).addCallBack(new TreeListFragment.CallBack() {
            @Override
            public void afterHeightChanged() {
                setVpHeight(1);
            }
        });
        mCustomNoteFragment = VideoCustomNoteFragment.newInstance();
        mCustomNoteFragment.setCourseInfoBean(courseInfoBean);
        // The notes page gets the current position in milliseconds as a string. For example, 75
        // seconds is returned as "75000".
        mCustomNoteFragment.setOnGetCurrentTimeListener(new OnGetCurrentTimeListener() {
            @Override
            public String getCurrentTime() {
                return videoCurrentTime * 1000 + "";
            }
        });
        // Adding or deleting a note re-measures the notes page.
        mCustomNoteFragment.addCallBack(new VideoCustomNoteFragment.CallBack() {
            @Override
            public void afterAddNote() {
                setVpHeight();
            }

            @Override
            public void afterDeleteNote() {
                setVpHeight();
            }
        });


        fragments.add(mShopDetailWVFragment);
        fragments.add(mTreeListFragment);
        fragments.add(mCustomNoteFragment);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments);
        // An offscreen limit of 3 keeps all three pages alive, so setVpHeight can measure any of
        // them.
        vpVideo.setOffscreenPageLimit(3);
        vpVideo.setAdapter(adapter);
        // The directory (index 1) opens first on the pager and on both tab bars.
        svSwitch.selectTabPosition(1);
        vpVideo.setCurrentItem(1);
        tab.selectTabPosition(1);
    }

    /**
     * Opens the new-note dialog for the current courseware. The tag bean comes from the video
     * singleton for type 1 and from the audio singleton otherwise, and the user's note count is
     * fetched first to build a default title.
     */
    @OnClick(R.id.iv_note_edit)
    public void onViewClicked() {
        TagVideoProgressBean tagVideoProgressBean = this.courseInfoBean.getType() == 1 ? VideoPlayerUtils.getInstance().getTagVideoProgressBean() : AudioPlayerUtils.getInstance().getVideoTagProgressBean();
        HashMap<String, String> params = new HashMap<>();
        params.put("coursewareId", tagVideoProgressBean.getCoursewareId());
        params.put("courseId", tagVideoProgressBean.getCourseId());
        params.put("sortWay", "0");
        params.put("page", String.valueOf(1));
        params.put("size", "100");
        params.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        TagVideoProgressBean tgb = tagVideoProgressBean;
        SingleHttp.getInstance().getCourseNoteCountUser(params, new SingleHttp.OnLoadingListener<Integer>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(Integer integer) {
                CustomNoteBean customNoteBean = new CustomNoteBean();
                // The default title is the courseware name, an underscore, and the count plus one.
                // For example, with 2 existing notes it ends in "_3".
                customNoteBean.setTitle(tgb.getCoursewareName() + "_" + (integer + 1));
                MyNoteDialog myNoteDialog = new MyNoteDialog(getActivity(), VideoDetailFragment.this);
                myNoteDialog.setOnMyNoteClickListener(VideoDetailFragment.this);
                myNoteDialog.setTitle("新建课程笔记");
                myNoteDialog.setCustomNoteBean(customNoteBean);
                myNoteDialog.show();
            }

            @Override
            public void onComplete() {

            }
        });

        GeTuiEventManager.gsManagerEnentAttribute("课程详情-笔记", "课程名称", courseInfoBean.getCourseName());
    }

    /**
     * Saves a note from the dialog through the presenter, taking course, chapter and courseware
     * fields from the matching singleton's tag bean. For video courses only, the time point sent
     * is videoCurrentTime in seconds.
     */
    @Override
    public void onSureClick(String title, String note, String mCustomNoteCategoryName, int videoTimePoint) {
        TagVideoProgressBean tagVideoProgressBean = this.courseInfoBean.getType() == 1 ? VideoPlayerUtils.getInstance().getTagVideoProgressBean() : AudioPlayerUtils.getInstance().getVideoTagProgressBean();
        VideoProgressBean videoProgressBean = courseInfoBean.getType() == 1 ? VideoPlayerUtils.getInstance().getVideoProgressBean() : AudioPlayerUtils.getInstance().getVideoProgressBean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("noteContent", note);
        params.put("type", "0");
        params.put("title", title);
        params.put("courseId", tagVideoProgressBean.getCourseId());
        params.put("courseName", tagVideoProgressBean.getCourseName());
        params.put("chapterId", tagVideoProgressBean.getChapterId());
        params.put("chapterName", tagVideoProgressBean.getChapterName());
        params.put("coursewareId", tagVideoProgressBean.getCoursewareId());

        params.put("coursewareTitle", tagVideoProgressBean.getCoursewareName());
        params.put("coverThumbUrl", tagVideoProgressBean.getCoverThumbUrl());
        params.put("deviceType", "1");
        if (this.courseInfoBean.getType() == 1) {
            params.put("videoTimePoint", videoCurrentTime);
        }
        mPresenter.saveSelfNoteCategory(params);
    }

    /**
     * Cancelling the note dialog needs no action.
     */
    @Override
    public void onCancelClick() {
    }


    /**
     * Back-key handling. A video course in full screen only leaves full screen. Otherwise the
     * player's back handling runs and the activity closes, and non-video courses simply close.
     */
    public void getBack() {
        Log.i("fzg22","getBack");
        if (aliVodPlayerView != null && this.courseInfoBean != null && this.courseInfoBean.getType() == 1) {
            if (aliVodPlayerView.getIsFullScreen()) {
                aliVodPlayerView.fullScreen();
            } else {
                aliVodPlayerView.onMiniControlBack();
                finishActivity();
            }
        } else {
            finishActivity();
        }
    }


    /**
     * Pauses playback whenever the fragment pauses. This assumes the player view is still bound.
     */
    @Override
    public void onPause() {
        super.onPause();
        aliVodPlayerView.pause();
    }

    /**
     * Releases the player first, then posts REFRESH_LEARN on RxBus, unregisters from EventBus, and
     * saves progress with the last recorded second.
     */
    @Override
    public void onDestroy() {
        if (aliVodPlayerView != null) {
            aliVodPlayerView.destoryAliPlayer();
        }
        super.onDestroy();
        BaseEvent event = new BaseEvent(BaseEvent.REFRESH_LEARN, null);
        RxBus.getIntance().post(event);
        EventBus.getDefault().unregister(this);
        saveProgressVideo();
    }

    /**
     * Handles the back, share and start-learning buttons for the live and audio panels.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_audio_start_learn, R.id.tv_live_start_learn, R.id.iv_share_video, R.id.iv_back_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_video:
                finishActivity();
                break;
            case R.id.tv_live_start_learn:
            case R.id.tv_audio_start_learn:
                // Start-learning requires login first; checkLogin returning true means the tap
                // stops here.
                if (AppUtils.checkLogin()) return;
                GeTuiEventManager.gsManagerEnentAttributes("课程详情-立即学习", new String[]{"课程名称", "直播标题"}, new String[]{courseInfoBean.getCourseName(), courseInfoBean.getLiveCoursewareName()});
                // Opened or trial courses go to the live detail screen with a watch-list entry
                // built from the course's live state, courseware and course ids. Any other course
                // gets a buy dialog.
                if (courseInfoBean.getIsOpenCourse() == 1 || courseInfoBean.getTryListen() == 1) {
                    if (AppUtils.checkLogin()) return;
                    LivePlayerUtils.getInstance().setCourseInfoBean(courseInfoBean);

                    WatListInfo watListInfo = new WatListInfo();
                    watListInfo.setState(courseInfoBean.getLiveState());
                    watListInfo.setCoursewareId(courseInfoBean.getLiveCoursewareId());
                    watListInfo.setCourseId(courseInfoBean.getCourseId());
                    LivePlayerUtils.getInstance().setWatListInfo(watListInfo);
                    ARouterUtils.gotoLiveDetailActivity();

                } else {

                    // On buy, video courses (type 1) close this screen. Other courses need a goods
                    // id, which may have been filled in by getShareGoodsInfo, to open the goods
                    // page; without one a message is shown. Declining goes to the main screen.
                    new ConfirmDialog(getActivity()).setTitle("温馨提示").setContent("你还未购买该课程,您可以").setBtLeft("继续逛逛").setBtRight("立即购买").setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            if (AppUtils.checkLogin()) return;
                            if (courseInfoBean.getType() == 1) {
                                Log.i("fzg123","TreeListFragment gotoClassShopDetailActivity");
                                getActivity().finish();
                            } else {
                                Log.i("fzg123","TreeListFragment gotoEntityShopDetailActivity");
                                if(courseInfoBean!=null){
                                    if (StringUtil.isEmpty(courseInfoBean.getGoodsId())){
                                        ToastUtils.show("该课程不是商品不能购买");
                                        return;
                                    }
                                }

                                ARouterUtils.gotoClassShopDetailActivity(courseInfoBean.getGoodsId());
                            }
                        }

                        @Override
                        public void onCancelClick() {
                            ARouterUtils.gotoMainActivity();
                        }
                    }).show();

                }

                break;
            case R.id.iv_share:
            case R.id.iv_share_video:
                toShare();
                break;
        }
    }
}
