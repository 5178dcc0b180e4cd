package com.dordarex.whisperschina.service.wccs.request

import unnamed.mga

/**
 * The list is never null but may be empty; its names go unchecked.
 */
data class MultiRequiredTCRequest(
    @mga("featureNameList")
    val featureNameList: List<String>,
)
