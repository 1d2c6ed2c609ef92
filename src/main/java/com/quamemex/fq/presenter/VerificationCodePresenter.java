/*
 * Handles SMS and account-binding requests for the verification code view through UserModel. The
 * three methods cover SMS login returning a LoginBean, confirming a verification code, and binding
 * a third-party account. Each reports failure with showFailed, and code confirmation also calls
 * onSmsError, so the view hears of a bad code through two callbacks.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.VerificationCodeContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.model.UserModel;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;

import java.util.Map;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.IVerificationCodeView> {
    private VerificationCodeContract.IVerificationCodeView mView;
    private UserModel userModel=new UserModel();

    public void getSmsLogin(Map<String,String> params){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<LoginBean> baseRxObserver=new BaseRxObserver<LoginBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(LoginBean data) {
                mView.showSmsLoginData(data);
            }
        };
        // The view receives the LoginBean as returned.
        userModel.getSmsLogin(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getConfirmVerificationLogin(Map<String,String> params){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<String> baseRxObserver=new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
                // Called after showFailed, so the view gets the message first and then the
                // code-error signal.
                mView.onSmsError();
            }

            @Override
            protected void onLoadSuccess(String data) {
                // The returned string is ignored; success alone calls onSmsCorrect.
                mView.onSmsCorrect();
            }
        };
        userModel.getConfirmVerificationLogin(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getThirdBind(Map<String,String> params){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<String> baseRxObserver=new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(String data) {
                // The returned string is ignored; the view is only told the binding succeeded.
                mView.showThirdBind();
            }
        };
        userModel.getThirdBind(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
