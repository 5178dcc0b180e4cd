/*
 * Pairs a wallbox serial number with the current RFID version string; both are nullable.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class RFIDStatusRequest(
    val serialNumber: String?,
    val rfidCurrentVersion:String?,
)
