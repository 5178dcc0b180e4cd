package com.dordarex.whisperschina.network.request.wallbox

/**
 * Request body for starting a charging session.
 */
data class StartChargeRequest(
    val serialNumber: String?,
    val chargeType: String?,
    val orderlyChargeInfo: StartOrderlyChargeInfo?,
)
