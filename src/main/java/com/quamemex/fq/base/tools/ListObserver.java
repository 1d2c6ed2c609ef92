/*
 * Observer for BaseResponse requests made from a list view model. It routes codes the same way as
 * the common observer: 1 to onLoadSuccess, -1 to a token re-login guarded by BaseRxObserver's
 * shared flag, -99 and 502 to a maintenance toast, and others to onLoadFailed. It differs in two
 * ways. Stream errors also reach onLoadFailed, and its re-login observer leaves the page status
 * alone. It also has no reLoginFail hook, so an empty token or a missing login only clears the
 * login.
 */
package com.quamemex.fq.base.tools;

import android.text.TextUtils;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.evenBus.BaseEvenBusBean;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.base.model.BaseListViewModel;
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

public abstract class ListObserver<T> extends DisposableObserver<BaseResponse<T>> {

    private BaseListViewModel mBaseViewModel;

    public ListObserver(BaseListViewModel baseViewModel) {
        this.mBaseViewModel = baseViewModel;
        // Adding itself to the view model's disposables ties this request to the list model's
        // onDestroy.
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
            // The flag is static and shared by all observers, so a -1 that arrives during a
            // running re-login is dropped. The list's refresh state is then left as it was.
            if (BaseRxObserver.isLoginIng) return;
            autoLogin();
        } else if (code == -99 || code == 502) {
            // A response with no url is dropped without a toast, so onLoadFailed never sees it.
            if (TextUtils.isEmpty(baseResult.getUrl())) return;
            detailUrl(baseResult.getUrl());
        } else {
            onLoadFailed(baseResult.getMsg());
        }
    }

    /**
     * Stream errors are passed to onLoadFailed with the error message.
     */
    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        // getMessage can be null, so onLoadFailed overrides must accept a null message.
        onLoadFailed(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * The first matching path wins. A url that contains none of them gets the generic maintenance
     * toast.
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

    protected abstract void onLoadSuccess(T data);

    protected void onLoadFailed(String errorMsg) {
    }

    /**
     * 重新登陆
     */
    protected void autoLogin() {
        // Raised before any check so that parallel -1 responses back off. Each branch and callback
        // below lowers it again.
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
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            BaseRxObserver.isLoginIng = false;
        }
    }

    private ResourceObserver<BaseResponse<LoginBean>> getObserver() {
        // Touches only login state, not page status, so a list screen shows no loading view during
        // a re-login.
        return new ResourceObserver<BaseResponse<LoginBean>>() {
            @Override
            public void onNext(BaseResponse<LoginBean> baseResponse) {
                // Code 1 with null data makes updateToken clear the login and skips the
                // login-status post. Any other code clears the login and runs the login check.
                if (baseResponse.getCode() == 1) {
                    updateToken(baseResponse.getData());
                    if (baseResponse.getData() != null) {
                        mBaseViewModel.getLoginStatusLiveData().setValue(5);
                    }
                } else {
                    //登录失败，显示登录，让用户重新登陆
                    AppUtils.clearLogin();
                    AppUtils.checkLogin();
                }
                BaseRxObserver.isLoginIng = false;
            }

            @Override
            public void onError(Throwable e) {
                BaseRxObserver.isLoginIng = false;
            }

            @Override
            public void onComplete() {
                BaseRxObserver.isLoginIng = false;
            }
        };
    }

    /**
     * Null data clears the login. Otherwise the bean is stored and the token-login and shop-detail
     * refresh events are sent.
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
}
