package com.dordarex.whisperschina.network.request.wallbox

/**
 * Request body for changing an RFID card.
 */
data class SetRFIDRequest(
    val serialNumber: String?,
    val rfidNumber: String?,
    val type: String? = "ADD",
)
