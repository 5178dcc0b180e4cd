/*
 * Loads the PICF list from UserService in a coroutine and publishes each step as a PICFUiState on
 * a StateFlow. A query sets loading, clears it once the service returns, then records either a
 * normal page with the data or an error page with the exception, optionally sending a toast
 * action.
 */
package com.dordarex.whisperschina.home.profile.settings

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.cwus.UserService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalInfoCollectionFrequencyViewModel(
    private val userService: UserService,
) : BaseViewModel() {

    private var _uiState = MutableStateFlow(PICFUiState())
    val uiState: StateFlow<PICFUiState> = _uiState

    fun queryPICFList(showToast: Boolean = false) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    loading = true
                )
            }
            val jumpUrlResource = userService.queryPICFList()
            // Loading is cleared before the result is checked, so observers see loading false on
            // both the success and failure paths.
            _uiState.update {
                it.copy(
                    loading = false
                )
            }
            if (jumpUrlResource.isSuccess()) {
                // pageData can still be null here when the response carries no nested data.
                _uiState.update {
                    it.copy(
                        pageState = PageState.NORMAL,
                        pageData = jumpUrlResource.data?.data
                    )
                }
            } else {
                // pageData is cleared on failure so stale items from an earlier success don't stay
                // visible under the error state.
                _uiState.update {
                    it.copy(
                        pageState = PageState.ERROR,
                        pageData = null,
                        exception = jumpUrlResource.exception
                    )
                }
                if (showToast) {
                    sendUiAction(
                        PICFToastUiAction.QueryErrorToastAction(
                            jumpUrlResource.errorMsg
                        )
                    )
                }
            }
        }
    }
}
