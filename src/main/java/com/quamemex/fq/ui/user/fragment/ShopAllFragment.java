/*
 * Shows a list of shop entries of one kind, chosen by an int type passed through the fragment
 * arguments. The type is mapped to a request code and sent to ShopAllPresenter together with the
 * current page and a fixed page size. Tapping a row opens a detail screen for that row's bean. The
 * list is requested from initData and again on every onResume, with the page reset to 1 on resume.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.ShopAllContract;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.ShopAllBean;
import com.quamemex.fq.presenter.ShopAllPresenter;
import com.quamemex.fq.ui.user.adapter.ShopAllAdapter;
import com.quamemex.fq.utils.ARouterUtils;

import java.util.HashMap;

public class ShopAllFragment extends BasePresenterListFragment<ShopAllPresenter, ShopAllContract.IShopAllView, ShopAllBean> implements ShopAllContract.IShopAllView {

    private ShopAllAdapter shopAllAdapter;
    private int type;
    private String typeIndex;

    /**
     * Factory that stores type in the arguments. getBundle reads it back, and Bundle.getInt yields
     * 0 if the key is absent.
     */
    public static ShopAllFragment newInstance(int type) {
        ShopAllFragment fragment = new ShopAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        type = bundle.getInt("type");
    }

    @Override
    protected void initListener() {
        shopAllAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 1 rows open the gift shop detail screen; every other type opens the general
            // shop detail screen with the same bean.
            if (type == 1) {
                ARouterUtils.gotoGiftShopDetailActivity(shopAllAdapter.getData().get(position));
            }else {
                ARouterUtils.gotoShopDetailActivity(shopAllAdapter.getData().get(position));
            }
        });
    }

    @Override
    protected void initData() {
        getShopIndex();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page before the request makes every resume reload start from the first page.
        page = 1;
        getShopIndex();
    }

    private void getShopIndex() {
        // Type 0 maps to FX, 1 to GB and any other value to TX. For example, type 2 on page 1
        // sends the map {type=TX, pageNo=1, size=100}.
        if (type == 0) {
            typeIndex = "FX";
        } else if (type == 1) {
            typeIndex = "GB";
        } else {
            typeIndex = "TX";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", typeIndex);
        map.put("pageNo", String.valueOf(page));
        map.put("size", "100");
        mPresenter.getShopIndex(map);
    }

    @Override
    protected ShopAllPresenter createPresenter() {
        return new ShopAllPresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is kept in a field because the click handler in initListener reads its data
        // by position.
        shopAllAdapter = new ShopAllAdapter();
        return shopAllAdapter;
    }

    @Override
    public void autoLoadMore() {

    }

    @Override
    protected View getAdapterFooterView() {
        return null;
    }

    @Override
    protected View getAdapterHeaderView() {
        return null;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        return null;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return true;
    }

    @Override
    protected boolean isEnableRefresh() {
        return true;
    }
}
