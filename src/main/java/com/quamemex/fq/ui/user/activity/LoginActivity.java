/*
 * Hosts LoginFragment in the frameLayout container; the fragment is created once per activity
 * instance, and the null check reuses it if initView runs again.
 */
package com.quamemex.fq.ui.user.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.LoginFragment;

public class LoginActivity extends BaseActivity {

    private LoginFragment loginFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        addFragment(R.id.frameLayout, loginFragment);
    }

}
