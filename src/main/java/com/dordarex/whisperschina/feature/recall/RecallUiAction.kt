/*
 * UI actions for recall screens; the only one carries an error toast's text.
 */
package com.dordarex.whisperschina.feature.recall

import com.dordarex.whisperschina.core.base.UiAction

sealed class RecallUiAction : UiAction {
    data class RecallExceptionToast(val toast: String) : RecallUiAction()
}
