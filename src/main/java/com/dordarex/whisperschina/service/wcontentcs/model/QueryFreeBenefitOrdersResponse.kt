/*
 * Holds one page of free benefit orders with its paging counts; keys missing from the input decode
 * as zero or an empty record list.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitOrdersResponse(
    val pageNo: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0,
    val pageAmount: Int = 0,
    val records: List<FreeBenefitOrder> = emptyList(),
)
