package com.dordarex.whisperschina.model.wallbox

/**
 * Equality and hashCode compare only the nullable vin.
 */
data class RespVehiclesInfo(
    val vin: String?
) {
}
