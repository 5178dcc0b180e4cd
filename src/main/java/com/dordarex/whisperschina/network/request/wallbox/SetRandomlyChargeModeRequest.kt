package com.dordarex.whisperschina.network.request.wallbox

import com.dordarex.whisperschina.model.wallbox.RandomlyChargeStatus

/**
 * Request body for modifying randomly-charge preference.
 */
data class SetRandomlyChargeModeRequest(
    val serialNumber: String?,
    val status: RandomlyChargeStatus?,
)
