/*
 * Carries an acceptance request: a version, an optional feature name, and a mutable status that
 * defaults to "open".
 */
package com.dordarex.whisperschina.service.wccs.request

import com.google.gson.annotations.SerializedName

data class TCAcceptRequest(
    @SerializedName(value = "version")
    val version: String,
    @SerializedName(value = "featureName")
    val featureName: String?,
    var authStatus: String? = "open"
)
