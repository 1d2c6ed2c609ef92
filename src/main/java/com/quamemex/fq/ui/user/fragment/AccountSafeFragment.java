/*
 * Fills the account and security screen from the stored user info and sends each row's tap either
 * to a presenter request or to another screen, and the presenter answers through the view
 * callbacks below. Binding WeChat is a chain of callbacks: wxLogin answers in onLogonWXSuccess,
 * which stores the WeChat result and asks the presenter whether that union id is still free;
 * showThirdLogin then requests an SMS code for the stored mobile, and handleSendSmsCodeResult
 * either shows the slider puzzle and retries or opens the code page. mobile is only filled in by
 * initData, so until that has run the chain stops with the bind-phone prompt. Back and logout both
 * end through finishWithOk.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quamemex.fq.Contract.AccountSafeContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.WxResultBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.presenter.AccountSafePresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.LoginUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;
import com.quamemex.fq.ui.verificationcode.widget.BlockPuzzleDialog;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号与安全 (CommonActivity 1003): phone number, login password, pay password, WeChat binding and
 * logging out. CommonActivity calls initData again when a page opened from here returns OK.
 */
public class AccountSafeFragment extends BasePresenterFragment<AccountSafePresenter, AccountSafeContract.IAccountSafeView>
        implements AccountSafeContract.IAccountSafeView, LoginUtils.OnWxLoginListener {

    /**
     * loginType of the verification-code page that binds the logged-in account to WeChat.
     */
    private static final int LOGIN_TYPE_BIND_WX = 5;

    /**
     * Root view kept from findView so initListener can look up the clickable rows.
     */
    private View root;
    private TextView tvPhone;
    private TextView tvWxState;
    /**
     * Built on the first puzzle request and reused after that; it is added as a lifecycle observer
     * only that once.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Unmasked number saved by initData; the bind chain requests the SMS code for it and hands it
     * to the code page.
     */
    private String mobile;

    public static AccountSafeFragment newInstance() {
        return new AccountSafeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_safe;
    }

    @Override
    protected AccountSafePresenter createPresenter() {
        return new AccountSafePresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View rootView) {
        root = rootView;
        TitleView title = rootView.findViewById(R.id.title);
        title.setTitleName("账号与安全");
        // Back also goes through finishWithOk, so leaving this page returns RESULT_OK to the
        // opening activity every time, not only after a logout.
        title.setLeftClickListener(v -> finishWithOk());
        tvPhone = rootView.findViewById(R.id.tv_phone);
        tvWxState = rootView.findViewById(R.id.tv_wx_state);
    }

    /**
     * Shows the stored user's (masked) phone number and WeChat binding.
     */
    @Override
    public void initData() {
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
        // tvPhone is null until findView has run, so an early call does nothing instead of
        // throwing.
        if (userInfoBean == null || tvPhone == null) {
            return;
        }
        mobile = userInfoBean.getMobile();
        // Only an 11-character number is masked: 12345678901 shows as 123****8901, that is the
        // first three characters, four stars, then everything from index 7 on. Any other length,
        // or an empty value, is shown as stored.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            tvPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        } else {
            tvPhone.setText(mobile);
        }
        tvWxState.setText(isWxBound() ? "已绑定" : "未绑定");
    }

    /**
     * Reads the stored user on every call, so a bind or unbind saved into AppUtils is seen at the
     * next tap. Only the string "1" counts as bound; null, "0" or any other value counts as
     * unbound.
     */
    private boolean isWxBound() {
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
        return userInfoBean != null && "1".equals(userInfoBean.getHasBind());
    }

    @Override
    protected void initListener() {
        // 0 changes the phone number, 1 sets a new login password; both verify by SMS there.
        root.findViewById(R.id.rl_phone).setOnClickListener(v -> {
            if (isFastClick()) return;
            ARouterUtils.gotoModifyPhoneActivity(0);
        });
        root.findViewById(R.id.rl_login_pwd).setOnClickListener(v -> {
            if (isFastClick()) return;
            ARouterUtils.gotoModifyPhoneActivity(1);
        });
        // "val" only asks whether a pay password exists (see PayFragment.checkPassWord).
        root.findViewById(R.id.rl_pay_pwd).setOnClickListener(v -> {
            if (isFastClick()) return;
            HashMap<String, String> map = new HashMap<>();
            map.put("payPwd", "val");
            mPresenter.checkGoldPassWord(map);
        });
        root.findViewById(R.id.rl_wx).setOnClickListener(v -> {
            if (isFastClick()) return;
            // Bound: confirm first, then unbind through the presenter. Unbound: start WeChat
            // authorisation, with this fragment receiving the result.
            if (isWxBound()) {
                new ConfirmDialog(getActivity())
                        .setTitle("解除绑定")
                        .setContent("解除后将不能使用微信登录该账号,是否解除?")
                        .setBtLeft("取消")
                        .setBtRight("解除")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                mPresenter.getUnBind();
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        })
                        .show();
            } else {
                // The listener is set before wxLogin starts so the result callbacks reach this
                // fragment; onDestroy later clears it, but only if it still points here.
                LoginUtils.getInstance().setOnWxLoginListener(this);
                LoginUtils.getInstance().wxLogin();
            }
        });
        root.findViewById(R.id.tv_login_out).setOnClickListener(v -> {
            if (isFastClick()) return;
            new ConfirmDialog(getActivity())
                    .setTitle("退出登录")
                    .setContent("确定退出当前账号吗?")
                    .setBtLeft("取消")
                    .setBtRight("退出")
                    .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mPresenter.getOutLogin();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    })
                    .show();
        });
    }

    /**
     * getActivity is null once the fragment is detached, and then nothing is set or finished.
     */
    private void finishWithOk() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void loginOut() {
        showToast("已退出登录");
        // The login is cleared before finishing, so the opening screen gets RESULT_OK with the
        // user already logged out.
        AppUtils.loginOut();
        finishWithOk();
    }

    @Override
    public void getUnBind() {
        showToast("解绑成功");
        // Sets hasBind to "0" on the stored user and saves it back, then initData redraws the rows
        // from that copy with no new fetch.
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
        if (userInfoBean != null) {
            userInfoBean.setHasBind("0");
            AppUtils.setUserInfoBean(userInfoBean);
        }
        initData();
    }

    @Override
    public void checkGoldPassWordSuccess(CommonBean commonBean) {
        // 0 sets a first pay password, 1 changes the existing one.
        ARouterUtils.gotoModifyPayPassActivity(commonBean != null && commonBean.isSetPassword() ? 1 : 0);
    }

    // ---- WeChat binding: authorise, check the WeChat account is free, then verify by SMS ----

    @Override
    public void onLoginWXStar() {
        // The loading view stays up through the free-check and is hidden in showThirdLogin or on
        // one of the failure paths.
        showLoading("");
    }

    @Override
    public void onLogonWXSuccess(WxResultBean wxResultBean) {
        // Without a union id the free-check has nothing to send, so the chain stops here and the
        // loading view is hidden.
        if (wxResultBean == null || TextUtils.isEmpty(wxResultBean.getUnionid())) {
            hideLoading();
            showToast("微信授权信息为空!");
            return;
        }
        // VerificationCodeFragment reads it back to bind (loginType 5).
        SPUtils.putData("wxResultBean", wxResultBean);
        HashMap<String, String> map = new HashMap<>();
        map.put("thirdId", wxResultBean.getUnionid());
        // Uses the same presenter request as a third-party login, with the WeChat union id as
        // thirdId.
        map.put("type", "1");
        mPresenter.getThirdLogin(map);
    }

    @Override
    public void onLogonWXFail(String err) {
        hideLoading();
        showToast(err);
    }

    @Override
    public void showThirdLogin(Integer nextErrorNum) {
        hideLoading();
        // 0: this WeChat account belongs to no user yet, so it can be bound to this one.
        if (nextErrorNum == null || nextErrorNum != 0) {
            // A null count ends here just as any non-zero count does.
            showToast("该微信已绑定其他账号");
            return;
        }
        // The bind is confirmed by an SMS to this account's own mobile, so with no mobile stored
        // it cannot go on.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请先绑定手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // This map comes back in handleSendSmsCodeResult, so a puzzle retry can add to it and send
        // it again.
        mPresenter.getVerificationLogin(map);
    }

    @Override
    public void handleSendSmsCodeResult(Map<String, String> map, SmsCodeResult smsCodeResult) {
        // -1 asks for the slider puzzle first, 0 is refused with a message, 2 means sent.
        switch (smsCodeResult.getStatus()) {
            case -1:
                if (blockPuzzleDialog == null) {
                    // requireActivity throws if the fragment is detached; from here on the dialog
                    // follows this fragment's lifecycle.
                    blockPuzzleDialog = new BlockPuzzleDialog(requireActivity());
                    getLifecycle().addObserver(blockPuzzleDialog);
                }
                // The listener is replaced on every -1 so it holds the current map. A solved
                // puzzle adds captchaVerification and asks for the code again, and that reply can
                // itself be -1 again.
                blockPuzzleDialog.setOnResultsListener(captchaVerification -> {
                    map.put("captchaVerification", captchaVerification);
                    mPresenter.getVerificationLogin(map);
                });
                blockPuzzleDialog.show();
                break;
            case 0:
                showToast(smsCodeResult.getMsg());
                break;
            case 2:
                showMessageCode();
                break;
            // Any other status is ignored, with no message shown.
            default:
                break;
        }
    }

    @Override
    public void showMessageCode() {
        showToast("获取短信验证码成功!");
        // The code page gets the unmasked mobile and the bind type; 2011 is passed through as
        // given.
        ARouterUtils.gotoVerificationCodeActivity(getActivity(), mobile, LOGIN_TYPE_BIND_WX, 2011);
    }

    @Override
    public void onDestroy() {
        // The listener is cleared only if no other screen has replaced it since, so another page's
        // WeChat callbacks stay connected.
        if (LoginUtils.getInstance().getOnWxLoginListener() == this) {
            LoginUtils.getInstance().setOnWxLoginListener(null);
        }
        super.onDestroy();
    }
}
