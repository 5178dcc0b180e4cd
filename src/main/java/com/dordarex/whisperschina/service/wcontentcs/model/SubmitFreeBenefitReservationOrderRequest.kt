/*
 * Holds the data for submitting a free-benefit reservation order; only couponId and orderId must
 * be given, and every other field defaults to null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * Whether the null defaults appear when encoded depends on the Json instance's encodeDefaults
 * setting.
 */
@Serializable
data class SubmitFreeBenefitReservationOrderRequest(
    val couponId: String,
    val orderId: String,
    val resourceCode: String? = null,
    val sassNetworkId: String? = null,
    val skuCode: String? = null,
    val skuName: String? = null,
    val bookingDate: String? = null,
    val location: String? = null,
    val remark: String? = null,
    val phoneNo: String? = null,
    val userName: String? = null,
)
