/*
 * A screen with a title bar and one button whose tap opens a shared activity routed with code 1030
 * and argument 0; it loads no data and its distribution callback is empty.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.DistributionContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.presenter.DistributionPresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;

/**
 * Screen with its title bar (back) and the allFragment button. Clicks reach onViewClicked through the
 * generated binding.
 */
public class DistributionFragment extends BasePresenterFragment<DistributionPresenter, DistributionContract.IDistributionView> implements DistributionContract.IDistributionView{

    @BindView(R.id.allFragment)
    Button allFragment;
    @BindView(R.id.title)
    TitleView title;

    public static DistributionFragment newInstance() {
        return new DistributionFragment();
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
    protected TitleView getTitle() {
        return title;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution;
    }

    @Override
    protected void findView(View view) {

    }

    @Override
    public void getDistributionSuccess() {

    }

    @OnClick({R.id.allFragment})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.allFragment){
            // getActivity() can be null if the click lands after detachment.
            ARouterUtils.gotoCommonActivity(getActivity(), 1030, 0);
        }
    }

}
