/*
 * Carries only a nullable wallbox serial number for the easy charge info query.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class GetEasyChargeInfoRequest(
    val serialNumber: String?,
)
