/*
 * Serializable, optional paging parameters for querying free benefit orders; both default to null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitOrdersRequest(
    val pageNo: Int? = null,
    val pageSize: Int? = null,
)
