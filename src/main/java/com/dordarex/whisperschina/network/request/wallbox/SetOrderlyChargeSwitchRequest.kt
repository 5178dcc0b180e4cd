package com.dordarex.whisperschina.network.request.wallbox

/**
 * Request body for modifying orderly-charge preference.
 */
data class SetOrderlyChargeSwitchRequest(
    val serialNumber: String?,
    val status: String?,
)
