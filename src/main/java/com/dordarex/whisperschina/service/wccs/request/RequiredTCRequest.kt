package com.dordarex.whisperschina.service.wccs.request

import com.google.gson.annotations.SerializedName as mga

/**
 * featureName may be null, unlike the entries of MultiRequiredTCRequest's list.
 */
data class RequiredTCRequest(
    @mga("featureName")
    val featureName: String?,
)
