/*
 * Handles account actions: logout, unbinding, checking a third-party login binding, sending an SMS
 * code and checking a gold password. Every method returns at once when checkView() is true, caches
 * getView() in mView, and builds a BaseRxObserver whose callbacks forward to that view. It then
 * passes the observer to the matching UserModel call and registers it with addDisposable. All
 * failures reach the view through showFailed with the given message.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.AccountSafeContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.model.UserModel;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;

import java.util.HashMap;
import java.util.Map;

public class AccountSafePresenter extends BasePresenter<AccountSafeContract.IAccountSafeView> {
    /**
     * Refreshed from getView() at the start of each request, so callbacks reach the view that was
     * current at the latest request.
     */
    private AccountSafeContract.IAccountSafeView mView;
    private UserModel userModel;

    /**
     * One UserModel serves every request from this presenter.
     */
    public AccountSafePresenter() {
        userModel = new UserModel();
    }

    //获取退出登录
    public void getOutLogin() {
        // When checkView() is true, no request is sent and the view gets no callback.
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<String> rxObserver = new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadSuccess(String bean) {
                // The response string is ignored; only the logout callback runs.
                mView.loginOut();
            }

            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }
        };
        userModel.getOutLogin(rxObserver);
        addDisposable(rxObserver);
    }

    /**
     * 获取解绑
     */
    public void getUnBind() {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<String> rxObserver = new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadSuccess(String bean) {
                // The response content is ignored here as well.
                mView.getUnBind();
            }

            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }
        };
        userModel.getUnBind(rxObserver);
        addDisposable(rxObserver);
    }

    //判断是否绑定第三方登录
    public void getThirdLogin(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Integer> rxObserver = new BaseRxObserver<Integer>(this) {
            @Override
            protected void onLoadSuccess(Integer bean) {
                // The Integer from the server goes to the view unchanged.
                mView.showThirdLogin(bean);
            }

            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }
        };
        userModel.getThirdLogin(map, rxObserver);
        addDisposable(rxObserver);
    }

    //发送验证码
    public void getVerificationLogin(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<SmsCodeResult> rxObserver = new BaseRxObserver<SmsCodeResult>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(SmsCodeResult smsCodeResult) {
                // A null result produces no view callback at all, neither success nor failure.
                if (smsCodeResult != null) {
                    // The request map is handed back together with the result.
                    mView.handleSendSmsCodeResult(map, smsCodeResult);
                }
            }
        };
        userModel.getVerificationLogin(map, rxObserver);
        addDisposable(rxObserver);

    }

    //密码金额校对
    public void checkGoldPassWord(HashMap<String,String> hashMap){
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<CommonBean> commonBeanBaseRxObserver = new BaseRxObserver<CommonBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(CommonBean commonBean) {
                mView.checkGoldPassWordSuccess(commonBean);
            }
        };
        // As in every method here, the observer is registered after the request call.
        userModel.checkGoldPassWord(hashMap,commonBeanBaseRxObserver);
        addDisposable(commonBeanBaseRxObserver);
    }
}
