/*
 * Carries one lucky draw's state for a content item, along with the current user's draw and
 * address status and the related prize and gallery data.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * Every property is nullable and has no default, so callers must pass each value explicitly and
 * null-check each one before use.
 */
data class QueryLuckyDrawBean(
    val luckyDrawId: Int?,
    val contentId: Long?,
    val luckyDrawStatus: LuckyDrawStatus?,
    val htmlUrl: String?,
    val luckyDrawCount: Int?,
    val userDrawCount: Int?,
    val luckyDrawEnable: Boolean?,
    val startTime: Long?,
    val activeDays: Int?,
    val totalDays: Int?,
    val userDrawStatus: UserLuckyDrawStatus?,
    val addressStatus: LuckyDrawAddressStatus?,
    val updateLimitHours: Int?,
    val orderId: String?,
    val prize: PrizeBean?,
    val gallery: GalleryBean?,
    val giftBoxId : String?, //礼盒id
    val headLine : String?, // 标语
)
