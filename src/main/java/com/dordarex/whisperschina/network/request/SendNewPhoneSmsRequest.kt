package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

/**
 * 新手机号验证码发送请求。
 */
data class SendNewPhoneSmsRequest(
    @SerializedName("phoneNo") val phoneNo: String,
)
