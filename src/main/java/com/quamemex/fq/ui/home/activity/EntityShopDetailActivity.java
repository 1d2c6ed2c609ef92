package com.quamemex.fq.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.EntityShopDetailFragment;

import java.util.ArrayList;

/**
 * 实体商品详情: hosts EntityShopDetailFragment for the goods id of the route.
 */
public class EntityShopDetailActivity extends BaseActivity {

    @Autowired(name = "goodId")
    String goodId;

    private EntityShopDetailFragment mEntityShopDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entity_shop_detail;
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
        if (null == mEntityShopDetailFragment) {
            mEntityShopDetailFragment = EntityShopDetailFragment.newInstance(goodId);
        }
        addFragment(R.id.fl_content, mEntityShopDetailFragment);
    }
}
