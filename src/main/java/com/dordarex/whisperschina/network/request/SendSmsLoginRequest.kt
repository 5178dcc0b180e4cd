package com.dordarex.whisperschina.network.request

import unnamed.mga

/**
 * 免密码登录获取验证码请求。
 */
data class SendSmsLoginRequest(
    @mga("phoneNo") val phoneNo: String,
)
