/*
 * Two values telling whether a QR code refresh is automatic or manual.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

enum class BenefitQrCodeRefreshTrigger {
    Auto,
    Manual
}
