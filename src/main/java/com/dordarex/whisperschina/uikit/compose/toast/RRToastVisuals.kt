package com.dordarex.whisperschina.uikit.compose.toast

/**
 * Immutable representation of the content displayed by a toast.
 *
 * ## Properties
 * - `message` – Text rendered inside the toast.
 * - `style` – Style that selects the visual treatment.
 * - `duration` – Auto-dismiss duration.
 * - `autoDismiss` – Whether the toast is dismissed automatically after [duration].
 */
data class RRToastVisuals(
    val message: String,
    val style: RRToastStyle,
    val duration: Long,
    val autoDismiss: Boolean
)
