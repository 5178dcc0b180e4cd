/*
 * Serializable request holding the single order id used to query order details.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitOrderDetailRequest(
    val dragonPassOrderId: String
)
