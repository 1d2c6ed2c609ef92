/*
 * Shows a paged list of gold-coin records that can be refreshed and extended by loading more,
 * optionally filtered by an income type passed in as a fragment argument. newInstance stores the
 * type in the argument bundle, getBundle reads it back into incomeType, and initData sends the
 * current page, a fixed size and the type, if any, to the presenter. getAdapter creates the
 * adapter that initListener then uses, so getAdapter has to run before initListener or the
 * listener call fails on a null adapter.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.GoldCoinContract;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.MyGoldBean;
import com.quamemex.fq.presenter.GoldCoinPresenter;
import com.quamemex.fq.ui.user.adapter.GoldCoinLstAdapter;

import java.util.HashMap;

public class GoldCoinFragment extends BasePresenterListFragment<GoldCoinPresenter, GoldCoinContract.IGoldCoinView, MyGoldBean>
        implements GoldCoinContract.IGoldCoinView {

    private String incomeType;
    private GoldCoinLstAdapter goldCoinLstAdapter;

    public GoldCoinFragment() {

    }

    /**
     * The type goes under the key incomeType, the same key getBundle reads back.
     */
    public static GoldCoinFragment newInstance(String type) {
        GoldCoinFragment fragment = new GoldCoinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("incomeType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if(bundle != null){
            incomeType = bundle.getString("incomeType");
        }
    }

    @Override
    protected boolean isEnableLoadMore() {
        return true;
    }

    @Override
    protected boolean isEnableRefresh() {
        return true;
    }

    @Override
    protected void initListener() {
        goldCoinLstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();

        // page is kept by the base class, and each request asks for up to 100 records.
        params.put("page", String.valueOf(page));
        params.put("size", "100");
        // A null or empty type leaves the type key out of the request entirely.
        if(!TextUtils.isEmpty(incomeType)) {
            params.put("type", incomeType);
        }

        mPresenter.getUserGoldConsumDetail(params);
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
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        return null;
    }

    @Override
    protected GoldCoinPresenter createPresenter() {
        return new GoldCoinPresenter();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        goldCoinLstAdapter = new GoldCoinLstAdapter();
        return goldCoinLstAdapter;
    }

    @Override
    public void autoLoadMore() {

    }

    /**
     * Does nothing if the refresh layout has not been created yet.
     */
    public void refresh(){
        if(mRefreshLayout != null)
            mRefreshLayout.autoRefresh();
    }
}
