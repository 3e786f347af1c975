package com.rentenor.snail.android.sms_code_dialog

/**
 * 滑块拼图 (/api/core/captcha/get): the background with its gap and the piece, both PNG in
 * base64, and the token that the check sends back.
 */
data class CaptchaGetBean(
    val originalImageBase64: String,
    val jigsawImageBase64: String,
    val token: String,
    val secretKey: String?
)

/**
 * 拼图校验通过 (/api/core/captcha/check): the string the screens send as captchaVerification.
 */
data class CaptchaCheckBean(
    val captchaVerification: String
)
