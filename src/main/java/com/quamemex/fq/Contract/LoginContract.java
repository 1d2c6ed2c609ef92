/*
 * Declares login callbacks: a LoginBean result, a third-party login prompt, and one-click login
 * steps covering the environment check, token, authorization page and result.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.OneLoginBean;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;

public interface LoginContract {

    interface ILoginView  extends IBaseView {
        void loginSuccess(LoginBean userInfo);

        void showThirdLogin(Integer nextErrorNum);

        /**
         * The failure callback passes a message and a boolean flag; the one-click result also
         * pairs its OneLoginBean with a boolean.
         */
        void onAliSdkFailedReson(String message,boolean isGetFailure);

        void onCheckEnvAvailable(boolean auth);

        void onGetAliTokenSucceed();

        void callUpAuthorizationPageSucceed();

        void onOneClickloginResult(OneLoginBean userInfo,boolean auth);
    }
}
