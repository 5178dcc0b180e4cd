/*
 * Carries a wallbox's serial number, name, address and coordinates for binding; longitude and
 * latitude are strings, and every field is nullable.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class BindWallBoxRequest(
    val serialNumber: String?,
    val wallboxName: String?,
    val wallboxAddress: String?,
    val longitude: String?,
    val latitude: String?
)
