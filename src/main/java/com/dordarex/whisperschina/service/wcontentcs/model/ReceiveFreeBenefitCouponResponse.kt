/*
 * Serializable response whose three fields all default to null, so absent JSON keys still decode.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ReceiveFreeBenefitCouponResponse(
    val orderId: String? = null,
    val receiveSuccessTip: String? = null,
    val equityCouponCode: String? = null
)
