/*
 * Wraps a single nullable coupon id string; callers must check for null.
 */
package com.dordarex.whisperschina.feature.chat.bean

data class JSOpenFreeBenefitRequest(
    val couponId: String?,
)
