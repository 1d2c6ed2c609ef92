/*
 * Builds the home screen: each section is filled by its own presenter callback, which hides the
 * section or returns early when the result is empty. On the first lazy load, initData registers on
 * the event bus, shows a loading animation and starts loadData, which requests the banner, goods
 * categories, live courses, hot-sell page, new courses, open courses, activity, system notice and
 * unread counts, and runs an update check. Pull-to-refresh sets newClassPage back to 1 and reloads
 * everything. Load-more raises newClassPage and fetches only the next hot-sell page, and the
 * failure callback lowers it again. The message badge adds imMsgNum from the presenter's unread
 * LiveData to remoteMsgNum from the message request, so each of the two callbacks recomputes the
 * total using the other's last value.
 */
package com.quamemex.fq.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.Contract.HomeContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.HomeBannerBean;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.HomeNewCouseData;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.UpdateApkBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.helper.ApkDownLoadHelper;
import com.quamemex.fq.helper.HomePageImageHelper;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.presenter.HomePresenter;
import com.quamemex.fq.ui.home.adapter.HomeHotSellAdapter;
import com.quamemex.fq.ui.home.adapter.HomeNewClassAdapter;
import com.quamemex.fq.ui.home.adapter.HomeOpenCourseAdapter;
import com.quamemex.fq.ui.home.holder.HomeGoodsCategoriesHolder;
import com.quamemex.fq.ui.home.holder.HomeLiveCouseHolder;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.RouterMap;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.welvoria.ll.git.base_logic.ext.JumpUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc :   首页界面
 */
public class HomeFragment extends BasePresenterFragment<HomePresenter, HomeContract.IHomeView> implements HomeContract.IHomeView, OnBannerListener {

