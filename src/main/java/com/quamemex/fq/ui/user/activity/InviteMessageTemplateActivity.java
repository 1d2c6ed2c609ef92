/*
 * Hosts InviteMessageTemplateFragment under a title bar that finishes the activity, and passes it
 * the type, phone number, invite name, invite number and share parameters that ARouter injected.
 * It also handles permission results for request code 71 and shows a toast when the first
 * permission was not granted.
 */
package com.quamemex.fq.ui.user.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.ui.user.fragment.InviteMessageTemplateFragment;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class InviteMessageTemplateActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    private InviteMessageTemplateFragment inviteMessageTemplateFragment;
    /**
     * Results with this code arrive in onRequestPermissionsResult; other codes fall through the
     * switch and are ignored.
     */
    private final int PERMISSION_REQUEST_CODE_READ_CONTACTS = 71;
    int type;
    String phoneNumber;
    String inviteName;
    String inviteNumber;
    ShareParamBean shareParamBean;

    @Override
    protected void initView() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (inviteMessageTemplateFragment == null) {
            inviteMessageTemplateFragment = new InviteMessageTemplateFragment();
            // The bundle is built once, while the fragment field is still null, so the fragment
            // sees the field values as they are at that moment.
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putSerializable("shareParamBean", shareParamBean);
            bundle.putString("phoneNumber", phoneNumber);
            bundle.putString("inviteName", inviteName);
            bundle.putString("inviteNumber", inviteNumber);
            inviteMessageTemplateFragment.setArguments(bundle);
        }
        addFragment(R.id.rl_content, inviteMessageTemplateFragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_READ_CONTACTS:
                // An empty results array, which Android can deliver when the request is
                // interrupted, is treated the same as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(false, "请同意发送短信权限");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_message_template;
    }
}
