/*
 * Tracks one touch on the quick index strip, mapping its vertical offset to a letter on the first
 * down and on each later move, reporting only changes, until the pointer lifts or no change
 * arrives.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private suspend fun AwaitPointerEventScope.trackQuickIndexDrag(
    letters: List<String>,
    onLetterChanged: (String) -> Unit
) {
    // requireUnconsumed = false lets tracking start even if another handler already consumed the
    // down event.
    val down = awaitFirstDown(requireUnconsumed = false)
    var currentIndex = quickIndexLetterIndexForTouchOffset(
        touchOffsetY = down.position.y,
        containerHeight = size.height,
        letterCount = letters.size
    )
    onLetterChanged(letters[currentIndex])

    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull() ?: break
        if (!change.pressed) break

        val nextIndex = quickIndexLetterIndexForTouchOffset(
            touchOffsetY = change.position.y,
            containerHeight = size.height,
            letterCount = letters.size
        )
        if (nextIndex != currentIndex) {
            currentIndex = nextIndex
            onLetterChanged(letters[currentIndex])
        }
        change.consume()
    }
}
