package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName tag repeats its property name, so renaming a property leaves the tag's string
 * unchanged.
 */
data class RegisterRequest(
    @SerializedName("phoneNo")
    val phoneNo: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("gender")
    val gender: Int,
)
