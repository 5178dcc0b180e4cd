/*
 * Holds a non-null list of feature names, which Gson writes as featureNameList.
 */
package com.dordarex.whisperschina.service.wccs.request

import com.google.gson.annotations.SerializedName

data class MultiRequiredTCRequest(
    @SerializedName("featureNameList")
    val featureNameList: List<String>,
)
