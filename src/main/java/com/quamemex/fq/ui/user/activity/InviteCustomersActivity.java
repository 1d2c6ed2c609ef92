/*
 * Invite-friends menu screen. The title bar's left action closes the screen, and its right text
 * opens the invite history unless AppUtils.checkLogin returns true. Four rows lead to the invite
 * flows. The phone-number and address-book rows first request runtime permissions and navigate
 * only after they are granted, showing a toast otherwise, while the link row navigates directly.
 */
package com.quamemex.fq.ui.user.activity;

import android.Manifest;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

/**
 * 邀请好友
 */
public class InviteCustomersActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_customers;
    }

    @BindView(R.id.title)
    TitleView title;

    @Override
    protected void initView() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from AppUtils.checkLogin stops here without opening the history
                // screen.
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoInviteHistoryActivity();
            }
        });
    }

    @OnClick({R.id.ll_invite_phone_number, R.id.ll_invite_address_book, R.id.ll_invite_poster, R.id.ll_invite_link})
    public void onViewClicked(View view) {
        // Drops taps that isFastClick reports as too quick, on top of the debouncing listener the
        // view binding installs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_invite_phone_number:
                // Only SEND_SMS is requested here; the target screen is opened with a null
                // argument once the permission is granted.
                PermissionUtils.checkPermission(this, new OnPermissionListener() {
                    @Override
                    public void requestSuccess() {
                        ARouterUtils.gotoInvitePhoneNumberActivity(null);
                    }

                    @Override
                    public void requestFailed() {
                        ToastUtils.show(false, "请去设置打开软件的发送短信权限");
                    }
                }, Manifest.permission.SEND_SMS);
                break;
            case R.id.ll_invite_address_book:
                // READ_CONTACTS and SEND_SMS are passed in one request, and the failure toast
                // names both.
                PermissionUtils.checkPermission(this, new OnPermissionListener() {
                    @Override
                    public void requestSuccess() {
                        ARouterUtils.gotoInviteAddressBookActivity(null);
                    }

                    @Override
                    public void requestFailed() {
                        ToastUtils.show(false, "请同意读取通讯录权限和发送短信权限");
                    }
                }, Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
                break;
            case R.id.ll_invite_poster:
                break;
            case R.id.ll_invite_link:
                ARouterUtils.gotoInviteLinkActivity(null);
                break;
        }
    }
}
