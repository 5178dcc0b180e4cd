package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * JsonName fixes the sent keys; note the code key here is verifyCode.
 */
data class UserSmsLoginRequest(
    @JsonName("phoneNo")
    val phoneNo: String,
    @JsonName("verifyCode")
    val verifyCode: String
)
