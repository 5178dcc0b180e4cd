/*
 * Holds five transform callbacks and can merge them with a separate set of dismiss callbacks into
 * a single DismissGestureCallbacks value.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.ui.geometry.Offset

private data class PreviewTransformCallbacks(
    val onScaleChanged: (Float) -> Unit,
    val onOffsetChanged: (Offset) -> Unit,
    val onDragOffsetChanged: (Offset) -> Unit,
    val onDragOffsetAnimationChanged: (Boolean) -> Unit,
    val onDismissDragProgressChanged: (Float) -> Unit
) {
    /**
     * Forwards this object's drag offset, drag animation and dismiss progress callbacks as the
     * same references, while drag state and dismissal come from dismissCallbacks; onScaleChanged
     * and onOffsetChanged are not carried over.
     */
    fun toDismissCallbacks(
        dismissCallbacks: PreviewDismissCallbacks
    ): DismissGestureCallbacks {
        return DismissGestureCallbacks(
            onDragOffsetChanged = onDragOffsetChanged,
            onDragOffsetAnimationChanged = onDragOffsetAnimationChanged,
            onDragStateChanged = dismissCallbacks.onDragStateChanged,
            onDismissDragProgressChanged = onDismissDragProgressChanged,
            onDismiss = dismissCallbacks.onDismiss
        )
    }
}
