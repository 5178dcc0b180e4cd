/*
 * Pairs a wallbox serial number with a page number for charge history; both are nullable.
 */
package com.dordarex.whisperschina.network.request.wallbox

data class ChargeHistoryRequest(
    val serialNumber: String?,
    val pageNo: Int?
)
