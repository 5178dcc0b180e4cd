/*
 * Carries the outcome of a lucky draw. Any part of it may be null, including the prize.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ExecuteLuckyDrawBean(
    val userDrawStatus: UserLuckyDrawStatus?,
    val orderId: String?,           // 抽獎訂單編號

    val prize: PrizeBean?,
    val gallery: GalleryBean?,
)
