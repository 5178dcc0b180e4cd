/*
 * Looks up the vehicle with a given VIN and publishes it, or null, through vehicleBean.
 * getVehicleBean starts a coroutine in viewModelScope that calls tryGetVehicles. That call asks
 * the repository for vehicles, loads telematic states only when that request succeeds, and then
 * returns the repository's cached list rather than the fetched result. The coroutine then scans
 * that list for an exact VIN match.
 */
package com.dordarex.whisperschina.home.garage.cdp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.launch

class CDPEntranceViewModel(private val garageRepository: IGarageRepository) : BaseViewModel() {

    val vehicleBean = MutableLiveData<VehicleBean?>()

    fun getVehicleBean(vin: String) {
        viewModelScope.launch {
            val list = tryGetVehicles(vin)
            // LoadingFinish goes out before vehicleBean is set, on every path, including a null or
            // empty list.
            sendUiAction(CDPEntranceViewModelAction.LoadingFinish)
            if (list.isNullOrEmpty()) {
                vehicleBean.value = null
                return@launch
            }
            list.forEach {
                if (it.vin == vin) {
                    vehicleBean.value = it
                    return@launch
                }
            }
            vehicleBean.value = null
        }
    }

    private suspend fun tryGetVehicles(vin: String): List<VehicleBean>? {
        // Only fetch from the server when the vehicle is not already in the garage store
        val needFetchVehicles = garageStore.getVehicles()?.any { it.vin == vin } != true
        val vehicleResource = garageRepository.getVehicles(needFetchVehicles)
        if (vehicleResource.isSuccess) garageRepository.getTelematicStates()
        return garageRepository.getCachedVehicles()
    }

    sealed class CDPEntranceViewModelAction : UiAction {
        object LoadingFinish : CDPEntranceViewModelAction()
    }
}
