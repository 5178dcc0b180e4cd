package com.dordarex.whisperschina.network.request.wallbox

/**
 * Request body for stopping a charging session.
 */
data class StopChargeRequest(
    val serialNumber: String?,
    val chargeSerialNum: String?,
)
