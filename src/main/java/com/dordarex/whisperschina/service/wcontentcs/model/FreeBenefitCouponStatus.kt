/*
 * Lists eight coupon states, whose declaration order sets each constant's ordinal and comparison
 * order.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class FreeBenefitCouponStatus {
    NOT_STARTED,
    CLAIMABLE,
    TO_BE_USED,
    USED,
    EXPIRED_RECLAIMABLE,
    CLAIM_ENDED,
    SOLD_OUT,
    UNAVAILABLE
}
