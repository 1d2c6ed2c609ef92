/*
 * Hosts InviteAddressBookFragment, passing it the template text, template code and share
 * parameters that ARouter injected into this activity's fields.
 */
package com.quamemex.fq.ui.user.activity;

import android.os.Bundle;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.ui.user.fragment.InviteAddressBookFragment;

public class InviteAddressBookActivity extends BaseActivity {

    private InviteAddressBookFragment inviteAddressBookFragment;
    /**
     * Package-private rather than private, so the ARouter injector in the same package can assign
     * templateStr, templateCode and shareParamBean.
     */
    String templateStr;
    String templateCode;
    ShareParamBean shareParamBean;

    @Override
    protected void initView() {
        if (inviteAddressBookFragment == null) {
            inviteAddressBookFragment = new InviteAddressBookFragment();
            // Arguments are set only when the fragment is first created, so later changes to the
            // fields do not reach an existing fragment.
            Bundle bundle = new Bundle();
            bundle.putString("templateStr", templateStr);
            bundle.putString("templateCode", templateCode);
            bundle.putSerializable("shareParamBean",shareParamBean);
            inviteAddressBookFragment.setArguments(bundle);
        }
        addFragment(R.id.rl_content, inviteAddressBookFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_address_book;
    }
}
