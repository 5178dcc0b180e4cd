package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName as mga

/**
 * 重置密码请求。
 */
data class ResetPasswordRequest(
    @mga("phoneNo") val phoneNo: String,
    @mga("verifyCode") val verifyCode: String,
    @mga("password") val password: String,
)
