/*
 * Hosts InviteLinkFragment under a title bar whose left action finishes the activity, and passes
 * along the ShareParamBean that ARouter placed in the package-visible field.
 */
package com.quamemex.fq.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.ui.user.fragment.InviteLinkFragment;
import com.quamemex.fq.widget.TitleView;

public class InviteLinkActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    private InviteLinkFragment inviteLinkFragment;
    /**
     * Package-private so the ARouter injector in the same package can write it.
     */
    ShareParamBean shareParamBean;

    @Override
    protected void initView() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (inviteLinkFragment == null) {
            inviteLinkFragment = new InviteLinkFragment();
            Bundle bundle = new Bundle();
            // The bean is put into the fragment arguments even when it is null, and only when the
            // fragment is first created.
            bundle.putSerializable("shareParamBean", shareParamBean);
            inviteLinkFragment.setArguments(bundle);
        }
        addFragment(R.id.rl_content, inviteLinkFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_link;
    }
}
