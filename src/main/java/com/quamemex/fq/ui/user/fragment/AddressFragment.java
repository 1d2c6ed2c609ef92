/*
 * Shows the user's saved shipping addresses in one unpaged list loaded by
 * AddressPresenter.getLocation, with per-row actions to toggle the default, edit and delete.
 * Toggling the default resubmits the whole address through addLocation, and on success
 * addLocationSuccess reloads the list. Deletion is confirmed in a dialog and tracked by
 * delPosition until delLocationSuccess removes the row. When the screen is opened with type 1,
 * tapping a row returns that address to the calling activity.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.AddressContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.presenter.AddressPresenter;
import com.quamemex.fq.ui.user.adapter.AddressAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.view.EmptyView;
import com.quamemex.fq.widget.MyItemDecoration;

import java.util.HashMap;

/**
 * 收货地址
 */
public class AddressFragment extends BasePresenterListFragment<AddressPresenter, AddressContract.IAddressView, AddressBean> implements AddressContract.IAddressView {

    /**
     * When it is 1, a row tap returns the address; with any other value, row taps do nothing.
     */
    private int type;
    private AddressAdapter addressAdapter;
    /**
     * Row waiting for the server to confirm its deletion, or -1 when none is waiting; only one
     * delete may be pending at a time.
     */
    int delPosition = -1;

    /**
     * @param type 为 1 时点击条目返回所选地址
     * @return
     */
    public static AddressFragment newInstance(int type) {
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取bundle参数
     *
     * @param bundle
     */
    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    /**
     * 请求地址列表
     */
    @Override
    public void initData() {
        // Fetches the whole address list; load-more and refresh are turned off below.
        mPresenter.getLocation();
    }

    /**
     * 子类实现并返回该P的实例对象
     */
    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    protected boolean isEnableRefresh() {
        return false;
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // initListener uses addressAdapter, so this must run before initListener.
        addressAdapter = new AddressAdapter();
        mRecyclerView.addItemDecoration(new MyItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL, requireActivity().getResources().getDrawable(R.drawable.split_bar)));
        return addressAdapter;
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

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        return null;
    }

    /**
     * 事件处理
     */
    @Override
    protected void initListener() {
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes mListData, so the list must match the adapter rows.
            AddressBean bean = mListData.get(position);
            switch (view.getId()) {
                case R.id.iv_is_def:
                    // Passes the icon's current selection; requestData sends the opposite value.
                    requestData(bean, view.isSelected());
                    break;
                case R.id.ll_edit:
                    ARouterUtils.gotoCommonActivity(getActivity(), bean, 2009);
                    break;
                case R.id.ll_del:
                    // Refuses a new delete while one is still pending.
                    if (delPosition != -1) {
                        showToast("操作频繁!");
                        return;
                    }
                    ConfirmDialog dialog = new ConfirmDialog(getActivity());
                    dialog.setTitle("确定要删除此地址吗？").setBtRight("确定").setBtLeft("取消").setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Set only on confirm, so cancelling leaves the guard clear.
                            delPosition = position;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("locationId", bean.getLocationId());
                            mPresenter.delLocation(map);
                        }

                        @Override
                        public void onCancelClick() {
                            dialog.dismiss();
                        }
                    }).show();
                    break;
            }
        });

        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            setResult(mListData.get(position));
        });
    }

    /**
     * Resends every field of the bean so only the default flag changes. Example: a selected icon
     * (the current default) sends isDef "0", and an unselected one sends "1".
     */
    private void requestData(AddressBean bean, boolean isSelected) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", bean.getName());
        map.put("phone", bean.getPhone());
        map.put("address", bean.getAddress());
        map.put("provinceName", bean.getProvinceName());
        map.put("cityName", bean.getCityName());
        map.put("areaName", bean.getAreaName());
        map.put("isDef", isSelected ? "0" : "1");
        map.put("label", TextUtils.isEmpty(bean.getLabel()) ? "" : bean.getLabel());
        map.put("id", String.valueOf(bean.getId()));
        map.put("LocationId", bean.getLocationId());
        mPresenter.addLocation(map);
    }

    /**
     * Acts only when type is 1 and an activity is attached; the chosen bean goes back under
     * addressBean with RESULT_OK.
     */
    public void setResult(AddressBean bean) {
        if (type == 1) {
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("addressBean", bean);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }

    }

    public int getType() {
        return type;
    }

    @Override
    public void delLocationSuccess() {
        showToast("删除成功!");
        // Removes the row recorded on confirm, then frees the guard for the next delete.
        addressAdapter.remove(delPosition);
        delPosition = -1;
        // Shows the empty view once the last address is gone.
        if (addressAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(1, 0));
        }

    }

    public void refreshData() {
        mListData.clear();
        initData();
    }

    @Override
    public void addLocationSuccess() {
        // Reloads so every row shows the server's new default flags after a toggle.
        refreshData();
    }

    @Override
    public void showEmpty(int... type) {
        mAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(1, 0));
    }
}
