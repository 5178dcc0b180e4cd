/*
 * Holds one home feed entry: content type and image URL may be null, tags default to empty and
 * badge to NONE.
 */
package com.dordarex.whisperschina.feature.concierge.home

data class ConciergeHomeFeedItem(
    val contentId: Long,
    val contentTypeId: Long?,
    val title: String,
    val imageUrl: String?,
    val tagList: List<String> = emptyList(),
    val badge: ConciergeHomeFeedBadge = ConciergeHomeFeedBadge.NONE,
)
