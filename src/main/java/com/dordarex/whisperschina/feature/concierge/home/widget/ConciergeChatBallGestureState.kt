/*
 * Tracks one pointer's accumulated drag and whether dragging has started.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

internal class ConciergeChatBallGestureState(
    val pointerId: PointerId,
    var totalDrag: Offset = Offset.Zero,
    var isDragging: Boolean = false,
) {
    /**
     * For example, with slop 8 and a drag of (6, 8), the distance is 10, so dragging may start.
     */
    fun shouldStartDragging(touchSlop: Float): Boolean = !isDragging && totalDrag.getDistance() > touchSlop
}
