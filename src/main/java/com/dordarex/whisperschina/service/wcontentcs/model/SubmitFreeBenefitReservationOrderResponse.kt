/*
 * Serializable reply whose only field, an order id, defaults to null when omitted.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class SubmitFreeBenefitReservationOrderResponse(
    val dragonPassOrderId: String? = null,
)
