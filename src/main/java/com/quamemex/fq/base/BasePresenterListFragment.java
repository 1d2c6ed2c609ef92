/*
 * Base fragment for a paged list screen driven by a presenter. It finds a refresh layout, a status
 * container and a RecyclerView in the shared list layout, attaches the presenter and binds an
 * adapter that the subclass supplies. Loading is lazy by default: the first fetch waits until the
 * view exists and the fragment is visible, then starts either a pull-to-refresh animation or
 * initData directly. The presenter pushes results back through the IListDataView callbacks, which
 * fill mListData according to the page counter and then update the refresh indicators, the adapter
 * and the status view. Pull-to-refresh resets or advances page, adapter load-more advances it, and
 * failure or end of data steps it back.
 */
package com.quamemex.fq.base;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.dialog.NewLoadingDialog;
import com.quamemex.fq.view.BottomView;
import com.quamemex.fq.view.EmptyView;
import com.quamemex.fq.widget.ContainerLayout;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BasePresenterListFragment<P extends BasePresenter<V>, V extends IBaseView, T> extends BaseFragment implements IListDataView<T>, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public SmartRefreshLayout mRefreshLayout;
    /**
     * 状态布局
     */
    private ContainerLayout mContainerLayout;

    public RecyclerView mRecyclerView;

    public BaseQuickAdapter mAdapter;

    private RecyclerView.LayoutManager mAdapterManger;

    public P mPresenter;

    /**
     * Set once the lazy first fetch has run in prepareFetchData; forced fetches leave it
     * unchanged.
     */
    protected boolean isDataInitiated;

    /**
     * Backing list handed to the adapter by showContent; setData and setDataDesc fill it according
     * to page, so it must be filled before showContent is called.
     */
    protected List<T> mListData = new ArrayList<>();

    private View headerView, footerView;
    /**
     * One-based page index that subclasses read in initData; onRefresh and onLoadMoreRequested
     * change it before calling initData, and showFailed and showNoMore step it back.
     */
    protected int page = 1;

    @Override
    public void showLoading(String supportProgressType) {
        // With pull-to-refresh on, the refresh header already shows progress, so no status-view
        // spinner is shown.
        if (isEnableRefresh())
            return;
        if ("1".equals(supportProgressType))
            showLoadingView(1);
        else
            showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showFailed(String message) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Only a failed load-more undoes the page++ from onLoadMoreRequested, so a retry asks for
        // the same page: a failure on page 3 returns page to 2, and the next load-more requests 3
        // again.
        if (mAdapter != null && mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showError(String supportProgressType) {
        LogUtils.e("onError", "classSimpleName****" + this.getClass().getSimpleName());
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if ("1".equals(supportProgressType))
            showErrorView(1);
        else
            showErrorView();
    }

    @Override
    public void againLogin() {
        // Called after a successful automatic re-login; forceUpdate bypasses the one-time lazy
        // gate, so the list reloads even if it was already fetched.
        prepareFetchData(true);
    }

    @Override
    public void showEmpty(int... resId) {
        showEmptyView(resId);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initView(View view) {
        // Order matters: views must be found before initAdapter binds to mRecyclerView, and the
        // presenter must be attached before any fetch starts.
        findView(view);
        mPresenter = createPresenter();
        if (null != mPresenter) {
            mPresenter.attachView((V) this);
        }
        initAdapter();
        initListener();
        // Eager mode only; autoRefresh ends up in onRefresh, which sets page and calls initData.
        if (!isLazyLoading()) {
            if (isEnableRefresh()) {
                mRefreshLayout.autoRefresh();
            } else {
                Log.i("fzg55", "initView");
                initData();
            }
        }
    }

    protected abstract FrameLayout.LayoutParams getRecycleLayoutParams();

    protected abstract boolean isEnableLoadMore();

    protected abstract View getAdapterHeaderView();

    protected abstract View getAdapterFooterView();

    /**
     * Defaults to lazy loading, so initView fetches nothing and prepareFetchData starts the first
     * load once the fragment is visible.
     */
    protected boolean isLazyLoading() {
        return true;
    }

    protected abstract LinearLayoutManager getAdapterManger();

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract boolean isEnableRefresh();

    private void initAdapter() {
        mAdapter = getAdapter();
        mAdapter.setEnableLoadMore(isEnableLoadMore());

        // Load-more is driven by the adapter rather than the refresh layout, whose own load-more
        // is switched off in findView; BottomView is the footer shown while the next page loads.
        if (isEnableLoadMore()) {
            mAdapter.setLoadMoreView(new BottomView());
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        }
        headerView = getAdapterHeaderView();
        footerView = getAdapterFooterView();
        if (null != mAdapter && null != mRecyclerView) {
            if (null != headerView) mAdapter.addHeaderView(headerView);
            if (null != footerView) mAdapter.addFooterView(footerView);
            mAdapterManger = getAdapterManger();
            mRecyclerView.setLayoutManager(mAdapterManger);
            if (getRecycleLayoutParams() != null) {
                mRecyclerView.setLayoutParams(getRecycleLayoutParams());
            }
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Lazy-load gates: isViewInitiated is set in onActivityCreated, and isVisibleToUser follows
     * setUserVisibleHint and onHiddenChanged.
     */
    protected boolean isViewInitiated, isVisibleToUser;

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // If the fragment is already visible, this is the point where the first lazy fetch
        // actually starts.
        prepareFetchData(false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(isVisibleToUser + "");
        this.isVisibleToUser = isVisibleToUser;
        // The hint can arrive before the view exists; prepareFetchData then does nothing until
        // onActivityCreated calls it again.
        if (isVisibleToUser) {
            prepareFetchData(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.i(hidden + "");
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (isVisibleToUser) {
            prepareFetchData(false);
        }
    }


    /**
     * forceUpdate reloads unconditionally and leaves isDataInitiated alone; otherwise the fetch
     * runs at most once, and only when the view is ready, visible and not yet loaded.
     */
    public void prepareFetchData(boolean forceUpdate) {
        if (forceUpdate) {
            if (isEnableRefresh()) {
                mRefreshLayout.autoRefresh();
            } else {
                Log.i("fzg55", "prepareFetchData1");
                initData();
            }
        } else if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            if (isEnableRefresh()) {
                mRefreshLayout.autoRefresh();
            } else {
                Log.i("fzg55", "prepareFetchData2");
                initData();
            }
            isDataInitiated = true;
        }
    }

    protected void findView(View view) {
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mContainerLayout = (ContainerLayout) view.findViewById(R.id.containerLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout.setEnableRefresh(isEnableRefresh());
        // Load-more belongs to the adapter, so the layout's own load-more footer is disabled and
        // only refresh is handled here.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
            // Disposes the presenter's pending Rx subscriptions so results cannot arrive after the
            // view is gone.
            mPresenter.removeAllDisposable();
            mPresenter = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mNewDialogLoading != null) {
            mNewDialogLoading.dismiss();
        }

    }

    public boolean isUpFetch() {
        return false;
    }

    private HashMap<String, String> hashMap;
    /**
     * Static, so a single Handler is shared by every instance of every subclass.
     */
    private static Handler handler = new Handler();

    @Override
    protected void reloadData() {
        showViewLoadingAnim();
        Log.i("fzg55", "reloadData");
        initData();
    }

    /**
     * Returns the same map instance each time, emptied first, so a caller must finish with earlier
     * contents before calling it again.
     */
    public HashMap<String, String> getMap() {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.clear();
        return hashMap;
    }

    @Override
    public void showContent() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mContainerLayout.showContent();
        // Rebinds the adapter to mListData after the presenter has filled it; loadMoreComplete
        // then lets the adapter request the next page again.
        mAdapter.setNewData(mListData);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showNoMore() {
        cloaseViewLoaingAnim();
        // The request that found no more data had already advanced page, so it is stepped back;
        // loadMoreEnd shows the end footer and stops further load-more requests.
        page--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableAutoLoadMore(false);
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With isUpFetch true a pull advances the page instead of restarting at 1, for example
        // from 2 to 3, and setDataDesc can then prepend the new items.
        if (isUpFetch()) {
            page++;
        } else {
            page = 1;
        }
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        Log.i("fzg55", "onLoadMoreRequested");
        page++;
        initData();
    }

    @Override
    public void clearListData() {
        mListData.clear();
    }

    @Override
    public List<T> getData() {
        return mListData;
    }

    @Override
    public void showEmpty(int icon, int text) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setVisibility(View.VISIBLE);
        // Clears the adapter's data so that its empty view, which the adapter shows only when it
        // has no data, becomes visible.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.setEmptyView(new EmptyView().getNoContentView(icon, text, getContext()));
    }

    @Override
    public void setData(List<T> list) {
        LogUtils.e("QuestionLibraryFragment", "dataRefresh");

        // Page 1 replaces the list and later pages append: after page 1 with 10 items, page 2 with
        // 10 items leaves 20.
        if (page == 1) {
            mListData.clear();
        }
        mListData.addAll(list);
    }

    @Override
    public void setDataDesc(List<T> list) {
        if (page == 1) {
            mListData.clear();
        }
        // Items go to the front, so each later page lands above the items already loaded.
        mListData.addAll(0, list);
    }

    @Override
    public void showLastData() {
        // This adapter type counts header, footer and load-more views in its item count, so this
        // scrolls to the bottom row rather than strictly to the last data item.
        int lastPosition = mAdapter.getItemCount() - 1;
        mRecyclerView.smoothScrollToPosition(lastPosition);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void notLogin() {
        mAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0, 0));
    }

    private NewLoadingDialog mNewDialogLoading;

    public void showNewLoadingDialog() {
        // Created on first use and then reused; onDestroy dismisses it.
        if (mNewDialogLoading == null)
            mNewDialogLoading = new NewLoadingDialog(getContext());
        mNewDialogLoading.show();
    }

    public void hideNewLoadingDialog() {
        if (mNewDialogLoading != null)
            mNewDialogLoading.dismiss();
    }

    public void toSwitchType() {
        // Rebuilds the adapter from getAdapter, re-adding the header, footer and layout manager,
        // then rebinds the current mListData, so a subclass can swap adapters without refetching.
        initAdapter();
        showContent();
    }

    public void setRecyclerViewColor(int color) {
        mRecyclerView.setBackgroundColor(color);
    }
}
