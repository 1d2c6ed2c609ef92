/*
 * Hosts InvitePhoneNumberFragment in rl_content, handing it the template text, template code and
 * share parameters that ARouter placed in the activity's package-visible fields.
 */
package com.quamemex.fq.ui.user.activity;

import android.os.Bundle;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.ui.user.fragment.InvitePhoneNumberFragment;

public class InvitePhoneNumberActivity extends BaseActivity {

    private InvitePhoneNumberFragment invitePhoneNumberFragment;
    String templateStr;
    String templateCode;
    ShareParamBean shareParamBean;

    @Override
    protected void initView() {
        if (invitePhoneNumberFragment == null) {
            invitePhoneNumberFragment = new InvitePhoneNumberFragment();
            // The arguments are attached only when the fragment is first created here, and null
            // values are stored as they are.
            Bundle bundle = new Bundle();
            bundle.putString("templateStr", templateStr);
            bundle.putString("templateCode", templateCode);
            bundle.putSerializable("shareParamBean", shareParamBean);
            invitePhoneNumberFragment.setArguments(bundle);
        }
        addFragment(R.id.rl_content, invitePhoneNumberFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_phone_number;
    }
}
