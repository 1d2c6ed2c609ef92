/*
 * Hosts a GestureLockFragment in rl_content. The fragment is created from the autowired type only
 * when none is held yet, so a repeat initView reuses the same fragment.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.GestureLockFragment;

public class GestureLockActivity extends BaseActivity {

    private GestureLockFragment mGestureLockFragment;
    @Autowired
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_lock;
    }

    @Override
    protected void initView() {
        if (mGestureLockFragment == null) {
            mGestureLockFragment = GestureLockFragment.newInstance(type);
        }
        addFragment(R.id.rl_content, mGestureLockFragment);
    }
}
