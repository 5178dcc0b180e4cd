/*
 * Loads the "phase3" password policy text from the service and exposes it as observable state.
 * queryPolicyInfo raises the loading flag around the call, then writes either the title and
 * description with SUCCESS or the exception with ERROR into uiState. If the call is a retry and it
 * fails, the view model also sends a one-time RetryFailed action with the error message.
 */
package com.dordarex.whisperschina.login

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wccs.IWCCSService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewPasswordPolicyViewModel(
    private val wccsService: IWCCSService
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(NewPasswordPolicyUiState())
    val uiState: StateFlow<NewPasswordPolicyUiState> = _uiState

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    companion object {
        const val PASSWORD_PHASE_3: String = "phase3"
    }
    fun queryPolicyInfo(retry: Boolean = false) {
        viewModelScope.launch {
            _loading.emit(true)
            val resource = wccsService.queryPwdPolicyInfo(PASSWORD_PHASE_3)
            // The flag is cleared before the result is checked, so it drops on both success and
            // failure.
            _loading.emit(false)
            if (resource.isSuccess) {
                // Title and description are taken from the nested response data and may be null
                // even on success.
                _uiState.update {
                    it.copy(
                        pageState = ViewLoadStatus.SUCCESS,
                        title = resource.data?.data?.title,
                        description = resource.data?.data?.description
                    )
                }
            } else {
                // copy keeps any earlier title and description, so a failed reload leaves the old
                // text in place and only changes pageState and exception.
                _uiState.update {
                    it.copy(
                        pageState = ViewLoadStatus.ERROR,
                        exception = resource.exception
                    )
                }

                // On a first load, failure shows only through pageState. Only retries also send
                // the message as an action.
                if (retry) {
                    sendUiAction(NewPasswordPolicyUiAction.RetryFailed(resource.errorMsg))
                }
            }
        }
    }

    sealed class NewPasswordPolicyUiAction : UiAction {
        data class RetryFailed(val message: String?) : NewPasswordPolicyUiAction()
    }
}
