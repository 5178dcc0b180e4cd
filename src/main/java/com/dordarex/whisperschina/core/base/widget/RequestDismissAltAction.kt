/*
 * Same closing-state-bound dismiss callback, exposed as a separate function type.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.runtime.MutableState

private class RequestDismissAltAction(
    private val isClosing: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() = requestDismiss(isClosing)
}
