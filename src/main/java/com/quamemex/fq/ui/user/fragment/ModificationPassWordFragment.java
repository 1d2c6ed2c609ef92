/*
 * Checks a new password entered twice, then sends it to the presenter along with the phone number
 * and SMS code passed in at creation. loginType decides which presenter request is used, and the
 * presenter answers through the view callbacks below. newInstance packs the three values into the
 * arguments, and getBundle reads them back before findView uses loginType for the title. submit is
 * reached only through the confirm button's click listener. A successful login or bind ends by
 * closing the login screens through AppUtils.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quamemex.fq.Contract.ModificationPassWordContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.WxResultBean;
import com.quamemex.fq.presenter.ModificationPassWordPresenter;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.utils.SystemUtils;

import java.util.HashMap;

/**
 * Sets a password after the SMS code was confirmed (VerificationCodeFragment). loginType: 1 new
 * account (register and log in), 2 forgotten password, 3 new account from WeChat (register,
 * bind WeChat, log in), 6 change password of the logged-in account.
 */
public class ModificationPassWordFragment extends BasePresenterFragment<ModificationPassWordPresenter, ModificationPassWordContract.IModificationPassWordView>
        implements ModificationPassWordContract.IModificationPassWordView {

    private String phone;
    private String smsCode;
    private int loginType;
    private View root;
    private EditText etPassWord;
    private EditText etPassWordAgain;

    /**
     * The values go into the arguments Bundle rather than straight into fields, so they survive
     * the fragment being recreated. getBundle is their only reader.
     */
    public static ModificationPassWordFragment newInstance(String phone, String smsCode, int loginType) {
        ModificationPassWordFragment fragment = new ModificationPassWordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smsCode", smsCode);
        bundle.putInt("loginType", loginType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        phone = bundle.getString("phone");
        smsCode = bundle.getString("smsCode");
        // A missing key reads as 0, which matches none of 1, 3 or 6, so it behaves like a
        // forgotten-password reset.
        loginType = bundle.getInt("loginType");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modification_pass_word;
    }

    @Override
    protected ModificationPassWordPresenter createPresenter() {
        return new ModificationPassWordPresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View rootView) {
        root = rootView;
        TitleView title = rootView.findViewById(R.id.title);
        // Types 1 and 3 create an account and show 设置密码. Every other value, including 2 and 6,
        // shows 重置密码.
        title.setTitleName(loginType == 1 || loginType == 3 ? "设置密码" : "重置密码");
        title.setLeftClickListener(v -> {
            // getActivity() is null once the fragment is detached, so the back button then does
            // nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        etPassWord = rootView.findViewById(R.id.et_pass_word);
        etPassWordAgain = rootView.findViewById(R.id.et_pass_word_again);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        root.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // A repeated tap that isFastClick flags is ignored, so a second request is not sent.
            if (isFastClick()) return;
            submit();
        });
    }

    private void submit() {
        String passWord = etPassWord.getText().toString().trim();
        String again = etPassWordAgain.getText().toString().trim();
        // Length is checked after trimming, so surrounding spaces do not count. For example, the
        // 5-character abc12 is rejected, while 6 to 16 characters pass.
        if (passWord.length() < 6 || passWord.length() > 16) {
            showToast("请输入6-16位密码");
            return;
        }
        // Compared only after the length check, and both sides are trimmed, so entries differing
        // only in outer spaces still match.
        if (!passWord.equals(again)) {
            showToast("两次密码输入不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("sms", smsCode);
        map.put("pwd", passWord);
        // Only the register path adds device fields. The WeChat bind and reset requests carry just
        // mobile, sms and pwd, plus their own keys.
        if (loginType == 1) {
            putDevice(map);
            mPresenter.getRegisterLogin(map);
        } else if (loginType == 3) {
            // The WeChat account authorised on the login screen is bound to the new account.
            WxResultBean wxResultBean = SPUtils.getData("wxResultBean", WxResultBean.class);
            // Without the saved WeChat result no request is sent, and the user stays on this
            // screen with the toast.
            if (wxResultBean == null) {
                showToast("微信登录信息为空!");
                return;
            }
            map.put("thirdId", wxResultBean.getUnionid());
            map.put("type", "1");
            map.put("headImgUrl", wxResultBean.getHeadimgurl());
            map.put("nickName", wxResultBean.getNickname());
            mPresenter.getThirdBind(map);
        } else {
            // Types 2, 6 and any other value share the forget-password request. Its answer comes
            // back through showRegisterLoginData as null.
            mPresenter.getForgetPassWord(map);
        }
    }

    private void putDevice(HashMap<String, String> map) {
        map.put("source", "1");
        map.put("appId", "2");
        map.put("deviceId", AppBaseUtils.getDeviceId());
        // The version name and phone model are joined with no separator. For example, 1.2.0 and
        // Pixel 5 give 1.2.0Pixel 5.
        map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
    }

    /**
     * Register-login answers with the login; forget-password answers with null.
     */
    @Override
    public void showRegisterLoginData(LoginBean registerMobileBean) {
        // A null answer means the reset finished. Only type 6, the already logged-in case, logs
        // out first, so the user must sign in again with the new password.
        if (registerMobileBean == null) {
            showToast(loginType == 6 ? "修改密码成功,请重新登录" : "密码重置成功,请登录");
            if (loginType == 6) {
                AppUtils.loginOut();
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        loginSuccess(registerMobileBean);
    }

    /**
     * Stores the new login as the other login screens do and closes the login flow.
     */
    @Override
    public void loginSuccess(LoginBean userInfo) {
        // Clears TkSPUtils storage first. It then updates only the token, mobile, time and
        // expiration on the stored login bean, keeping its other fields, and saves the bean before
        // setting the login flag and sending the event notifications.
        TkSPUtils.clear();
        LoginBean loginBean = AppBaseUtils.getLoginBean();
        loginBean.setToken(userInfo.getToken());
        loginBean.setMobile(userInfo.getMobile());
        loginBean.setTime(userInfo.getTime());
        loginBean.setExpiration(userInfo.getExpiration());
        AppBaseUtils.setLoginBean(loginBean);
        AppUtils.setIsLogin(true);
        AppUtils.loginSuccessTodo();
        EvenBusUtils.notifyLoginSucceed();
        EvenBusUtils.setShopDetailRefresh(0);
        AppUtils.finishAboutLogin();
    }

    @Override
    public void showThirdBind() {
        // Unlike loginSuccess, nothing is written to the stored login here before the login
        // screens close.
        showToast("绑定成功!");
        AppUtils.finishAboutLogin();
    }

    @Override
    public void onRgisterFail() {
        // Only shows a toast. The entered passwords stay in their fields, so the user can tap
        // confirm again.
        showToast("注册失败,请重试");
    }
}
