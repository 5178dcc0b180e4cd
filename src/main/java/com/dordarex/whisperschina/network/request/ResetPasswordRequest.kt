package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

/**
 * 重置密码请求。
 */
data class ResetPasswordRequest(
    @SerializedName("phoneNo") val phoneNo: String,
    @SerializedName("verifyCode") val verifyCode: String,
    @SerializedName("password") val password: String,
)
