/*
 * Shows the user's agreements: the shared one-container layout activity_normal, with
 * MyAllAgreementsFragmentNew placed into its frameLayout during initView.
 */
package com.quamemex.fq.video.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.video.fragment.MyAllAgreementsFragmentNew;

/**
 * 我的协议
 */
public class MyAllAgreementsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void initView() {
        addFragment(R.id.frameLayout, MyAllAgreementsFragmentNew.newInstance());
    }
}
