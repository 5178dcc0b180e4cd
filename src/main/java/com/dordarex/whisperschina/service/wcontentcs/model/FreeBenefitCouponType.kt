/*
 * Lists the three coupon kinds that the summary's couponType field can hold.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class FreeBenefitCouponType {
    BOOKING,
    QR,
    CODE,
}
