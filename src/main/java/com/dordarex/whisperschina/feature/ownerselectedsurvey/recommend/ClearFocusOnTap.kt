package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Pointer input handler that drops the current focus on any tap.
internal fun ClearFocusOnTap(focusManager: FocusManager): PointerInputEventHandler = PointerInputEventHandler {
    // Only onTap is set, so a press cancelled before release leaves focus unchanged.
    detectTapGestures (
        onTap = { focusManager.clearFocus() }
    )
}
