/*
 * Shows the user's coupons in a list and works in two modes chosen by the type argument. With type
 * 11 it loads the coupons usable for the order described by skidsRequest, turns off refresh and
 * load-more, and tapping a usable coupon hands it back to the calling activity as a result. With
 * any other type it pages through the user's coupons with a status filter derived from type,
 * reports the total to the hosting DiscountActivity, and tapping a usable coupon opens a goods
 * listing for that coupon's goods ids.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.DiscountContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.presenter.DiscountPresenter;
import com.quamemex.fq.ui.user.activity.DiscountActivity;
import com.quamemex.fq.ui.user.adapter.DiscountAdapter;
import com.quamemex.fq.ui.user.beans.SkidsRequest;
import com.quamemex.fq.utils.ARouterUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.HashMap;

public class DiscountFragment extends BasePresenterListFragment<DiscountPresenter, DiscountContract.IDiscountView, DiscountBean> implements DiscountContract.IDiscountView {

    /**
     * Set from the arguments in getBundle; every branch in this class either compares it with 11
     * or derives the request status from it.
     */
    private int type;//11 代金券可用列表

    private DiscountAdapter discountAdapter;
    /**
     * Stays false until the first total arrives in setTotalElements, so onResume skips reloading
     * on first show and never reloads in type 11 mode.
     */
    private boolean isLoadData;

    /**
     * Replaced by the argument value in getBundle, which is null if null was passed to
     * newInstance.
     */
    private SkidsRequest skidsRequest = new SkidsRequest();

    /**
     * Packs both values into the arguments so they are read back in getBundle, including after the
     * fragment is re-created.
     */
    public static DiscountFragment newInstance(int type, SkidsRequest skidsRequest) {
        DiscountFragment fragment = new DiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("skidsRequest", skidsRequest);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {
        // Whole-row taps act only on coupons with status 0; unlike the button handler below, this
        // one has no fast-click guard.
        discountAdapter.setOnItemClickListener((adapter, view, i) -> {
            DiscountBean discountBean = discountAdapter.getData().get(i);
            if(discountBean.getStatus() == 0){
                if(type != 11){
                    ARouterUtils.gotoHomeTypeActivity(3, discountBean.getGoodsIds());
                }else{
                    toUserBuy(i);
                }
            }
        });

        discountAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (isFastClick()) return;
            DiscountBean discountBean = discountAdapter.getData().get(i);
            // Only the tv_at_once button of a status-0 coupon reacts; other child views and other
            // statuses are ignored.
            if(discountBean.getStatus() ==0 && view.getId() == R.id.tv_at_once){
                if(type == 11){
                    toUserBuy(i);
                }else{
                    ARouterUtils.gotoHomeTypeActivity(3, discountBean.getGoodsIds());
                }
            }
        });
    }

    /**
     * Ends the picker flow: the chosen coupon goes back as extra "discountBean" with RESULT_OK and
     * the activity finishes, so it only fits when the screen was opened for a result.
     */
    private void toUserBuy(int position){

        // Guards against a tap arriving after the fragment has been detached.
        if(getActivity() == null) return;

        DiscountBean discountBean = mListData.get(position);

        Intent intent = new Intent();
        intent.putExtra("discountBean", discountBean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected void initData() {
        // Type 11 loads the available coupons in one request; other types start the paged status
        // query.
        if(type == 11){
            mPresenter.userCouponAvailable(skidsRequest);
        }else{
            getCouponData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each later resume restarts at page 1 and reloads, so the list reflects coupon changes
        // made on other screens.
        if (isLoadData) {
            setPage(1);
            getCouponData();
        }
    }

    private void getCouponData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // Fixed page size of 100 per request.
        map.put("size", 100 + "");
        int type = this.type;
        // Nonzero types are shifted by 2 before being sent as status, while 0 is sent unchanged:
        // type 1 gives status 3, type 2 gives status 4, type 0 gives status 0.
        if (type != 0) {
            type += 2;
            map.put("status", String.valueOf(type));
        } else {
            map.put("status", String.valueOf(type));
        }
        mPresenter.getListUserCoupons(map);
    }

    @Override
    protected DiscountPresenter createPresenter() {
        return new DiscountPresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManagerHelper(getContext());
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
    protected BaseQuickAdapter getAdapter() {
        // Stores the adapter in discountAdapter, which initListener dereferences, so this must run
        // before listeners are attached.
        discountAdapter = new DiscountAdapter(0, R.layout.adapter_discount_mine);
        return discountAdapter;
    }

    /**
     * The available-coupon list comes back as one unpaged result, so load-more and pull-to-refresh
     * are off only for type 11.
     */
    @Override
    protected boolean isEnableLoadMore() {
        return type != 11;
    }

    @Override
    protected boolean isEnableRefresh() {
        return type != 11;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        // Fills the parent, leaving a 15 dp top gap converted to pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DisplayUtil.dip2px(15), 0, 0);
        return layoutParams;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if(bundle != null){
            type = bundle.getInt("type");
            skidsRequest = (SkidsRequest) bundle.getSerializable("skidsRequest");
        }
    }

    @Override
    public void setTotalElements(int totalElements) {
        // Type 11 has no tabs to update. For other types the host must be a DiscountActivity or
        // the cast throws; the count goes to the tab matching type and enables reloading on
        // resume.
        if(type == 11){
            return;
        }
        if (getActivity() != null) {
            isLoadData = true;
            ((DiscountActivity) getActivity()).setSlideTabTitle(type, totalElements);
        }
    }

    @Override
    public void autoLoadMore() {

    }


    @Override
    public void clearListData() {

    }
}
