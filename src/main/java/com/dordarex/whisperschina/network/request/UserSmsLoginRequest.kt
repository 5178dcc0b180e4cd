package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the sent keys; note the code key here is verifyCode.
 */
data class UserSmsLoginRequest(
    @SerializedName("phoneNo")
    val phoneNo: String,
    @SerializedName("verifyCode")
    val verifyCode: String
)
