/*
 * Declares the callbacks for changing the bound phone number. They cover sending an SMS code,
 * checking whether the new number is already bound, getting the password key, and the final
 * success.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;

import java.util.Map;

public interface ModifyPhoneContract {

    interface ModifyPhoneView extends IBaseView {
        //获取验证码
        void showMessageCode();

        void handleSendSmsCodeResult(Map<String, String> params, SmsCodeResult smsCodeResult);

        //手机号是否已绑定
        void showCheckPhoneExist(Integer rows);

        //获取修改密码的key
        void getModifyPwdSuccess();

        //修改手机成功
        void modifyPhoneSuccess();
    }
}
