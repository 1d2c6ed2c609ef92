/*
 * A screen that only inflates fragment_distribution_all; it attaches no listeners, loads no data
 * and leaves the distribution callback empty, so nothing on it changes after it is shown.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;

import com.quamemex.fq.Contract.DistributionContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.presenter.DistributionPresenter;

public class DistributionAllFragment extends BasePresenterFragment<DistributionPresenter, DistributionContract.IDistributionView> implements DistributionContract.IDistributionView{

    /**
     * Takes no arguments, so every instance starts identical.
     */
    public static DistributionAllFragment newInstance() {
        return new DistributionAllFragment();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected DistributionPresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isLazyLoading() {
        // Returning false means the base class does not defer setup until the page becomes
        // visible.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution_all;
    }

    @Override
    protected void findView(View view) {

    }

    @Override
    public void getDistributionSuccess() {

    }
}
