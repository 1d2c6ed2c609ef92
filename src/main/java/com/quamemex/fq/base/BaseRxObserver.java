/*
 * Base RxJava observer for requests that return a BaseResponse envelope, dispatching on the
 * response code. Code 1 passes the data to onLoadSuccess, -1 triggers an automatic certificate
 * login from the stored account, -99 and 502 show a maintenance toast chosen from the request URL,
 * and any other code passes the message to onLoadFailed. The static isLoginIng flag is shared by
 * all observers, so only one automatic login runs at a time. When that login succeeds the observer
 * tells its view to reload and saves the returned login data; when it fails it clears the login
 * state and tells the view.
 */
package com.quamemex.fq.base;

import android.text.TextUtils;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.evenBus.BaseEvenBusBean;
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

public abstract class BaseRxObserver<T> extends DisposableObserver<BaseResponse<T>> {
    /**
     * Set when autoLogin starts and reset on every path that ends it, including request errors; a
     * -1 response that arrives meanwhile is dropped.
     */
    public static boolean isLoginIng = false;

    private IBaseView mView;

    public BaseRxObserver(BasePresenter presenter) {
        // The view is captured once here; with the no-arg constructor it stays null, and the
        // re-login callbacks skip the view.
        mView = presenter.getView();
    }

    public BaseRxObserver() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected abstract void onLoadSuccess(T data);

    protected abstract void onLoadFailed(String msg);

    @Override
    public void onNext(BaseResponse<T> response) {
        switch (response.getCode()) {
            case 1:
                onLoadSuccess(response.getData());
                break;
            case -1:
                if (isLoginIng) return;
                autoLogin();
                break;
            case -99:
            case 502:
                // Without a URL no toast can be chosen, and the response produces no callback at
                // all.
                if (TextUtils.isEmpty(response.getUrl()))
                    return;
                detailUrl(response.getUrl());
                break;

            default:
                onLoadFailed(response.getMsg());
                break;
        }
    }

    private void detailUrl(String url) {
        // Checked in order, and the first matching path fragment decides the toast; an unmatched
        // URL gets the generic message.
        if (url.contains("/front/resource"))
            ToastUtils.show("资源系统升级维护中，请稍候重试");
        else if (url.contains("/front/mal"))
            ToastUtils.show("商城系统升级维护中，请稍候重试");
        else if (url.contains("/front/ucenter"))
            ToastUtils.show("用户系统升级维护中，请稍候重试");
        else if (url.contains("/front/course/video"))
            ToastUtils.show("学习系统升级维护中，请稍候重试");
        else if (url.contains("/front/message"))
            ToastUtils.show("消息系统升级维护中，请稍候重试");
        else
            ToastUtils.show("系统升级维护中，请稍候重试");

    }

    /**
     * 缓存中有正常的账号信息时，用证书进行自动登录
     */
    protected void autoLogin() {
        // Set before the stored-account check so concurrent -1 responses are ignored; each branch
        // below resets it, either at once or in the login observer.
        isLoginIng = true;
        LoginBean loginBean = AppBaseUtils.getLoginBean();
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                Map<String, String> map = new HashMap<String, String>();
                map.put("mobile", loginBean.getMobile());
                map.put("deviceId", AppBaseUtils.getDeviceId());
                map.put("token", loginBean.getToken());
                map.put("expiration", String.valueOf(loginBean.getExpiration()));
                map.put("loginTime", String.valueOf(loginBean.getTime()));
                // Version name and system model are joined with no separator.
                map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                RetrofitServiceManager.getInstance().create(ApiUser.class).getCertLogin(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getObserver());
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                isLoginIng = false;
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            isLoginIng = false;
        }
    }

    private ResourceObserver<BaseResponse<LoginBean>> getObserver() {
        return new ResourceObserver<BaseResponse<LoginBean>>() {
            @Override
            public void onNext(@androidx.annotation.NonNull BaseResponse<LoginBean> response) {
                if (response.getCode() == 1) {
                    LogUtils.e("BaseRxObserver", "登录成功");
                    // Lets the view reload; BasePresenterListFragment, for example, responds with
                    // prepareFetchData(true).
                    if (mView != null) mView.againLogin();
                    againLoginSuccess();
                    updateToken(response.getData());
                } else {
                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                    AppUtils.clearLogin();
                    AppUtils.checkLogin();
                    if (mView != null) mView.notLogin();
                }
                isLoginIng = false;
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                isLoginIng = false;
            }

            @Override
            public void onComplete() {
                isLoginIng = false;
            }
        };
    }

    /**
     * 登录成功之后保存新的登录信息
     */
    private void updateToken(LoginBean loginBean) {
        // A success code with no data is treated as logged out.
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
     * 上次请求失败之后，重新登录成功
     */
    protected void againLoginSuccess() {
    }

    /**
     * Stream errors end here unless a subclass overrides this; onLoadFailed is only called for
     * unrecognised response codes.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
