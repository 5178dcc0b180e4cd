/*
 * Bundles five callbacks so drag offset, offset animation, drag state, dismiss progress and the
 * final dismiss signal are passed together.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.ui.geometry.Offset

private data class DismissGestureCallbacks(
    val onDragOffsetChanged: (Offset) -> Unit,
    val onDragOffsetAnimationChanged: (Boolean) -> Unit,
    val onDragStateChanged: (Boolean) -> Unit,
    val onDismissDragProgressChanged: (Float) -> Unit,
    val onDismiss: () -> Unit,
)
