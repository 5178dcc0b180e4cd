/*
 * Serializable request body that names the single coupon id to receive.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ReceiveFreeBenefitCouponRequest(
    val couponId: String,
)
