/*
 * Sends account requests for the register and password screen through UserModel: register-login,
 * forgot-password and third-party binding. Each method returns early when checkView() is true,
 * stores the view and registers its observer with addDisposable. Every failure goes to showFailed
 * with the error text. Register-login and forgot-password share the view callback
 * showRegisterLoginData.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ModificationPassWordContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.model.UserModel;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;

import java.util.Map;

public class ModificationPassWordPresenter extends BasePresenter<ModificationPassWordContract.IModificationPassWordView> {
    private ModificationPassWordContract.IModificationPassWordView mView;
    private UserModel userModel=new UserModel();

    /**
     * 注册登录
     *
     * @param params
     */
    public void getRegisterLogin(Map<String, String> params) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<LoginBean>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(LoginBean loginBean) {
                mView.showRegisterLoginData(loginBean);
            }
        };
        userModel.getRegisterLogin(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getForgetPassWord(Map<String, String> params) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(String s) {
                // The String response is discarded and the shared callback gets null, so
                // showRegisterLoginData must handle a null bean in the forgot-password case.
                mView.showRegisterLoginData(null);
            }


        };
        userModel.getForgetPassWord(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * 三方绑定
     * @param map
     */
    public void getThirdBind(Map<String, String> map){
        if (checkView()) return;
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(String s) {
                // Success carries no data to the view; the String response is ignored.
                mView.showThirdBind();
            }
        };

        userModel.getThirdBind(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

}
