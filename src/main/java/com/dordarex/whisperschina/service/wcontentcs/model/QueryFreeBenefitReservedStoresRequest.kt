package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * Request body for querying free-benefit reserved stores.
 */
@Serializable
data class QueryFreeBenefitReservedStoresRequest(
    val resourcePackageCode: String
)
