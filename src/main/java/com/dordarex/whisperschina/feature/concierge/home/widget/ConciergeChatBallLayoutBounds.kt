/*
 * Holds the container size and the top and bottom insets, in pixels, that bound the chat ball.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

internal data class ConciergeChatBallLayoutBounds(
    val containerWidthPx: Float,
    val containerHeightPx: Float,
    val topBoundaryPx: Float,
    val dragAreaTopInsetPx: Float,
    val bottomBoundaryInsetPx: Float,
)
