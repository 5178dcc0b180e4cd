/*
 * Lets a pointer input scope drop keyboard focus whenever the user taps. detectTapGestures
 * suspends and keeps listening until the surrounding scope is cancelled.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears the current focus on any tap.
internal class OwnerSurveySelfNominationClearFocusHandler(
    private val focusManager: FocusManager,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only taps are handled, so drags and scrolls leave focus alone.
        detectTapGestures(
            onTap = { focusManager.clearFocus() },
        )
    }
}
