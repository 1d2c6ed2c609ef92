package com.quamemex.fq.ui.headline;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.headline.fragment.HeadlineFragment;

/**
 * 头条: news by category; HeadlineFragment has its own title bar with back and search.
 */
public class HeadLineActivity extends BaseActivity {

    private HeadlineFragment mHeadlineFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_line;
    }

    @Override
    protected void initView() {
        if (null == mHeadlineFragment) {
            mHeadlineFragment = HeadlineFragment.Companion.newInstance();
        }
        addFragment(R.id.fl_content, mHeadlineFragment);
    }
}
