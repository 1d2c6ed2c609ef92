/*
 * Serves the phone-change and login-password screens through UserModel. It checks whether a phone
 * number is registered, sends an SMS code, changes the phone and changes the login password. Each
 * method returns early when checkView() is true, stores the view in mView, sends the map with an
 * observer and registers it with addDisposable. All failures go to showFailed. Successes either
 * pass data through or, for the two changes, only signal completion.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ModifyPhoneContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.model.UserModel;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;

import java.util.Map;

public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneContract.ModifyPhoneView> {
    private ModifyPhoneContract.ModifyPhoneView mView;
    private UserModel userModel=new UserModel();

    /**
     * 检查手机是否已注册
     *
     * @param map
     */
    public void getCheckPhoneExist(Map<String, String> map){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<Integer>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(Integer integer) {
                // The Integer is passed through unchanged for the view to interpret.
                mView.showCheckPhoneExist(integer);

            }
        };

        userModel.getCheckPhoneExist(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * 获取验证码
     * @param params
     */
    public void getVerificationLogin(final Map<String,String> params){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver observer = new BaseRxObserver<SmsCodeResult>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(SmsCodeResult smsCodeResult) {
                // A null result is dropped with no callback. Otherwise the same params map sent
                // with the request is handed back alongside the result.
                if (smsCodeResult != null) {
                    mView.handleSendSmsCodeResult(params,smsCodeResult);
                }
            }
        };
        userModel.getVerificationLogin(params, observer);
        addDisposable(observer);

    }

    /**
     * 修改手机
     *
     * @param params
     */
    public void modifyPhone(Map<String, String> params) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(Object s) {
                // The response object is ignored, and success alone triggers modifyPhoneSuccess.
                mView.modifyPhoneSuccess();
            }
        };
        userModel.modifyPhone(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * 修改登录密码
     *
     * @param params
     */
    public void getModifyPwd(Map<String, String> params) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(Object s) {
                // As in modifyPhone, the response body is discarded and only success is reported.
                mView.getModifyPwdSuccess();
            }
        };
        userModel.getModifyPwd(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }

}
