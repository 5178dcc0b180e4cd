/*
 * Holds the details of one free-benefit order, decoded with kotlinx.serialization, bringing
 * coupon, SKU, order status, booking location and contact fields together in one immutable value.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that leaves out any field still
 * decodes. Times and dates stay as raw strings with no parsing.
 */
@Serializable
data class QueryFreeBenefitOrderDetailResponse(
    val orderId: String? = null,
    val dragonPassOrderId: String? = null,
    val couponId: String? = null,
    val couponType: FreeBenefitCouponType? = null,
    val couponName: String? = null,
    val couponImageUrl: String? = null,
    val benefitDesc: String? = null,
    val usageRule: String? = null,
    val skuCode: String? = null,
    val skuName: String? = null,
    val skuTitle: String? = null,
    val status: FreeBenefitOrderStatus? = null,
    val statusDesc: String? = null,
    val locationMode: FreeBenefitLocationMode? = null,
    val locationHtmlUrl: String? = null,
    val bookingDate: String? = null,
    val location: String? = null,
    val contactTime: String? = null,
    val remark: String? = null,
    val phoneNo: String? = null,
    val userName: String? = null,
    val orderCreateTime: String? = null,
    val orderUpdateTime: String? = null,
    val equityCouponCode: String? = null,
)
