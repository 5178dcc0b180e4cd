/*
 * Holds an optional title resource and required icon resource for an order status.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

internal data class BenefitOrderStatusDisplay(
    val titleRes: Int?,
    val iconRes: Int,
)
