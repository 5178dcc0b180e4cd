package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * JsonName pins the wire keys, so renaming a property leaves the sent JSON unchanged.
 */
data class UserPwdLoginRequest(
    @JsonName("phoneNo")
    val phoneNo: String,
    @JsonName("password")
    val password: String
)
