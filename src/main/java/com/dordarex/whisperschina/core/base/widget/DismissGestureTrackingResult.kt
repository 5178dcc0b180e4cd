/*
 * Carries the dismiss-drag flag and two loop-control flags, both false unless set.
 */
package com.dordarex.whisperschina.core.base.widget

private data class DismissGestureTrackingResult(
    val isDraggingToDismiss: Boolean,
    val shouldContinue: Boolean = false,
    val shouldBreak: Boolean = false,
)
