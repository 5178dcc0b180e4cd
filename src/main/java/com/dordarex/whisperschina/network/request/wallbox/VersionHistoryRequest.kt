package com.dordarex.whisperschina.network.request.wallbox

/**
 * Request body for querying the version history of a charger.
 */
data class VersionHistoryRequest(
    val serialNumber: String?,
    val pageNo: Int?,
)
