/*
 * Animates the list to a quick index position, then clears the letter override, but only for the
 * latest selection request id.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal suspend fun scrollToQuickIndexTarget(
    listState: LazyListState,
    targetIndex: Int,
    currentRequestId: Int,
    quickIndexSelectionRequestIdDelegate: MutableIntState,
    quickIndexSelectionOverrideDelegate: MutableState<String?>,
) {
    // The finally block also runs when the animation is cancelled, so an interrupted scroll still
    // reaches the clearing check.
    try {
        listState.animateScrollToItem(targetIndex)
    } finally {
        // Only clear the override if no newer selection request has been made meanwhile
        if (currentRequestId == quickIndexSelectionRequestIdDelegate.intValue) {
            quickIndexSelectionOverrideDelegate.value = null
        }
    }
}
