package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/** Response root object */
@Serializable
data class QueryFreeBenefitReservedStoresResponse(
    /** Store list */
    val stores: List<FreeBenefitReservedStore>? = null
)
