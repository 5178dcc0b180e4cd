package com.dordarex.whisperschina.service.wccs.request

import com.google.gson.annotations.SerializedName as mga

/**
 * The list is never null but may be empty; its names go unchecked.
 */
data class MultiRequiredTCRequest(
    @mga("featureNameList")
    val featureNameList: List<String>,
)
