/*
 * Shows the courier name, the waybill number and a list of tracking entries for one order passed
 * in through the arguments Bundle. newInstance stores the MyOrderListBean as a Serializable under
 * "myOrderListBean". getBundle reads it back and finishes the host activity if it is missing.
 * initView then fills the text views and hands getExpressdata to a LogisticsAdapter. The copy
 * button passes the waybill number to AppUtils.copyText.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.ui.user.adapter.LogisticsAdapter;
import com.quamemex.fq.widget.TitleView;

public class LogisticsFragment extends BaseFragment {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.order_number)
    TextView orderNumber;
    private MyOrderListBean myOrderListBean;

    public static LogisticsFragment newInstance(MyOrderListBean bean) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("myOrderListBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics;
    }

    @Override
    protected void initView(View rootView) {
        // Reads myOrderListBean directly, so it relies on getBundle having set it before the view
        // is initialised.
        tvName.setText("承运人：" + myOrderListBean.getExpressName() + "快递");
        orderNumber.setText("运单号: " + myOrderListBean.getExpressNo());
        rvLogistics.setLayoutManager(new LinearLayoutManager(getContext()));
        LogisticsAdapter logisticsAdapter = new LogisticsAdapter();
        rvLogistics.setAdapter(logisticsAdapter);
        logisticsAdapter.setNewData(myOrderListBean.getExpressdata());
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // A null bundle leaves the field unset; only a bundle without the bean finishes the
        // activity.
        if (bundle != null) {
            myOrderListBean = (MyOrderListBean) bundle.getSerializable("myOrderListBean");
            if (myOrderListBean == null) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }


    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
        // Copies only while attached to an activity, since copyText needs one as its context.
        if (getActivity() != null) {
            AppUtils.copyText(getActivity(), myOrderListBean.getExpressNo());
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
