package com.dordarex.whisperschina.network.request.wallbox

/**
 * Request body for a vehicle's easy-charge switch.
 */
data class SetVehicleEasyChargeSwitchRequest(
    val serialNumber: String?,
    val vin: String?,
    val switchStatus: String?,
)
