package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName as mga

/**
 * 新手机号验证码发送请求。
 */
data class SendNewPhoneSmsRequest(
    @mga("phoneNo") val phoneNo: String,
)
