package com.dordarex.whisperschina.feature.concierge.home

/**
 * 记录列表滚动到哪里的快照。
 */
data class ConciergeHomeGridScrollSnapshot(
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0
)
