/*
 * Declares the callbacks a payment-password change screen implements. They cover sending an SMS
 * code, receiving user verification data, and learning whether the entered code was correct.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;

import java.util.Map;

public interface ModifyPayPassContract {
    interface IModifyPayPassView extends IBaseView {
        /**
         * The request parameter map is handed back together with the send result, so the
         * implementer can read what was sent.
         */
        void handleSendSmsCodeResult(Map<String, String> mPair, SmsCodeResult smsCodeResult);

        void showMessageCode();

        /**
         * The user verification data is typed Object, so implementers must cast it themselves.
         */
        void userValInfo(Object userValInfo);

        void onSmsCorrect();

        void onSmsError();
    }
}
