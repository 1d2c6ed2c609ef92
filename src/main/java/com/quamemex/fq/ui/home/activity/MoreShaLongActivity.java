package com.quamemex.fq.ui.home.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.MoreShaLongFragment;
import com.quamemex.fq.widget.TitleView;

/**
 * 更多沙龙: the list of salon activities.
 */
public class MoreShaLongActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;

    private MoreShaLongFragment mMoreShaLongFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_sha_long;
    }

    @Override
    protected void initView() {
        title.setTitleName("更多沙龙");
        title.setLeftClickListener(view -> finish());
        if (null == mMoreShaLongFragment) {
            mMoreShaLongFragment = MoreShaLongFragment.newInstance();
        }
        // the list fragment loads lazily, once told it is shown; here it is the whole screen
        mMoreShaLongFragment.setUserVisibleHint(true);
        addFragment(R.id.fl_content, mMoreShaLongFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 comes back from the apply page (CommonActivity 1021); statuses may have changed.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK && null != mMoreShaLongFragment) {
            mMoreShaLongFragment.reLoadView();
        }
    }
}
