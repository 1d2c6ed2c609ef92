package com.quamemex.fq.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.ClassShopDetailFragment;

import java.util.ArrayList;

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

    /**
     * A link (RouterMap) sends the goods id as the first entry of the "p" list in the "parameters" bundle.
     */
    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = intent.getBundleExtra("parameters");
        if (TextUtils.isEmpty(goodId) && bundle != null) {
            ArrayList<String> ps = bundle.getStringArrayList("p");
            if (ps != null && ps.size() > 0) {
                goodId = ps.get(0);
            }
        }
    }

    @Override
    protected void initView() {
        if (null == mClassShopDetailFragment) {
            mClassShopDetailFragment = ClassShopDetailFragment.newInstance(goodId, openDialogNow);
        }
        addFragment(R.id.fl_content, mClassShopDetailFragment);
    }
}
