/*
 * Shows the notice list of a live replay tab inside a list fragment whose base class supplies the
 * recycler view, refresh layout, page counter and presenter. The list is fetched only after both
 * the live room id and the courseware id have arrived through setLiveRoomInfo. getNotices then
 * asks the presenter for all notices in one request, so load-more stays off. A pushed notice
 * refetches the whole list. While the tab is hidden, an unread count is kept and posted through
 * EvenBusUtils, and it is cleared again once the tab is shown.
 */
package com.quamemex.fq.video.fragment.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.Contract.LiveNoticeContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.FileInfoBean;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.LiveNoticeBean;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.presenter.LiveNoticePresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.video.adapter.LiveNoticeAdapter;
import com.quamemex.fq.video.viewmodel.LiveReplayViewModel;
import com.quamemex.fq.widget.SpaceItemDecoration;
import com.welvoria.ll.git.base_logic.ext.JumpUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播回放-通知界面
 */
public class LiveNoticeFragment extends BasePresenterListFragment<LiveNoticePresenter,
        LiveNoticeContract.ILiveNoticeView, LiveNoticeBean>
        implements LiveNoticeContract.ILiveNoticeView {

    @BindView(R.id.rootview)
    RelativeLayout rootview;

    /**
     * Page size sent with every request; with the page fixed at 1, up to 1000 notices come back at
     * once.
     */
    private int size = 1000;
    private Map<String, String> map = new HashMap<>();
    /**
     * Empty until setLiveRoomInfo runs; getNotices sends no request while this or coursewareId is
     * empty.
     */
    private String liveRoomId = "";
    private String coursewareId = "";

    private LiveNoticeAdapter noticeAdapter;
    private LiveReplayViewModel viewModel;
    /**
     * Holds the last value from setUserVisibleHint; it starts true, so no unread count is posted
     * before a false hint arrives.
     */
    private boolean isVisibleToUser = true;
    /**
     * Unread notices counted while the tab is hidden. setNoticeMessage adds one per push,
     * showNoticeMessage replaces it with the presenter's count, and becoming visible resets it to
     * 0.
     */
    private int notRedNoticeMsg = 0;

    public static LiveNoticeFragment newInstance() {
        return new LiveNoticeFragment();
    }

    @Override
    protected void initListener() {
        // Scoped to the activity, so every fragment of the same activity gets the same
        // LiveReplayViewModel instance; reloadData uses it to fetch the room info again.
        viewModel = new ViewModelProvider(requireActivity()).get(LiveReplayViewModel.class);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(15)));
        // Uses noticeAdapter, so getAdapter must have run before this listener is set.
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so the tapped row's bean is read
                // straight from it.
                LiveNoticeBean liveNoticeBean = (LiveNoticeBean) noticeAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.show_detail:
                        // Rows without a url ignore the detail tap; a null title is passed on as
                        // an empty string.
                        if (!TextUtils.isEmpty(liveNoticeBean.getUrl())) {
                            String title = liveNoticeBean.getTitle() != null ? liveNoticeBean.getTitle() : "";
                            gotoDetail(liveNoticeBean.getUrl(), title);
                        }
                        break;
                    case R.id.content_img:
                        // Collects every content image url of the row, in list order, and opens
                        // them in the image viewer.
                        List<String> imgsUrls = new ArrayList<>();
                        for (FileInfoBean info : liveNoticeBean.getContentList()) {
                            imgsUrls.add(info.getUrl());
                        }
                        JumpUtils.jumpViewImgsJava(0, imgsUrls, null, getActivity());
                        break;
                }
            }
        });
    }

    /**
     * 进入详情
     */
    private void gotoDetail(String url, String title) {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(url);
        webViewBean.setTitle(title);
        ARouterUtils.gotoWebViewActivity(webViewBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the whole list through initData rather than through a paging
        // path.
        initData();
    }

    @Override
    protected void initData() {
        // Only closes the refresh and load-more indicators if the ids are not set yet.
        getNotices(true);
        if (rootview != null) {
            rootview.setBackgroundResource(R.color.color_bg_third);
        }
    }

    @Override
    protected LiveNoticePresenter createPresenter() {
        return new LiveNoticePresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new  LinearLayoutManagerHelper(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        noticeAdapter = new  LiveNoticeAdapter();
        return noticeAdapter;
    }

    @Override
    protected boolean isLazyLoading() {
        return true;
    }

    @Override
    protected boolean isEnableRefresh() {
        return true;
    }

    @Override
    protected boolean isEnableLoadMore() {
        // Off because getNotices always asks for page 1 with size 1000, so there is nothing more
        // to load; autoLoadMore is empty for the same reason.
        return false;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Fills the parent with a 20 dp bottom margin and no top margin.
        layoutParams.setMargins(0, DisplayUtil.dip2px(0), 0, DisplayUtil.dip2px(20));
        return layoutParams;
    }

    @Override
    protected View getAdapterHeaderView() {
        return null;
    }

    @Override
    protected View getAdapterFooterView() {
        return null;
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        // Shows the loading view and asks the shared view model for the room info again; the list
        // itself is requested only from setLiveRoomInfo or initData once the ids are known.
        showLoadingView(1);
        viewModel.getLiveRoomInfo();
    }

    @Override
    public void autoLoadMore() {

    }

    /**
     * 设置liveRoomId,更新列表
     */
    public void setLiveRoomInfo(LiveRoomInfo data) {
        // The loading view is hidden in every case; a null room info shows the error view and
        // keeps the old ids.
        hideLoadingView();
        if (data == null) {
            showErrorView(1);
            return;
        }
        liveRoomId = data.getLiveRoomId();
        coursewareId = data.getCoursewareId();
        // A new list is loaded only when both ids are present. Otherwise the loading view is just
        // hidden and the current list stays. Before the view exists only the ids are kept: the
        // tab's first initData loads them.
        if (mRefreshLayout != null && !TextUtils.isEmpty(liveRoomId) && !TextUtils.isEmpty(coursewareId)) {
            // Resets the base class's page counter before forcing a refresh and requesting the
            // list as a refresh.
            page = 1;
            mRefreshLayout.autoRefresh();
            showLoading("1");
            getNotices(true);
        }
    }

    /**
     * 请求列表
     */
    private void getNotices(boolean isRefresh) {
        if (TextUtils.isEmpty(liveRoomId) || TextUtils.isEmpty(coursewareId)) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            return;
        }
        // Builds a new parameter map on each call, and the page value sent is always "1".
        Map<String, String> map = new HashMap<>();
        map.put("liveRoomId", liveRoomId);
        map.put("page", "1");
        map.put("size", String.valueOf(size));
        map.put("coursewareId", coursewareId);
        // isRefresh is passed through unchanged: it is true from initData and setLiveRoomInfo and
        // false for pushed notices.
        mPresenter.getLiveNotices(map, isRefresh);
    }

    /**
     * 收到新通知
     */
    public void setNoticeMessage(LiveChatBean liveChatBean) {
        // The pushed message itself is not read; the whole list is fetched again. While the tab is
        // hidden the unread count grows by one per push, so two pushes post 1 and then 2.
        page = 1;
        getNotices(false);
        if (!isVisibleToUser) {
            EvenBusUtils.setLiveTabNumber(1, ++notRedNoticeMsg, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing the tab clears the unread count, posts 0 with the flag false and logs an
        // analytics event; hiding it only records the state.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            notRedNoticeMsg = 0;
            EvenBusUtils.setLiveTabNumber(1, 0, false);
            GsManager.getInstance().onEvent("直播详情-通知", null);
        }
    }

    @Override
    public void showNoticeMessage(int noticeCount) {
        // While hidden, the presenter's count replaces the local counter rather than adding to it,
        // so a later push counts on from that number.
        if (!isVisibleToUser) {
            notRedNoticeMsg = noticeCount;
            EvenBusUtils.setLiveTabNumber(1, noticeCount, true);
        }
    }
}
