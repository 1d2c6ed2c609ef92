package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.EntityShopDetailFragment;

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

    @Override
    protected void initView() {
        if (null == mEntityShopDetailFragment) {
            mEntityShopDetailFragment = EntityShopDetailFragment.newInstance(goodId);
        }
        addFragment(R.id.fl_content, mEntityShopDetailFragment);
    }
}
