/*
 * Shows a shop's money summary and a three-tab detail pager. initData asks the presenter for the
 * money figures, and getShopDetailMoneySuccess stores the returned bean, writes three formatted
 * amounts and marks tvMoney selected only when the withdrawable amount is above zero. That
 * selected state and the stored bean together gate the withdrawal click, which opens the
 * withdrawal screen with the bean. findView builds one ShopAllFragment page per tab title and
 * attaches the pages to the sliding tab layout.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.Contract.ShopMoneyContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.presenter.ShopMoneyPresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;

public class ShopMoneyFragment extends BasePresenterFragment<ShopMoneyPresenter, ShopMoneyContract.IShopMoneyView>
        implements ShopMoneyContract.IShopMoneyView {
    @BindView(R.id.tv_mouth_income)
    TextView tvMouthIncome;
    @BindView(R.id.tv_top_money)
    TextView tvTopMoney;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.pager_shop)
    ViewPager pagerShop;
    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Tab titles: the array length sets how many pages refreshView creates, and each page receives
     * its index (0, 1, 2) through ShopAllFragment.newInstance.
     */
    private String[] name = {"分销明细", "礼物明细", "提现明细"};
    private ArrayList<Fragment> fragments;
    /**
     * Last bean passed to getShopDetailMoneySuccess; it stays null until that first call, and a
     * withdrawal click does nothing while it is null.
     */
    private ShopMoneyBean shopMoneyBean;

    public static ShopMoneyFragment newInstance() {
        return new ShopMoneyFragment();
    }

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * Public so the figures can be requested again; the view callback getShopDetailMoneySuccess is
     * where the answer is applied.
     */
    public void refreshData() {
        mPresenter.getShopDetailMoney();
    }

    @Override
    protected ShopMoneyPresenter createPresenter() {
        return new ShopMoneyPresenter();
    }

    @Override
    protected void findView(View view) {
        // Runs here rather than in initData because the pager and tab views must already be bound
        // when setViewPager is called.
        refreshView();
    }

    public void refreshView() {
        // The list is reused and cleared, so repeated calls do not pile up pages: after two calls
        // it still holds three fragments.
        if (null == fragments) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        for (int i = 0; i < name.length; i++) {
            fragments.add(ShopAllFragment.newInstance(i));
        }
        slideTab.setViewPager(pagerShop, name, this.getActivity(), fragments);
    }

    /**
     * Five ids route here, but only btn_left and tv_money do anything; the other three fall
     * through to default.
     */
    @OnClick({R.id.ll_mouth_income, R.id.ll_total_income, R.id.btn_left, R.id.btn_save, R.id.tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_money:
                // The selected flag acts as the "has a balance" marker. Before the first response
                // it is unselected, so a tap only shows the toast.
                if (!tvMoney.isSelected()) {
                    showToast("您没有可提现的金额");
                    return;
                }
                if (this.shopMoneyBean == null) return;
                // Passes the stored bean and request code 2016 to the withdrawal screen.
                ARouterUtils.gotoRequestWithdrawalActivity(getActivity(), shopMoneyBean, 2016);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_money;
    }

    /**
     * Returns no TitleView; closing the screen is handled by the btn_left branch of onViewClicked
     * instead.
     */
    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    public void getShopDetailMoneySuccess(ShopMoneyBean shopDetailMoneyBean) {
        this.shopMoneyBean = shopDetailMoneyBean;
        // All three amounts go through StringUtil.keepTwoShipment before display.
        tvTopMoney.setText(StringUtil.keepTwoShipment(shopDetailMoneyBean.getCanmoney()));
        tvMouthIncome.setText(StringUtil.keepTwoShipment(shopDetailMoneyBean.getThismonthmoney()));
        tvTotalIncome.setText(StringUtil.keepTwoShipment(shopDetailMoneyBean.getAllmoney()));
        // Strictly greater than zero: a withdrawable amount of 0 or below leaves tvMoney
        // unselected, which blocks withdrawal.
        if (shopDetailMoneyBean.getCanmoney() > 0) {
            tvMoney.setSelected(true);
        } else {
            tvMoney.setSelected(false);
        }
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initListener() {

    }
}
