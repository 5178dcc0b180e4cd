/*
 * Immutable snapshot of a coupon's QR code dialog, with its title, refresh period in seconds,
 * failure flag and version counter.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

data class BenefitQrCodeDialogState(
    val qrCode: String,
    val couponId: String,
    val qrCodeTitle: String = "",
    val duration: Int = DEFAULT_QR_CODE_REFRESH_SECONDS,
    val isRefreshFailed: Boolean = false,
    val refreshVersion: Int = 0
)
