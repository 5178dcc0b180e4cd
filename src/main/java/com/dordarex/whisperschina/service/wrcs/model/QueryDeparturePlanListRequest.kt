/*
 * Holds only the vin for a departure plan list query.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class QueryDeparturePlanListRequest(
    val vin: String,
)
