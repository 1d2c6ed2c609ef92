/*
 * Shows the invitation history by placing a single InviteHistoryFragment into rl_content; the
 * fragment is created only while the field is still null.
 */
package com.quamemex.fq.ui.user.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.InviteHistoryFragment;

public class InviteHistoryActivity extends BaseActivity {

    private InviteHistoryFragment inviteHistoryFragment;

    @Override
    protected void initView() {
        if (inviteHistoryFragment == null) {
            inviteHistoryFragment = new InviteHistoryFragment();
        }
        addFragment(R.id.rl_content, inviteHistoryFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_history;
    }
}
