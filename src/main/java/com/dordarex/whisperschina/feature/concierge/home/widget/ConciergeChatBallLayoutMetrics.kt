/*
 * Turns container bounds, ball diameter and padding into the range the chat ball's center may
 * take, then clamps or snaps centers into it. Each range is inset by the radius plus padding. The
 * vertical range is also inset by the top boundary, the drag inset and the bottom inset.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.ui.geometry.Offset

internal data class ConciergeChatBallLayoutMetrics(
    private val bounds: ConciergeChatBallLayoutBounds,
    private val diameterPx: Float,
    private val horizontalPaddingPx: Float,
    private val verticalPaddingPx: Float,
) {
    private val radiusPx: Float = diameterPx / 2f

    val isReady: Boolean = bounds.containerWidthPx > 0f && bounds.containerHeightPx > 0f

    private val minX: Float = radiusPx + horizontalPaddingPx
    /**
     * Raising maxX to minX stops coerceIn from throwing when the container is narrower than the
     * ball plus its padding.
     */
    private val maxX: Float =
        (bounds.containerWidthPx - radiusPx - horizontalPaddingPx).coerceAtLeast(minX)

    private val minY: Float =
        bounds.topBoundaryPx +
            bounds.dragAreaTopInsetPx +
            verticalPaddingPx +
            radiusPx
    private val maxY: Float =
        (bounds.containerHeightPx - bounds.bottomBoundaryInsetPx - verticalPaddingPx - radiusPx)
            .coerceAtLeast(minY)

    val defaultCenter: Offset = Offset(maxX, maxY)

    fun clamp(center: Offset): Offset {
        return Offset(
            x = center.x.coerceIn(minX, maxX),
            y = center.y.coerceIn(minY, maxY),
        )
    }

    // Snaps the clamped center to the nearer horizontal edge, keeping its vertical position.
    fun snapTarget(center: Offset): Offset {
        val clamped = clamp(center)
        // For example, with a width of 400, a center at x=200 snaps left and one at x=201 snaps
        // right.
        val snappedX = if (clamped.x <= bounds.containerWidthPx / 2f) {
            minX
        } else {
            maxX
        }
        return clamped.copy(x = snappedX)
    }
}
