/*
 * Pairs a wallbox serial number with the charge electric value to set, held as a nullable Int.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class SetCurrentElectricRequest(
    val serialNumber: String?,
    val currentChargeElectric: Int?,
)
