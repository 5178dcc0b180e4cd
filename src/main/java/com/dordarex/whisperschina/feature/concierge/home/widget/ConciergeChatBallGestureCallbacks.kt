/*
 * Bundles the chat ball's gesture callbacks and decides how a finished gesture is reported.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.ui.geometry.Offset

internal class ConciergeChatBallGestureCallbacks(
    val currentCenter: () -> Offset,
    val onDragStarted: () -> Unit,
    val onDrag: (Offset) -> Unit,
    val onDragFinished: () -> Unit,
    val onClick: () -> Unit,
) {
    /**
     * A gesture that ends with isDragging false is reported as a click.
     */
    fun onGestureFinished(isDragging: Boolean) {
        if (isDragging) {
            onDragFinished()
        } else {
            onClick()
        }
    }
}
