/*
 * Declares the SMS login callbacks: login data as a LoginBean from the base_logic module, a
 * third-party binding prompt, and whether the code was correct.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;

public interface VerificationCodeContract {

    interface IVerificationCodeView extends IBaseView {
        void showSmsLoginData(LoginBean smsLoginBean);

        void showThirdBind();

        void onSmsCorrect();

        void onSmsError();
    }

}
