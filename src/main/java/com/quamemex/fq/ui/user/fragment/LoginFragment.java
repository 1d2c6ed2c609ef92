/*
 * Runs a login screen with three ways in: mobile number plus password, a one-key login through the
 * presenter's getAliToken flow, and a wx login through the shared LoginUtils singleton. Every
 * bound click lands in onViewClicked, which validates input with checkText and then hands a
 * parameter map or request to LoginPresenter. The presenter answers through the ILoginView
 * callbacks. Password login and one-key fusion login finish the same way: clear TkSPUtils, copy
 * token, mobile, time and expiration into the stored LoginBean, mark the app logged in and post
 * login events. A five-second timer hides the loading view if no callback has done it first.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.LoginContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AccountInfoBean;
import com.quamemex.fq.bean.OneLoginBean;
import com.quamemex.fq.bean.WxResultBean;
import com.quamemex.fq.dialog.PrivacyDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.presenter.LoginPresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.KeyboardUtil;
import com.quamemex.fq.utils.LoginUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.widget.MyEditText;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.utils.SystemUtils;

import java.util.HashMap;

/**
 * Serves as its own TextWatcher for both edit fields and as the wx login listener registered in
 * initListener.
 */
public class LoginFragment extends BasePresenterFragment<LoginPresenter, LoginContract.ILoginView> implements LoginContract.ILoginView, TextWatcher, LoginUtils.OnWxLoginListener {

