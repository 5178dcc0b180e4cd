/*
 * Request body carrying one required, non-null category string for a POI filter query.
 */
package com.dordarex.whisperschina.network.request

data class QueryPoiFilterRequest(
    val category: String,
)
