package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.HomeTypeFragment;
import com.quamemex.fq.widget.TitleView;

/**
 * 首页商品类型列表. HomeTypeFragment picks the list by type and sets the title through
 * setTitleName.
 */
public class HomeTypeActivity extends BaseActivity {

    @Autowired(name = "type")
    int type;
    /**
     * Comma-separated sku ids, used by type 3.
     */
    @Autowired(name = "skuIdList")
    String skuIdList;

    private TitleView title;
    private HomeTypeFragment mHomeTypeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_type;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        title.setLeftClickListener(view -> finish());
        if (null == mHomeTypeFragment) {
            mHomeTypeFragment = HomeTypeFragment.newInstance(type, skuIdList);
        }
        // the list fragment loads lazily, once told it is shown; here it is the whole screen
        mHomeTypeFragment.setUserVisibleHint(true);
        addFragment(R.id.fl_content, mHomeTypeFragment);
    }

    public void setTitleName(String name) {
        if (null != title) {
            title.setTitleName(name);
        }
    }
}
