/*
 * Holds a phone number and verification code, which Gson writes under the keys phoneNo and
 * verifyCode.
 */
package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

data class ActivateAccountLoginRequest(
    @SerializedName("phoneNo")
    val phoneNo: String,
    @SerializedName("verifyCode")
    val verifyCode: String
)
