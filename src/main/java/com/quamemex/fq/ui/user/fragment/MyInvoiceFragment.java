/*
 * Shows the user's invoices as a paged list with pull-to-refresh and load-more. MyInvoicePresenter
 * fetches the data and answers through setNewDatas for a first or refreshed page and setMoreDatas
 * for the next page. Tapping an invoice opens a common activity, keyed by the invoice number. In
 * the title bar, the left button closes the host activity and the right text closes it with
 * RESULT_OK.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.ui.user.adapter.MyInvoiceAdapter;
import com.quamemex.fq.ui.user.beans.MyInvoiceBean;
import com.quamemex.fq.ui.user.presenter.MyInvoicePresenter;
import com.quamemex.fq.ui.user.view.MyInvoiceView;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyInvoiceFragment extends BasePresenterFragment<MyInvoicePresenter, MyInvoiceView> implements MyInvoiceView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.title_view)
    TitleView mTitleView;

    private MyInvoiceAdapter mInvoiceAdapter;

    /**
     * An analytics event is logged through GsManager each time this factory is called, before the
     * fragment is created.
     */
    public static MyInvoiceFragment newInstance(){
        GsManager.getInstance().onEvent("我的-订单-发票管理",null);
        return new MyInvoiceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_invoice_layout;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View rootView) {

    }

    @Override
    protected void initData() {
        // The adapter is created here, not in a field initializer. setNewDatas and setMoreDatas
        // therefore depend on initData having run before the presenter responds.
        mInvoiceAdapter = new MyInvoiceAdapter();
        mRecyclerView.setAdapter(mInvoiceAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load passes false, while a pull-to-refresh passes true. The presenter receives
        // this flag to tell the two cases apart.
        mPresenter.getNewDatas(false);

        mInvoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list. setNewDatas replaces that list and
                // setMoreDatas appends to it, so the cast assumes every item is an Invoice.
                final String invoiceNo = ((MyInvoiceBean.Invoice) mInvoiceAdapter.getData().get(position)).getInvoiceNo();
                // The invoice number is passed as the first extra, and the other two are empty
                // strings.
                ARouterUtils.gotoCommonActivity(getActivity(), 1055, invoiceNo, "", "");
            }
        });

        // Load-more stays off while the list is shorter than the screen, so a short first page
        // cannot trigger an extra page request.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getMoreDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getNewDatas(true);
            }
        });

        mTitleView.setLeftClickListener(view -> getActivity().finish());

        mTitleView.setRightTextClickListener(view -> {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected MyInvoicePresenter createPresenter() {
        return new MyInvoicePresenter();
    }

    @Override
    public void setNewDatas(List<MyInvoiceBean.Invoice> list) {
        mInvoiceAdapter.setNewData(list);
        // A null or empty result shows the empty state and hides the loading indicator. Either
        // way, finishRefresh below stops the refresh animation.
        if(list != null && list.size() > 0){
            showContent();
        }else{
            showEmpty();
            hideLoading();
        }
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setMoreDatas(List<MyInvoiceBean.Invoice> list) {
        // An empty or null page marks the list as having no more data, which stops further
        // load-more triggers. A non-empty page is appended and only ends the current load-more.
        if(list != null && list.size() > 0){
            mInvoiceAdapter.addData(list);
            mSmartRefreshLayout.finishLoadMore();
        }else{
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
