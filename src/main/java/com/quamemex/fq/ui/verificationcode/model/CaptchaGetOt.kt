/*
 * A request body carrying only the client identifier for fetching a captcha.
 */
package com.quamemex.fq.ui.verificationcode.model

class CaptchaGetOt(
    //客户端标识
    val clientUid: String,
)
