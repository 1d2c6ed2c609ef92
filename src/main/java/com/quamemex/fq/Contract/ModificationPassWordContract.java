/*
 * Declares callbacks for a third-party bind prompt, login and registration results as LoginBean,
 * and a failure that carries no message.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;

public interface ModificationPassWordContract {

    interface IModificationPassWordView  extends IBaseView {
        void showThirdBind();
        void loginSuccess(LoginBean userInfo);

        void showRegisterLoginData(LoginBean registerMobileBean);

        void onRgisterFail();
    }
}
