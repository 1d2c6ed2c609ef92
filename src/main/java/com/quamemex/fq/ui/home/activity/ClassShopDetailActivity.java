package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.ClassShopDetailFragment;

/**
 * 课程商品详情: hosts ClassShopDetailFragment for the goods id of the route.
 */
public class ClassShopDetailActivity extends BaseActivity {

    @Autowired(name = "goodId")
    String goodId;
    /**
     * True opens the model (sku) selection dialog as soon as the detail has loaded.
     */
    @Autowired(name = "openDialogNow")
    boolean openDialogNow;

    private ClassShopDetailFragment mClassShopDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_shop_detail;
    }

    @Override
    protected void initView() {
        if (null == mClassShopDetailFragment) {
            mClassShopDetailFragment = ClassShopDetailFragment.newInstance(goodId, openDialogNow);
        }
        addFragment(R.id.fl_content, mClassShopDetailFragment);
    }
}