    /**
     * ButterKnife fills these view fields from fragment_home when the view is bound, so they are
     * only usable after that.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bannerGroup)
    ConstraintLayout bannerGroup;
    @BindView(R.id.ll_primary)
    LinearLayout cvPrimary;
    @BindView(R.id.ll_children)
    LinearLayout cvChildren;
    @BindView(R.id.ll_sha_long)
    LinearLayout cvShaLong;
    @BindView(R.id.ll_rim)
    LinearLayout cvRim;
    /**
     * Its scroll offset drives the fade-in of the title bar set up in initListener.
     */
    @BindView(R.id.view_need_offset)
    NestedScrollView viewNeedOffset;
    /**
     * Refreshing reloads every section, while loading more pages only the hot-sell grid.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This is the two-column hot-sell grid, filled page by page in getHomRecommedNewCourseSuccess.
     */
    @BindView(R.id.rv_hot_class)
    RecyclerView rvHotClass;
    @BindView(R.id.tv_hot_activity_more)
    TextView tvHotActivityMore;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.tv_activity_tag)
    TextView tvActivityTag;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * The title bar starts transparent and its alpha grows with the scroll offset.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * The unread badge shows imMsgNum + remoteMsgNum and switches to "…" above 99; it is hidden
     * when the total is zero or when the user is logged out.
     */
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.tv_system_home)
    TextView tvSystemHome;
    /**
     * The system notice bar is shown or hidden by showHomeSystemMessageSuccess, and iv_close hides
     * it again.
     */
    @BindView(R.id.ll_system_home)
    LinearLayout llSystemHome;
    @BindView(R.id.rv_list_new_class)
    RecyclerView rvListNewClass;
    @BindView(R.id.llNewClassGroup)
    LinearLayout llNewClassGroup;
    @BindView(R.id.rv_list_open_class)
    RecyclerView rvListOpenClass;
    @BindView(R.id.llOpenClassGroup)
    LinearLayout llOpenClassGroup;
    @BindView(R.id.img_rim)
    ImageView imgRim;
    @BindView(R.id.img_children)
    ImageView imgChildren;
    @BindView(R.id.img_primary)
    ImageView imgPrimary;
    @BindView(R.id.img_sha_long)
    ImageView imgShaLong;

    /**
     * 轮播图
     **/
    private List<String> images = new ArrayList<>();
    private List<String> imagesApply = new ArrayList<>();
    /**
     * Kept in the same order as images, so a banner position indexes straight into this list in
     * OnBannerClick.
     */
    private List<WebViewBean> webViewBeans = new ArrayList<>();

    /**
     * 商品分类
     **/
    @BindView(R.id.flGoodsCategoryGroup)
    FrameLayout flGoodsCategoryGroup;

    /**
     * Created in getHomeData; once it is non-null, initData returns early, so it also serves as
     * the first-load flag.
     */
    private HomeGoodsCategoriesHolder holder;

    /**
     * 直播
     **/
    @BindView(R.id.rv_live_course)
    RecyclerView rv_live_course;
    /**
     * This view and rlLiveTextGroup are handed to HomeLiveCouseHolder along with the live course
     * list.
     */
    @BindView(R.id.tv_more_live_course)
    View tv_more_live_course;
    @BindView(R.id.rlLiveGroup)
    ViewGroup rlLiveTextGroup;

    /**
     * 热销精选
     **/
    private HomeHotSellAdapter hotSellAdapter;
    /**
     * This is the page number of the hot-sell request. Page 1 replaces the grid contents, and
     * higher pages append to it.
     */
    private int newClassPage = 1;
    /**
     * Holds the last offset reported by the scroll listener.
     */
    private int scrollY = 0;
    private boolean isFirst = true;

    /**
     * 新课尝鲜
     */
    private HomeNewClassAdapter newClassAdapter;
    /**
     * 公开课
     **/
    private HomeOpenCourseAdapter openCourseAdapter;
    /**
     * Set by wrapCoursedata just before gotoDetailInfo(Node) reads it.
     */
    private CourseInfoBean courseInfoBean;

    public HomeFragment() {

    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isLazyLoading() {
        return true;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void findView(View view) {
        hotSellAdapter = new HomeHotSellAdapter(getContext(), true);

        // 创建GridLayoutManager，设置列数为2。
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the grid take its full content height inside the NestedScrollView
        // rather than scroll on its own.
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvHotClass.setLayoutManager(gridLayoutManager);
        rvHotClass.setAdapter(hotSellAdapter);

        newClassAdapter = new HomeNewClassAdapter();
        // The same divider instance decorates both horizontal lists. HORIZONTAL orientation draws
        // it between items laid out left to right.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.home_new_class_divider));
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // A second layout manager is needed because a RecyclerView layout manager can be attached
        // to only one RecyclerView at a time.
        final LinearLayoutManager openCourseLayoutManager = new LinearLayoutManager(getContext());
        openCourseLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvListNewClass.setLayoutManager(linearLayoutManager);
        rvListNewClass.setAdapter(newClassAdapter);
        rvListNewClass.addItemDecoration(dividerItemDecoration);

        openCourseAdapter = new HomeOpenCourseAdapter();
        rvListOpenClass.setLayoutManager(openCourseLayoutManager);
        rvListOpenClass.setAdapter(openCourseAdapter);
        rvListOpenClass.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void getHomRecommedNewCourseSuccess(HomeNewCouseData list) {
        // Refresh is finished before the empty check so the header stops even when no courses come
        // back.
        refreshLayout.finishRefresh();
        if (list == null || list.getResults() == null || list.getResults().size() == 0) {
            return;
        }
        // An odd count gets one extra course with price -1, so the two-column grid ends on a full
        // row; for example, 7 results become 8 items, the last one marked by the -1 price.
        if (list.getResults().size() % 2 == 1) {
            HomeCourseBean courseBean = new HomeCourseBean();
            courseBean.setNowPrice(-1d);
            list.getResults().add(courseBean);
        }
        // On page 1 the existing data list is cleared and refilled in place, falling back to
        // setNewData when the adapter has none.
        if (newClassPage == 1) { //刷新
            if (hotSellAdapter.getData() != null) {
                hotSellAdapter.getData().clear();
                hotSellAdapter.getData().addAll(list.getResults());
                hotSellAdapter.notifyDataSetChanged();
            } else {
                hotSellAdapter.setNewData(list.getResults());
            }
        } else {
            hotSellAdapter.addData(list.getResults());
        }
        // Once the current page reaches totalPages, the footer switches to no-more-data. For
        // example, page 3 of 3 stops loading, while page 2 of 3 allows another load. A totalPages
        // of 0 also stops after page 1.
        if (newClassPage >= list.getTotalPages()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getDataFailAndFinishRefresh() {

        // Takes back the increment made by the load-more listener, so the next load-more asks for
        // the same page again. For example, a failed page 3 sets the counter back to 2. A failed
        // refresh leaves page 1 as it is.
        if (refreshLayout.isLoading() && newClassPage > 1) {
            newClassPage -= 1;
        }
        // Load-more is always finished, but refresh is finished only when it is running, so one
        // callback serves failures of either kind.
        refreshLayout.finishLoadMore();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getHomeActivitySuccess(ActivityBean activityBean) {
        refreshLayout.finishRefresh();
        // With no activity only the "more" link is hidden; the card keeps whatever an earlier
        // success put in it.
        if (activityBean == null || activityBean.getResults() == null || activityBean.getResults().size() == 0) {
            tvHotActivityMore.setVisibility(View.GONE);
            return;
        }
        // Only the first activity is shown, which matches the size of 1 requested in
        // getHomeActivity.
        ActivityBean.ResultsBean item = activityBean.getResults().get(0);
        final int status = item.getStatus();
        GlideUtils.loadImageFitXY(getContext(), item.getImgUrl(), ivActivity);
        tvActivity.setText(StringUtil.showStringContent(item.getDescp()));
        // Status 7 gets the review tag and, in the image click below, opens the review web page;
        // this branch leaves the tag's enabled state as it was.
        if (status == 7) {
            tvActivityTag.setBackgroundResource(R.drawable.shape_activity_ff3ba9e2);
            tvActivityTag.setText("回顾");
        } else {
            long registerEndTime = item.getRegisterEndTime();
            long registerStartTime = item.getStartTime();
            long overTime = item.getEndTime();
            // The current time is divided down to seconds, so the item's register-end and end
            // times are compared as epoch seconds.
            long newtime = System.currentTimeMillis() / 1000;
            // An empty participation status shows the ended tag no matter what the times are.
            if (TextUtils.isEmpty(item.getParticipateStatus())) {
                tvActivityTag.setText("已结束");
                tvActivityTag.setBackgroundResource(R.drawable.shape_activity_ffb0b0b0);
                tvActivityTag.setEnabled(false);
            } else {
                if (item.getParticipateStatus().equals("1")) { //该活动已经参过
                    if (newtime < overTime) {
                        tvActivityTag.setText("已报名");
                        tvActivityTag.setBackgroundResource(R.drawable.shape_activity_ff34aa44);
                        tvActivityTag.setEnabled(false);
                    } else {
                        tvActivityTag.setText("已结束");
                        tvActivityTag.setBackgroundResource(R.drawable.shape_activity_ffb0b0b0);
                        tvActivityTag.setEnabled(false);
                    }
                } else { //未参加过
                    // Not yet joined: before register-end the sign-up tag is enabled, between
                    // register-end and end registration shows as closed, and after end it shows as
                    // ended. For example, with registerEnd=1000, end=2000 and now=1500, the closed
                    // tag is shown.
                    if (newtime < registerEndTime) {
                        tvActivityTag.setText("立即报名");
                        tvActivityTag.setBackgroundResource(R.drawable.shape_activity_ffe77171);
                        tvActivityTag.setEnabled(true);
                    } else {
                        if (newtime < overTime) {
                            tvActivityTag.setText("报名已结束");
                            tvActivityTag.setBackgroundResource(R.drawable.shape_activity_ff688a6d);
                            tvActivityTag.setEnabled(false);
                        } else {
                            tvActivityTag.setText("已结束");
                            tvActivityTag.setBackgroundResource(R.drawable.shape_activity_ffb0b0b0);
                            tvActivityTag.setEnabled(false);
                        }
                    }
                }
            }
        }

        // Both listeners capture this item and status and are set again on every success,
        // replacing the ones from an earlier load.
        ivActivity.setOnClickListener(v -> {
            if (status == 7) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setType(3);
                webViewBean.setParameter(item.getActivityCode());
                webViewBean.setTitle("活动回顾");
                webViewBean.setUrl(item.getUrl());
                ARouterUtils.gotoWebViewActivity(webViewBean);
            } else {
                ARouterUtils.gotoActivityApplyWebViewActivity(item.getActivityCode());
            }
        });
        // A disabled view does not deliver touch clicks, so this fires only while the tag is
        // enabled. That is the sign-up state, or the status 7 state, which keeps whatever enabled
        // state the tag had before.
        tvActivityTag.setOnClickListener(v -> {
            ActivityStatusBean activityStatusBean = new ActivityStatusBean();
            activityStatusBean.setActivityTitle(item.getTitle());
            activityStatusBean.setActivityCode(item.getActivityCode());
            ARouterUtils.gotoActivityApply(getActivity(), 1021, activityStatusBean, 110);
        });
    }

    @Override
    public void getHomeBannerSuccess(List<HomeBannerBean> data) {
        refreshLayout.finishRefresh();
        if (data == null || data.size() <= 0) {
            // An empty banner result returns before the banner is rebuilt and before the loading
            // animation is closed here.
            showEmptyView(new int[]{1});
            return;
        }

        // The lists are cleared rather than appended to, so a refresh does not duplicate slides or
        // shift the click mapping.
        if (images == null) {
            images = new ArrayList<>();
        } else {
            images.clear();
        }
        if (webViewBeans == null) {
            webViewBeans = new ArrayList<>();
        } else {
            webViewBeans.clear();
        }

        List<String> names = new ArrayList<>();
        // Fills images, names and webViewBeans in the same order, so slide i, its caption and its
        // click target share index i.
        for (int i = 0; i < data.size(); i++) {
            images.add(data.get(i).getImg());
            names.add(data.get(i).getName());
            WebViewBean bean = new WebViewBean();
            bean.setUrl(data.get(i).getUrl());
            bean.setType(data.get(i).getType());
            bean.setTitle(data.get(i).getName());
            webViewBeans.add(bean);
        }
        // Each slide stays for 5000 ms before the banner advances.
        banner.setLoopTime(5000);
        // Ties banner autoplay to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(new HomePageImageHelper(images, names));
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorNormalColor(getResources().getColor(R.color.white_50));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.white));
        banner.setIndicatorSpace(DisplayUtil.px2dip(30));
        banner.setIndicatorWidth(15, 15);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setOnBannerListener(this);
        banner.start();
        // Closes the loading animation started in initData; only a non-empty banner result reaches
        // this line.
        cloaseViewLoaingAnim();
    }

    @Override
    public void saveVisiorFailed(String msg) {
    }

    @Override
    public void saveVisiorSuccess(VisitorBean data) {

    }

    @Override
    public void showHomeSystemMessageSuccess(SystemBean data) {
        // The notice bar is hidden when there is no result or the first result has a blank title.
        if (data == null || data.getResults() == null || data.getResults().size() <= 0 ||
                TextUtils.isEmpty(data.getResults().get(0).getTitle())) {
            llSystemHome.setVisibility(View.GONE);
        } else {
            llSystemHome.setVisibility(View.VISIBLE);
            // Type 0 shows the body text and hides the bar when that text is missing; any other
            // type shows the title.
            if (data.getResults().get(0).getType() == 0) {
                if (data.getResults().get(0).getText() == null ||
                        TextUtils.isEmpty(data.getResults().get(0).getText().getContent())) {
                    llSystemHome.setVisibility(View.GONE);
                } else {
                    tvSystemHome.setText(data.getResults().get(0).getText().getContent());
                }
            } else {
                tvSystemHome.setText(data.getResults().get(0).getTitle());
            }
        }
        LogUtils.e("data");
    }

    /**
     * 记录总的未读消息的数量
     */
    private int imMsgNum;    //即时消息的
    /**
     * Holds the sum of unread counts from the message request in getMessageSuccess.
     */
    private int remoteMsgNum;    //接口的

    @Override
    protected void initListener() {
        // The fast-click guard drops repeated taps. The tapped course is read from the adapter's
        // current data, which can include the padding item added for odd pages.
        hotSellAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (isFastClick()) return;
            HomeCourseBean bean = ((HomeHotSellAdapter) adapter1).getData().get(position);
            GeTuiEventManager.gsManagerEnentAttribute("发现-热销推荐-", "商品名称", bean.getLongName());
            ARouterUtils.toGoodsDetail(bean.getType(), bean.getGoodsId());
        });
        StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), false);
        viewNeedOffset.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                HomeFragment.this.scrollY = scrollY;
                // At the top (offset of 1 px or less) the title bar is fully transparent and its
                // text colour is cleared.
                if (scrollY <= 1) {
                    tvTitleCenter.setTextColor(getResources().getColor(R.color.transparent));
                    rlTitle.setAlpha(0);
                } else {
                    // Alpha rises by 0.02 per pixel and reaches full opacity at 50 px; for
                    // example, an offset of 25 gives 0.5.
                    rlTitle.setAlpha(scrollY * 0.02f);
                    tvTitleCenter.setAlpha(scrollY * 0.02f);
                    tvTitleCenter.setTextColor(getResources().getColor(R.color.text_color_333333));
                    int color = getResources().getColor(R.color.color_bg_main);
                    rlTitle.setBackgroundColor(color);
                }
            }
        });
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Refresh resets to page 1 and clears the no-more-data flag so load-more works again, then
        // reloads every section with isLoading set to true.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            newClassPage = 1;
            refreshLayout.setNoMoreData(false);
            loadData(true);
        });
        // The page is raised before the request; getDataFailAndFinishRefresh lowers it again if
        // the request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            LogUtils.e("onSAVED", "111111111111111111");
            newClassPage += 1;
            getHotSellCouse();
        });
        newClassAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (isFastClick()) return;
            HomeCourseBean bean = newClassAdapter.getData().get(position);
            GeTuiEventManager.gsManagerEnentAttribute("发现-新课尝鲜-", "商品名称", bean.getLongName());
            ARouterUtils.toGoodsDetail(bean.getType(), bean.getGoodsId());
        });

        openCourseAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (isFastClick()) return;
            // The event is recorded before the login check, so it is sent even when checkLogin
            // returning true stops the navigation.
            GeTuiEventManager.gsManagerEnentAttribute("发现-公开课", "课程名", openCourseAdapter.getData().get(position).getCourseName());
            if (AppUtils.checkLogin()) return;
            ARouterUtils.goVideoDetailActivity(getActivity(), openCourseAdapter.getData().get(position).getCourseId(), null, 2019);
        });
    }

    @OnClick({R.id.ll_children, R.id.ll_primary, R.id.ll_rim, R.id.ll_sha_long, R.id.tv_hot_activity_more,
            R.id.llNewCouseMore, R.id.llOpenCouseMore, R.id.rl_search, R.id.iv_close, R.id.ll_system_home,
            R.id.ll_new, R.id.msg_layout, R.id.tv_more_live_course, R.id.llHotSeel})
    public void onViewClicked(View view) {
        // Each case maps one clicked view id to an event, a screen or a visibility change; ids not
        // listed here do nothing.
        switch (view.getId()) {
            case R.id.msg_layout:
                GsManager.getInstance().onEvent("发现-消息", null);
                // When checkLogin returns true, the message screen is not opened.
                if (AppUtils.checkLogin()) {
                    return;
                }
                ARouterUtils.gotoCommonActivity(getActivity(), 1013, 0);
                break;
            case R.id.iv_close:
                llSystemHome.setVisibility(View.GONE);
                break;
            case R.id.ll_system_home:
                ARouterUtils.gotoMessageDetailActivity(6);
                break;
            // The category tiles and the more links all open the same type screen, differing only
            // in the number passed.
            case R.id.ll_children:
                ARouterUtils.gotoHomeTypeActivity(0, null);
                break;
            case R.id.ll_primary:
                ARouterUtils.gotoHomeTypeActivity(1, null);
                break;
            case R.id.ll_sha_long:
                ARouterUtils.gotoHomeTypeActivity(2, null);
                break;
            // ll_rim falls through to the hot-activity "more" link, so both record the same event
            // and open the same screen.
            case R.id.ll_rim:
            case R.id.tv_hot_activity_more:
                GsManager.getInstance().onEvent("发现-热销推荐-更多", null);
                ARouterUtils.gotoMoreShaLongActivity();
                break;
            case R.id.ll_new:  // 新品
                ARouterUtils.gotoHomeTypeActivity(5, null);
                break;
            case R.id.llHotSeel:  //热销
                ARouterUtils.gotoHomeTypeActivity(4, null);
                break;
            case R.id.rl_search:
                GsManager.getInstance().onEvent("发现-搜索", null);
                ARouterUtils.gotoSearchActivity();
                break;
            case R.id.llNewCouseMore:
                GsManager.getInstance().onEvent("发现-新课尝鲜-更多", null);
                ARouterUtils.gotoHomeTypeActivity(6, null);
                break;
            case R.id.llOpenCouseMore:
                GsManager.getInstance().onEvent("发现-公开课-更多", null);
                ARouterUtils.gotoHomeTypeActivity(7, null);
                break;
            case R.id.tv_more_live_course:
                JumpUtils.jumpMoreLiveCourseActivityJava();

                break;

        }
    }

    @Override
    protected void initData() {
        // Because holder is set during the first load, later calls return here. This also avoids
        // registering with EventBus twice, which EventBus rejects with an exception.
        if (holder != null) return;
        showViewLoadingAnim();
        EventBus.getDefault().register(this);
        loadData(false);
        ((HomePresenter) mPresenter).getUnreadMsgs().observe(getViewLifecycleOwner(), it -> {

            try {
                // The list size is the instant-message count. Any exception, such as one from a
                // null list, is swallowed and leaves the badge as it was.
                imMsgNum = it.size();
                int allMsgNum = imMsgNum + remoteMsgNum;
                String num;
                if (allMsgNum <= 0) {
                    tvMessageNumber.setVisibility(View.GONE);
                } else {
                    tvMessageNumber.setVisibility(View.VISIBLE);
                }
                // Totals over 99 show an ellipsis; for example, 60 + 45 = 105 shows "…".
                if (allMsgNum > 99) {
                    num = "…";
                } else {
                    num = String.valueOf(allMsgNum);
                }
                tvMessageNumber.setText(num);
            } catch (Exception ignored) {

            }
            // When logged out, the badge is hidden whatever the counts are.
            if (!AppUtils.isLogin()) {
                tvMessageNumber.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Loads every section, checks for an app update, fetches unread counts when logged in and asks
     * for the newest system notice.
     */
    private void loadData(boolean isLoading) {
        getHomeData(isLoading);
        SingleHttp.getInstance().checkAppUpdate(new SingleHttp.OnLoadingListener<UpdateApkBean>() {
            @Override
            public void onStart() {
                LogUtils.e("44444444444444444", "HOmne");
            }

            @Override
            public void onFinish(UpdateApkBean bean) {
                // The update result is handed to the download helper, which decides what to show.
                ApkDownLoadHelper.getmInstance().checkApkInfo(getActivity(), bean, false);
            }

            @Override
            public void onComplete() {
                //隐藏进度条
                hideLoading();
            }
        });
        if (AppUtils.isLogin()) {
            initMessageInfo();
        }
        // Page 1 with size 1 asks for only the newest system notice.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "1");
        map.put("flag", "1");
        ((HomePresenter) mPresenter).getHomeSystemMessage(map);
    }

    /**
     * 获取首页数据
     */
    private void getHomeData(boolean isLoading) {
        // A new holder is created on each load and replaces the last one; the live-course holder
        // is not kept after it starts loading.
        holder = new HomeGoodsCategoriesHolder(flGoodsCategoryGroup, getContext());
        holder.loadGoodsCategories();
        new HomeLiveCouseHolder(rv_live_course, getContext(), rlLiveTextGroup, tv_more_live_course).loadLiveCouse();

        // Without a presenter, the two holders still load but none of the presenter-backed
        // sections are requested.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getHomeBanner(isLoading);
        /***************获取热销精选*************/
        getHotSellCouse();

        /********************新课尝鲜*********************/
        getNewCourse();
        /********************公开课*******************************/
        getOpenCourses();
        /********************热门活动*******************************/
        getHomeActivity();
    }

    /**
     * 获取热门活动
     */
    private void getHomeActivity() {
        // Asks for a single activity, with loginSign set from the current login state.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "1");
        map.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        map.put("activityType", "1");
        ((HomePresenter) mPresenter).getHomeActivity(map);
    }

    /**
     * 获取数据
     */
    private void getHotSellCouse() {
        // newClassPage is shared with the refresh and load-more listeners, so this call fetches
        // whichever page they last set.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(newClassPage));
        map.put("size", "10");
        map.put("queryType", "2");
        ((HomePresenter) mPresenter).getHomeRecommedNewCourse(map);
    }

    /**
     * 获取数据
     */
    private void getNewCourse() {
        // The new-course row is always the first 10 courses and is never paged.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "10");
        map.put("queryType", "1");
        ((HomePresenter) mPresenter).getHomeNewCourse(map);
    }

    /**
     * 获取公开课数据
     */
    private void getOpenCourses() {
        mPresenter.getOpenCourses();
    }

    /**
     * 公开课兑换
     */
    private void openOpenCourse(String courseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("version", "0");
        ((HomePresenter) mPresenter).openOpenCourse(map);
    }

    @Override
    public void openOpenCourseSuccess(String msg) {
    }

    @Override
    public void getHomeNewCourseSuccess(HomeNewCouseData list) {
        LogUtils.e("getHomeNewCourseSuccess" + list);
        if (list == null || list.getResults() == null || list.getResults().size() == 0) {
            rvListNewClass.setVisibility(View.GONE);
            llNewClassGroup.setVisibility(View.GONE);
            return;
        }
        rvListNewClass.setVisibility(View.VISIBLE);
        llNewClassGroup.setVisibility(View.VISIBLE);
        list.getResults().get(0).setMargintType(-1);
        // The whole row is replaced on each load, since this section has no paging.
        newClassAdapter.setNewData(list.getResults());
    }

    @Override
    public void getOpenCoursesSuccess(List<HomeCourseBean> list) {
        if (list == null || list.size() == 0) {
            rvListOpenClass.setVisibility(View.GONE);
            llOpenClassGroup.setVisibility(View.GONE);
            return;
        }
        rvListOpenClass.setVisibility(View.VISIBLE);
        llOpenClassGroup.setVisibility(View.VISIBLE);
        // The HashSet removes duplicate lecturer ids across courses, and one course may list
        // several ids separated by commas. For example, "a,b" and "b,c" become {a,b,c} and are
        // sent as one request. The order is not kept.
        HashSet<String> teacherCodeArr = new HashSet<>();
        for (HomeCourseBean bean : list) {
            if (bean.getLecturerId() == null) {
                continue;
            }
            teacherCodeArr.addAll(Arrays.asList(bean.getLecturerId().split(",")));
        }
        ArrayList<String> teacherCodeList = new ArrayList<>(teacherCodeArr);
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("userId", StringUtil.concatenatedStringByComma(teacherCodeList));
        ((HomePresenter) mPresenter).getTeacherInfo(map);
        // Courses are shown at once, and teacher details are added later when
        // showTeacherInfoSuccess arrives.
        openCourseAdapter.setNewData((ArrayList<HomeCourseBean>) list);
    }

    @Override
    public void showTeacherInfoSuccess(List<TeacherIntroduceBean> list) {
        // A full redraw is needed so that rows already on screen pick up the teacher data.
        openCourseAdapter.setTeacherArr(list);
        openCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCourseInfoSuccess(CourseInfoBean bean) {
        wrapCoursedata(bean);
    }

    /**
     * Saves the course, flattens it into nodes through NodeHelper and plays the first leaf node it
     * finds. When there is no leaf, it shows a toast instead of navigating.
     */
    private void wrapCoursedata(CourseInfoBean bean) {
        if (bean == null) {
            return;
        }
        this.courseInfoBean = bean;
        //开始播放
        List<Node> tempArray = NodeHelper.getCourseInfo(bean);
        Node node = null;
        for (int i = 0; i < tempArray.size(); i++) {
            if (tempArray.get(i).isLeaf()) {
                node = tempArray.get(i);
                break;
            }
        }
        if (node == null) {
            ToastUtils.show("没有可播放的资源");
        } else {
            gotoDetailInfo(node);
        }

    }


    /**
     * Relies on courseInfoBean having just been set by wrapCoursedata. Type 1 courses also pass
     * their details to the video player, while the audio player tag is set for every type.
     */
    private void gotoDetailInfo(Node item) {
        PlayProgressUtil.setIsFirst(true);
        if (courseInfoBean.getType() == 1) {
            VideoPlayerUtils.getInstance().setCourseInfoBean(GsUtils.getInstance().beanToJson(courseInfoBean));
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, item, null);
        }
        AudioPlayerUtils.getInstance().setAudioPlayInfoTag(courseInfoBean, item, null);
        ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
    }

    /**
     * A null course does nothing; otherwise it resets the first-play flag and opens the course
     * detail without setting up a player.
     */
    private void gotoDetailInfo(HomeCourseBean homeCourseBean) {
        if (homeCourseBean == null) {
            return;
        }
        PlayProgressUtil.setIsFirst(true);
        ARouterUtils.goVideoDetailActivity(getActivity(), homeCourseBean.getCourseId(), null, 2019);
    }

    @Override
    public void loadComplete() {
        // Ends the pull-to-refresh header.
        refreshLayout.finishRefresh();
    }

    public void reLoadView() {
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        // Reloads with isLoading set to true, the same as a pull-to-refresh.
        loadData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes unread counts each time the fragment becomes visible; initMessageInfo itself
        // skips when logged out or when there is no presenter.
        if (isVisibleToUser) {
            initMessageInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.addSource();
        }
        // Unread counts are requested again on every resume while logged in.
        if (AppUtils.isLogin()) {
            initMessageInfo();
        }

    }

    private void initMessageInfo() {
        // Guards against calls from lifecycle and event-bus paths that can arrive when there is no
        // presenter.
        if (mPresenter == null) {
            return;
        }
        if (AppUtils.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("appId", "2");
            ((HomePresenter) mPresenter).getMessageData(map);
        }
    }

    @Override
    public void againLogin() {
        // Fetches the unread counts again for this callback.
        initMessageInfo();
    }

    @Override
    public void getMessageSuccess(InformationBean bean) {
        // Returns when the badge view is not bound, so a late response does not touch a missing
        // view.
        if (tvMessageNumber == null) {
            return;
        }
        // Adds the unread counts of the five message groups, then combines them with imMsgNum. For
        // example, 3+0+2+0+1 = 6 remote messages plus 4 instant messages shows 10.
        remoteMsgNum = bean.getOne().getNoReadCount() + bean.getTwo().getNoReadCount()
                + bean.getThree().getNoReadCount() + bean.getFour().getNoReadCount() + bean.getFive().getNoReadCount();
        int allMsgNum = imMsgNum + remoteMsgNum;
        // The number is set first and replaced by "…" only when the total is above 99.
        tvMessageNumber.setText(String.valueOf(allMsgNum));
        if (allMsgNum <= 0) {
            tvMessageNumber.setVisibility(View.GONE);
        } else {
            tvMessageNumber.setVisibility(View.VISIBLE);
            if (allMsgNum > 99) {
                tvMessageNumber.setText("…");
            }
        }
        if (!AppUtils.isLogin()) {
            tvMessageNumber.setVisibility(View.GONE);
        }
    }


    @Override
    public void OnBannerClick(Object data, int position) {
        LogUtils.e("onItemClick*****", position + "");
        // The position indexes webViewBeans, which was built in the same order as the banner
        // images.
        WebViewBean webViewBean = webViewBeans.get(position);
        // Types 3 and 4 are routed only when the URL contains that substring; other URLs of these
        // types do nothing.
        if (webViewBean.getType() == 3 || webViewBean.getType() == 4) {
            if (webViewBean.getUrl().contains("hj")) {
                RouterMap.goToRouterActivity(webViewBean.getUrl());
                // Failures in the event call are swallowed, and navigation has already happened by
                // then.
                try {
                    GeTuiEventManager.gsManagerEnentAttribute("发现-banner-", "标题", webViewBean.getTitle());
                } catch (Exception ignored) {
                }
            }
        } else if (webViewBean.getType() == 2) {
            // 跳转H5界面
            WebViewBean bean = new WebViewBean();
            bean.setUrl(webViewBean.getUrl());
            bean.setTitle(webViewBean.getTitle());
            ARouterUtils.gotoWebViewActivity(bean);


        }
    }

    /**
     * Runs on the main thread after a login event, fetching the newest system notice and the
     * unread counts again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSucceedData message) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "1");
        map.put("flag", "1");
        ((HomePresenter) mPresenter).getHomeSystemMessage(map);
        initMessageInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration made in initData.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 更新到商品分类
     */
    public void intent2Classify() {
        // Before the first load there is no holder, so the call does nothing.
        if (holder != null) {
            holder.enterClassify2Activity();
        }
    }

}
