/*
 * Pairs the feed's overall status with a separate load-more status, plus loaded items, total count
 * and last update time, each defaulting to idle, empty or zero.
 */
package com.dordarex.whisperschina.feature.concierge.home

import com.dordarex.whisperschina.core.base.LoadMoreStatus

data class ConciergeHomeFeedState(
    val status: ConciergeHomeFeedStatus = ConciergeHomeFeedStatus.IDLE,
    val items: List<ConciergeHomeFeedItem> = emptyList(),
    val total: Int = 0,
    val lastUpdateTime: Long = 0L,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.IDLE,
)
