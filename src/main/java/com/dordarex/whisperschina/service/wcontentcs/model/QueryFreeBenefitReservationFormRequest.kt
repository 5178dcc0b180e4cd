/*
 * Serializable payload holding the one order ID used to query a free-benefit reservation form.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitReservationFormRequest(
    val orderId: String
)
