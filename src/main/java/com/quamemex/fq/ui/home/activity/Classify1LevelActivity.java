/*
 * Shows the goods category list in one fragment under a fixed title bar, whose back arrow closes
 * the screen.
 */
package com.quamemex.fq.ui.home.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.Classify1LevelFragment;
import com.quamemex.fq.widget.TitleView;

/**
 * 一级分类: all goods categories; a tap opens Classify2LevelActivity.
 */
public class Classify1LevelActivity extends BaseActivity {

    private Classify1LevelFragment mClassify1LevelFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify1_level;
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.title);
        title.setTitleName("全部分类");
        title.setLeftClickListener(view -> finish());
        // The fragment is created only on the first initView; a later call adds the same instance
        // again instead of a new one.
        if (null == mClassify1LevelFragment) {
            mClassify1LevelFragment = new Classify1LevelFragment();
        }
        addFragment(R.id.fl_content, mClassify1LevelFragment);
    }
}
