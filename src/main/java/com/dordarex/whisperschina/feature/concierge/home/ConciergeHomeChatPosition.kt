/*
 * Holds a two-dimensional float point, used as the chat state's center.
 */
package com.dordarex.whisperschina.feature.concierge.home

data class ConciergeHomeChatPosition(
    val x: Float,
    val y: Float,
)
