/*
 * Drives a vehicle screen by looking up a VIN in the repository's cached vehicles, reloading the
 * vehicle list when that VIN is not cached, and then fetching telematic states. getVehicleIfNull
 * is the entry point: it either goes straight to fetchTelematicStates or goes through
 * getVehicleListRequest, which calls fetchTelematicStates on success. Each stage reports to the UI
 * as a VehicleUIAction. lastStatesCall is separate and reaches the repository only when the garage
 * store holds no state for the vehicle's VIN.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.launch
import timber.log.Timber

class VehicleMainViewModel(
    internal val garageRepository: IGarageRepository,
    private val icService: IInvitationCompositeService
) : BaseViewModel() {

    // 차량 목록
    private val vehicleList = MutableLiveData<List<VehicleBean>?>()

    /**
     * 텔레매틱 상태 조회
     */
    private fun fetchTelematicStates(targetVin: String) {

        viewModelScope.launch {
            sendUiAction(VehicleUIAction.TelematicLoading)
            val result = garageRepository.getTelematicStates()
            if (result.isSuccess()) {
                sendUiAction(VehicleUIAction.TelematicSuccess)
            } else if (result.isError()) {
                // 저장된 텔레매틱 상태 확인
                val vehicle = getVehicle(targetVin)
                // When the fetch fails, a telematic state already stored for this vehicle still
                // counts as success; if getVehicle finds no vehicle, a null VIN is passed to the
                // lookup.
                val telematicState =
                    getGarageStore().getTelematicStateByVin(vehicle?.vin)
                if (telematicState == null) {
                    sendUiAction(VehicleUIAction.TelematicError)
                } else {
                    sendUiAction(VehicleUIAction.TelematicSuccess)
                }
            }
        }
    }

    /**
     * 차량 목록 요청
     * 성공 시 차량 목록 갱신
     */
    private fun getVehicleListRequest(targetVin: String) {
        viewModelScope.launch {
            val result = getResource<List<VehicleBean>> {
                garageRepository.getVehicles()
            }
            if (result.isSuccess()) {
                // The list sits inside the wrapper held in result.data, and a missing wrapper
                // stores null.
                vehicleList.value = result.data?.data
                // The telematic fetch runs in its own coroutine, so its actions are not sequenced
                // with VehicleListSuccess below, and it finds the vehicle through the repository
                // cache, not through vehicleList.
                fetchTelematicStates(targetVin)
                sendUiAction(VehicleUIAction.VehicleListSuccess(""))
            } else if (result.isError()) {
                sendUiAction(VehicleUIAction.VehicleError(result.exception))
            }
        }
    }

    // vin으로 캐시된 차량 조회
    fun getVehicle(targetVin: String): VehicleBean? {
        // Scans the cached vehicles in order and returns the first with an equal VIN, so of two
        // entries with the same VIN the earlier wins; a null cache or no match gives null.
        Timber.d("target $targetVin")
        val memoryStoreVehicles = garageRepository.getCachedVehicles()
        if (memoryStoreVehicles == null) {
            Timber.d("vehicles is null")
            return null
        } else {
            for (vehicle in memoryStoreVehicles) {
                Timber.d("vin : ${vehicle.vin}")
                if (targetVin == vehicle.vin) {
                    Timber.w("found")

                    return vehicle
                }
            }
        }
        Timber.d("Not found")

        return null
    }

    fun getVehicleIfNull(targetVin: String) {
        viewModelScope.launch {
            val vehicles = garageRepository.getCachedVehicles()
            // Only a cached vehicle with this exact VIN skips the list request; an empty cache or
            // an unknown VIN sends VehicleLoading and reloads the whole list.
            if (!vehicles.isNullOrEmpty() && getVehicle(targetVin) != null) {
                // 차량을 가지고 있으므로, 텔레매틱 정보 갱신만 수행한다
                fetchTelematicStates(targetVin)
            } else {
                // 차량 목록 요청
                sendUiAction(VehicleUIAction.VehicleLoading)
                getVehicleListRequest(targetVin)
            }
        }
    }

    // 마지막 상태 정보 요청 (저장된 상태 정보가 없는 경우 원격 LSC 실행)
    fun lastStatesCall(vehicle: VehicleBean) {
        viewModelScope.launch {
            val operationState = getGarageStore().getVehicleStateByVin(vehicle.vin)
            if (operationState != null) {
                // 로컬 상태가 있으면 원격 서비스콜 불필요
                sendUiAction(VehicleUIAction.LSCCompleted(isRemoteLastStatesCall = false))
            } else {
                // 로컬 상태가 없으면 원격 서비스콜 필요
                garageRepository.lastStatesCall(listOf(vehicle))
                // Sent once lastStatesCall returns, whatever it did, since no result is checked;
                // the flag tells the UI that the remote path ran.
                sendUiAction(VehicleUIAction.LSCCompleted(isRemoteLastStatesCall = true))
            }
        }
    }

    /**
     * The screen's actions: loading, success and error for the list and telematic steps, plus
     * completion of the last-state call.
     */
    sealed class VehicleUIAction : UiAction {
        object TelematicLoading : VehicleUIAction()
        object VehicleLoading : VehicleUIAction()
        object TelematicSuccess : VehicleUIAction()
        object TelematicError : VehicleUIAction()
        data class VehicleListSuccess(val result: String) : VehicleUIAction()
        data class VehicleError(val error: Exception?) : VehicleUIAction()
        data class LSCCompleted(val isRemoteLastStatesCall: Boolean) : VehicleUIAction()
    }
}
