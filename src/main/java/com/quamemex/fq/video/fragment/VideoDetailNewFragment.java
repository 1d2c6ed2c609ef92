/*
 * Builds a course detail screen whose header changes by course type: a video player for video, a
 * banner for live and a cover image for audio. Below the header is a tabbed pager holding the
 * catalogue, notes, and either questions or an introduction. onCreateView reads the newInstance
 * arguments, passes them to an activity-scoped VideoDetailViewModel and sends the first requests.
 * The screen then reacts to that model's LiveData: the course-info result sets the layout, runs
 * the open-course and agreement checks, starts playback and builds the tabs. Player callbacks keep
 * videoCurrentTime in seconds, which feeds notes, questions and progress saves through the model
 * and the shared VideoPlayerUtils singleton. String and login events from EventBus are handled
 * from initData until onDestroy.
 */
package com.quamemex.fq.video.fragment;

import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.quamemex.fq.R;
import com.quamemex.fq.adapter.BaseViewPagerAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.TagVideoProgressBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.HintPlayDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.MyNoteHorizontalScreenDialog;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.ui.home.fragment.ShopDetailWVFragment;
import com.quamemex.fq.ui.learn.fragment.VideoCustomNoteFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.ShareUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.video.viewmodel.CourseAskCountViewModel;
import com.quamemex.fq.video.viewmodel.VideoDetailViewModel;
import com.quamemex.fq.widget.TitleView;
import com.quamemex.fq.widget.TypefaceTextView;
import com.quamemex.fq.widget.VideoCenterView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the note-dialog listener so that the portrait note dialog can hand its result back to
 * onSureClick in this class.
 */
public class VideoDetailNewFragment extends Fragment implements MyNoteDialog.OnMyNoteClickListener {

