/*
 * Backs a confirm screen that removes a dealer as a vehicle's preferred dealer. On creation it
 * looks up the dealer by number so the screen can show its name. On confirm it asks the repository
 * to delete the pairing of vin and dealerNo. It then reports the outcome as a one-shot Success or
 * Fail action and passes it to DealerCountLy.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PreferredDealerDeleteViewModel(
    private val vin: String,
    private val dealerNo: String,
    private val preferredDealerRepository: IPreferredDealerRepository,
) : BaseViewModel() {

    sealed class PreferredDealerDeleteUiAction : UiAction {
        data object Success : PreferredDealerDeleteUiAction()
        data object Fail : PreferredDealerDeleteUiAction()
    }


    private val _uiState = MutableStateFlow(PreferredDealerDeleteUiState())
    val uiState: StateFlow<PreferredDealerDeleteUiState> = _uiState.asStateFlow()


    init {
        findDealer()
    }

    private fun findDealer(){
        viewModelScope.launch {
            // The lookup runs in the background, so dealerName stays at its initial value until
            // this returns.
            val dealer = preferredDealerRepository.queryLOSDealer(dealerNo)
            _uiState.update {
                // A dealer that isn't found leaves the name as an empty string, not null.
                it.copy(dealerName = dealer?.name.orEmpty())
            }
        }
    }

    fun onConfirmClick(){
        viewModelScope.launch {
            // isLoading is set before the suspending delete and cleared only after the action is
            // sent, so progress covers the whole request.
            _uiState.update {
                it.copy(isLoading = true)
            }
            val result = preferredDealerRepository.deletePreferredDealer(vin, dealerNo)
            if(result.isSuccess()){
                sendUiAction(PreferredDealerDeleteUiAction.Success)
            } else {
                sendUiAction(PreferredDealerDeleteUiAction.Fail)
            }
            _uiState.update {
                it.copy(isLoading = false)
            }
            // Tracking runs last and records the same success flag that chose the action.
            DealerCountLy.confirmDeleteOSEvent(result.isSuccess(), vin)
        }
    }
}
