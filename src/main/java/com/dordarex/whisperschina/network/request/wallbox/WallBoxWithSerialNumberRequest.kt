/*
 * Data holder carrying a nullable serial number for a wall box request.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class WallBoxWithSerialNumberRequest(
    val serialNumber: String?
)
