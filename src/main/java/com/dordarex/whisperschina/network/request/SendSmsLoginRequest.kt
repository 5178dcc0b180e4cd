package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName as mga

/**
 * 免密码登录获取验证码请求。
 */
data class SendSmsLoginRequest(
    @mga("phoneNo") val phoneNo: String,
)
