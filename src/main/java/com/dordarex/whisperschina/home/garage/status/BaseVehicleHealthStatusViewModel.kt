/*
 * Supplies a vehicle status screen with a selected tab index, the vehicle matching a VIN, and a
 * list of open-body issues built from the garage store's state for that vehicle. getVehicleByVin
 * loads every vehicle from the repository, posts the matching one into vehicle, and emits a
 * fetched or error UI action. It then calls the afterGetVehicle hook so subclasses can continue.
 * vehicleIssues depends on vehicle.value, so it reflects whichever vehicle the last successful
 * fetch posted. It checks the hood, trunk and roof flags, then asks the door and window helpers,
 * which each reduce their flags to at most one issue and mirror images for right-hand steering.
 */
package com.dordarex.whisperschina.home.garage.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.garage.vehicle.BaseVehicleViewModel
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.DoorsStatus
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.WindowsStatus
import kotlinx.coroutines.launch

open class BaseVehicleHealthStatusViewModel(
    private val garageRepository: IGarageRepository
) : BaseWallBoxViewModel() {

    /**
     * Raw tab index as last given to updateTab. It is stored unchecked and only limited when read
     * back through targetTab.
     */
    private var _targetTab = 0
    /**
     * Hook run at the end of every getVehicleByVin coroutine, after success and after failure,
     * with the requested vin rather than the found vehicle. It does nothing unless a subclass
     * overrides it.
     */
    open fun afterGetVehicle(vin: String) {}

    /**
     * One-shot UI events sent through sendUiAction by getVehicleByVin to report whether the
     * repository call succeeded.
     */
    sealed class VehicleHealthStatusAction : UiAction {
        object VehicleFetched : VehicleHealthStatusAction()
        object VehicleFetchedError : VehicleHealthStatusAction()
    }


    /**
     * Only indices 0 and 1 are returned, and anything else reads back as 0. For example,
     * updateTab(5) or updateTab(-1) both give a targetTab of 0.
     */
    val targetTab: Int
        get() {
            if (_targetTab > 1 || _targetTab < 0) {
                return 0
            }
            return _targetTab
        }

    fun updateTab(index: Int) {
        _targetTab = index
    }

    private val _vehicle = MutableLiveData<VehicleBean?>()
    val vehicle: LiveData<VehicleBean?>
        get() = _vehicle

    /**
     * Loads the whole vehicle list and picks the first entry whose vin equals the argument. A
     * successful response with no match posts null and still sends VehicleFetched. On failure,
     * vehicle keeps its previous value.
     */
    fun getVehicleByVin(vin: String) {
        viewModelScope.launch {
            val response = garageRepository.getVehicles()
            if (response.isSuccess) {
                val vehicle = response.data?.data?.firstOrNull { it.vin == vin }
                // postValue hands the value to the main thread asynchronously, so vehicle.value
                // may still hold the earlier vehicle when the action below and afterGetVehicle
                // run.
                _vehicle.postValue(vehicle)
                sendUiAction(VehicleHealthStatusAction.VehicleFetched)
            } else {
                sendUiAction(VehicleHealthStatusAction.VehicleFetchedError)
            }
            // Sits outside the if/else, so subclasses are called on both the success path and the
            // error path.
            afterGetVehicle(vin)
        }
    }


    /**
     * Recomputed on every read from the current garage store state for the vin of vehicle.value.
     * Nothing is cached, so two reads can differ if the store changes in between.
     */
    val vehicleIssues: List<BaseVehicleViewModel.VehicleIssue>?
        get() {
            val garageStore = getGarageStore()
            val vehicleState = garageStore.getVehicleStateByVin(vehicle.value?.vin)
            // Missing vehicle state or a null steering flag defaults to left-hand steering, which
            // picks the unmirrored images below.
            val isLeftSteering = vehicleState?.isLeftSteering ?: true
            // If either the doors status or the windows status is absent, the whole result is
            // null, even when the other one alone would show an issue.
            val doorsStatus = vehicleState?.doors ?: return null
            val windowsStatus = vehicleState.windows ?: return null
            // Entries are added in a fixed order: hood, trunk, convertible roof, sunroof, then at
            // most one door issue and at most one window issue.
            val issues = mutableListOf<BaseVehicleViewModel.VehicleIssue>()
            // Comparing with true treats a null flag as closed. The same holds for every flag read
            // in this file.
            if (doorsStatus.isHoodOpen == true) {
                issues.add(
                    BaseVehicleViewModel.VehicleIssue(
                        R.string.vehicle_status_hood,
                        R.drawable.ic_vehicle_state_hood_open,
                        "HOOD OPEN"
                    )
                )
            }
            if (doorsStatus.isTrunkOpen == true) {
                issues.add(
                    BaseVehicleViewModel.VehicleIssue(
                        R.string.vehicle_status_trunk,
                        R.drawable.ic_vehicle_state_trunk_open,
                        "TRUNK OPEN"
                    )
                )
            }
            if (doorsStatus.isConvertibleOpen == true) {
                issues.add(
                    BaseVehicleViewModel.VehicleIssue(
                        R.string.vehicle_status_convertible_roof,
                        R.drawable.ic_vehicle_state_convertible_roof_open,
                        "CONVERTIBLE ROOF OPEN"
                    )
                )
            }
            if (doorsStatus.isSunroofOpen == true) {
                issues.add(
                    BaseVehicleViewModel.VehicleIssue(
                        R.string.vehicle_status_sunroof,
                        R.drawable.ic_vehicle_state_sunroof_open,
                        "SUNROOF OPEN"
                    )
                )
            }
            getDoorIssue(isLeftSteering, doorsStatus, vehicle.value?.modelCode)
                ?.let { issues.add(it) }
            getWindowIssue(isLeftSteering, windowsStatus)?.let {
                issues.add(it)
            }
            // An empty list is reported as null, so callers have a single value that means "no
            // issues".
            return if (issues.isEmpty()) null else issues
        }

    /**
     * Sends model codes RR25 and RR25BB to the two-door mapping. Any other code, including a null
     * modelCode, uses the four-door mapping.
     */
    private fun getDoorIssue(
        isLeftSteering: Boolean,
        doorsStatus: DoorsStatus,
        modelCode: String?
    ): BaseVehicleViewModel.VehicleIssue? {
        return if (modelCode == "RR25" || modelCode == "RR25BB") {
            getDoorIssueOf2Doors(isLeftSteering, doorsStatus)
        } else {
            getDoorIssue(isLeftSteering, doorsStatus)
        }
    }

    /**
     * Branches run from most open doors to fewest, so the first match describes the whole set of
     * open doors. For example, with FL, FR and BR open, the all-doors check and the BL/FR/BR check
     * fail, and FL/FR/BR matches before any pair branch can.
     */
    private fun getDoorIssue(
        isLeftSteering: Boolean,
        doorsStatus: DoorsStatus
    ): BaseVehicleViewModel.VehicleIssue? {
        val doorOpenFL = doorsStatus.isDriverFrontOpen == true
        val doorOpenBL = doorsStatus.isDriverRearOpen == true
        val doorOpenFR = doorsStatus.isPassengerFrontOpen == true
        val doorOpenBR = doorsStatus.isPassengerRearOpen == true
        return when {
            doorOpenFL && doorOpenBL && doorOpenFR && doorOpenBR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_all_doors,
                R.drawable.ic_vehicle_state_door_open_all,
                "DOORS OPEN"
            )

            // For right-hand steering the image is mirrored left to right while the text resource
            // stays the same. For example, with BL, FR and BR open and isLeftSteering false, the
            // text is frblbr but the image is flblbr.
            doorOpenBL && doorOpenFR && doorOpenBR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_frblbr,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_frblbr else R.drawable.ic_vehicle_state_door_open_flblbr,
                "DOORS OPEN"
            )

            doorOpenFL && doorOpenFR && doorOpenBR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_flfrbr,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_flfrbr else R.drawable.ic_vehicle_state_door_open_flfrbl,
                "DOORS OPEN"
            )

            doorOpenFL && doorOpenBL && doorOpenBR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_flblbr,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_flblbr else R.drawable.ic_vehicle_state_door_open_frblbr,
                "DOORS OPEN"
            )

            doorOpenFL && doorOpenBL && doorOpenFR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_flfrbl,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_flfrbl else R.drawable.ic_vehicle_state_door_open_flfrbr,
                "DOORS OPEN"
            )

            // The front pair and the rear pair look the same from either side, so their image is
            // not swapped by steering side.
            doorOpenFL && doorOpenFR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_flfr,
                R.drawable.ic_vehicle_state_door_open_flfr,
                "DOORS OPEN"
            )

            doorOpenBL && doorOpenBR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_blbr,
                R.drawable.ic_vehicle_state_door_open_blbr,
                "DOORS OPEN"
            )

            doorOpenBL && doorOpenFL -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_flbl,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_flbl else R.drawable.ic_vehicle_state_door_open_frbr,
                "DOORS OPEN"
            )

            doorOpenFR && doorOpenBR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_frbr,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_frbr else R.drawable.ic_vehicle_state_door_open_flbl,
                "DOORS OPEN"
            )

            doorOpenFL && doorOpenBR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_flbr,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_flbr else R.drawable.ic_vehicle_state_door_open_frbl,
                "DOORS OPEN"
            )

            doorOpenBL && doorOpenFR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_frbl,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_frbl else R.drawable.ic_vehicle_state_door_open_flbr,
                "DOORS OPEN"
            )

            // The eleven combinations of two or more doors are all covered above. These
            // single-door branches are therefore reached only when exactly one door is open.
            doorOpenFL -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_fl,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_fl else R.drawable.ic_vehicle_state_door_open_fr,
                "DOOR OPEN"
            )

            doorOpenFR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_fr,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_fr else R.drawable.ic_vehicle_state_door_open_fl,
                "DOOR OPEN"
            )

            doorOpenBL -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_bl,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_bl else R.drawable.ic_vehicle_state_door_open_br,
                "DOOR OPEN"
            )

            doorOpenBR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_door_br,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_br else R.drawable.ic_vehicle_state_door_open_bl,
                "DOOR OPEN"
            )

            else -> null
        }
    }

    /**
     * Reads only the two front flags, and rear door flags are ignored. When both are open, one
     * image is used whatever the steering side.
     */
    private fun getDoorIssueOf2Doors(
        isLeftSteering: Boolean,
        doorsStatus: DoorsStatus
    ): BaseVehicleViewModel.VehicleIssue? {
        val doorOpenFL = doorsStatus.isDriverFrontOpen == true
        val doorOpenFR = doorsStatus.isPassengerFrontOpen == true
        return when {
            doorOpenFL && doorOpenFR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_two_door_flfr,
                R.drawable.ic_vehicle_state_door_open_blbr,
                "DOORS OPEN"
            )

            doorOpenFL -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_two_door_fl,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_bl else R.drawable.ic_vehicle_state_door_open_br,
                "DOOR OPEN"
            )

            doorOpenFR -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_two_door_fr,
                if (isLeftSteering) R.drawable.ic_vehicle_state_door_open_br else R.drawable.ic_vehicle_state_door_open_bl,
                "DOOR OPEN"
            )

            else -> null
        }
    }

    /**
     * Counts five flags, including the back window. Two or more open windows collapse into one
     * multiple-windows issue; for example, driver front plus back window gives a count of 2.
     */
    private fun getWindowIssue(
        isLeftSteering: Boolean,
        windowsStatus: WindowsStatus
    ): BaseVehicleViewModel.VehicleIssue? {
        val descWindowOpen = windowsStatus.isDriverFrontOpen == true
        val bascWindowOpen = windowsStatus.isDriverRearOpen == true
        val passWindowOpen = windowsStatus.isPassengerFrontOpen == true
        val basWindowOpen = windowsStatus.isPassengerRearOpen == true
        val backWindowOpen = windowsStatus.isBackWindowOpen == true
        val openWindows = listOf(
            descWindowOpen,
            bascWindowOpen,
            passWindowOpen,
            basWindowOpen,
            backWindowOpen
        ).count { it }
        return when {
            openWindows > 1 -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_window_multiple,
                R.drawable.ic_vehicle_state_window_open_multiple,
                "WINDOWS_OPEN"
            )

            // When this branch is reached at most one window is open, so the order of the
            // single-window branches does not change the result.
            descWindowOpen -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_window_fl,
                if (isLeftSteering) R.drawable.ic_vehicle_state_window_open_fl else R.drawable.ic_vehicle_state_window_open_fr,
                "WINDOW_OPEN"
            )

            passWindowOpen -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_window_fr,
                if (isLeftSteering) R.drawable.ic_vehicle_state_window_open_fr else R.drawable.ic_vehicle_state_window_open_fl,
                "WINDOW_OPEN"
            )

            bascWindowOpen -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_window_bl,
                if (isLeftSteering) R.drawable.ic_vehicle_state_window_open_bl else R.drawable.ic_vehicle_state_window_open_br,
                "WINDOW_OPEN"
            )

            basWindowOpen -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_window_br,
                if (isLeftSteering) R.drawable.ic_vehicle_state_window_open_br else R.drawable.ic_vehicle_state_window_open_bl,
                "WINDOW_OPEN"
            )

            // The back window sits on the centre line, so its image is not mirrored for steering
            // side.
            backWindowOpen -> BaseVehicleViewModel.VehicleIssue(
                R.string.vehicle_status_window_back,
                R.drawable.ic_vehicle_state_window_open_back,
                "WINDOW_OPEN"
            )

            else -> null
        }
    }
}
