/*
 * Carries one benefit order for kotlinx.serialization; every field is nullable and defaults to
 * null, so keys missing from the input decode as null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * The status text must equal one of FreeBenefitOrderStatus's constant names.
 */
@Serializable
data class FreeBenefitOrder(
    val orderId: String? = null,
    val orderType: String? = null,
    val rightName: String? = null,
    val rightType: String? = null,
    val rightTypeCn: String? = null,
    val status: FreeBenefitOrderStatus? = null,
    val imageUrl: String? = null,
    val createTime: String? = null,
)
