@file:JvmName("RRSwipeStateKt")

package com.dordarex.whisperschina.uikit.compose.swipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Creates and remembers [RRSwipeState]. Call [RRSwipeState.open] or [RRSwipeState.close] from
 * other composables to open or close it programmatically.
 */
@Composable
fun rememberRRSwipeState(side: RRSwipeSide? = null): RRSwipeState {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on side, so passing a different side creates a new state and drops the current offset.
    return remember(coroutineScope, side) { RRSwipeState(coroutineScope, side) }
}
