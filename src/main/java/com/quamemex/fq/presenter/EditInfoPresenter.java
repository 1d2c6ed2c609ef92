/*
 * Presenter for editing the user profile. It sends identity verification, reads the verification
 * state, changes the nickname and changes other personal info, each through UserModel. Every
 * method returns when checkView() is true, caches getView() in mView, starts the UserModel call
 * with a BaseRxObserver and registers it with addDisposable. The first three drop the response
 * body and only signal success, while changePersonInfo hands the returned UserInfoData to the
 * view.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.EditInfoContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.UserInfoData;
import com.quamemex.fq.model.UserModel;

import java.util.Map;

public class EditInfoPresenter extends BasePresenter<EditInfoContract.IEditInfoView> {
    private EditInfoContract.IEditInfoView mView;
    private UserModel userModel=new UserModel();
    public void authentication(Map<String,String> map){
        if (checkView())    return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                // Success carries no data; the view learns only that the request completed without
                // error.
                mView.authenticationSuccess();
            }
        };
        userModel.authentication(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void getUserAuthentication(Map<String,String> map){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                // The response object is dropped, so the view only hears that the query succeeded.
                mView.getUserAuthenticationSuccess();
            }
        };
        userModel.getUserAuthentication(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void changeNickName(Map<String,String> map){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                 mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                mView.changeNickNameSuccess();
            }
        };
        userModel.changeNickName(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void changePersonInfo(Map<String,String> map){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<UserInfoData>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(UserInfoData userInfoData) {
                 // The UserInfoData from the server is forwarded as is for the view to display.
                 mView.changePersonInfoSuccess(userInfoData);
            }
        };
        userModel.changePersonInfo(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
