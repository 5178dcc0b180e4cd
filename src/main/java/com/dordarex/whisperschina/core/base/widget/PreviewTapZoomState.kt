/*
 * Groups a Float scale, a container IntSize and a current Offset into one immutable value.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

private data class PreviewTapZoomState(
    val scale: Float,
    val containerSize: IntSize,
    val currentOffset: Offset
)
