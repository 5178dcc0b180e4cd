/*
 * Snapshot of preview gesture inputs: scale, touch slop, integer container size, and separate
 * current and drag offsets.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

private data class PreviewGestureState(
    val scale: Float,
    val touchSlop: Float,
    val containerSize: IntSize,
    val currentOffset: Offset,
    val currentDragOffset: Offset,
)
