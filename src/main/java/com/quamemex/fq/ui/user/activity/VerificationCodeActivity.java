/*
 * Hosts a VerificationCodeFragment for the phone and login type read from the intent, creating it
 * once and adding it to frameLayout.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.VerificationCodeFragment;

public class VerificationCodeActivity extends BaseActivity {

    @Autowired
    String phone;
    @Autowired
    int loginType;

    private VerificationCodeFragment mVerificationCodeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    /**
     * phone and loginType must be set before initView runs, because their values are copied into
     * the fragment when it is created.
     */
    @Override
    protected void initView() {
        if (mVerificationCodeFragment == null) {
            mVerificationCodeFragment = VerificationCodeFragment.newInstance(phone, loginType);
        }
        addFragment(R.id.frameLayout, mVerificationCodeFragment);
    }
}
