/*
 * Resets zoom, drag and dismiss-drag progress when a preview's Compose effect is disposed, so a
 * removed preview keeps no stale gesture state.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.runtime.DisposableEffectResult

private class PreviewLifecycleDisposable(
    private val isActive: Boolean,
    private val onZoomStateChanged: (Boolean) -> Unit,
    private val onDragStateChanged: (Boolean) -> Unit,
    private val onDismissDragProgressChanged: (Float) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        // Inactive previews leave the shared callbacks untouched.
        if (!isActive) return
        onZoomStateChanged(false)
        onDragStateChanged(false)
        onDismissDragProgressChanged(0f)
    }
}
