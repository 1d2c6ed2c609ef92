/*
 * Declares SMS login callbacks: the send result with its parameters, showing the code, and a
 * phone-exists status as a nullable Integer.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;

import java.util.Map;

public interface MessageLoginContract {

    interface IMessageLoginView  extends IBaseView {

        void handleSendSmsCodeResult(Map<String, String> params, SmsCodeResult smsCodeResult);

        void showMessageCode();

        void showCheckPhoneExist(Integer status);
    }
}
