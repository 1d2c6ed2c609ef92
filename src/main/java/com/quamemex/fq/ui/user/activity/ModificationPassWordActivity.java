/*
 * Hosts ModificationPassWordFragment in the frameLayout container. The fragment is built from the
 * phone, smsCode and loginType fields exactly as they stand when initView runs.
 */
package com.quamemex.fq.ui.user.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.ModificationPassWordFragment;

public class ModificationPassWordActivity extends BaseActivity {
    private ModificationPassWordFragment modificationPassWordFragment;
    /**
     * These three fields are filled from Intent extras with the same names; loginType defaults to
     * 0.
     */
    @Autowired(name = "phone")
    String phone;
    @Autowired(name = "smsCode")
    String smsCode;
    @Autowired(name = "loginType")
    int loginType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modification_pass_word;
    }

    @Override
    protected void initView() {
        if (modificationPassWordFragment == null) {
            modificationPassWordFragment = ModificationPassWordFragment.newInstance(phone, smsCode, loginType);
        }
        addFragment(R.id.frameLayout, modificationPassWordFragment);
    }

}
