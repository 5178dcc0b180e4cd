/*
 * Click actions a benefit button can trigger, with None for no action.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

enum class BenefitActionClick {
    ClaimNow,
    ViewOrder,
    ConsultConcierge,
    BookNow,
    ViewCouponCode,
    ViewQrCode,
    None,
}
