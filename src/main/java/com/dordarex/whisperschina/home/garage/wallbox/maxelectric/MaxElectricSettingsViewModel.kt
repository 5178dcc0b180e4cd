/*
 * Holds a wall box's charging current setting and reports each load as a UI action.
 * fetchCurrentElectric sends a loading action, asks the service for the value by serial number,
 * and then either stores the returned data in electricInfo and sends success, or sends an error
 * that carries the service's exception. setElectricInfo replaces the stored value locally and
 * sends the same success action, so observers refresh the same way after a fetch or a local edit.
 */
package com.dordarex.whisperschina.home.garage.wallbox.maxelectric

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.wallbox.ElectricInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.network.service.IWallBoxService

import kotlinx.coroutines.launch

class MaxElectricSettingsViewModel(private val wallBoxService: IWallBoxService) :
    BaseWallBoxViewModel() {

    sealed class MaxElectricSettingsUiAction : UiAction {
        object GetChargeElectricLoading : MaxElectricSettingsUiAction()
        object GetChargeElectricSuccess : MaxElectricSettingsUiAction()
        data class GetChargeElectricError(val exception: WallBoxException) :
            MaxElectricSettingsUiAction()
    }

    /**
     * Only the two methods below write this, and observers read it through electricInfo.
     */
    private val _electricInfo: MutableLiveData<ElectricInfo> = MutableLiveData()
    val electricInfo: LiveData<ElectricInfo> = _electricInfo

    fun fetchCurrentElectric(serialNumber: String) {
        viewModelScope.launch {
            sendUiAction(MaxElectricSettingsUiAction.GetChargeElectricLoading)
            wallBoxService.getChargeElectricInfo(serialNumber).let {
                if (it.isSuccessful) {
                    // The value is stored before the success action is sent, so a handler reacting
                    // to success already sees the new data.
                    _electricInfo.value = it.data
                    sendUiAction(MaxElectricSettingsUiAction.GetChargeElectricSuccess)
                } else {
                    sendUiAction(MaxElectricSettingsUiAction.GetChargeElectricError(it.exception!!))
                }
            }
        }
    }


    fun setElectricInfo(
        electricInfo: ElectricInfo
    ) {
        viewModelScope.launch {
            // The value is set inside a viewModelScope coroutine, which runs on the main
            // dispatcher, so the plain value setter is used here instead of postValue.
            _electricInfo.value = electricInfo
            sendUiAction(MaxElectricSettingsUiAction.GetChargeElectricSuccess)
        }
    }
}
