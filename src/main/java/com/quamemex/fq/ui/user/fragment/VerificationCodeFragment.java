/*
 * Shows the screen where the user types an SMS code for a phone number passed in the fragment
 * arguments, and sends that number and code to the presenter for checking. The edit text's change
 * listener keeps smsCode and inPutFinish current, and the confirm button does nothing until the
 * code is complete. Once onSmsCorrect runs, loginType picks the next step: 0 sends an SMS login
 * whose result arrives in showSmsLoginData, 1, 2, 3 and 6 open the password modification screen,
 * and 4 and 5 send a WeChat bind whose result arrives in showThirdBind.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.VerificationCodeContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.WxResultBean;
import com.quamemex.fq.presenter.VerificationCodePresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.widget.VerificationCodeEditText;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.utils.SystemUtils;

import java.util.HashMap;

public class VerificationCodeFragment extends BasePresenterFragment<VerificationCodePresenter, VerificationCodeContract.IVerificationCodeView> implements VerificationCodeContract.IVerificationCodeView {
    @BindView(R.id.verification_code)
    VerificationCodeEditText verificationCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private String phone;
    private String smsCode;
    /**
     * Read from the arguments; any value other than 0 to 6 makes onSmsCorrect do nothing after the
     * code is accepted.
     */
    private int loginType;
    /**
     * Set only by the change listener, and true only while the edit text reports the code as
     * complete.
     */
    private boolean inPutFinish;

    /**
     * Stores both values under the keys "phone" and "loginType", which getBundle reads back.
     */
    public static VerificationCodeFragment newInstance(String phone,int loginType) {
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putInt("loginType",loginType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            phone = bundle.getString("phone");
            loginType = bundle.getInt("loginType");
            // An empty or missing phone shows a toast and closes the host activity; with no
            // activity attached, the fragment stays open with an empty phone.
            if (TextUtils.isEmpty(phone)) {
                if (getActivity() != null) {
                    showToast("未获取到手机号!");
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    protected void findView(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verification_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_sure:
                // Returns early when isFastClick reports true, so that tap sends no request.
                if (isFastClick()) return;
                // A partly typed code shows a toast instead of sending a request, even though
                // smsCode already holds the partial text.
                if (!inPutFinish) {
                    showToast("请输入验证码!");
                    return;
                }
                // Only mobile and sms are sent here; onSmsCorrect reuses the same phone and code
                // for the login or bind request that follows.
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("sms", smsCode);
                mPresenter.getConfirmVerificationLogin(map);
                break;
        }
    }

    @Override
    public void showSmsLoginData(LoginBean loginBean) {
        // Copies token, mobile, time and expiration onto the stored login bean and saves it before
        // the login flag is set and the success notifications are posted.
        com.welvoria.ll.git.base_logic.bean.login.LoginBean bean = AppBaseUtils.getLoginBean();
        bean.setToken(loginBean.getToken());
        bean.setMobile(loginBean.getMobile());
        bean.setTime(loginBean.getTime());
        bean.setExpiration(loginBean.getExpiration());
        AppBaseUtils.setLoginBean(bean);

        AppUtils.setIsLogin(true);
        AppUtils.loginSuccessTodo();
        EvenBusUtils.notifyLoginSucceed();
        EvenBusUtils.setShopDetailRefresh(0);
    }

    @Override
    public void onSmsCorrect() {
        // 短信验证码验证成功
        if (loginType == 0) {
            // The login request adds fixed source "1" and appId "2", the device id, and a version
            // made of the app version name joined directly to the system model.
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("sms", smsCode);
            map.put("source", "1");
            map.put("appId", "2");
            map.put("deviceId", AppBaseUtils.getDeviceId());
            map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
            mPresenter.getSmsLogin(map);
        }
        // These are separate if statements, but loginType holds one value, so at most one branch
        // runs.
        if (loginType == 1 || loginType == 2 || loginType == 3 || loginType == 6) {
            ARouterUtils.gotoModificationPassWordActivity(phone, smsCode, loginType);
        }
        // 微信绑定
        if (loginType == 4 || loginType == 5) {
            // Reads the WeChat result saved under the key "wxResultBean"; if nothing is stored, a
            // toast is shown and no bind is sent.
            WxResultBean wxResultBean = SPUtils.getData("wxResultBean", WxResultBean.class);
            if (wxResultBean == null) {
                showToast("微信登录信息为空!");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            // The unionid goes in as thirdId, with type fixed at "1" and the same phone and code
            // as the check.
            map.put("thirdId", wxResultBean.getUnionid());
            map.put("type", "1");
            map.put("headImgUrl", wxResultBean.getHeadimgurl());
            map.put("nickName", wxResultBean.getNickname());
            map.put("mobile", phone);
            map.put("sms", smsCode);
            mPresenter.getThirdBind(map);
        }
    }

    @Override
    public void onSmsError() {
        showToast("验证码错误!");
    }

    @Override
    public void showThirdBind() {
        // For loginType 5, shows a toast and saves the user info with hasBind set to "1"; in both
        // cases the login-related screens are then closed through finishAboutLogin.
        if (loginType == 4) {
            //登录
            WxResultBean wxResultBean = SPUtils.getData("wxResultBean", WxResultBean.class);
        } else if (loginType == 5) {
            //绑定
            showToast("绑定成功!");
            UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
            userInfoBean.setHasBind("1");
            AppUtils.setUserInfoBean(userInfoBean);
        }
        AppUtils.finishAboutLogin();
    }

    @Override
    protected void initListener() {
        // Every change copies the current text and completeness into the fields and sets the
        // confirm button's selected state to match.
        verificationCode.setOnVerificationCodeChangedListener((content, isComplete) -> {
            smsCode = content;
            inPutFinish = isComplete;
            if (isComplete) {
                tvSure.setSelected(true);
            } else {
                tvSure.setSelected(false);
            }
        });
    }

    @Override
    protected VerificationCodePresenter createPresenter() {
        return new VerificationCodePresenter();
    }
}
