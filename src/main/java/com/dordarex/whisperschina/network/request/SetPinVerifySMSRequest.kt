package com.dordarex.whisperschina.network.request

/**
 * 设置Pin码时验证短信验证码的Request
 */
data class SetPinVerifySMSRequest(
    val verificationCode: String,
)
