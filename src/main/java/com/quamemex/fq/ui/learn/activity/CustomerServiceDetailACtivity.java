package com.quamemex.fq.ui.learn.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.learn.fragment.CustomerServiceDetailFragment;

/**
 * 客服详情 of one course category (WeChat contact card); the fragment has its own title bar.
 * The class name keeps the "ACtivity" spelling of its route.
 */
public class CustomerServiceDetailACtivity extends BaseActivity {

    @Autowired(name = "id")
    String id;

    private CustomerServiceDetailFragment mCustomerServiceDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_detail;
    }

    @Override
    protected void initView() {
        if (null == mCustomerServiceDetailFragment) {
            mCustomerServiceDetailFragment = CustomerServiceDetailFragment.Companion.newInstance(id == null ? "" : id);
        }
        addFragment(R.id.fl_content, mCustomerServiceDetailFragment);
    }
}
