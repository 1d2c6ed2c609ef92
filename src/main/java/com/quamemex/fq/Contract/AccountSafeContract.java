/*
 * Declares the callbacks an account-security view must provide on top of IBaseView: sign-out,
 * unbinding, a gold-password check result, SMS code sending and showing third-party login.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;

import java.util.Map;

public interface AccountSafeContract {

  interface IAccountSafeView extends IBaseView {

    void loginOut();

    void getUnBind();

    void checkGoldPassWordSuccess(CommonBean commonBean);

    /**
     * Receives the request's parameter map together with the send result.
     */
    void handleSendSmsCodeResult(Map<String, String> map, SmsCodeResult smsCodeResult);

    void showMessageCode();

    /**
     * nextErrorNum is a boxed Integer, so an implementer should allow for null.
     */
    void showThirdLogin(Integer nextErrorNum);
  }
}
