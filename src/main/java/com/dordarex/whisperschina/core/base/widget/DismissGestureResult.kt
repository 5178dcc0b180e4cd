/*
 * Groups a dismiss-drag flag and drag Offset with a Compose VelocityTracker; copy() shares the
 * same mutable tracker instance.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker

private data class DismissGestureResult(
    val isDraggingToDismiss: Boolean,
    val dragOffset: Offset,
    val velocityTracker: VelocityTracker,
)
