package com.dordarex.whisperschina.network.request.wallbox

/**
 * Request body for modifying time-slot charge preference.
 */
data class SetTimeslotChargeInfoRequest(
    val serialNumber: String?,
    val status: String?,
    val reserveStartTime: String?,
    val reserveEndTime: String?,
)
