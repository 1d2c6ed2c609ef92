/*
 * Handles the SMS login screen's two requests: sending a verification code and checking whether a
 * phone number is registered. Each goes through UserModel with an observer registered via
 * addDisposable. Both return early when checkView() is true, and error text goes to showFailed.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MessageLoginContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.model.UserModel;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;

import java.util.Map;

public class MessageLoginPresenter extends BasePresenter<MessageLoginContract.IMessageLoginView> {

   private MessageLoginContract.IMessageLoginView mView;
   private UserModel userModel=new UserModel();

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
                // A null result on success is dropped without notifying the view. Otherwise the
                // view receives the same params map that was sent, which is why it is declared
                // final for capture by the anonymous observer.
                if (smsCodeResult != null) {
                    mView.handleSendSmsCodeResult(params,smsCodeResult);
                }
            }
        };
        userModel.getVerificationLogin(params, observer);
        addDisposable(observer);

    }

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
                // The Integer status is passed through unchanged for the view to interpret.
                mView.showCheckPhoneExist(integer);

            }
        };

        userModel.getCheckPhoneExist(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }

}
