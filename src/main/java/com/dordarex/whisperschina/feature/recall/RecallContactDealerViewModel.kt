/*
 * Works out which dealer a vehicle's recall contact action should show and sends it to the screen
 * as a UI action. A click starts queryDealerInfo in viewModelScope. That method reloads the
 * garage's vehicles, loads telematic states, then takes one of two branches. Non-telematic
 * vehicles look up their after-sales dealer in the guest dealer list, while the others query the
 * preferred dealer by VIN. The loading flag is set at the start and cleared at the end or by
 * requestError.
 */
package com.dordarex.whisperschina.feature.recall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.recall.RecallContactDealerViewModel.RecallDetailToDealerUiAction.AfterSalesDealer
import com.dordarex.whisperschina.feature.recall.RecallContactDealerViewModel.RecallDetailToDealerUiAction.ContactExceptionToast
import com.dordarex.whisperschina.feature.recall.RecallContactDealerViewModel.RecallDetailToDealerUiAction.PreferredDealer
import com.dordarex.whisperschina.network.WhispersNetWorkManager
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import kotlinx.coroutines.launch

/**
 *Description: RecallContactDealerViewModel
 */
class RecallContactDealerViewModel(
    private val garageRepository: IGarageRepository,
    private val dealerService: IDealerService,
    private val preferredDealerRepository: IPreferredDealerRepository
) : BaseViewModel() {

    var loading = MutableLiveData(false)

    sealed class RecallDetailToDealerUiAction : UiAction {

        data class AfterSalesDealer(val dealerNo: String?, val dealerName: String?) : RecallDetailToDealerUiAction()

        data class PreferredDealer(val dealer: LOSDealer?) : RecallDetailToDealerUiAction()

        data class ContactExceptionToast(val toast: String): RecallDetailToDealerUiAction()
    }

    /**
     * Sends the toast and clears loading so each early exit leaves the loading state off; it
     * returns Unit, so callers can write `return requestError(...)`.
     */
    private suspend fun requestError(message: String) {
        sendUiAction(ContactExceptionToast(message))

        loading.value = false
    }

    fun onContactDealerClick(vin: String) {
        viewModelScope.launch {
            queryDealerInfo(vin)
        }
    }

    suspend fun queryDealerInfo(vin: String) {
        loading.value = true

        val vehiclesRes = garageRepository.getVehicles(forceRequest = true)
        val vehicles: List<VehicleBean>? = vehiclesRes.data?.data?.filter { it.vin == vin }
        // With no vehicle for this VIN, or no data at all, it stops with the vehicles response's
        // error message.
        val currentVehicle = vehicles?.firstOrNull() ?: return requestError(vehiclesRes.errorMsg)
        val telematicRes = garageRepository.getTelematicStates()
        if (telematicRes.isError()) return requestError(telematicRes.errorMsg)
        // The state is read from garageStore rather than from telematicRes, so this lookup must
        // follow a successful getTelematicStates call.
        val telematicState = garageStore.getTelematicStateByVin(vin) ?: return requestError(WhispersNetWorkManager.commonServerError)

        // The dealer number comes from the vehicle, but it counts only if the guest dealer list
        // holds that dealer with after-sales details; otherwise both fields are sent as null.
        if (telematicState.unionState == UnionState.NonTelematic) {
            val dealerNo = currentVehicle.aftersalesDealerNumber
            val allDealersRes = dealerService.getAllDealersForGuestV2()
            val dealer = allDealersRes.data?.data?.firstOrNull { it?.dealershipNumber == dealerNo }
            if (dealer?.aftersalesDetails == null) sendUiAction(AfterSalesDealer(null, null))
            else sendUiAction(AfterSalesDealer(dealerNo, dealer.getPreferredCompanyName()))
        } else {
            // A missing preferred dealer is sent as PreferredDealer(null), not as an error toast.
            val res = preferredDealerRepository.queryPreferredDealer(vin)
            val losDealer = res.data?.data
            if (losDealer != null) sendUiAction(PreferredDealer(losDealer)) else sendUiAction(PreferredDealer(null))
        }
        // Reached from both branches, even when no dealer was found.
        loading.value = false
    }
}
