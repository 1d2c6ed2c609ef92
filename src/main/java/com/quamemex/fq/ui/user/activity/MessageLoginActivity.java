/*
 * Hosts MessageLoginFragment in the frameLayout container, built with the type value injected from
 * the "type" extra. initView and onNewIntent both add the same stored fragment instance. The type
 * is never read again from the new Intent, so the fragment keeps the type it was created with.
 */
package com.quamemex.fq.ui.user.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.MessageLoginFragment;

public class MessageLoginActivity extends BaseActivity {
    private MessageLoginFragment mMessageLoginFragment;

    @Autowired(name = "type")
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activty_message_login;
    }

    @Override
    protected void initView() {
        if (mMessageLoginFragment == null) {
            mMessageLoginFragment = MessageLoginFragment.newInstance(type);
        }
        addFragment(R.id.frameLayout, mMessageLoginFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only creates the fragment if initView has not already done so; after that, the existing
        // instance is added again.
        if (mMessageLoginFragment == null) {
            mMessageLoginFragment = MessageLoginFragment.newInstance(type);
        }
        addFragment(R.id.frameLayout, mMessageLoginFragment);
    }

}
