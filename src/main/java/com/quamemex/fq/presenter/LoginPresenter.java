/*
 * Drives the login screen's network logins: password login, third-party login, and one-tap login
 * through the phone number authentication SDK. Each request method returns early when checkView()
 * is true, stores the view in mView, passes an observer to UserModel and registers it with
 * addDisposable. One-tap login takes two steps. First, getAliToken asks for READ_PHONE_STATE,
 * starts OneKeyLoginUtil and waits for a token. Its callback then builds the request map and calls
 * getOneClicklogin, which reports the outcome and closes the SDK login page.
 */
package com.quamemex.fq.presenter;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quamemex.fq.Contract.LoginContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.OneLoginBean;
import com.quamemex.fq.model.UserModel;
import com.quamemex.fq.utils.OneKeyLoginUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SystemUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> {

    private LoginContract.ILoginView mView;
    private PhoneNumberAuthHelper mAlicomAuthHelper = null;
    private UserModel userModel = new UserModel();


    /**
     * 用户登录
     *
     * @param map
     */
    public void getUserLoginData(Map<String, String> map) {
        if (checkView()) return;
        mView = getView();
        // Loading is shown in onStart and hidden in both onError and onComplete, so the indicator
        // is cleared whether the stream ends with an error or completes.
        BaseRxObserver observer = new BaseRxObserver<LoginBean>(this) {
            @Override
            protected void onStart() {
                super.onStart();
                mView.showLoading("");
            }

            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);

            }

            @Override
            protected void onLoadSuccess(LoginBean bean) {
                mView.loginSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                // On a stream error a fixed network-error toast is shown in addition to whatever
                // super.onError does.
                ToastUtils.showLong("网络错误!");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
            }
        };
        userModel.getUserLoginData(map, observer);
        addDisposable(observer);
    }

    /**
     * 三方登录
     *
     * @param params
     */
    public void getThirdLogin(Map<String, String> params) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<Integer>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(Integer integer) {
                // The Integer from the server is handed to the view unchanged, and its meaning is
                // decided there.
                mView.showThirdLogin(integer);
            }
        };
        userModel.getThirdLogin(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * 一键登录
     *
     * @param map
     */
    public void getOneClicklogin(Map<String, String> map) {
        if (checkView()) return;
        mView = getView();
        // Every callback overridden here calls quitLoginPage, so the SDK page is closed on
        // failure, error and success alike. On both failure paths the view gets a null bean with a
        // false flag.
        BaseRxObserver baseRxObserver = new BaseRxObserver<OneLoginBean>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
                mView.onOneClickloginResult(null, false);
                OneKeyLoginUtil.getmInstance().quitLoginPage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onOneClickloginResult(null, false);
                OneKeyLoginUtil.getmInstance().quitLoginPage();
            }

            @Override
            protected void onLoadSuccess(OneLoginBean oneLoginBean) {
                mView.onOneClickloginResult(oneLoginBean, true);
                OneKeyLoginUtil.getmInstance().quitLoginPage();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                OneKeyLoginUtil.getmInstance().quitLoginPage();
            }
        };
        userModel.getOnceClickLogin(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * 阿里云获取Token
     *
     * @param fragment
     */

    public void getAliToken(final boolean check,final Fragment fragment) {
        // Here mView is read before checkView(), unlike the other methods. No observer is
        // registered at this point; the request observer is registered later inside
        // getOneClicklogin.
        mView = getView();
        if (checkView()) return;
        try {
            XXPermissions.with(fragment)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is true only when every requested permission was granted;
                            // otherwise this callback does nothing.
                            if (all) {
                                OneKeyLoginUtil.onOneKeyLoginCallBack listener = new OneKeyLoginUtil.onOneKeyLoginCallBack() {
                                    @Override
                                    public void callUpAuthorizationPageSucceed() {
                                        mView.callUpAuthorizationPageSucceed();
                                    }

                                    @Override
                                    public void onGetAliTokenSucceed(String token) {
                                        // The SDK token becomes accessToken in the one-click login
                                        // request. It is sent with the device id, fixed appId and
                                        // source values, and a version string made by joining the
                                        // app version name and the system model with no separator.
                                        mView.onGetAliTokenSucceed();
                                        Map<String, String> params = new HashMap<>();
                                        params.put("accessToken", token);
                                        params.put("deviceId", AppBaseUtils.getDeviceId());
                                        params.put("appId", "2");
                                        params.put("version", AppBaseUtils.getVersionName()+SystemUtils.getSystemModel());
                                        params.put("source", "1");
                                        LogUtils.e("登录前设备id", AppBaseUtils.getDeviceId());
                                        getOneClicklogin(params);
                                    }

                                    @Override
                                    public void onCheckEnvAvailable(boolean b) {
                                        mView.onCheckEnvAvailable(b);
                                    }

                                    @Override
                                    public void onAliSdkFailedReson(String tag) {
                                        // The check flag given to getAliToken is only forwarded
                                        // here, together with the SDK failure tag.
                                        mView.onAliSdkFailedReson(tag,check);
                                    }
                                };
                                // The listener is attached before getAccessToken is called, so
                                // that request's callbacks reach it.
                                OneKeyLoginUtil.getmInstance().initAlicomAuthHelper().addOnOneKeyLoginCallBack(listener).getAccessToken();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A one-time denial does nothing. Only a permanent denial shows the
                            // hint and opens the app's permission settings page.
                            if (never) {
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                ToastUtils.show("打开读取通话状态和移动网络信息相关权限可以使用一键登录");
                                XXPermissions.startPermissionActivity(fragment, permissions);
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while setting up the permission request are printed and swallowed,
            // and the caller receives no signal.
            e.printStackTrace();
        }
    }
}
