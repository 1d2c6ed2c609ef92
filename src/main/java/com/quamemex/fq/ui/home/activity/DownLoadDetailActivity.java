package com.quamemex.fq.ui.home.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.DownLoadDetailFragment;

/**
 * 下载详情: started by DownLoadFragment with a plain Intent; the fragment has its own head bar.
 */
public class DownLoadDetailActivity extends BaseActivity {

    private DownLoadDetailFragment mDownLoadDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_load_detail;
    }

    @Override
    protected void initView() {
        if (null == mDownLoadDetailFragment) {
            mDownLoadDetailFragment = DownLoadDetailFragment.newInstance();
        }
        addFragment(R.id.fl_content, mDownLoadDetailFragment);
    }
}
