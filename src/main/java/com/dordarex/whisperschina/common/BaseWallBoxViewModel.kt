/*
 * Base view model that exposes one shared stream of UI actions: subclasses push actions through
 * the suspending sendUiAction, and observers collect uiActionFlow as a read-only SharedFlow.
 */
package com.dordarex.whisperschina.common

import androidx.lifecycle.ViewModel
import com.dordarex.whisperschina.core.base.FlowObservable
import com.dordarex.whisperschina.core.base.UiAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

open class BaseWallBoxViewModel : ViewModel(), FlowObservable {

    /**
     * There is no replay and no buffer, so an action sent while nothing is collecting is lost, and
     * emit suspends until the current collectors take it.
     */
    private val _uiActionFlow: MutableSharedFlow<UiAction> = MutableSharedFlow()
    override val uiActionFlow: SharedFlow<UiAction> = _uiActionFlow

    suspend fun sendUiAction(action: UiAction) {
        _uiActionFlow.emit(action)
    }

}
