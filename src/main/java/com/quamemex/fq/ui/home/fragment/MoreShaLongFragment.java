/*
 * Shows a list of activity items fetched through MoreShaLongPresenter, with pull-to-refresh and
 * load-more enabled. initData and reLoadView both send getHomeActivity with the current page, a
 * page size of 100, activityType 1 and a loginSign of 1 or 0 taken from the current login state;
 * reLoadView first resets page to 1. Tapping a row opens either a review web page or the apply web
 * page depending on the item's status, and tapping a child view inside a row opens the apply
 * screen.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.MoreShaLongContract;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.presenter.MoreShaLongPresenter;
import com.quamemex.fq.ui.home.adapter.MoreHotActivityAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.HashMap;

public class MoreShaLongFragment extends BasePresenterListFragment<MoreShaLongPresenter, MoreShaLongContract.IMoreShaLongView, ActivityBean.ResultsBean> implements MoreShaLongContract.IMoreShaLongView {

    private MoreHotActivityAdapter hotActivityAdapter;

    public static MoreShaLongFragment newInstance() {
        return new MoreShaLongFragment();
    }

    @Override
    protected void initListener() {
        // Rapid repeat taps are ignored. Status 7 builds a WebViewBean of type 3 with a fixed
        // title, the activity code as its parameter and the item's URL; any other status opens the
        // apply web page for the activity code.
        hotActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) return;
            ActivityBean.ResultsBean item = hotActivityAdapter.getData().get(position);
            if (item.getStatus() == 7) { //跳转web页面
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
        // Passes the tapped item's title and activity code to the apply screen together with the
        // fixed values 1021 and 110.
        hotActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityBean.ResultsBean resultsBean = hotActivityAdapter.getData().get(position);
                ActivityStatusBean activityStatusBean = new ActivityStatusBean();
                activityStatusBean.setActivityTitle(resultsBean.getTitle());
                activityStatusBean.setActivityCode(resultsBean.getActivityCode());
                ARouterUtils.gotoActivityApply(getActivity(), 1021, activityStatusBean, 110);
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "100");
        // loginSign is read again on every call, so a later request reports the login state at
        // that moment.
        map.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        map.put("activityType", "1");
        mPresenter.getHomeActivity(map);
    }

    @Override
    protected MoreShaLongPresenter createPresenter() {
        return new MoreShaLongPresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        hotActivityAdapter = new MoreHotActivityAdapter();
        return hotActivityAdapter;
    }

    @Override
    protected boolean isEnableRefresh() {
        return true;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return true;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 7dp margins on the left and right only.
        layoutParams.setMargins(DisplayUtil.dip2px(7), 0, DisplayUtil.dip2px(7), 0);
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
    public void autoLoadMore() {

    }

    /**
     * Resets paging to page 1 and sends the same four values initData sends, so the list restarts
     * from its first page.
     */
    public void reLoadView() {
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "100");
        map.put("activityType", "1");
        map.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        mPresenter.getHomeActivity(map);
    }

}
