/*
 * Pairs a wallbox serial number with the easy charge switch status, held as a nullable string
 * rather than a boolean.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class SetEasyChargeSwitchRequest(
    val serialNumber: String?,
    //开关状态
    val switchStatus: String?
)
