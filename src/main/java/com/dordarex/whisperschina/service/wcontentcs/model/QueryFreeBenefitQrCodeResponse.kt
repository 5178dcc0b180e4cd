/*
 * Serializable result carrying a QR code string, its title text, and an integer duration.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitQrCodeResponse(
    val qrCode: String,
    val qrCodeTitle: String,
    val duration:Int,
)