    /**
     * Required argument; when it is null, initData stops before registering for events, creating
     * view models or attaching any observer.
     */
    private String courseId;
    /**
     * Optional HTML for the introduction tab; when it is empty, the course's own detail text is
     * shown instead.
     */
    private String htmlStr;
    @BindView(R.id.vcv_info)
    VideoCenterView vcvInfo;
    @BindView(R.id.load_error)
    LinearLayout loadErrorView;
    @BindView(R.id.loading)
    LinearLayout loadingView;
    @BindView(R.id.title)
    TitleView errorBack;
    @BindView(R.id.tvErrorInfo)
    TextView errorTextView;
    @BindView(R.id.loading_status_bg)
    ConstraintLayout loadingStatusBg;
    @BindView(R.id.loading_animation)
    ImageView loadImage;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.live_state)
    TextView live_state;
    @BindView(R.id.live_end)
    TextView tvLiveEndDesp;
    @BindView(R.id.rl_live_start)
    ConstraintLayout rlLiveStart;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.live_start_time)
    TextView tvStartTime;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.sv_switch)
    TabLayout svSwitch;
    @BindView(R.id.iv_note_edit)
    ImageView ivNoteEdit;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.title_bar2)
            TitleView titleView;
    @BindView(R.id.study_free)
    TextView studyFree;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    //直播开始
    @BindView(R.id.rl_gray_title_live)
    RelativeLayout rl_gray_title_live;
    @BindView(R.id.iv_live_title)
    ImageView ivLiveTitle;
    @BindView(R.id.tv_live_start_learn)
    TypefaceTextView tvLiveStartLearn;
    @BindView(R.id.iv_share_live)
    ImageView ivShareLive;
    //fragment
    private ShopDetailWVFragment mShopDetailWVFragment;
    private TreeListNewFragment mTreeListFragment;
    private VideoCustomNoteFragment mCustomNoteFragment;
    ////课程提问列表fragment
    private CourseAskListFragment courseAskFragment;
    /**
     * Pages for vpVideo, refilled by initFragment on every course-info update; the order of this
     * list must match the tab title list built alongside it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.alivod_player)
    AliVodPlayerView aliVodPlayerView;
    /**
     * Obtained from the activity's ViewModelProvider, so anything else in the same activity that
     * asks for VideoDetailViewModel shares this course state.
     */
    VideoDetailViewModel viewModel;


    /**
     * Filled by initVideo from the VideoPlayerUtils singleton; the other methods read that
     * singleton's bean directly rather than this copy.
     */
    private VideoProgressBean videoProgressBean;
    /**
     * 视频播放的当前进度（以秒为单位）
     */
    int videoCurrentTime = 0;

    /**
     * Cleared on the first started state, so the resume seek in the player listener happens at
     * most once in this fragment's life.
     */
    private boolean isFirst = true;// 判断是否是首次进入播放，如果是：以之前记录时间进行跳转


    private CourseAskCountViewModel courseAskCountViewModel;//问答数据相关viewmodel
    /**
     * Keeps obserableRemoteData from attaching its observers twice; initData sets it only after
     * the first call has run.
     */
    private boolean hasOb;


    /**
     * Opens at a given courseware and resume point; initTime is in seconds and is multiplied by
     * 1000 for the seek, so 90 resumes at 90,000 ms.
     */
    public static VideoDetailNewFragment newInstance(String courseId, String coursewareId, int initTime) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("coursewareId", coursewareId);
        args.putInt("videoCurrentTime", initTime);
        VideoDetailNewFragment fragment = new VideoDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The html key is stored only when it is non-empty, so getBundle reads null and the
     * introduction tab falls back to the course detail text.
     */
    public static VideoDetailNewFragment newInstance(String courseId, String html) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        if (!TextUtils.isEmpty(html)) {
            args.putString("html", html);
        }
        VideoDetailNewFragment fragment = new VideoDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static VideoDetailNewFragment newInstance(String courseId, String html, String coursewareId) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("coursewareId", coursewareId);
        if (!TextUtils.isEmpty(html)) {
            args.putString("html", html);
        }
        VideoDetailNewFragment fragment = new VideoDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The version travels as a string and getBundle parses it with Integer.valueOf, so it must
     * hold digits; an empty value leaves the field at -1.
     */
    public static VideoDetailNewFragment newInstance(String courseId, String html, String coursewareId, String version) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("coursewareId", coursewareId);
        args.putString("version", version);
        if (!TextUtils.isEmpty(html)) {
            args.putString("html", html);
        }
        VideoDetailNewFragment fragment = new VideoDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes only the serialized course bean; without a courseId in the bundle, initData returns
     * before any loading starts.
     */
    public static VideoDetailNewFragment newInstance(CourseInfoBean courseInfoBean) {
        Bundle args = new Bundle();
        args.putSerializable("courseInfoBean", courseInfoBean);
        VideoDetailNewFragment fragment = new VideoDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keys missing from the bundle give null strings and a start time of 0; the version stays -1
     * unless a non-empty string is present, and a non-numeric one makes Integer.valueOf throw.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            htmlStr = bundle.getString("html");
            coursewareId = bundle.getString("coursewareId");
            initTime = bundle.getInt("videoCurrentTime");
            if (!TextUtils.isEmpty(bundle.getString("version"))) {
                version = Integer.valueOf(bundle.getString("version"));
            }
            courseInfoBeanFromActivity = (CourseInfoBean) bundle.getSerializable("courseInfoBean");
        }
    }

    private Unbinder bind;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail_new1, container, false);
        bind = ButterKnife.bind(this, view);
        // Clears the shared per-courseware progress map before loading, so catalogue progress left
        // over from an earlier course is not shown for this one.
        VideoPlayerUtils.getInstance().getProgressesMap().clear();
        // Runs after ButterKnife binding because initData and the observers it attaches touch the
        // bound views.
        initData();
        return view;
    }

    /**
     * Order matters: the view model must exist before the goods and course requests and the
     * observers use it. The observers are attached after the requests are sent, but LiveData still
     * delivers the latest value once the view lifecycle becomes active.
     */
    private void initData() {
        getBundle();
        if (courseId == null) {
            return;
        }
        EventBus.getDefault().register(this);
        initViewModel();
        getGoodsId();
        getCourseInfo();
        initListener();
        obserableRemoteData();
        hasOb = true;
    }

    private void initViewModel() {
        // Activity scope is what lets the course state be shared; setting the ids and version here
        // must happen before getCourseInfo sends its request.
        viewModel = new ViewModelProvider(requireActivity()).get(VideoDetailViewModel.class);
        viewModel.setCourseId(courseId);
        viewModel.setCoursewareId(coursewareId);
        viewModel.currentVersion = version;
        aliVodPlayerView.setViewModel(viewModel);
        // Scoped to this fragment, so the question count is private to this screen.
        courseAskCountViewModel = new ViewModelProvider(this).get(CourseAskCountViewModel.class);
    }

    private void getGoodsId() {
        viewModel.getShareGoodsId();
    }

    private void getCourseInfo() {
        viewModel.getCourseInfo(false, false);
    }


    /**
     * Versions are fetched only for video courses (type 1) when the user is logged in; the result
     * reaches the catalogue through the course-versions observer.
     */
    private void getCourseVersion() {
        if (viewModel.courseInfoBean.getType() == 1 && AppUtils.isLogin()) {
            viewModel.getCoursesVersions();
        }
    }

    /**
     * Type codes handled: 1 shows the player, 3 shows the live banner with a label for each state,
     * and 2 shows the audio cover and toolbar. Any other type leaves the visibilities as the
     * layout set them.
     */
    private void judgeCourseType(CourseInfoBean courseInfoBean) {
        switch (courseInfoBean.getType()) {
            case 1://视频
                rlLiveStart.setVisibility(View.GONE);
                aliVodPlayerView.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                title_tv.setVisibility(View.GONE);
                ivPic.setVisibility(View.GONE);
                // The centre info view sits directly under the header, so its top margin is reset
                // to 0 for video; the live branch does the same.
                CollapsingToolbarLayout.LayoutParams lp1 = (CollapsingToolbarLayout.LayoutParams) vcvInfo.getLayoutParams();
                lp1.topMargin = 0;
                vcvInfo.setLayoutParams(lp1);
                break;
            case 3://直播
                rlLiveStart.setVisibility(View.VISIBLE);
                aliVodPlayerView.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                title_tv.setVisibility(View.GONE);
                ivPic.setVisibility(View.GONE);

                CollapsingToolbarLayout.LayoutParams lp3 = (CollapsingToolbarLayout.LayoutParams) vcvInfo.getLayoutParams();
                lp3.topMargin = 0;
                vcvInfo.setLayoutParams(lp3);

                // With no live image, the cover is loaded directly; otherwise the live image is
                // loaded with the cover passed along to the caching loader.
                if (TextUtils.isEmpty(courseInfoBean.getLiveImageUrl())) {
                    GlideUtils.loadImageView(getContext(), courseInfoBean.getCoverUrl(), ivLiveTitle);
                } else {
                    GlideUtils.loadImageViewCache(getContext(), courseInfoBean.getLiveImageUrl(), ivLiveTitle, courseInfoBean.getCoverUrl());
                }
                // Live states handled are 0 (not started), 1 (live now) and 5 (ended); any other
                // state leaves the labels untouched.
                switch (courseInfoBean.getLiveState()) {
                    case 0://直播未开始
                        tvLiveStartLearn.setVisibility(View.GONE);
                        live_state.setText("直播未开始");
                        tvLiveTitle.setText(courseInfoBean.getLiveCoursewareName());
                        tvLiveEndDesp.setVisibility(View.GONE);
                        // The start time is in seconds and is converted to milliseconds for
                        // formatting, so 3600 becomes 3,600,000 ms. With no positive time, the
                        // start label keeps its earlier visibility.
                        if (courseInfoBean.getLiveStartTime() > 0) {
                            tvStartTime.setVisibility(View.VISIBLE);
                            tvStartTime.setText("直播时间:  " + TimeUtil.get().format(courseInfoBean.getLiveStartTime() * 1000L, "yyyy-MM-dd HH:mm"));
                        }
                        break;
                    case 1://正在直播
                        // Only the live-now state shows the start button that leads into
                        // onViewClicked.
                        tvLiveStartLearn.setVisibility(View.VISIBLE);
                        live_state.setText("正在直播");
                        tvLiveTitle.setText(courseInfoBean.getLiveCoursewareName());
                        tvLiveEndDesp.setVisibility(View.GONE);
                        tvStartTime.setVisibility(View.GONE);
                        break;
                    case 5://结束直播
                        tvLiveStartLearn.setVisibility(View.GONE);
                        // An ended live hides the courseware title and start time and shows the
                        // end description instead.
                        tvLiveEndDesp.setVisibility(View.VISIBLE);
                        tvStartTime.setVisibility(View.GONE);
                        tvLiveTitle.setVisibility(View.GONE);
                        live_state.setText("直播已完结");
                        break;
                }
                break;
            case 2://音频
                rlLiveStart.setVisibility(View.GONE);
                aliVodPlayerView.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                title_tv.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.VISIBLE);
                // Audio shows a cropped cover in place of the player, and the toolbar title is
                // then managed by the app-bar offset listener.
                GlideUtils.loadImageCrop(getContext(), courseInfoBean.getCoverUrl(), ivPic);
                break;
        }
    }

    private void initFragment(CourseInfoBean courseInfoBean) {
        ///填充数据之前先把fragment全部清空
        if (fragments == null) {
            // Cleared rather than replaced whenever a list already exists, so the same list object
            // is reused on every course-info update.
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        // A placeholder guarantees that the introduction page never receives an empty detail text.
        if (TextUtils.isEmpty(viewModel.courseInfoBean.getCourseDetail())) {
            viewModel.courseInfoBean.setCourseDetail("暂无介绍");
        }
        //  课程笔记Fragment
        mCustomNoteFragment = VideoCustomNoteFragment.newInstance();
        mCustomNoteFragment.setCourseInfoBean(viewModel.courseInfoBean);
        // The catalogue calls back here before switching nodes, so the position of the video being
        // left is saved first.
        mTreeListFragment = TreeListNewFragment.newInstance();
        mTreeListFragment.setCallBack(new TreeListNewFragment.CallBack() {
            @Override
            public void saveProgressVideoWhenCheckNode() {
                saveProgressVideo();
            }
        });
        // Reports the current position in milliseconds as text; at 75 seconds, the note receives
        // "75000".
        mCustomNoteFragment.setOnGetCurrentTimeListener(() -> videoCurrentTime * 1000 + "");
        if (courseInfoBean.getType() == 1) {
//            课程提问列表fragment
            courseAskFragment = CourseAskListFragment.newInstance(courseId, courseInfoBean.getVersion());

            // For video courses, index 2 is the questions page; the page-change listener and the
            // badge observer both address tab 2 on that basis.
            fragments.add(mTreeListFragment);//课程目录
            fragments.add(mCustomNoteFragment);//课程笔记
            fragments.add(courseAskFragment);//课程提问
        } else {
            if (TextUtils.isEmpty(viewModel.courseInfoBean.getCourseDetail())) {
                viewModel.courseInfoBean.setCourseDetail("暂无介绍");
            }
            //  课程详情Fragment
            mShopDetailWVFragment = ShopDetailWVFragment.newInstance(TextUtils.isEmpty(htmlStr) ? viewModel.courseInfoBean.getCourseDetail() : htmlStr);
            // Non-video courses put the introduction first; it uses the HTML argument when one was
            // given and the course detail text otherwise.
            fragments.add(mShopDetailWVFragment);//课程详情
            fragments.add(mTreeListFragment);//课程目录
            fragments.add(mCustomNoteFragment);//课程笔记
        }
        // A limit of 2 keeps all three pages alive, so notes and questions keep their state while
        // the user moves between tabs.
        vpVideo.setOffscreenPageLimit(2);
        if (courseInfoBean.getType() == 1) {
            List<String> list = new ArrayList<>();
            list.add("课程目录");
            list.add("课程笔记");
            list.add("课程提问");
            // The title list and the fragment list go into the adapter together and must line up
            // index by index.
            vpVideo.setAdapter(new BaseViewPagerAdapter(getChildFragmentManager(), 1, list, fragments));
            svSwitch.setupWithViewPager(vpVideo);
            // Video opens on the catalogue at index 0; the other branch selects index 1, which is
            // also the catalogue there.
            vpVideo.setCurrentItem(0);
            // The question count is requested only for video courses, because only they have the
            // questions tab that carries the badge.
            courseAskCountViewModel.getCount(courseInfoBean.getCourseId(), courseInfoBean.getVersion());
        } else {
            List<String> list = new ArrayList<>();
            list.add("课程介绍");
            list.add("课程目录");
            list.add("课程笔记");
            vpVideo.setAdapter(new BaseViewPagerAdapter(getChildFragmentManager(), 1, list, fragments));
            svSwitch.setupWithViewPager(vpVideo);
            vpVideo.setCurrentItem(1);
        }


        // The default note-button action: after the purchase check, ask the model for the user's
        // note count; the note-count observer then opens the new-note dialog.
        ivNoteEdit.setImageResource(R.drawable.note_edit);
        ivNoteEdit.setOnClickListener(v -> {
            if (showNeedBuy()) return;
            viewModel.getCourseNoteCountUser();
        });
        if (courseInfoBean.getType() == 1) {
            vpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // On the questions page, the button posts a question stamped with the current
                    // second, the course version and the playing courseware, and the tab badge is
                    // cleared. Every other page restores the note action.
                    if (position == 2) {
                        ivNoteEdit.setImageResource(R.drawable.course_ask);
                        ivNoteEdit.setOnClickListener(v -> {
                            if (showNeedBuy()) return;
                            AskBean askBean = new AskBean();
                            askBean.setLiveRoomId(courseId);
                            askBean.setProgress(videoCurrentTime);
                            askBean.setVersion(courseInfoBean.getVersion());

                            askBean.setCoursewareId(VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());

                            ARouterUtils.gotoCourseAskPostActivity(askBean);
                        });
                        svSwitch.getTabAt(2).removeBadge();
                    } else {
                        ivNoteEdit.setImageResource(R.drawable.note_edit);
                        ivNoteEdit.setOnClickListener(v -> {
                            if (showNeedBuy()) return;
                            viewModel.getCourseNoteCountUser();
                        });
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            ivNoteEdit.setImageResource(R.drawable.note_edit);
            ivNoteEdit.setOnClickListener(v -> {
                if (showNeedBuy()) return;
                viewModel.getCourseNoteCountUser();
            });
        }
        // Requested last, so mTreeListFragment already exists when the versions observer hands it
        // the list.
        getCourseVersion();
    }


    private CourseInfoBean courseInfoBeanFromActivity;
    private String coursewareId;//记忆上次学习那节课
    private int initTime;//用于跳转到以前进度（秒）
    /**
     * A value of -1 means no version argument was given; it is copied into the model as
     * currentVersion and set back to -1 once the version dialog is answered.
     */
    private Integer version = -1;

    /**
     * 判断是购买课程
     */
    private boolean showNeedBuy() {
        // Returns true, meaning the caller must stop, for a rapid second tap, or when isOpenCourse
        // is anything other than 1, in which case the purchase prompt is shown.
        if (DoubleUtils.isFastDoubleClick()) return true;
        if (viewModel.courseInfoBean.getIsOpenCourse() != 1) {
            new ConfirmDialog(getActivity())
                    .setTitle("温馨提示")
                    .setContent("你还未购买该课程,您可以")
                    .setBtLeft("继续逛逛")
                    .setBtRight("立即购买")
                    .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Buying requires a login. For a video course the screen just closes;
                            // otherwise the shop page opens only when a goods id is known, and a
                            // toast is shown when none is.
                            if (AppUtils.checkLogin()) return;
                            if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() == 1) {
                                requireActivity().finish();
                            } else {
                                if (viewModel.courseInfoBean != null && StringUtil.isEmpty(viewModel.goodsId)){
                                    ToastUtils.show("该课程不是商品不能购买");
                                }else{
                                    ARouterUtils.gotoClassShopDetailActivity(viewModel.goodsId);
                                }
                            }
                        }

                        @Override
                        public void onCancelClick() {
                            // Declining the prompt leaves this screen for the main screen.
                            ARouterUtils.gotoMainActivity();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Only stops the frame animation; the loading-state observer is responsible for hiding the
     * views.
     */
    private void StopLoading() {
        if (anim != null) {
            anim.stop();
        }
    }

    /**
     * Taken from the loading image's background each time state 1 is shown, so StopLoading stops
     * the most recent animation.
     */
    private AnimationDrawable anim;

    /**
     * Every observer is bound to the view lifecycle owner, so updates stop once the view is
     * destroyed.
     */
    private void obserableRemoteData() {
        if (hasOb) return;
        viewModel.getCreateTreeSucceed().observe(getViewLifecycleOwner(), aBoolean -> {
            // A successful catalogue build ends the loading overlay by moving to state 2.
            if (aBoolean) viewModel.changeLogingState1(2);
        });

        viewModel.getRecreateTreeSucceed().observe(getViewLifecycleOwner(), aBoolean -> {

        });

        // Loading states: 1 shows the spinner, 2 hides the overlay, and 4 shows the error panel
        // with the model's reason when one is set. Any other value hides the overlay, as state 2
        // does.
        viewModel.getLoadingState1().observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case 1:
                    loadingStatusBg.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.VISIBLE);
                    loadErrorView.setVisibility(View.GONE);
                    anim = (AnimationDrawable) loadImage.getBackground();
                    if (anim != null) anim.start();
                    break;
                case 2:
                    loadingStatusBg.setVisibility(View.GONE);
                    StopLoading();
                    break;
                case 4:
                    loadingStatusBg.setVisibility(View.VISIBLE);
                    loadErrorView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(viewModel.errorReason)) {
                        errorTextView.setText(viewModel.errorReason);
                    }
                    loadingView.setVisibility(View.GONE);
                    StopLoading();
                    break;
                default:
                    loadingStatusBg.setVisibility(View.GONE);
                    StopLoading();
                    break;
            }
        });
        // The main step once course data arrives: it sets the header by type and refreshes the
        // goods id. It then chooses between the open-course prompt, starting video, or fetching
        // the agreement, and rebuilds the tabs last.
        viewModel.getCourseInfoBean().observe(getViewLifecycleOwner(), courseInfoBean -> {
            aliVodPlayerView.enableFooterBtnFullScreen();

            GeTuiEventManager.gsManagerEnentAttribute("查看课程详情", "课程名称"
                    , courseInfoBean.getCourseName());

            judgeCourseType(courseInfoBean);

            getGoodsId();

            if (courseInfoBean.getIsOpenCourse() == 1) {
                studyFree.setVisibility(View.GONE);
            }
            titleView.setTitleName(courseInfoBean.getCourseName());
            vcvInfo.setContent(courseInfoBean);
            //弹出开通的dialog
            if ((courseInfoBean.getIsOpen() == 1) && (courseInfoBean.getIsOpenCourse() == 0)) {
                // A course that may be opened (isOpen 1) but is not yet opened (isOpenCourse 0)
                // gets the prompt instead of playback; playback then continues through the
                // open-course observer.
                showOpenCourseDialog(false, null);
            } else if (viewModel.courseInfoBean != null && courseInfoBean.getType() == 1) {//视频播放
                // Video goes through initVideo, which either plays at once or waits for the
                // agreement result.
                initVideo();

            } else if (viewModel.courseInfoBean != null && courseInfoBean.getType() == 3) {//直播回放
                if (courseInfoBean.getIsOpenCourse() == 1) {
                    // Live courses fetch the agreement only once opened; the agreement observer
                    // may then open the replay screen.
                    viewModel.getAgreementByCourseId();
                }
            } else {
                // Audio and any other type always fetch the agreement.
                viewModel.getAgreementByCourseId();
            }
            initFragment(courseInfoBean);
        });

        // After a login reload, only the info view, the notes and the goods id are refreshed, and
        // an open-course prompt left over from the anonymous load is closed.
        viewModel.getCourseInfoBeanAfterLogin().observe(getViewLifecycleOwner(), courseInfoBean -> {
            vcvInfo.setContent(courseInfoBean);
            if (mCustomNoteFragment != null) {
                mCustomNoteFragment.refreshAfterLogin();
            }
            getGoodsId();
            if (openOpenCourseDialog != null) openOpenCourseDialog.dismiss();
        });

        viewModel.getCourseInfoBeanAfterAgree().observe(getViewLifecycleOwner(), courseInfoBean -> {
            vcvInfo.setContent(courseInfoBean);
        });
        viewModel.getGoodSimpleInfoId().observe(getViewLifecycleOwner(), new Observer<GoodSimpleInfo>() {
            @Override
            public void onChanged(@Nullable GoodSimpleInfo goodsSimpleInfo) {

                // A null goods result means the course has nothing to share, so every share entry
                // point is hidden; a non-null value changes nothing here.
                if (goodsSimpleInfo == null) {
                    ivShareLive.setVisibility(View.GONE);
                    toolbar.getMenu().setGroupVisible(0, false);
                    titleView.setTitleRightIconShow(false);
                    if (aliVodPlayerView != null) {
                        if (aliVodPlayerView.fullScreenControlView != null && aliVodPlayerView.miniScreenControlView != null) {
                            aliVodPlayerView.fullScreenControlView.hideShare();
                            aliVodPlayerView.miniScreenControlView.hideShare();
                        }
                    }
                }
            }
        });

        viewModel.getGoodsShareBean().observe(getViewLifecycleOwner(), goodsShareBean -> {
            if (goodsShareBean != null) {
                // Only non-null share data starts the image download and the share.
                getBitmap(0, goodsShareBean);
            }
        });
        viewModel.getAgreementBeanLiveData().observe(getViewLifecycleOwner(), agreementBean -> {
            // needAgreement 1 leads to the signing screen and 0 continues to playback; a null bean
            // or any other value closes the activity.
            if ((agreementBean != null) && (agreementBean.getNeedAgreement() == 1)) {//需要签署协议
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setRichText(true);
                AgreementBean.Agreement agreement = agreementBean.getAgreement();
                webViewBean.setTitle(agreement.getAgreementName());
                // The agreement is tagged with this course's id and name and sign type 1 before
                // the signing screen opens.
                agreement.setCourseId(viewModel.courseInfoBean.getCourseId());
                agreement.setSignType(1);
                agreement.setCoursename(viewModel.courseInfoBean.getCourseName());
                webViewBean.setAgreement(agreement);
                ARouterUtils.gotoActivityNeedsigned();
            } else if ((agreementBean != null) && (agreementBean.getNeedAgreement() == 0)) {//不需要签署协议
                //视频播放
                if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() == 1) {
                    // This is the playback path for an opened video course, after initVideo asked
                    // for the agreement.
                    PlayVideo();
                }
                //直播
                else if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() == 3 && viewModel.courseInfoBean.getLiveState() != 1 && !returnFromLiveEnd) {//直播回放需要找到上次进度
                    // The replay lookup is skipped while the course is live (state 1) and after a
                    // live-end event, so coming back from a finished live does not reopen a replay
                    // on its own.
                    findLastRePlayWatelist();
                }
            } else {
                requireActivity().finish();
            }
        });

        viewModel.getNoteCount().observe(getViewLifecycleOwner(), integer -> {
            // Video and live courses take the courseware name from the video progress tracker, and
            // other types take it from the audio player. The title is that name plus the next note
            // number, so 4 existing notes give the suffix _5.
            TagVideoProgressBean tagVideoProgressBean = viewModel.courseInfoBean != null && (viewModel.courseInfoBean.getType() == 1 || viewModel.courseInfoBean.getType() == 3) ? VideoPlayerUtils.getInstance().getTagVideoProgressBean() : AudioPlayerUtils.getInstance().getVideoTagProgressBean();
            CustomNoteBean customNoteBean = new CustomNoteBean();
            customNoteBean.setTitle(tagVideoProgressBean.getCoursewareName() + "_" + (integer + 1));
            // In full screen, the landscape dialog is used with its own listener; in portrait,
            // MyNoteDialog reports to this fragment. Both save at videoCurrentTime.
            if (aliVodPlayerView.isFullScreen) {

                MyNoteHorizontalScreenDialog dialog = new MyNoteHorizontalScreenDialog(getActivity(), this);
                dialog.setOnMyNoteClickListener(new MyNoteHorizontalScreenDialog.OnMyNoteClickListener() {
                    @Override
                    public void onSureClick(String editTextContent, String noteName, String color, int notPublic) {
                        viewModel.saveSelfNoteCategory(editTextContent, noteName, videoCurrentTime);
                        GeTuiEventManager.gsManagerEnentAttribute("课程详情-笔记", "课程名称"
                                , viewModel.courseInfoBean.getCourseName());
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setTitle("新建课程笔记");
                dialog.setCustomNoteBean(customNoteBean);
                dialog.show();
            } else {
                MyNoteDialog dialog = new MyNoteDialog(getActivity(), this);
                dialog.setOnMyNoteClickListener(this);
                dialog.setTitle("新建课程笔记");
                dialog.setCustomNoteBean(customNoteBean);
                dialog.show();
            }
        });

        viewModel.getCourseVersionsLiveData().observe(getViewLifecycleOwner(), versionBeans -> {
            if (mTreeListFragment != null) {
                // The switch layout appears only when more than one version exists; a single
                // version shows nothing.
                if (versionBeans.size() > 1)
                    mTreeListFragment.showNewVersionLayout(versionBeans, viewModel.courseInfoBean.getVersion());
            }
        });

        viewModel.getNeedCheckVersion().observe(getViewLifecycleOwner(), aBoolean -> {
            // Playback pauses and a dialog that cannot be cancelled asks whether to move to the
            // version of the learning record. Either answer resets currentVersion to -1.
            if (aBoolean) {
                pauseVideo();
                ConfirmDialog switchVersionDialog = new ConfirmDialog(requireActivity());
                switchVersionDialog.setCancelable(false);
                switchVersionDialog.setCanceledOnTouchOutside(false);
                switchVersionDialog.setTitle("课程版本提示")
                        .setContent(" 学习记录课程版本和当前学习课程版本不一致，是否切换到该学习记录课程版本进行学习？")
                        .setBtLeft("不切换")
                        .setBtRight("切换")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // Saves the version held in currentVersion before it is reset.
                                viewModel.courseVersionsSave(viewModel.currentVersion);
                                viewModel.currentVersion = -1;
                            }

                            @Override
                            public void onCancelClick() {
                                viewModel.currentVersion = -1;
                            }
                        }).show();


            }
        });
        viewModel.getCourseInfoBeanAfterOpenOpenCourseMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CourseInfoBean>() {
            @Override
            public void onChanged(CourseInfoBean courseInfoBean) {
                // After the course is opened, a download-triggered open shows the download dialog
                // and stops. Audio shows a toast and goes on, and a live course that is live now
                // shows a toast and stops. All other cases fetch the agreement, whose observer
                // starts playback.
                aliVodPlayerView.enableFooterBtnFullScreen();
                studyFree.setVisibility(View.GONE);
                if (courseInfoBean.isClickDown) {
                    ToastUtils.show("课程已开通");
                    new VideoDownDialogFragment(viewModel.courseInfoBean).show(getChildFragmentManager(), "");
                    return;
                }
                if (courseInfoBean != null) {
                    if (courseInfoBean.getType() == 2) {
                              ToastUtils.show("课程已开通");

                    }
                }
                if (courseInfoBean != null) {
                    if (courseInfoBean.getType() == 3) {
                        if(courseInfoBean.getLiveState()==1){
                            ToastUtils.show("课程已开通");
                            return;
                        }

                    }
                }

                viewModel.getAgreementByCourseId();
            }
        });

        viewModel.getSavProgressSucceed().observe(getViewLifecycleOwner(), videoProgressBean -> {
            if (null != mTreeListFragment) {
                // The shared progress map and the catalogue are updated together so that both show
                // the saved percentage; nothing happens before the catalogue exists.
                VideoPlayerUtils.getInstance().setProgressesMap(videoProgressBean.getCoursewareId(), videoProgressBean);
                mTreeListFragment.refreshProgressPercent(videoProgressBean);
            }
        });

        courseAskCountViewModel.getAskCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A count of 1 or more puts a numbered badge on tab 2; a zero count leaves any
                // existing badge as it is.
                if (integer >= 1) {
                    BadgeDrawable badgeDrawable = svSwitch.getTabAt(2).getOrCreateBadge();
                    badgeDrawable.setBackgroundColor(getResources().getColor(R.color.color_EA425A));
                    badgeDrawable.setVisible(true);
                    badgeDrawable.setNumber(integer);
                }
            }
        });
    }

    /**
     * Created once and reused; its click listener is replaced on every call.
     */
    private ConfirmDialog openOpenCourseDialog;

    /**
     * @param isClickDown 点下载按钮 必须要等开通后才可以下载
     */
    public void showOpenCourseDialog(boolean isClickDown,String coursewareId) {
        // Built lazily with fixed text, and it cannot be dismissed by the back key or an outside
        // touch.
        if (openOpenCourseDialog == null) {
            openOpenCourseDialog = new ConfirmDialog(requireActivity());
            openOpenCourseDialog.setTitle("温馨提示");
            openOpenCourseDialog.setBtLeft("不用了");
            openOpenCourseDialog.setBtRight("好的");
            openOpenCourseDialog.setContent("您可以添加到学习清单，方便以后查看！");
            openOpenCourseDialog.setCancelable(false);
            openOpenCourseDialog.setCanceledOnTouchOutside(false);
        }
        // Set on every call, so the latest isClickDown and coursewareId reach openOpenCourse.
        // Declining shows the free-study button selected so the user can open the course later.
        openOpenCourseDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
            @Override
            public void onConfirmClick() {
                viewModel.openOpenCourse(isClickDown,coursewareId);
            }

            @Override
            public void onCancelClick() {
                studyFree.setSelected(true);
                studyFree.setVisibility(View.VISIBLE);
                aliVodPlayerView.enableFooterBtnFullScreen();
            }
        });
        openOpenCourseDialog.show();
    }

    /**
     * Picks the target courseware: the id from the arguments when present, otherwise the course's
     * last studied one. The first leaf whose play id matches and whose status is 3 goes to
     * LivePlayerUtils and the replay screen opens; with no match, nothing opens.
     */
    private void findLastRePlayWatelist() {
        if (viewModel.clickNode == null) return;
        // The course and the full node list are stored before the search, even if no node matches.
        LivePlayerUtils.getInstance().setCourseInfoBean(viewModel.courseInfoBean);
        LivePlayerUtils.getInstance().setWatListInfoList(viewModel.clickNode);

        if (!TextUtils.isEmpty(coursewareId)) {
            for (int i = 0; i < viewModel.clickNode.size(); i++) {
                if (viewModel.clickNode.get(i).isLeaf() && viewModel.clickNode.get(i).getPlayId().equals(coursewareId) &&
                        viewModel.clickNode.get(i).status() == 3) {
                    LivePlayerUtils.getInstance().setWatListInfo((WatListInfo) viewModel.clickNode.get(i));
                    ARouterUtils.gotoLiveRePlayActivity();
                    break;
                }
            }
        } else {
            for (int i = 0; i < viewModel.clickNode.size(); i++) {
                if (viewModel.clickNode.get(i).isLeaf() && viewModel.clickNode.get(i).getPlayId().equals(viewModel.courseInfoBean.getCourseStudyLastWareId()) &&
                        viewModel.clickNode.get(i).status() == 3) {
                    LivePlayerUtils.getInstance().setWatListInfo((WatListInfo) viewModel.clickNode.get(i));
                    ARouterUtils.gotoLiveRePlayActivity();
                    break;
                }
            }
        }
    }


    /**
     * Also used before the version dialog, so playback stops while the user chooses.
     */
    public void pauseVideo() {
        if (aliVodPlayerView != null) {
            aliVodPlayerView.pause();
        }
    }


    /**
     * Connects the view and player callbacks once during initData; none of them run until the user
     * or the player acts.
     */
    private void initListener() {
        studyFree.setOnClickListener(v -> {
            // The free-study button opens the course without the download flag, so the open-course
            // observer goes on to the agreement.
            viewModel.openOpenCourse(false,null);
        });
        errorBack.setLeftClickListener(view -> {
            finishActivity();
        });

        errorBack.setTitleName("");
        // Tapping the error panel shows the spinner again and repeats the first course request.
        loadErrorView.setOnClickListener(v -> {
            viewModel.changeLogingState1(1);
            viewModel.getCourseInfo(false, false);
        });


        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int height = toolbar.getHeight();
                // The title appears when the app bar has less collapse range left than the toolbar
                // height plus 21 dp. For example, with a range of 600 px and an offset of -500,
                // 100 px remain; against a 168 px toolbar plus 63 px, 100 < 231, so the title is
                // shown. This applies to audio only.
                if (appbar.getTotalScrollRange() - Math.abs(verticalOffset) < toolbar.getHeight() + DisplayUtil.dip2px(21)) {
                    if (null != viewModel.courseInfoBean) {
                        if (viewModel.courseInfoBean.getType() == 2) {
                            title_tv.setVisibility(View.VISIBLE);
                            title_tv.setText(viewModel.courseInfoBean.getCourseName());
                        }
                    }
                } else {
                    title_tv.setVisibility(View.GONE);

                }
            }
        });

        toolbar.setNavigationOnClickListener(view -> {
            finishActivity();
        });
        // Only the share item is handled; other items return false so they fall through.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.toolbar_share://分享
                    toShare();
                    return true;
            }
            return false;
        });

        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });

        vcvInfo.setTvDownOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFun();
            }
        });
        vcvInfo.setTvAgreeOnClickListener(v -> {
            // A course without a user agreement only shows a toast.
            if (viewModel.courseInfoBean.getUserAgreement() == null) {
                ToastUtils.show("暂无协议!");
            } else {
                WebViewBean webViewBean = new WebViewBean();
                //这里获取协议数据
                CourseInfoBean.UserAgreement agreement = viewModel.courseInfoBean.getUserAgreement();
                webViewBean.setTitle(agreement.getAgreementName());
                webViewBean.setType(5);
                // The course name and agreement id are URL-encoded and appended to the agreement
                // address, so the name "A B" with id 7 gives ?coursename=A%20B&point=front&id=7.
                String format = String.format("?coursename=%1$s&point=front&id=%2$s", Uri.encode(viewModel.courseInfoBean.getCourseName()), Uri.encode(String.valueOf(agreement.getId())));
                webViewBean.setUrl(agreement.getAgreementContent() + format);
                webViewBean.setUserAgreement(agreement);
                ARouterUtils.gotoWebViewActivity(webViewBean);
            }
        });

        // Player callbacks drive resume seeking, update checks, progress saving, advancing to the
        // next video and sharing.
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onMiniControlBack() {
                super.onMiniControlBack();
                // The mini-control back button uses the same exit rules as getBack.
                getBack();
            }

            @Override
            public void onClickBuyCourse() {
                super.onClickBuyCourse();
                ARouterUtils.gotoClassShopDetailActivity(viewModel.goodsId);
            }

            @Override
            public void onControlDownload(View v) {
                super.onControlDownload(v);

            }

            @Override
            public void onAliVodPlayerStateChangedListener(int statusEnum) {
                Log.d("111", "onAliVodPlayerStateChangedListener: checkCourseOverDue");
                super.onAliVodPlayerStateChangedListener(statusEnum);
                // The seek runs only on the first started state, so later starts (next video,
                // re-prepare) keep their own position.
                if (statusEnum == IPlayer.started && isFirst) {
                    isFirst = false;
                    int savePosition = VideoPlayerUtils.getInstance().getVideoProgressBean().getCurrentProgress();
                    // Arguments win over saved progress unless they point within 10 seconds of the
                    // end. With duration 600, initTime 120 seeks to 120,000 ms at the stored
                    // speed; initTime 595 falls back to the saved position, which is itself used
                    // only when more than 10 seconds from the end.
                    if (initTime > 0) {
                        if (Math.abs(VideoPlayerUtils.getInstance().getVideoProgressBean().getDuration() - initTime) > 10) {
                            // The stored speed index is applied only on this argument path, before
                            // the seek.
                            aliVodPlayerView.onControlSpeed(EAliVodSpeed.getIndex(SmallVideoPlayerUtil.getInstance().getSpeedIndex()));
                            aliVodPlayerView.onControlSeekTo((long) initTime * 1000);
                        } else {
                            if (Math.abs(VideoPlayerUtils.getInstance().getVideoProgressBean().getDuration() - savePosition) > 10) {
                                aliVodPlayerView.onControlSeekTo(savePosition * 1000L);
                            }
                        }
                    } else if (Math.abs(VideoPlayerUtils.getInstance().getVideoProgressBean().getDuration() - savePosition) > 10) {
                        // With no start time, saved progress of 300 out of 600 seeks to 300,000
                        // ms; a saved position within 10 seconds of the end leaves the player
                        // where it started.
                        aliVodPlayerView.onControlSeekTo(savePosition * 1000L);
                    }
                }

                //准备完成
                if (statusEnum == IPlayer.started) {
                    // The course-updated check runs only when the current video has a newer
                    // download resource. checkCourseOverDue clears that resource once the user
                    // answers, so later starts skip the check.
                    if(aliVodPlayerView.getAliVodVideoInfo() != null){
                        if(aliVodPlayerView.getAliVodVideoInfo().getNewAliVodDownloadResource()!=null){
                            checkCourseOverDue();
                        }
                    }

                   if(courseAskFragment!=null){
                       // Tells the questions page that playback has started.
                       courseAskFragment.seeNow();
                   }
                }

                //播放完成
                if (statusEnum == IPlayer.paused || statusEnum == IPlayer.stopped) {
                    // A save happens only while NO_TWO_SAVE is 0; it is set to 1 right after, and
                    // the heart timer's tick sets it back to 0. A second paused or stopped state
                    // reported before that tick does not save again.
                    heartTimer.start();
                    if (NO_TWO_SAVE == 0) saveProgressVideo();
                    NO_TWO_SAVE = 1;
                }

            }

            @Override
            public void onControlFullScreen() {
                super.onControlFullScreen();
            }

            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
                // Progress is saved before playNextVideo, since the bean read after that call is
                // the one that gets played.
                saveProgressVideo();
                if (VideoPlayerUtils.getInstance().getVideoProgressBean() != null) {
                    VideoPlayerUtils.getInstance().playNextVideo(VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), true);
                    // If the course is not opened and the next video is not a trial, the course
                    // status view (1) is shown instead of playing.
                    if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getIsOpenCourse() == 0 && VideoPlayerUtils.getInstance().getVideoProgressBean().getTryListen() == 0) {
                        aliVodPlayerView.showCourseStatusViewListener(1);
                    } else {
                        aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), false);
                    }
                }
            }

            @Override
            public void onFullScreenControlShareWechatFriend() {
                super.onFullScreenControlShareWechatFriend();
                // Both share buttons call fullScreen(), the same call getBack uses to leave full
                // screen, and then request share data; its observer completes the share.
                aliVodPlayerView.fullScreen();
                viewModel.getGoodsShareInfo();
            }

            @Override
            public void onFullScreenControlShareWechatSpace() {
                super.onFullScreenControlShareWechatSpace();
                aliVodPlayerView.fullScreen();
                viewModel.getGoodsShareInfo();
                aliVodPlayerView.pause();
            }

            @Override
            public void onMiniControlShare() {
                super.onMiniControlShare();
                toShare();
            }

            @Override
            public void onAliVodPlayerVideoChangeListener(long videoCurrentPosition, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(videoCurrentPosition, mediaInfo);

            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    case CurrentPosition: {//设置当前进度给viewModel
                        long extraValue = infoBean.getExtraValue();
                        // Positions arrive in milliseconds and are truncated to whole seconds, so
                        // 75,400 becomes 75; the model receives each update.
                        videoCurrentTime = (int) (extraValue / 1000);
                        viewModel.updateCurrentTime(videoCurrentTime);
                        List<Integer> jumpArrayTime = VideoPlayerUtils.getInstance().getVideoProgressBean().getJumpArrayTime();
                        if (AppUtils.isLogin() && jumpArrayTime != null && jumpArrayTime.size() == 0) {
                        }
                    }
                    break;
                }
            }

            @Override
            public void onControlPlayNext() {
                super.onControlPlayNext();
                saveProgressVideo();
                VideoPlayerUtils.getInstance().playNextVideo(VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), true);
                // Same rule as at natural end, but the status view gets 0 and play is called with
                // true.
                if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getIsOpenCourse() == 0 && VideoPlayerUtils.getInstance().getVideoProgressBean().getTryListen() == 0) {
                    aliVodPlayerView.showCourseStatusViewListener(0);
                } else {
                    aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
                }
            }
        });

    }

    /**
     * Uses the same not-yet-opened test as the course observer. Passing true makes the open-course
     * observer show the download dialog once opening succeeds.
     */
    private void downloadFun() {
        //没有开通课程判断
        if ((viewModel.courseInfoBean.getIsOpen() == 1) && (viewModel.courseInfoBean.getIsOpenCourse() == 0)) {
            showOpenCourseDialog(true,null);
            return;
        }
        // An opened course goes straight to the download dialog and the event is reported with the
        // course name.
        new VideoDownDialogFragment(viewModel.courseInfoBean).show(getChildFragmentManager(), "");
        GeTuiEventManager.gsManagerEnentAttribute("课程详情-下载", "课程名称"
                , viewModel.courseInfoBean.getCourseName());
    }

    /**
     * 获取图片
     */
    private void getBitmap(int scene, GoodsShareBean data) {
        // With no image there is no thumbnail, so nothing is shared.
        if (TextUtils.isEmpty(data.getImage())) {
            return;
        }
        BitmapUtils.returnBitMap(data.getImage(), bitmap -> {
            if (getActivity() != null) {
                data.setThumb(bitmap);
                // The share is posted to the UI thread, so the download callback does not need to
                // run there.
                getActivity().runOnUiThread(() -> {
                    ShareUtils.getInstance().shareGoods(data, scene);
                });
                // Share success is reported once the bitmap arrives, not after the share itself
                // completes, and only while the fragment still has an activity.
                SingleHttp.getInstance().shareSuccess(courseId);
            }
        });
    }

    private void toShare() {
        // Sharing needs both a sku id and loaded course info; without either, the tap does
        // nothing.
        if (TextUtils.isEmpty(viewModel.skuId)) return;
        if (viewModel.courseInfoBean == null) return;

        GoodsShareDialog mDialog = new GoodsShareDialog(getActivity(), viewModel.skuId);
        mDialog.show();
        GeTuiEventManager.gsManagerEnentAttribute("课程详情-分享", "课程名称"
                , viewModel.courseInfoBean.getCourseName());
    }

    /**
     * One-second timer whose only job is to reset NO_TWO_SAVE, so that saving on pause or stop is
     * possible again.
     */
    private CountDownTimer heartTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            NO_TWO_SAVE = 0;
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * 0 allows a save on the next paused or stopped state; the value is 1 right after a save.
     */
    private int NO_TWO_SAVE;
    /**
     * Saves the tracked video's position in seconds through the model; the save-success observer
     * then refreshes the catalogue.
     */
    public void saveProgressVideo() {
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        if (videoProgressBean != null && videoProgressBean.getCourseId() != null) {
            if (viewModel.courseInfoBean != null) {
                // The course version is stamped on the bean even when the save is skipped below.
                videoProgressBean.setVersion(viewModel.courseInfoBean.getVersion());
                if (viewModel.courseInfoBean.getType() == 3 || viewModel.courseInfoBean.getType() == 2)
                    return;//---不保存音视频直播播放记录
            }
            // A video that is neither a trial nor part of an opened course is not saved.
            if (videoProgressBean.getTryListen() == 0 && videoProgressBean.getIsOpenCourse() == 0)
                return;
            viewModel.saveProgress(videoCurrentTime, videoProgressBean);
        }
    }





    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void initVideo() {
        videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        // A typeId of "3" asks the model for file info instead of playing here.
        if (TextUtils.equals(videoProgressBean.getTypeId(), "3")) {//直播列表
            viewModel.findFileInfo();
        } else {
            AliVodPlayerConfig playerConfig = new AliVodPlayerConfig();
            aliVodPlayerView.setPlayerConfig(playerConfig);
            // An unopened course plays at once for video; an opened one fetches the agreement
            // first, and the agreement observer calls PlayVideo.
            if (viewModel.courseInfoBean.getIsOpenCourse() == 0) {
                if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() == 1) {
                    PlayVideo();
                }
            } else {
                viewModel.getAgreementByCourseId();
            }

        }
    }
    /**
     * 视频
     */
    public void PlayVideo() {
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        AliVodPlayerConfig c;
        // Reuses the config set by initVideo when one exists; only a new config gets its music
        // flag from typeId, where "2" turns it on.
        if (aliVodPlayerView.getPlayerConfig() != null) {
            c = aliVodPlayerView.getPlayerConfig();
        } else {
            c = new AliVodPlayerConfig();
            if ("2".equals(videoProgressBean.getTypeId())) {
                c.setMusic(true);
            } else {
                c.setMusic(false);
            }
        }
        if (aliVodPlayerView != null) {
            aliVodPlayerView.setPlayerConfig(c);
            aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
        } else {
            getActivity().finish();
        }
    }


    /**
     * 播放直播
     */
    public void PlayLiveVideo() {
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        // Always builds a fresh config, then swaps the live banner for the player before playing.
        AliVodPlayerConfig c = new AliVodPlayerConfig();
        if ("2".equals(videoProgressBean.getTypeId())) {
            c.setMusic(true);
        } else {
            c.setMusic(false);
        }
        if (aliVodPlayerView != null) {
            aliVodPlayerView.setVisibility(View.VISIBLE);
            rlLiveStart.setVisibility(View.GONE);
            aliVodPlayerView.setPlayerConfig(c);
            aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
        } else {
            requireActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignState(String state) {
        if ("success".equals(state)) {
            if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() == 1) {
                PlayVideo();
            }
            // After signing, the course is reloaded with the second flag set, unlike the first
            // load, which sends false.
            viewModel.getCourseInfo(false, true);
        } else if ("failed".equals(state)) {
            requireActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSucceedData loginSucceedData) {
        // Token logins are ignored; other logins show the spinner, pause playback and reload with
        // the first flag set.
        if (loginSucceedData.isTokenLogin) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        viewModel.changeLogingState1(1);
        if (aliVodPlayerView != null) aliVodPlayerView.pause();
        viewModel.getCourseInfo(true, false);
    }

    /**
     * Set by the live-end event and not cleared in this class, so the replay stays off for the
     * rest of this fragment's life.
     */
    private boolean returnFromLiveEnd;
    //1秒后重新加载课程数据
    CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The reload reruns the course observer, which rebuilds the header and the tabs for
            // the new live state.
            getCourseInfo();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshLiveState(String state) {
        if ("live_end".equals(state)) {
            returnFromLiveEnd = true;
            countDownTimer.start();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        onResumeVideo();
    }

    public void onResumeVideo() {
        // viewModel stays null when courseId was missing, hence the check; only video courses
        // restart here.
        if (aliVodPlayerView != null && viewModel != null) {
            if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() == 1) {
                aliVodPlayerView.start();
            }
        }
    }

    @Override
    public void onSureClick(String editTextContent, String noteName, String color, int notPublic) {
        // Saves the note at the current second and reports the event with the course name.
        viewModel.saveSelfNoteCategory(editTextContent, noteName, videoCurrentTime);
        GeTuiEventManager.gsManagerEnentAttribute("课程详情-笔记", "课程名称"
                , viewModel.courseInfoBean.getCourseName());
    }


    @Override
    public void onCancelClick() {
    }

    public void getBack() {
        Log.i("fzg22", "getBack");
        // For anything other than a video course, or before data has loaded, back simply closes
        // the screen.
        if (aliVodPlayerView == null || viewModel.courseInfoBean == null || (viewModel.courseInfoBean.getType() != 1)) {
            finishActivity();
            return;
        }
        // In full screen, back only leaves full screen.
        if (aliVodPlayerView.getIsFullScreen()) {
            aliVodPlayerView.fullScreen();
        } else {//判断当前播放状态 -- 后台播放
            //这种情况下点返回键观察后台播放情况
            if (SmallVideoPlayerUtil.getIsOpenDialogBackGroundPlay()) {
                // The flag is cleared first, so the background-play prompt appears at most once
                // until it is set again.
                SmallVideoPlayerUtil.setIsOpenDialogBackGroundPlay(false);
                HintPlayDialog hintPlayDialog = new HintPlayDialog(requireActivity(), new HintPlayDialog.CallBack() {
                    @Override
                    public void open() {
                        //弹框直接后台播放
                        SmallVideoPlayerUtil.setPlayResourceBackPlay(true);
                        openBgPlay();
                    }

                    @Override
                    public void notOpen() {
                        finishActivity();
                    }
                }, R.style.dialog);
                hintPlayDialog.show();
            } else {
                if (SmallVideoPlayerUtil.getPlayResourceBackPlay()) {//选择了后台播放
                    // With background play chosen, it continues only if a video is playing;
                    // otherwise the screen closes.
                    if (aliVodPlayerView.isPlaying()) {
                        openBgPlay();
                    } else {
                        finishActivity();
                    }
                } else {
                    finishActivity();
                }
            }
        }
    }

    /**
     * 开启后台播放
     */
    private void openBgPlay() {
        // Hands the position, goods id and speed index to the shared players before closing.
        // Because the back-play flag stays set, onDestroy keeps the shared video alive.
        VideoPlayerUtils.getInstance().setSmallPlayerProgress(videoCurrentTime);
        VideoPlayerUtils.getInstance().getVideoProgressBean().setGoodsId(viewModel.goodsId);
        SmallVideoPlayerUtil.getInstance().setSpeedIndex(aliVodPlayerView.getPlayerConfig().getAliVodSpeed().getIndex());
        EvenBusUtils.senLiveCode(17);
        finishActivity();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String resh) {
        if ("REFRESH_DOWN_STATUS".equals(resh)) {//刷新下载完成状态
            // The catalogue refreshes the download status of the current courseware, except for
            // audio.
            if (viewModel != null && viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() != 2
                    && mTreeListFragment != null && aliVodPlayerView.getAliVodVideoInfo() != null) {
                mTreeListFragment.reFreshList(aliVodPlayerView.getAliVodVideoInfo().getCoursewareId());
            }
            return;
        }
    }

    private ConfirmDialog confirmDialog;

    private void checkCourseOverDue() {
        if(getActivity() == null) return;
        if(aliVodPlayerView == null) return;

        // Leaves full screen and pauses so the dialog is seen over a stopped player.
        if (aliVodPlayerView.isFullScreen) {
            aliVodPlayerView.fullScreen();
        }
        aliVodPlayerView.pause();
        ///课程目录中的状态
        mTreeListFragment.reFreshList(aliVodPlayerView.getAliVodVideoInfo().getCoursewareId());
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getActivity());
        }
        // One shared dialog; a check while it is showing does nothing.
        if (confirmDialog.isShowing()) return;
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTitle("课件内容已更新").setContent("该课件内容已更新，无法使用本地缓存课件进行学习")
                .setBtRight("下载最新课件")
                .setBtLeft("立即在线播放")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        confirmDialog.dismiss();
                        aliVodPlayerView.pause();
                        // Clearing the newer resource stops the check from firing again; then the
                        // download flow starts.
                        aliVodPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                        downloadFun();
                    }

                    @Override
                    public void onCancelClick() {
                        confirmDialog.dismiss();
                        aliVodPlayerView.start();
                        // Playing online resumes the player and also clears the resource, so the
                        // next start skips the check.
                        aliVodPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                    }
                }).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (aliVodPlayerView != null) {
            aliVodPlayerView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (null != aliVodPlayerView) {
            // The player is always released. The shared video is destroyed only when background
            // play was not chosen, so a handoff from openBgPlay survives.
            aliVodPlayerView.destoryAliPlayer();
        }
        if (!SmallVideoPlayerUtil.getPlayResourceBackPlay()) {
            VideoPlayerUtils.getInstance().onDestroyVideo();
        }
        super.onDestroy();
        // Tells other screens to refresh learning data after this one is gone.
        BaseEvent baseEvent = new BaseEvent(BaseEvent.REFRESH_LEARN, null);
        RxBus.getIntance().post(baseEvent);
        EventBus.getDefault().unregister(this);

        // Cancels the pending live-end reload so that it cannot fire after destruction.
        if (countDownTimer != null) countDownTimer.cancel();
        if (bind != null) {
            bind.unbind();
        }
    }


    @OnClick({R.id.iv_back_live, R.id.iv_share_live, R.id.tv_live_start_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_live:
                finishActivity();
                break;
            case R.id.iv_share_live:
                toShare();
                break;
            case R.id.tv_live_start_learn://直播预览
                if (DoubleUtils.isFastDoubleClick()) return;
                if (AppUtils.checkLogin()) return;
                GeTuiEventManager.gsManagerEnentAttributes("课程详情-立即学习"
                        , new String[]{"课程名称", "直播标题"}
                        , new String[]{viewModel.courseInfoBean.getCourseName(), viewModel.courseInfoBean.getLiveCoursewareName()});
                // Opened courses and trials go to the live detail screen with the current live
                // courseware and state. Unopened live courses that may be opened get the open
                // prompt; everyone else gets the purchase prompt.
                if ((viewModel.courseInfoBean.getIsOpenCourse() == 1) || (viewModel.courseInfoBean.getTryListen() == 1)) {
                    if (AppUtils.checkLogin()) return;
                    LivePlayerUtils.getInstance().setCourseInfoBean(viewModel.courseInfoBean);
                    // The live detail screen reads its target from LivePlayerUtils, so both
                    // setters must run before navigating.
                    WatListInfo watListInfo = new WatListInfo();
                    watListInfo.setState(viewModel.courseInfoBean.getLiveState());
                    watListInfo.setCoursewareId(viewModel.courseInfoBean.getLiveCoursewareId());
                    watListInfo.setCourseId(viewModel.courseInfoBean.getCourseId());
                    LivePlayerUtils.getInstance().setWatListInfo(watListInfo);
                    ARouterUtils.gotoLiveDetailActivity();
                } else {
                    if (viewModel.courseInfoBean.getType() == 3 && viewModel.courseInfoBean.getIsOpen() == 1) {
                        //弹出开通的dialog
                        showOpenCourseDialog(false,null);
                        return;
                    }
                    new ConfirmDialog(getActivity())
                            .setTitle("温馨提示")
                            .setContent("你还未购买该课程,您可以")
                            .setBtLeft("继续逛逛")
                            .setBtRight("立即购买")
                            .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    if (AppUtils.checkLogin()) return;
                                    if (viewModel.courseInfoBean != null && viewModel.courseInfoBean.getType() == 1) {
                                        requireActivity().finish();
                                    } else {
                                        if (viewModel.courseInfoBean != null && StringUtil.isEmpty(viewModel.goodsId)){
                                            ToastUtils.show("该课程不是商品不能购买");
                                        }else{
                                        ARouterUtils.gotoClassShopDetailActivity(viewModel.goodsId);
                                        }
                                    }
                                }

                                @Override
                                public void onCancelClick() {
                                    ARouterUtils.gotoMainActivity();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The note button is hidden in landscape and shown again in portrait; any other
        // orientation leaves it as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivNoteEdit.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ivNoteEdit.setVisibility(View.VISIBLE);
        }
    }
}
