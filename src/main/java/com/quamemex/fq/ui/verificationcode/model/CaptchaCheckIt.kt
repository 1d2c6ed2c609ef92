package com.quamemex.fq.ui.verificationcode.model

/**
 * Result of a captcha check; result reports whether it passed.
 */
class CaptchaCheckIt(
    //验证码类型 blockPuzzle or clickWord
    val captchaType: String?,
    //验证码加密密钥，点击验证码时后台返回的加密token
    val token: String,
    //返回状态
    val result: Boolean,
    //加密后的验证码点选信息（前台生成）
    val pointJson: String,
)
