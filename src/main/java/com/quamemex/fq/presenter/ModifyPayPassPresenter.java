/*
 * Covers the pay-password flow through UserModel: requesting an SMS code, confirming that code,
 * and validating user info. Each method returns early when checkView() is true, stores the view
 * and registers its observer with addDisposable. Every failure reaches showFailed.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ModifyPayPassContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.model.UserModel;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;

import java.util.Map;

public class ModifyPayPassPresenter extends BasePresenter<ModifyPayPassContract.IModifyPayPassView> {

    private ModifyPayPassContract.IModifyPayPassView mView;
    private UserModel userModel=new UserModel();


    /**
     * 获取验证码
     * @param params
     */

    public void getValCode(final Map<String,String> params){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver observer = new BaseRxObserver<SmsCodeResult>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(SmsCodeResult smsCodeResult) {
                // A null result is dropped silently; otherwise the view gets back the same params
                // that were sent.
                if (smsCodeResult != null) {
                    mView.handleSendSmsCodeResult(params,smsCodeResult);
                }
            }
        };
        // The code is requested through the same UserModel call that the SMS login screens use.
        userModel.getVerificationLogin(params, observer);
        addDisposable(observer);

    }


    public void getConfirmVerificationLogin(Map<String, String> params) {
        if (checkView()) return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadFailed(String err) {
                // A failed confirmation first shows the error text and then calls onSmsError, so
                // the view receives both.
                mView.showFailed(err);
                mView.onSmsError();
            }

            @Override
            protected void onLoadSuccess(String s) {
                // The String response is ignored, and only the fact of success reaches the view.
                mView.onSmsCorrect();
            }
        };

        userModel.getConfirmVerificationLogin(params,baseRxObserver);
        addDisposable(baseRxObserver);

    }

    /**
     * 校验信息
     * @param params
     */
    public void userValInfo(Map<String,String>params){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver<Object> baseRxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                // The response is passed on as a plain Object, so its type is settled in the view.
                mView.userValInfo(o);
            }
        };

        userModel.userValInfo(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }

}
