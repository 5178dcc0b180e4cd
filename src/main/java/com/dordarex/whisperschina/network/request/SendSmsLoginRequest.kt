package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

/**
 * 免密码登录获取验证码请求。
 */
data class SendSmsLoginRequest(
    @SerializedName("phoneNo") val phoneNo: String,
)
