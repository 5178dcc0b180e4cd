/*
 * Serializable payload holding the single order ID used to query a free-benefit QR code.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitQrCodeRequest(
    val orderId: String
)
