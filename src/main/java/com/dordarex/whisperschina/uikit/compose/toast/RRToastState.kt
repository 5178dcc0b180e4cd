package com.dordarex.whisperschina.uikit.compose.toast

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.ranges.coerceAtLeast

/**
 * Host state for transient Toasts.
 *
 * ## Characteristics
 * - Stores a single current toast instead of maintaining a queue.
 * - Supports explicit manual dismissal through [dismiss].
 */
class RRToastState {

    private var nextToastId by mutableLongStateOf(0L)

    /**
     * The toast currently visible, or null if there is none.
     */
    internal var currentToast by mutableStateOf<RRToastData?>(null)
        private set

    /**
     * Shows a text toast with the given [style] and [duration].
     * Blank messages are ignored.
     */
    fun show(
        message: String,
        style: RRToastStyle = RRToastStyle.Black,
        duration: Long = 1500L,
        autoDismiss: Boolean = true
    ) {
        // Whitespace-only messages trim to empty and are dropped without changing the current
        // toast.
        val normalizedMessage = message.trim()
        if (normalizedMessage.isEmpty()) return

        // Every shown toast gets a fresh id, so dismiss(id) for an earlier toast cannot clear a
        // later one.
        val currentId = nextToastId
        nextToastId = currentId + 1

        // Negative durations become zero, e.g. -200 becomes 0.
        val normalizedDuration = duration.coerceAtLeast(0L)
        val visuals = RRToastVisuals(
            message = normalizedMessage,
            style = style,
            duration = normalizedDuration,
            autoDismiss = autoDismiss
        )
        // Replaces any visible toast outright; the earlier one is not queued.
        currentToast = RRToastData(id = currentId, visuals = visuals)
    }

    /**
     * Shows a toast with the upper-cased message from [messageRes]. */
    fun show(
        context: Context,
        @StringRes messageRes: Int,
        style: RRToastStyle = RRToastStyle.Black,
        duration: Long = 1500L,
        autoDismiss: Boolean = true
    ) {
        // A blank resource string is still passed on and then ignored by the text overload.
        val message = context.getString(messageRes).uppercase()
        show(
            message = message,
            style = style,
            duration = duration,
            autoDismiss = autoDismiss
        )
    }

    /**
     * Immediately removes the currently visible toast.
     */
    fun dismiss() {
        currentToast = null
    }

    internal fun dismiss(id: Long) {
        val currentToastValue = currentToast ?: return
        if (currentToastValue.id == id) {
            currentToast = null
        }
    }
}
