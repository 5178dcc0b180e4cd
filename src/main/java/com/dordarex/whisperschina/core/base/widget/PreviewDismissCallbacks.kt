/*
 * A smaller callback pair than DismissGestureCallbacks, holding only drag-state changes and the
 * dismiss signal.
 */
package com.dordarex.whisperschina.core.base.widget

private data class PreviewDismissCallbacks(
    val onDragStateChanged: (Boolean) -> Unit,
    val onDismiss: () -> Unit,
)
