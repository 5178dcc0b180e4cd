/*
 * Holds a single nullable featureName, the one-item form of the list in MultiRequiredTCRequest.
 */
package com.dordarex.whisperschina.service.wccs.request

import com.google.gson.annotations.SerializedName

data class RequiredTCRequest(
    @SerializedName("featureName")
    val featureName: String?,
)
