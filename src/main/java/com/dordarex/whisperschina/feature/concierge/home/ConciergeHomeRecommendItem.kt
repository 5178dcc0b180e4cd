/*
 * One recommended entry: content id, title and a nullable image URL.
 */
package com.dordarex.whisperschina.feature.concierge.home

data class ConciergeHomeRecommendItem(
    val contentId: Long,
    val title: String,
    val imageUrl: String?
)
