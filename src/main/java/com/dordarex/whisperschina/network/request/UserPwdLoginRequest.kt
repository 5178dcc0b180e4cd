package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins the wire keys, so renaming a property leaves the sent JSON unchanged.
 */
data class UserPwdLoginRequest(
    @SerializedName("phoneNo")
    val phoneNo: String,
    @SerializedName("password")
    val password: String
)
