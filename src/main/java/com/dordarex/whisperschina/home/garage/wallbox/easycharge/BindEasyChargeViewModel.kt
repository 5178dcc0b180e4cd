/*
 * Backs a screen that lists the user's electric, telematics-connected vehicles and toggles a
 * per-vehicle plug-in-and-charge switch on a wall box identified by its serial number.
 * fetchEasyChargeInfo fills the item list from the garage repository. setVehicleEasyChargeSwitch
 * flips one vehicle, updates its item in place and emits loading, success or error actions. The
 * item list is the shared state: the wall-box-level switch is turned on when the first vehicle is
 * enabled and off when the last one is disabled, both judged from that list. Every vehicle toggle
 * is recorded as an analytics event, whatever its outcome.
 */
package com.dordarex.whisperschina.home.garage.wallbox.easycharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.sha256
import com.dordarex.whisperschina.model.wallbox.RespVehiclesInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.launch
import timber.log.Timber

class BindEasyChargeViewModel(
    private val wallBoxService: IWallBoxService,
    private val garageRepository: IGarageRepository
) : BaseWallBoxViewModel() {
    private val _easyChargeItemList = MutableLiveData<List<EasyChargeVehicleItem>>()
    /**
     * Same object as the mutable field, exposed read-only to observers.
     */
    val easyChargeItemList = _easyChargeItemList as LiveData<List<EasyChargeVehicleItem>>

    /**
     * True when no item is switched on, which includes an empty list or one not loaded yet.
     */
    private fun isAllVehicleEasyChargeSwitchOff(): Boolean =
        _easyChargeItemList.value?.firstOrNull { it.isSwitchOn } == null

    private fun setEasyChargeSwitchOff(serialNumber: String) {
        Timber.i("to set easy charge switch off")
        setEasyChargeSwitch(serialNumber, false)
    }

    private fun setEasyChargeSwitchOn(serialNumber: String) {
        Timber.i("to set easy charge switch on")
        setEasyChargeSwitch(serialNumber, true)
    }

    /**
     * Sets the wall-box-level switch in its own coroutine; a failed response is ignored, and only
     * a success builds the tracking view.
     */
    private fun setEasyChargeSwitch(serialNumber: String, isSwitchOn: Boolean) {
        viewModelScope.launch {
            val response = wallBoxService.setEasyChargeSwitch(serialNumber, isSwitchOn)
            if(response.isSuccessful) {
                CountCommonView("RR wall box", "RR wall box:wall box binding success popup", "RR wall box")
                    .addSegments("pluginChargeActivatable", isSwitchOn.toString())
            }
        }
    }

    fun fetchEasyChargeInfo() {
        viewModelScope.launch {
            val result = garageRepository.getVehicles(true)
            // A failed fetch yields null, so the list is replaced with an empty one rather than
            // left unchanged.
            val vehicles = if (result.isSuccess) {
                result.data?.data as List<VehicleBean>?
            } else null
            val easyChargeList = vehicles.orEmpty().filter {
                val state = getGarageStore().getTelematicStateByVin(it.vin)
                // A null unionState fails the == false test, so such vehicles are dropped along
                // with non-electric ones and those without a telematic state.
                state != null && state.isElectricVehicle && state.unionState?.isNonTelematic == false
            }.map {
                val modelName = it.fullModelName
                val state = getGarageStore().getTelematicStateByVin(it.vin)
                EasyChargeVehicleItem(RespVehiclesInfo(it.vin), state, true, modelName, false)
            }

            _easyChargeItemList.value = easyChargeList.toList()
        }
    }

    fun setVehicleEasyChargeSwitch(
        serialNumber: String,
        vin: String?,
        isSwitchOn: Boolean
    ) {
        viewModelScope.launch {
            sendUiAction(BindEasyChargeAction.SetVehicleEasyChargeSwitchLoading)
            val result = wallBoxService.setVehicleEasyChargeSwitch(serialNumber, vin.orEmpty(), isSwitchOn)
            // A failed result is assumed to always carry an exception.
            if (!result.isSuccessful) {
                sendUiAction(BindEasyChargeAction.SetVehicleEasyChargeSwitchError(vin, result.exception!!))
            } else {
                val easyChargeItem = _easyChargeItemList.value?.firstOrNull { it.vehiclesInfo.vin == vin }
                // Read before the item is updated, so it is true only when this is the first
                // vehicle turned on; e.g. with items A and B both off, turning A on gives true.
                val shouldSetEasyChargeSwitchOn = isSwitchOn && isAllVehicleEasyChargeSwitchOff()
                // Mutates the matching item in place; the LiveData value is not reassigned here.
                easyChargeItem?.setEasyChargeSwitch(isSwitchOn)
                // Read after the update, so it is true only when turning this vehicle off leaves
                // none on. The two flags need opposite isSwitchOn values, so at most one branch
                // below runs.
                val shouldSetEasyChargeSwitchOff = !isSwitchOn && isAllVehicleEasyChargeSwitchOff()
                sendUiAction(BindEasyChargeAction.SetVehicleEasyChargeSwitchSuccess(vin))
                when {
                    shouldSetEasyChargeSwitchOff -> setEasyChargeSwitchOff(serialNumber)
                    shouldSetEasyChargeSwitchOn -> setEasyChargeSwitchOn(serialNumber)
                    else -> Unit
                }
            }

            // Recorded for success and failure alike; the vin is passed through sha256 before it
            // is added.
            CountLyCommonEventBuilder.wallBoxSetting(
                "RR wall box:wall box plug-in & charge setup",
                "Activate or deactivate PlugCharge",
                serialNumber
            )
                .setEventType(result.isSuccessful)
                .addSegments("errorID", getErrorID(result))
                .addSegments("Action", if (isSwitchOn) "Activate" else "Deactivate")
                .addSegments("vin", vin?.sha256())
                .build()
                .record()
        }
    }

    /**
     * Actions sent through sendUiAction during a vehicle toggle: loading first, then either
     * success or error, each carrying the vin.
     */
    sealed class BindEasyChargeAction : UiAction {
        object SetVehicleEasyChargeSwitchLoading : BindEasyChargeAction()
        data class SetVehicleEasyChargeSwitchSuccess(val vin: String?) : BindEasyChargeAction()
        data class SetVehicleEasyChargeSwitchError(val vin: String?, val exception: WallBoxException) : BindEasyChargeAction()
    }
}
