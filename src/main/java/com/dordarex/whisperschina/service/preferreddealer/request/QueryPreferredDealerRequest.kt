/*
 * Request body for the preferred-dealer query, carrying only the vin.
 */
package com.dordarex.whisperschina.service.preferreddealer.request

data class QueryPreferredDealerRequest(
    val vin: String
)
