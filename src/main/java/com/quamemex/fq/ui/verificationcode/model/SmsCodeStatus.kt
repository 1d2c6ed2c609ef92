/*
 * Constants for SMS code status. There is no constant for 1.
 */
package com.quamemex.fq.ui.verificationcode.model

object SmsCodeStatus {
    //(-1、代表需要验证码 0、代表验证码错误 2、代表验证成功))
   const val NEED_VERIFICATION = -1
   const val VERIFICATION_INVALID = 0
   const val VERIFICATION_SUCCEED = 2
}
