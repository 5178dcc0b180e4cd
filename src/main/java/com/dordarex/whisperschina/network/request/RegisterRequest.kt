package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName as mga

/**
 * Each mga tag repeats its property name, so renaming a property leaves the tag's string
 * unchanged.
 */
data class RegisterRequest(
    @mga("phoneNo")
    val phoneNo: String,
    @mga("password")
    val password: String,
    @mga("firstName")
    val firstName: String,
    @mga("lastName")
    val lastName: String,
    @mga("gender")
    val gender: Int,
)
