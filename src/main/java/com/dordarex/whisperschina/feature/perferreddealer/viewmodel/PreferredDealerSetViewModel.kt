/*
 * Backs a confirm screen that makes one dealer the preferred dealer for a vehicle. At construction
 * it starts an asynchronous lookup of the dealer's name and region, and it reads the vehicle's
 * name and mode code synchronously from the module interface. On confirm it asks the repository to
 * update the pairing, emits Success or Fail, and logs the outcome. The log reads the vehicle and
 * dealer names back from uiState, so it reports whatever the dealer lookup had written by then.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PreferredDealerSetViewModel(
    private val vin: String,
    private val dealerNo: String,
    private val preferredDealerRepository: IPreferredDealerRepository,
    private val moduleInterface: IPreferredDealerModule
) : BaseViewModel() {

    /**
     * Second element of the vehicle info pair. It is kept outside uiState, is only passed on to
     * tracking, and may stay null.
     */
    private var _modeCode :String? = null

    sealed class PreferredDealerSetUiAction : UiAction {
        data object Success : PreferredDealerSetUiAction()
        data object Fail : PreferredDealerSetUiAction()
    }


    private val _uiState = MutableStateFlow(PreferredDealerSetUiState())
    val uiState: StateFlow<PreferredDealerSetUiState> = _uiState.asStateFlow()


    init {
        findDealer()
        findVehicle()
    }

    private fun findDealer(){
        viewModelScope.launch {
            val dealer = preferredDealerRepository.queryLOSDealer(dealerNo)
            _uiState.update {
                // Region reads "city | country", so Shanghai and China give "Shanghai | China". A
                // dealer that isn't found leaves only the separator.
                it.copy(dealerName = dealer?.name.orEmpty(), dealerRegion = "${dealer?.city.orEmpty()} | ${dealer?.country.orEmpty()}")
            }
        }
    }

    private fun findVehicle(){
        val vehicleName = moduleInterface.getVehicleInfo(vin)
        val vehicleFirst = vehicleName.first.orEmpty()
        // Names written only in letters are padded with a space on each side
        val vehicleNameFormat = if(vehicleFirst.onlyAlphabet()){
            " $vehicleFirst "
        } else {
            vehicleFirst
        }
        // The mode code is stored before the state update and is read back only in onConfirmClick.
        this._modeCode = vehicleName.second
        _uiState.update {
            it.copy(vehicleName = vehicleNameFormat)
        }
    }

    fun onConfirmClick(){
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true)
            }
            val result = preferredDealerRepository.updatePreferredDealer(vin, dealerNo)
            if(result.isSuccess()){
                sendUiAction(PreferredDealerSetUiAction.Success)
            } else {
                sendUiAction(PreferredDealerSetUiAction.Fail)
            }
            _uiState.update {
                it.copy(isLoading = false)
            }
            // modeName is the display form of the name, so a letter-only name such as "Model"
            // reaches tracking as " Model " with its padding.
            DealerCountLy.confirmSetPreferredEvent(
                result.isSuccess(),
                _modeCode,
                modeName = uiState.value.vehicleName,
                dealerName = uiState.value.dealerName,
                vin
            )
        }
    }
}
