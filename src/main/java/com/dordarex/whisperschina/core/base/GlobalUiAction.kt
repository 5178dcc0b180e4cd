/*
 * App-wide UI actions: a parameterless ShowScreenForUs, an error toast with its message, and a
 * failed request's Resource.
 */
package com.dordarex.whisperschina.core.base

import com.dordarex.whisperschina.model.Resource

sealed class GlobalUiAction : UiAction {

    data object ShowScreenForUs : GlobalUiAction()

    data class ShowErrorToast(val message: String) : GlobalUiAction()

    data class RequestFail(val resource: Resource<*>) : GlobalUiAction()
}
