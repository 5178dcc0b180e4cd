/*
 * Data holder carrying a nullable serial number for a wall box request.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class WallBoxVersionRequest(
    val serialNumber: String?
)
