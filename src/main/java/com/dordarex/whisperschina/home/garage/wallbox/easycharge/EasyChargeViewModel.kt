/*
 * Manages the wall box PlugCharge settings screen: it loads the charger's easy-charge state and
 * the garage's vehicles, and publishes a list made of a header row followed by either one row per
 * eligible vehicle or an empty-state row. Three entry points launch coroutines:
 * fetchEasyChargeInfo, setEasyChargeSwitch for the charger-wide switch, and
 * setVehicleEasyChargeSwitch for one vehicle. They share mutable state: the published item list,
 * the cached master and reserve-charge statuses, and the vehicle list. Per-vehicle changes can
 * flip the master switch, turning it off when the last vehicle goes off and on when the first one
 * comes on. Each request sends a loading UI action and then a success or error action, and records
 * an analytics event.
 */
package com.dordarex.whisperschina.home.garage.wallbox.easycharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.sha256
import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.EasyChargeInfo
import com.dordarex.whisperschina.model.wallbox.RespVehiclesInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.launch

/**
 * Depends on the base view model for sendUiAction; every UI action below is sent from a
 * viewModelScope coroutine.
 */
class EasyChargeViewModel(
    private val wallBoxService: IWallBoxService,
    private val garageRepository: IGarageRepository
) : BaseWallBoxViewModel() {
    /**
     * Each request sends a Loading action first and then either a Success or an Error action; the
     * vehicle variants carry the vin so the screen can match the result to the right row.
     */
    sealed class EasyChargeAction : UiAction {
        object GetEasyChargeSwitchLoading : EasyChargeAction()
        object GetEasyChargeSwitchSuccess : EasyChargeAction()
        data class GetEasyChargeError(val exception:WallBoxException): EasyChargeAction()
        object SetEasyChargeSwitchLoading : EasyChargeAction()
        object SetEasyChargeSwitchSuccess : EasyChargeAction()
        data class SetEasyChargeSwitchError(val exception:WallBoxException): EasyChargeAction()

        object EasyChargeSwitchStateChanged: EasyChargeAction()

        data class SetVehicleEasyChargeSwitchSuccess(val vin: String?) : EasyChargeAction()
        data class SetVehicleEasyChargeSwitchError(
            val vin: String?,
            val exception:WallBoxException
        ): EasyChargeAction()

        object SetVehicleEasyChargeSwitchLoading : EasyChargeAction()
    }

    /**
     * Built by onEasyChargeInfoUpdated with the header always first; rows are later changed in
     * place through setEasyChargeSwitch rather than rebuilt.
     */
    private val _easyChargeItemList = MutableLiveData<List<EasyChargeItem>>()
    val easyChargeItemList: LiveData<List<EasyChargeItem>>
        get() = _easyChargeItemList

    /**
     * Starts as "OFF" so that, before any fetch, a first vehicle turned on can trigger the master
     * switch; after a fetch with null info it becomes null, and then neither automatic master
     * toggle fires.
     */
    private var easyChargeSwitchStatus: String? = "OFF"

    /**
     * Stays null until a fetch succeeds, so isTimeslotChargeOn reports false before then.
     */
    private var reserveChargeStatus: String? = null

    /**
     * Exposes the inconsistent state in which the master switch is on but no vehicle row is
     * switched on.
     */
    private var _easyChargeSwitchStatusInvalid = MutableLiveData<Boolean>()
    val easyChargeSwitchStatusInvalid: LiveData<Boolean>
        get() = _easyChargeSwitchStatusInvalid

    // this method must be called after isAllVehicleEasyChargeSwitchOff and easyChargeSwitchStatus
    // updated !!!!!!
    private fun checkEasyChargeSwitchStatus() {
        // A null list counts as all off; for example, master "ON" with rows A off and B off gives
        // true.
        _easyChargeSwitchStatusInvalid.value = easyChargeSwitchStatus == "ON" && isAllVehicleEasyChargeSwitchOff()
    }

    /**
     * Stays null until tryGetVehicles succeeds; while it is null, no vehicle rows can be composed.
     */
    private var _vehicles: List<VehicleBean>? = null

    /**
     * Records the success flag of the master-switch request and the error id derived from the
     * result.
     */
    private fun eventTrack(serialNumber: String?, result:WallBoxResult<CommonBusinessInfo> ){
        CountLyCommonEventBuilder.wallBoxSetting(
            "Acme wall box:wall box plug-in & charge confirm popup",
            "Confirm to turn on PlugCharge from scheduled charge mode",
            serialNumber
        ).setEventType(result.isSuccessful)
            .addSegments(
                "errorID", getErrorID(result)
            )
            .build().record()
    }

    /**
     * Returns null when vehicles are not loaded; otherwise it keeps only electric, telematic
     * vehicles and marks a row on exactly when its vin appears in the info's vehiclesList.
     */
    private fun getComposedEasyChargeVehicleItemList(easyChargeInfo: EasyChargeInfo? = null): List<EasyChargeVehicleItem>? {
        val filteredVehicles = _vehicles?.filter {vehicle ->
            val telematicStateBean = garageStore.getTelematicStateByVin(vehicle.vin) ?: return@filter false
            // A null unionState fails this explicit comparison, so such vehicles are excluded.
            // With A an electric vehicle whose unionState has isNonTelematic false, B not electric
            // and C lacking any telematic state, only A remains.
            telematicStateBean.isElectricVehicle && telematicStateBean.unionState?.isNonTelematic == false
        } ?: return null
        return filteredVehicles.map { vehicle ->
            val vehicleFromRepo = easyChargeInfo?.vehiclesList?.firstOrNull {
                it.vin == vehicle.vin
            }
            EasyChargeVehicleItem(
                vehiclesInfo = vehicleFromRepo ?: RespVehiclesInfo(vehicle.vin),
                telematicState = garageStore.getTelematicStateByVin(vehicle.vin),
                isRRVehicle = true,
                fullModelName = vehicle.fullModelName,
                isSwitchOn = vehicleFromRepo != null
            )
        }.toList()
    }

    /**
     * Only vehicle rows are checked; the header and empty rows never count as switched on.
     */
    private fun isAllVehicleEasyChargeSwitchOff(): Boolean {
        val easyChargeVehicleItemList = _easyChargeItemList.value
        val result = easyChargeVehicleItemList?.firstOrNull { it is EasyChargeVehicleItem && it.isSwitchOn }
        return result == null
    }

    /**
     * Vehicle rows are composed only when the master status is "ON"; otherwise the list is just
     * the header.
     */
    private suspend fun onEasyChargeInfoUpdated(easyChargeInfo: EasyChargeInfo?) {
        easyChargeSwitchStatus = easyChargeInfo?.easyChargeStatus
        reserveChargeStatus = easyChargeInfo?.reserveChargeStatus
        val easyChargeVehicleList = if (easyChargeSwitchStatus == "ON") {
            getComposedEasyChargeVehicleItemList(easyChargeInfo)
        } else {
            null
        }

        val itemList: MutableList<EasyChargeItem> = mutableListOf()
        // When the master is "ON" but no eligible vehicle exists, an empty-state row follows the
        // header.
        if (easyChargeVehicleList.isNullOrEmpty()) {
            itemList.add(EasyChargeHeaderItem(easyChargeInfo?.easyChargeStatus, easyChargeSwitchStatus != "ON"))
            if (easyChargeSwitchStatus == "ON") {
                itemList.add(EasyChargeEmptyItem())
            }
        } else {
            itemList.add(EasyChargeHeaderItem(easyChargeInfo?.easyChargeStatus, true))
            itemList.addAll(easyChargeVehicleList)
        }
        _easyChargeItemList.value = itemList
    }

    /**
     * Mutates the existing header in place, then either trims the list or reloads it from the
     * server.
     */
    private suspend fun onEasyChargeSwitchStateChanged(
        serialNumber: String?,
        isSwitchOn: Boolean
    ) {
        val header =
            _easyChargeItemList.value?.firstOrNull { it is EasyChargeHeaderItem } as? EasyChargeHeaderItem
        header?.let {
            header.setEasyChargeSwitch(isSwitchOn)
        }

        if (!isSwitchOn) {
            // Setting "OFF" here is what lets a later first vehicle turned on switch the master
            // back on.
            easyChargeSwitchStatus = "OFF"
            // clear others
            header?.let {
                // Drops all vehicle rows, so isAllVehicleEasyChargeSwitchOff becomes true
                // afterwards.
                _easyChargeItemList.value = listOf(it)
            }
        } else {
            // The status is not set to "ON" directly; it comes from the reloaded info, and if the
            // reload fails the list keeps its old rows.
            val result = wallBoxService.getEasyChargeInfo(serialNumber.orEmpty())
            if (result.isSuccessful) {
                onEasyChargeInfoUpdated(result.data)
            }
        }
        // Sent whether or not the reload succeeded.
        sendUiAction(EasyChargeAction.EasyChargeSwitchStateChanged)
    }

    /**
     * On failure this returns early and leaves any earlier vehicle list in place.
     */
    private suspend fun tryGetVehicles() {
        val result = garageRepository.getVehicles(true)
        if (!result.isSuccess) return
        // Awaited before the vehicle list is assigned; its result is not used here.
        garageRepository.getTelematicStates()
        // A null payload becomes an empty list, so the composer then returns an empty list rather
        // than null.
        _vehicles = result.data?.data as List<VehicleBean>? ?: emptyList()
    }

    fun fetchEasyChargeInfo(serialNumber: String?) {
        viewModelScope.launch {
            sendUiAction(EasyChargeAction.GetEasyChargeSwitchLoading)
            val result = wallBoxService.getEasyChargeInfo(serialNumber.orEmpty())
            if (!result.isSuccessful) {
                sendUiAction(EasyChargeAction.GetEasyChargeError(result.exception!!))
            } else {
                // Vehicles must be loaded before the list is rebuilt, or no vehicle rows would be
                // produced.
                tryGetVehicles()
                onEasyChargeInfoUpdated(result.data)
                sendUiAction(EasyChargeAction.GetEasyChargeSwitchSuccess)
                // Runs after the rebuild, because it reads both the list and the master status.
                checkEasyChargeSwitchStatus()
            }
            // Recorded for both outcomes; when vehiclesList is absent, the count segment is the
            // string "null".
            CountLyCommonEventBuilder.wallBoxSetting(
                "Acme wall box:wall box settings",
                "Enter PlugCharge setting page",
                serialNumber
            ).setEventType(result.isSuccessful)
                .addSegments("plugChargeStatus", result.data?.easyChargeStatus)
                .addSegments("Number of activated vehcile", result.data?.vehiclesList?.size.toString())
                .addSegments("errorID", getErrorID(result))
                .build().record()
        }
    }

    /**
     * Reflects only the last fetched info; it is not changed by switch operations.
     */
    fun isTimeslotChargeOn(): Boolean {
        return reserveChargeStatus == "ON"
    }

    fun setEasyChargeSwitch(serialNumber: String?, isSwitchOn: Boolean) {
        viewModelScope.launch {
            sendUiAction(EasyChargeAction.SetEasyChargeSwitchLoading)
            val result = wallBoxService.setEasyChargeSwitch(serialNumber.orEmpty(), isSwitchOn)

            // Tracked before the result is checked, so failed attempts are recorded with their
            // error id.
            if (isSwitchOn && isTimeslotChargeOn()) eventTrack(serialNumber, result)

            if (!result.isSuccessful) {
                sendUiAction(EasyChargeAction.SetEasyChargeSwitchError(result.exception!!))
                // The state is unchanged here, so this re-publishes the current validity.
                checkEasyChargeSwitchStatus()
            } else {
                onEasyChargeSwitchStateChanged(serialNumber, isSwitchOn)
                sendUiAction(EasyChargeAction.SetEasyChargeSwitchSuccess)
                checkEasyChargeSwitchStatus()
            }
        }
    }

    /**
     * Besides the vehicle's own switch, this may issue a second request that toggles the master
     * switch.
     */
    fun setVehicleEasyChargeSwitch(
        serialNumber: String?,
        vin: String?,
        isSwitchOn: Boolean
    ) {
        viewModelScope.launch {
            sendUiAction(EasyChargeAction.SetVehicleEasyChargeSwitchLoading)
            val result = wallBoxService.setVehicleEasyChargeSwitch(serialNumber.orEmpty(), vin.orEmpty(), isSwitchOn)
            if (result.isSuccessful) {
                // The row may be missing, for example when the master is off and the list is just
                // the header; the switch is then not updated locally.
                val item =
                    _easyChargeItemList.value?.firstOrNull { it is EasyChargeVehicleItem && it.vehiclesInfo.vin == vin } as? EasyChargeVehicleItem
                // evaluated before this vehicle's switch is updated
                val isFirstSwitchOn = isSwitchOn && isAllVehicleEasyChargeSwitchOff()
                item?.setEasyChargeSwitch(isSwitchOn)
                // evaluated after this vehicle's switch is updated
                val isAllSwitchOff = !isSwitchOn && isAllVehicleEasyChargeSwitchOff()
                // Example: master "ON" with A on and B off. Turning A off gives isAllSwitchOff
                // true, so the master is turned off and the list is trimmed to the header.
                if (isAllSwitchOff) {
                    // all off easy charge switch should be off
                    if (easyChargeSwitchStatus == "ON") {
                        val easyChargeSwitchResult =
                            wallBoxService.setEasyChargeSwitch(serialNumber.orEmpty(), false)
                        if (easyChargeSwitchResult.isSuccessful) {
                            onEasyChargeSwitchStateChanged(serialNumber, false)
                        }

                        CountLyCommonEventBuilder.wallBoxSetting(
                            "Acme wall box:wall box plug-in & charge deactivate confirm popup",
                            "Confirm to deactivate all PlugCharge vehicle",
                            serialNumber
                        ).setEventType(easyChargeSwitchResult.isSuccessful)
                            .addSegments("errorID", getErrorID(easyChargeSwitchResult))
                            .addSegments(
                                "vin",
                                vin?.sha256()
                            )
                            .build().record()
                    }
                } else if (isFirstSwitchOn) {
                    // first switch on, easy charge switch should be on
                    if (easyChargeSwitchStatus == "OFF") {
                        // Example: all rows off with master "OFF". Turning B on gives
                        // isFirstSwitchOn true, and a successful master-on request reloads the
                        // list from the server.
                        val easyChargeSwitchResult =
                            wallBoxService.setEasyChargeSwitch(serialNumber.orEmpty(), true)
                        if (easyChargeSwitchResult.isSuccessful) {
                            onEasyChargeSwitchStateChanged(serialNumber, true)
                        }
                    }
                }
                // Runs even when the automatic master request fails, so the screen can show that
                // the master is on with no vehicle on.
                checkEasyChargeSwitchStatus()
                sendUiAction(EasyChargeAction.SetVehicleEasyChargeSwitchSuccess(vin))
            } else {
                sendUiAction(EasyChargeAction.SetVehicleEasyChargeSwitchError(vin, result.exception!!))
            }
            // The vin is hashed with sha256 before it is recorded in the event.
            CountLyCommonEventBuilder.wallBoxSetting(
                "Acme wall box:wall box plug-in & charge setup",
                "Activate or deactivate PlugCharge",
                serialNumber
            ).setEventType(result.isSuccessful)
                .addSegments("errorID", getErrorID(result))
                .addSegments("Action", if (isSwitchOn) "Activate" else "Deactivate")
                .addSegments("vin", vin?.sha256())
                .build().record()
        }
    }

    /**
     * Check if Easy Charge will be turned off if the vehicle easy charge event will change to the target state [isVehicleEasyChargeSwitchOn]
     */
    fun shouldShowEasyChargeSwitchWillOff(vin: String?, isVehicleEasyChargeSwitchOn: Boolean): Boolean {
        // if will be turn on, will not off easyCharge
        if (isVehicleEasyChargeSwitchOn) return false

        // A null list gives null here, which also yields true. With A and B both on, turning A off
        // leaves [B], so the result is false.
        val easyChargeVehicleListWithoutThisVehicle = _easyChargeItemList.value?.filter {
            it is EasyChargeVehicleItem && it.vehiclesInfo.vin != vin && it.isSwitchOn
        }

        // and all other vehicle will be turned off
        return easyChargeVehicleListWithoutThisVehicle.isNullOrEmpty()
    }
}