    @BindView(R.id.ed_user_name)
    MyEditText edUserName;
    @BindView(R.id.ed_password)
    MyEditText edPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_eyes)
    ImageView eyes;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_onekey)
    TextView onekeyLogin;


    /**
     * Trimmed field contents cached by checkText; the tv_login branch reads them right after
     * checkText, so the request map carries exactly the validated values.
     */
    private String tvUserName;
    private String tvUserPassWord;
    /**
     * True while the password is shown; flipped by iv_eyes and mirrored into the eye icon's
     * selected state.
     */
    private boolean isEyes = false;

    /**
     * Built on the first checkNeedAgree call that needs it and reused on later calls.
     */
    private PrivacyDialog mPrivacyDialog;
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Copies only token, mobile, time and expiration from the response onto the bean from
     * AppBaseUtils.getLoginBean and saves it back, so other fields keep what that bean already
     * held; TkSPUtils is cleared before anything is written.
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {
        TkSPUtils.clear();
        AppUtils.setIsLogin(true);
        LoginBean loginBeans = AppBaseUtils.getLoginBean();
        loginBeans.setToken(loginBean.getToken());
        loginBeans.setMobile(loginBean.getMobile());
        loginBeans.setTime(loginBean.getTime());
        loginBeans.setExpiration(loginBean.getExpiration());
        LogUtils.e("登录成功设备id", AppBaseUtils.getDeviceId());
        LogUtils.e("证书时间", loginBean.getTime()+"");
        AppBaseUtils.setLoginBean(loginBeans);
        AppUtils.loginSuccessTodo();
        EvenBusUtils.notifyLoginSucceed();
        EvenBusUtils.setShopDetailRefresh(0);
    }

    @Override
    public void showThirdLogin(Integer bean) {
        TkSPUtils.clear();
        hideLoadingView();
        if (bean == 0) {
            ARouterUtils.gotoMessageLoginActivity(3);
            return;
        }
    }

    /**
     * Last wx result with a non-empty unionid, also stored in SPUtils under "wxResultBean" before
     * the third-party login request.
     */
    private WxResultBean wxResultBean;

    @Override
    public void showError(String errorMsg) {
        // Both failure callbacks hide the loading view on top of the base handling, so the spinner
        // does not stay up after a failed request.
        super.showError(errorMsg);
        hideLoadingView();
    }

    @Override
    public void showFailed(String failMsg) {
        super.showFailed(failMsg);
        hideLoadingView();
    }

    private void showLoading() {
        // Cancel before start restarts the countdown, so a second one-key tap resets the
        // five-second deadline instead of keeping the first one.
        showLoadingView();
        closeLoadingTimer.cancel();
        closeLoadingTimer.start();
    }



    /**
     * Fallback that hides the loading view five seconds after showLoading; millisInFuture and
     * interval are both 5000 ms, and only onFinish does work.
     */
    private CountDownTimer closeLoadingTimer = new CountDownTimer(5 * 1000, 5 * 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Skips the hide once the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                hideLoadingView();
            }
        }
    };

    @Override
    protected void initListener() {
        // Points the singleton's wx listener at this fragment; onDestroy clears it only if it
        // still points here.
        LoginUtils.getInstance().setOnWxLoginListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_new;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }


    @Override
    protected void initData() {
        AccountInfoBean accountInfoBean = new AccountInfoBean();
        if (!TextUtils.isEmpty(accountInfoBean.getPhone())) {
            edUserName.setText(accountInfoBean.getPhone());
        }

        //获取配置信息
        SingleHttp.getInstance().getAppConfigs();
        // Runs after the config request is issued and either shows the privacy dialog or goes
        // straight to the token request.
        checkNeedAgree();
    }

    private void checkNeedAgree() {
        if (AppUtils.isShowPrivacyDialog()) {
            if (mPrivacyDialog==null) {
                mPrivacyDialog = new PrivacyDialog(requireActivity());
                mPrivacyDialog.setOnItemCliclListener(new OnItemClickListener() {
                    @Override
                    public void ItemClick(int position) {
                        // Position 0 closes the activity; any other position continues with the
                        // same getAliToken(true, ...) call made when no dialog is needed.
                        if (position == 0) {
                            requireActivity().finish();
                        } else {
                            mPresenter.getAliToken(true,LoginFragment.this);
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
            mPrivacyDialog.show();
        } else {
            mPresenter.getAliToken(true,LoginFragment.this);
        }
    }
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void findView(View rootView) {
        // The login button starts unselected; afterTextChanged selects it once checkText passes.
        tvLogin.setSelected(false);
        edUserName.addTextChangedListener(this);
        edPassword.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_eyes, R.id.tv_login, R.id.tv_register, R.id.forget_password, R.id.iv_pic,
            R.id.ll_phone, R.id.ll_wx, R.id.tv_people, R.id.iv_back, R.id.tv_private,R.id.ll_onekey})
    public void onViewClicked(View v) {
        // Hides the keyboard on every click, before the switch runs.
        KeyboardUtil.hideKeyboard(edPassword);
        switch (v.getId()) {
            case R.id.tv_register:
                //注册
                ARouterUtils.gotoMessageLoginActivity(0);
                break;
            case R.id.tv_login:
                //登录
                if (checkText(true)) return;
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", tvUserName);
                map.put("pwd", tvUserPassWord);
                // Source is fixed at "1" and appId at "2"; version joins the version name and the
                // device model with no separator.
                map.put("source", 1 + "");
                map.put("appId", "2");
                Log.e("登录设备id", AppBaseUtils.getDeviceId() + "测试");
                map.put("deviceId", AppBaseUtils.getDeviceId());
                map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());

                LogUtils.e("登录前设备id", AppBaseUtils.getDeviceId() + "测试");
                mPresenter.getUserLoginData(map);
                break;
            case R.id.forget_password:
                //忘记密码
                ARouterUtils.gotoMessageLoginActivity(2);
                break;
            case R.id.iv_eyes:

                // Receives the flipped flag before it is stored; the next line both flips isEyes
                // and sets the icon to the new value.
                edPassword.switchPassWord(!isEyes, edPassword.getText().toString().trim()
                        .length());
                eyes.setSelected(isEyes = !isEyes);
                break;
            case R.id.iv_pic:
                // Toggles the agreement image, then re-evaluates the button, since checkText also
                // requires the agreement to be selected.
                ivPic.setSelected(!ivPic.isSelected());
                tvLogin.setSelected(!checkText(false));
                break;
            case R.id.iv_back:
                requireActivity().finish();
                break;
            case R.id.tv_people:
                ARouterUtils.getConfigData("registerRights");
                break;
            case R.id.tv_private:
                ARouterUtils.getConfigData("privacyAgreement");
                break;
            case R.id.ll_wx:
                // wx login is refused with a toast until the agreement image is selected.
                if (!ivPic.isSelected()) {
                    showToast("请先同意《用户注册协议》 《隐私保护政策》");
                    return;
                }

                hideLoadingView();
                LoginUtils.getInstance().wxLogin();
                break;
            case R.id.ll_phone:
                //手机号
                ARouterUtils.gotoMessageLoginActivity(1);
                break;
            case R.id.ll_onekey:
                //一键登录
                showLoading();
                mPresenter.getAliToken(false,LoginFragment.this);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs silently on every edit of either field, so the button's selected state tracks
        // whether a login would pass validation.
        tvLogin.setSelected(!checkText(false));
    }

    /**
     * true 代表异常
     */
    private boolean checkText(boolean boo) {
        // Rules run in order: empty phone, empty password, invalid mobile, password shorter than
        // 6, agreement unchecked. The first hit returns true and shows its toast only when boo is
        // true. A valid number with password "12345" stops at the length rule.
        tvUserName = edUserName.getText().toString().trim();
        tvUserPassWord = edPassword.getText().toString().trim();
        if (TextUtils.isEmpty(tvUserName)) {
            if (boo) showToast("手机号码不能为空!");
            return true;
        }
        if (TextUtils.isEmpty(tvUserPassWord)) {
            if (boo) showToast("密码不能为空!");
            return true;
        }

        if (!StringUtil.isMobile(tvUserName)) {
            if (boo) showToast("手机号不合法!");
            return true;
        }

        // Length is counted after trimming, so surrounding spaces don't count toward the six.
        if (tvUserPassWord.length() < 6) {
            if (boo) showToast("密码最少为6位!");
            return true;
        }

        if (!ivPic.isSelected()) {
            if (boo) showToast("请先同意《用户注册协议》 《隐私保护协议》");
            return true;
        }
        return false;
    }

    @Override
    public void onLoginWXStar() {
        // Uses the base showLoading with an empty message; unlike the private showLoading, it
        // starts no fallback timer.
        showLoading("");
    }

    @Override
    public void onLogonWXSuccess(WxResultBean baseResp) {
        // A null result or empty unionid ends the flow with a toast; otherwise the unionid is sent
        // as thirdId with type "1".
        if (baseResp == null || TextUtils.isEmpty(baseResp.getUnionid())) {
            hideLoading();
            showToast("登录信息为空!");
            return;
        }
        wxResultBean = baseResp;
        SPUtils.putData("wxResultBean", wxResultBean);
        HashMap<String, String> map = new HashMap<>();
        map.put("thirdId", baseResp.getUnionid());
        map.put("type", 1 + "");
        if (mPresenter != null) {
            mPresenter.getThirdLogin(map);
        }
    }

    @Override
    public void onLogonWXFail(String msg) {
        showToast(msg);
        hideLoadingView();
    }


    @Override
    public void callUpAuthorizationPageSucceed() {
        hideLoadingView();
    }


    @Override
    public void onGetAliTokenSucceed() {
        hideLoadingView();
    }

    @Override
    public void onCheckEnvAvailable(boolean Succeed) {

        // Only a failed environment check hides the loading view here; on success it stays up
        // until a later callback or the timer hides it.
        if (!Succeed) {
            hideLoadingView();
        }

    }

    @Override
    public void onOneClickloginResult(OneLoginBean loginBean, boolean isFusion) {
        hideLoadingView();
        // When isFusion is true, the one-click result is applied like a password login; otherwise
        // only a toast is shown.
        if (isFusion) {
            TkSPUtils.clear();
            LoginBean loginBeans = AppBaseUtils.getLoginBean();

            loginBeans.setToken(loginBean.getToken());

            loginBeans.setMobile(loginBean.getMobile());
            loginBeans.setTime(loginBean.getTime());
            loginBeans.setExpiration(loginBean.getExpiration());
            AppBaseUtils.setLoginBean(loginBeans);

            AppUtils.setIsLogin(true);
            AppUtils.loginSuccessTodo();

            EvenBusUtils.notifyLoginSucceed();
            EvenBusUtils.setShopDetailRefresh(0);

        } else {
            // The toast is posted through runOnUiThread, so it is shown on the main thread
            // whichever thread delivers this callback.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("一键登录失败，请选择其他登录方式");
                }
            });

        }
    }

    @Override
    public void onAliSdkFailedReson(String msg, boolean hiddenMsg) {
        // The loading view is always hidden; hiddenMsg true only suppresses the toast.
        hideLoadingView();
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!hiddenMsg)
                    showToast(msg);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the fallback timer so it cannot fire after destroy; the wx listener is cleared
        // only if it still refers to this fragment, which leaves another instance's registration
        // alone.
        closeLoadingTimer.cancel();
        if (LoginUtils.getInstance().getOnWxLoginListener() == this) {
            LoginUtils.getInstance().setOnWxLoginListener(null);
        }
    }

}
