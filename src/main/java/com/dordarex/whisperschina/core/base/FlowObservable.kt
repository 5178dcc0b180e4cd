/*
 * Exposes a read-only stream of UI actions, and BaseViewModel implements it.
 */
package com.dordarex.whisperschina.core.base

import kotlinx.coroutines.flow.SharedFlow

interface FlowObservable {
    val uiActionFlow: SharedFlow<UiAction>
}
