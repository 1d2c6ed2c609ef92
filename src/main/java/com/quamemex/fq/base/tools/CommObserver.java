/*
 * Base RxJava observer for BaseResponse requests made from a common view model. It registers
 * itself with the view model, so it is disposed on destroy. Each response is routed by code. Code
 * 1 hands the data to onLoadSuccess. Code -1 starts a token re-login unless one is already
 * running. Codes -99 and 502 show a maintenance toast chosen by url. Any other code passes the
 * message to onLoadFailed. The re-login reports to a second observer, which saves the new login,
 * notifies event-bus listeners and updates the view model's page and login LiveData.
 */
package com.quamemex.fq.base.tools;

import android.text.TextUtils;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.evenBus.BaseEvenBusBean;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.base.model.BaseCommViewModel;
import com.quamemex.fq.http.RetrofitServiceManager;
import com.quamemex.fq.utils.EvenBusUtils;
import com.welvoria.ll.git.base_logic.api.ApiUser;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SystemUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public abstract class CommObserver<T> extends DisposableObserver<BaseResponse<T>> {
    private BaseCommViewModel mBaseViewModel;

    public CommObserver(BaseCommViewModel baseViewModel) {
        this.mBaseViewModel = baseViewModel;
        // Registering here means creating the observer is enough for the view model's onDestroy to
        // dispose it.
        mBaseViewModel.addSubscribe(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<T> baseResult) {
        int code = baseResult.getCode();
        if (code == 1) {
            onLoadSuccess(baseResult.getData());
        } else if (code == -1) {
            // The static flag in BaseRxObserver is shared by every observer, so only the first -1
            // starts a re-login. The triggering response is dropped, not retried, and onLoadFailed
            // is not called for it.
            if (BaseRxObserver.isLoginIng) return;
            autoLogin();
        } else if (code == -99 || code == 502) {
            // With no url, the response is dropped without a toast or a callback.
            if (TextUtils.isEmpty(baseResult.getUrl())) return;
            detailUrl(baseResult.getUrl());
        } else {
            onLoadFailed(baseResult.getMsg());
        }
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Paths are checked in order and the first match wins. A url that contains none of them gets
     * the generic maintenance toast.
     */
    private void detailUrl(String url) {
        if (url.contains("/front/resource")) {
            ToastUtils.show("资源系统升级维护中，请稍候重试");//资源管理
        } else if (url.contains("/front/mal")) {
            ToastUtils.show("商城系统升级维护中，请稍候重试");//商城
        } else if (url.contains("/front/ucenter")) {
            ToastUtils.show("用户系统升级维护中，请稍候重试");//用户
        } else if (url.contains("/front/course/video")) {
            ToastUtils.show("学习系统升级维护中，请稍候重试");//学习
        } else if (url.contains("/front/message")) {
            ToastUtils.show("消息系统升级维护中，请稍候重试");//消息
        } else {
            ToastUtils.show("系统升级维护中，请稍候重试");
        }
    }


    protected abstract void onLoadSuccess(T datas);

    protected void onLoadFailed(String errorMsg) {
    }

    /**
     * 重新登陆失败
     */
    protected void reLoginFail() {

    }

    /**
     * 重新登陆
     */
    protected void autoLogin() {
        // Set before the checks so that concurrent -1 responses see it. Every exit below clears it
        // again, either at once or from the re-login observer.
        BaseRxObserver.isLoginIng = true;
        LoginBean loginInfo = AppBaseUtils.getLoginBean();
        if (loginInfo != null) {
            if (!TextUtils.isEmpty(loginInfo.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("mobile", loginInfo.getMobile());
                paramsMap.put("deviceId", AppBaseUtils.getDeviceId());
                paramsMap.put("token", loginInfo.getToken());
                paramsMap.put("loginTime", String.valueOf(loginInfo.getTime()));
                paramsMap.put("expiration", String.valueOf(loginInfo.getExpiration()));
                // The version name and system model are joined with no separator.
                paramsMap.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                RetrofitServiceManager.getInstance().create(ApiUser.class)
                        .getCertLogin(paramsMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getObserver());
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                BaseRxObserver.isLoginIng = false;
                reLoginFail();
            }
        } else {
            // Unlike the empty-token branch, a missing login bean does not call reLoginFail.
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            BaseRxObserver.isLoginIng = false;
        }
    }

    /**
     * Null data clears the login. Otherwise the bean is stored and event-bus listeners for token
     * login and shop-detail refresh are notified.
     */
    private void updateToken(LoginBean loginBean) {
        if (loginBean == null) {
            AppUtils.clearLogin();
            return;
        }
        AppUtils.setIsLogin(true);
        AppBaseUtils.setLoginBean(loginBean);
        EvenBusUtils.notifyTokenLoginSucceed();
        EvenBusUtils.setShopDetailRefresh(BaseEvenBusBean.BUY_SHOP_DETAIL_REFRESH_CLASS);
    }


    /**
     * Shows loading on start and hides it on completion or error.
     */
    private ResourceObserver<BaseResponse<LoginBean>> getObserver() {
        // onStart runs when the subscription is made, so the loading status is posted before the
        // request goes out.
        return new ResourceObserver<BaseResponse<LoginBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mBaseViewModel.getPageStatusLiveData().setValue(LoadingStatus.SHOW_LOADING);
            }

            @Override
            public void onNext(BaseResponse<LoginBean> baseResult) {
                // Code 1 with null data goes through updateToken, which clears the login, and
                // skips the login-status post. Any other code clears the login and runs the login
                // check.
                if (baseResult.getCode() == 1) {
                    updateToken(baseResult.getData());
                    if (baseResult.getData() != null) {
                        mBaseViewModel.getLoginStatusLiveData().setValue(5);
                    }
                } else {
                    //登录失败，显示登录，让用户重新登陆
                    AppUtils.clearLogin();
                    AppUtils.checkLogin();
                }
                // Cleared in both branches. onComplete clears it again and hides the loading view.
                BaseRxObserver.isLoginIng = false;
            }

            @Override
            public void onError(Throwable e) {
                BaseRxObserver.isLoginIng = false;
                // Hides the loading view shown in onStart, so a failed re-login does not leave the
                // spinner up.
                mBaseViewModel.getPageStatusLiveData().setValue(LoadingStatus.HIDE_LOADING);
            }

            @Override
            public void onComplete() {
                BaseRxObserver.isLoginIng = false;
                mBaseViewModel.getPageStatusLiveData().setValue(LoadingStatus.HIDE_LOADING);
            }
        };
    }
}
