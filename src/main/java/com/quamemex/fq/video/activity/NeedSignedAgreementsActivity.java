/*
 * Shows the agreements that need signing in a NeedSignedAgreementsFragment and hands back presses
 * to it.
 */
package com.quamemex.fq.video.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.video.fragment.NeedSignedAgreementsFragment;

/**
 * 需签署的协议
 */
public class NeedSignedAgreementsActivity extends BaseActivity {

    private NeedSignedAgreementsFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void initView() {
        addFragment(R.id.frameLayout, fragment = NeedSignedAgreementsFragment.newInstance());
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }
}
