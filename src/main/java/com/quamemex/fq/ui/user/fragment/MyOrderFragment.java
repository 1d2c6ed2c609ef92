/*
 * Lists the user's orders of one type, taken from the fragment arguments, using LazyListFragment
 * and a MyOrderViewModel that loads pages for that type. Refresh, load-more, reload and an
 * external refresh event all go through the view model. Tapping an order does one of two things.
 * If the view model reports it is ready to send an order message, it sends the order and closes
 * the host activity. Otherwise it opens the order detail screen. The fragment listens on the
 * default EventBus between initView and onDestroy.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;

import com.quamemex.fq.base.fragment.LazyListFragment;
import com.quamemex.fq.ui.user.beans.MyOrderOuter;
import com.quamemex.fq.ui.user.model.MyOrderViewModel;
import com.quamemex.fq.utils.ARouterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends LazyListFragment<MyOrderViewModel> {

    /**
     * The order type sent with every page request. It comes from the "type" argument and is 0 when
     * the argument is absent.
     */
    private int type;

    /**
     * 是否来自IM消息点击
     */
    private boolean fromIM;

    /**
     * This variant stores no "fromIM" key, so getBundle reads fromIM as false.
     */
    public static MyOrderFragment newInstance(int type){
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyOrderFragment newInstance(int type, boolean fromIM){
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putBoolean("fromIM",fromIM);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Both reads fall back to the Bundle defaults, 0 and false, when a key is missing.
        if(bundle != null){
            this.type = bundle.getInt("type");
            this.fromIM = bundle.getBoolean("fromIM");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // EventBus rejects registering the same subscriber twice, so this relies on initView
        // running once per instance before onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mViewModel.liveAdapter.getValue().setOnItemClickListener((adapter, view, position) -> {
            MyOrderOuter outer = (MyOrderOuter) adapter.getData().get(position);
            final String orderNo = outer.getOrderNo();
            // When an order message can be sent, the tap sends the whole order and finishes the
            // activity instead of opening details.
            if (mViewModel.isReadySendOrderMsg()) {
                mViewModel.sendOrderMsg(outer);
                requireActivity().finish();
            } else {
                ARouterUtils.gotoOrderDetailActivity(0, orderNo);
            }
        });
    }

    @Override
    public void fetchData() {
        // A lazy fetch only starts the view model's refresh, and onRefresh then requests the first
        // page for this type.
        mViewModel.autoRefresh();
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    protected void onRefresh() {
        mViewModel.getNewDatas(type);
    }

    @Override
    protected void onLoadMore() {
        mViewModel.getMoreDatas(type);
    }

    @Override
    protected void onClickReload() {
        super.onClickReload();
        mViewModel.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String info) {
        // Any other String posted on the default bus is ignored. Matching strings reload the first
        // page on the main thread.
        if("orderRefreshEvent".equals(info)){
            mViewModel.getNewDatas(type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister call pairs with the register call in initView, so the bus no longer holds
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
