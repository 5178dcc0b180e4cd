/*
 * Request carrying a required vin and an optional gcId.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class QueryBusinessConflictRequest(
    val vin: String,
    val gcId: String?
)
