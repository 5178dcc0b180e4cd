/*
 * Carries only a nullable wallbox serial number for the charge electric query.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class GetChargeElectricRequest(
    val serialNumber: String?,
)
