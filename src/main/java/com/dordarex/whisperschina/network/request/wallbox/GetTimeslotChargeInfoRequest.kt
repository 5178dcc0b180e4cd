/*
 * Carries only a nullable wallbox serial number for the timeslot charge info query.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class GetTimeslotChargeInfoRequest(
    val serialNumber: String?,
)
