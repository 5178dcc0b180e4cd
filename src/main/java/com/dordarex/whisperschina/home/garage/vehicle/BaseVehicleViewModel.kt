/*
 * Drives one vehicle's detail screen, keyed by the vin given at construction: it loads the vehicle
 * and its dealers, refreshes last-known states, condenses those states into one status line, and
 * runs remote commands such as lock, unlock, climate and departure plan. Click handlers pass a
 * command through the running-command check, PIN and confirmation popups before remoteControl
 * sends it. handleRemoteControlResponse then starts getEventStatus, which polls until the event
 * settles and reports the outcome on remoteResultFlow. _remoteControlRunning serves as a
 * one-command lock, and a CommandRecord kept in remoteCommandStore lets loopEventStatusIfNeeded
 * resume polling after finishEventStatusJob stops it.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.countly.RemoteEvent
import com.dordarex.whisperschina.common.countly.addSegmentVehicle
import com.dordarex.whisperschina.common.countly.remote
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.getExecutedEventEffect
import com.dordarex.whisperschina.extensions.getPopupKey
import com.dordarex.whisperschina.extensions.getSecurityVin
import com.dordarex.whisperschina.extensions.isMinuteAgo
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wrcs.remoteCommandStore
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wrcs.model.CommandRecord
import com.dordarex.whisperschina.service.wrcs.model.EventStatus
import com.dordarex.whisperschina.service.wrcs.model.RemoteCommandError
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateErrorBean
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.ChargingStatus
import com.dordarex.whisperschina.service.wvcs.model.ClimateActivity
import com.dordarex.whisperschina.service.wvcs.model.ClimateControls
import com.dordarex.whisperschina.service.wvcs.model.RemoteExecutionAPIBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleState
import com.dordarex.whisperschina.utils.PinCodeUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.StringResourceIds7
import androidx.lifecycle.MutableLiveData

open class BaseVehicleViewModel(
    private val vin: String,
    internal val garageRepository: IGarageRepository,
    private val dealerService: IDealerService
) : BaseViewModel() {
    /**
     * Holds the vehicle whose vin matches the constructor vin, or null until fetchVehicle finds
     * it; most actions return early while it is null. It is public and mutable, so code outside
     * this class can also set it.
     */
    val _vehicle = MutableLiveData<VehicleBean?>()
    val vehicle: LiveData<VehicleBean?> = _vehicle

    private val _dealer = MutableLiveData<VehicleDealer?>()
    /**
     * Job that starts a last-states refresh; startLSC only launches a new one while this is null.
     */
    private var lscJob: Job? = null
    /**
     * Job of the current event-status polling loop, kept so finishEventStatusJob can cancel it;
     * the loop sets it back to null when it ends normally.
     */
    private var eventStatusJob: Job? = null
    val dealer: LiveData<VehicleDealer?> = _dealer

    /**
     * No replay or buffer is configured, so an emit waits until every current collector has
     * received the action, and an action emitted while nothing collects is dropped.
     */
    private val _remoteResultFlow = MutableSharedFlow<RemoteUiAction>()
    val remoteResultFlow: SharedFlow<RemoteUiAction> = _remoteResultFlow

    /**
     * Non-null while a remote command is being sent or polled, and holds that command;
     * isRemoteControlRunning reads it as a lock so only one command runs at a time.
     */
    private val _remoteControlRunning = MutableLiveData<Command?>()
    val remoteControlRunning: LiveData<Command?> = _remoteControlRunning

    /**
     * Counts the true arguments, e.g. (true, false, true, false) gives 2; getOverallStatus uses it
     * for open doors and windows.
     */
    private fun calculateCount(vararg arg: Boolean) = arg.count { it }


    /**
     * Records a climate error event with the HMI version from the telematic state, which may be
     * null when the store has no state for the vin.
     */
    private fun climateNowExecuteErrorTracking(errorDetail: String?) {
        val telematicState = garageStore.getTelematicStateByVin(vehicle.value?.vin)

        val eventCommonBuilder = CountLyCommonEventBuilder(
            "climateNow",
            "remote",
            "garage",
            "garage:vehicleDetail",
            "Climate Now Execution Error"
        )
        eventCommonBuilder.setEventType("error")
            .addSegments("HMI", telematicState?.hmiVersion)
            .addSegments("errorDetails", errorDetail)
            .addSegmentVehicle(vehicle.value).build().record()
    }

    /**
     * Same shape as climateNowExecuteErrorTracking, but with the departure plan event names and
     * view name.
     */
    private fun departurePlanExecuteErrorTracking(errorDetail: String?) {
        val telematicState = garageStore.getTelematicStateByVin(vehicle.value?.vin)
        val eventCommonBuilder = CountLyCommonEventBuilder(
            "departurePlan",
            "remote",
            "garage",
            "remote:departurePlanDetail",
            "Departure Plan Execution Error"
        )
        eventCommonBuilder.setEventType("error")
            .addSegments("HMI", telematicState?.hmiVersion)
            .addSegments("errorDetails", errorDetail)
            .addSegmentVehicle(vehicle.value).build().record()
    }

    private fun enterDeparturePlan() {
        Timber.d("enter departure plan")
        viewModelScope.launch {
            sendUiAction(RemoteUiAction.EnterDeparturePlan)
        }
    }

    /**
     * Ends a command's life in the UI: it clears the running lock before emitting, so a collector
     * reacting to the action can already start another command.
     */
    private fun eventStatusLoopingFinish(action: RemoteUiAction) {
        viewModelScope.launch {
            _remoteControlRunning.value = null
            _remoteResultFlow.emit(action)
        }
    }

    /**
     * Only DeparturePlan and StartClimate produce an error event here; any other command is
     * ignored.
     */
    private fun executeErrorTracking(
        command: Command?,
        errorDetail: String
    ) {
        when {
            command == Command.DeparturePlan -> {
                departurePlanExecuteErrorTracking(
                    errorDetail
                )
            }
            command == Command.StartClimate -> {
                climateNowExecuteErrorTracking(
                    errorDetail
                )
            }
        }
    }

    /**
     * Polls the status of eventId every interval ms until the event leaves PENDING, the request
     * fails, or startTime passes the timeout checked by isMinuteAgo (4 by default, the same value
     * loopEventStatusIfNeeded uses). Each ending emits one RemoteUiAction and records tracking
     * events.
     */
    private fun getEventStatus(
        eventId: String,
        command: Command,
        startTime: Long,
        executionApi: String?,
        interval: Long = 1000L,
        timeout: Int = 4
    ) {
        // Returns without polling and without touching the running lock when the store has no
        // telematic state for the vin.
        val sp25 = garageStore.getTelematicStateByVin(vin)?.isSp25 ?: return
        var requestFinish = false
        eventStatusJob = viewModelScope.launch {
            // Set again here because a resumed loop from loopEventStatusIfNeeded does not go
            // through remoteControl.
            _remoteControlRunning.value = command
            Timber.d("start loop event status: $command")
            // Poll the event status until it leaves PENDING, fails or times out
            while (!requestFinish) {
                val eventStatusRes: Resource<RemoteEventStateBean> = getResource {
                    garageRepository.getEventStatus(eventId, sp25, executionApi)
                }
                if (eventStatusRes.isSuccess) {
                    val eventStatus = eventStatusRes.data?.data?.eventStatus
                    Timber.d("event status result: ${eventStatusRes.data?.data}")
                    when (eventStatus) {
                        EventStatus.PENDING -> {
                            // Timeout is measured from the original startTime, not from when this
                            // loop started, so a loop resumed near the limit stops after few
                            // polls.
                            if (startTime.isMinuteAgo(timeout)) {
                                requestFinish = true
                                eventStatusLoopingFinish(RemoteUiAction.EventCommonError(command))
                                remoteLockExecuteTracking(
                                    command,
                                    eventStatusRes,
                                )
                                executeErrorTracking(command, "Timeout")
                            } else {
                                requestFinish = false
                                // If finishEventStatusJob cancels the job during this delay, the
                                // code after the loop is skipped, so the command record stays for
                                // a later resume.
                                delay(interval)
                            }
                        }
                        EventStatus.ERROR -> {
                            requestFinish = true
                            val error: RemoteEventStateErrorBean? =
                                eventStatusRes.data?.data?.errorDetails
                            eventStatusLoopingFinish(RemoteUiAction.EventStateError(command, error))
                            remoteLockExecuteTracking(
                                command,
                                eventStatusRes
                            )
                            executeErrorTracking(
                                command,
                                eventStatusRes.data?.data?.errorDetails?.errorDetails ?: ""
                            )
                        }
                        EventStatus.EXECUTED -> {
                            requestFinish = true
                            // Runs before the success action is emitted, so a collector already
                            // sees climate marked active in the store.
                            onRemoteControlEventSuccess(command)
                            eventStatusLoopingFinish(RemoteUiAction.EventSuccess(command))
                            remoteLockExecuteTracking(
                                command,
                                eventStatusRes
                            )
                        }
                        else -> {
                            requestFinish = true
                            eventStatusLoopingFinish(RemoteUiAction.EventCommonError(command))
                            remoteLockExecuteTracking(
                                command,
                                eventStatusRes
                            )
                            executeErrorTracking(
                                command,
                                eventStatusRes.data?.data?.errorDetails?.errorDetails ?: ""
                            )
                        }
                    }
                } else {
                    requestFinish = true
                    eventStatusLoopingFinish(RemoteUiAction.EventCommonError(command))
                    remoteLockExecuteTracking(
                        command,
                        eventStatusRes
                    )
                    executeErrorTracking(command, "Service Error")
                }
            }
            Timber.d("end loop event status: $command")
            // The loop has settled, so the persisted record is dropped; otherwise
            // loopEventStatusIfNeeded would poll it again.
            removeCommandRecord()
            eventStatusJob = null
            // Refreshes last-known states right after the command finishes; restart is needed
            // because startLSC does nothing while an old lscJob is still stored.
            restartLSC()
        }
    }

    /**
     * Picks the endpoint identifier for the command from the telematic state's execution APIs;
     * StartClimate and StopClimate share climateNow, and commands with no mapping get null.
     */
    private fun getExecutionApi(command: Command?, executionApis: RemoteExecutionAPIBean?): String? {
        return when (command) {
            Command.StartClimate,
            Command.StopClimate -> {
                executionApis?.climateNow
            }
            Command.DeparturePlan -> {
                executionApis?.departurePlan
            }
            Command.Lock -> {
                executionApis?.doorLock
            }
            Command.UnLock -> {
                executionApis?.doorUnlock
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only StartClimate and DeparturePlan are recorded, with event type success or error taken
     * from the send result, not from the later event status.
     */
    private fun handleRemoteControlDataTracking(
        command: Command,
        vehicle: VehicleBean?,
        remoteControlRes: Resource<RemoteControlBean>
    ) {
        val telematicState = garageStore.getTelematicStateByVin(vin)
        when (command) {
            Command.StartClimate -> {
                val eventType = if (remoteControlRes.isSuccess) {
                    "success"
                } else {
                    "error"
                }
                RemoteEvent.StartClimateNow(
                    eventType,
                    vehicle,
                    telematicState?.hmiVersion
                ).record()
            }
            Command.DeparturePlan -> {
                val eventType = if (remoteControlRes.isSuccess) {
                    "success"
                } else {
                    "error"
                }
                RemoteEvent.SendWeeklyDeparturePlan(
                    eventType,
                    _vehicle.value,
                    telematicState?.hmiVersion
                ).record()
            }
            else -> {
                Unit
            }
        }
    }

    /**
     * A missing preference counts as not shown, so the reminder appears on first use.
     */
    private fun isDeparturePlanReminderShown(context: Context): Boolean {
        return SharedPreferenceUtil.getBooleanParam(context, "departurePlanReminderShown") ?: false
    }

    private fun isRemoteControlRunning(): Boolean {
        return _remoteControlRunning.value != null
    }

    /**
     * Runs one last-states request for the loaded vehicle, with vehicle.isRefreshing as a guard
     * against overlapping requests, and reports progress and result through LSCUiAction. It
     * returns silently when no vehicle is loaded or LSC is disabled for it.
     */
    internal fun lastStatesCall() {
        viewModelScope.launch {
            val vehicle = _vehicle.value ?: return@launch
            val isLscEnabled = garageStore.checkLSCEnabledByVin(vehicle.vin)
            if (!isLscEnabled) {
                Timber.d("lsc disabled")
                return@launch
            }
            // A request for this vehicle is already in flight, so a Success action is sent instead
            // of a second request.
            if (vehicle.isRefreshing) {
                Timber.d("Already requested. ${vehicle.getSecurityVin()}")
                sendUiAction(LSCUiAction.Success)
                return@launch
            }
            vehicle.isRefreshing = true
            sendUiAction(LSCUiAction.Loading)
            var vehicleStateOld: VehicleState? =
                garageStore.getVehicleStateByVin(vehicle.vin)
            var climateControlsOld = vehicleStateOld?.climateControls
            Timber.d("begin lsc:${vehicle.vin}")
            val response: Resource<List<VehicleState?>?> =
                garageRepository.lastStatesCall(listOf(vehicle))
            vehicle.isRefreshing = false
            val vehicleStatus = if (response.isSuccess && response.data != null) {
                // Only one vehicle is sent, so the first element of the list is its state.
                response.data?.data?.firstOrNull()
            } else {
                null
            }
            Timber.d("lsc end: ${vehicle.vin}, ${response.isSuccess}, $vehicleStatus")
            sendUiAction(LSCUiAction.LoadingCompleted(response.isSuccess))

            val vehicleState: VehicleState? =
                garageStore.getVehicleStateByVin(vehicle.vin)
            val climateControls: ClimateControls? = vehicleState?.climateControls
            // A change from ACTIVE before the call to INACTIVE after it means climate ended in the
            // meantime; onRemoteControlEventSuccess sets ACTIVE locally so this change can be
            // seen.
            if (climateControlsOld?.activity == ClimateActivity.ACTIVE
                && climateControls?.activity == ClimateActivity.INACTIVE
            ) {
                sendUiAction(LSCUiAction.FinishClimate)
            }
            when {
                !response.isSuccess || vehicleStatus == null -> {
                    sendUiAction(LSCUiAction.Error)
                }
                // Success when GPS is disabled for this vehicle, since no location is expected
                // then, or when the state carries a location; GPS enabled with no location gives
                // LocationError.
                !garageStore.checkGPSEnabledByVin(vehicle.vin) || vehicleStatus.location != null -> {
                    sendUiAction(LSCUiAction.Success)
                }
                else -> {
                    sendUiAction(LSCUiAction.LocationError)
                }
            }
        }
    }

    /**
     * When the vehicle is already loaded, this only starts a state refresh and does not reload
     * dealers. Otherwise it loads the vehicle list and keeps the entry whose vin matches; a failed
     * request or no match both give VehicleError.
     */
    fun fetchVehicle() {
        viewModelScope.launch {
            // Vehicle already loaded: only refresh its states
            _vehicle.value?.let {
                startLSC()
                return@launch
            }
            val res = garageRepository.getVehicles()
            if (res.isSuccess) {
                val vehicle = res.data?.data?.find { it.vin == vin }
                if (vehicle != null) {
                    _vehicle.value = vehicle
                    startLSC()
                    findDealers()
                } else {
                    sendUiAction(VehicleAction.VehicleError)
                }
            } else {
                sendUiAction(VehicleAction.VehicleError)
            }
        }
    }

    /**
     * Stops polling and frees the lock without removing the command record, so
     * loopEventStatusIfNeeded can pick the same event up again.
     */
    fun finishEventStatusJob() {
        eventStatusJob?.cancel()
        _remoteControlRunning.value = null
    }

    /**
     * Reads the user's never-show-again choice for this command's confirmation popup; the key
     * comes from getPopupKey with the optional vehicle, and a missing value means the popup is
     * shown.
     */
    private fun neverShowPopup(context: Context, command: Command, vehicleBean: VehicleBean? = null): Boolean {
        return SharedPreferenceUtil.getBooleanParam(context, command.getPopupKey(vehicleBean)) ?: false
    }

    private fun onPinSettings() {
        Timber.d("goto set pin code")
        viewModelScope.launch {
            sendUiAction(RemoteUiAction.PinSettings)
        }
    }

    private fun onPinVerifying() {
        Timber.d("goto verify pin code")
        viewModelScope.launch {
            sendUiAction(RemoteUiAction.PinVerify)
        }
    }

    private fun onRemoteConfirmPopup(command: Command?) {
        Timber.d("show remote confirm popup for $command")
        viewModelScope.launch {
            sendUiAction(
                RemoteUiAction.RemoteConfirmPopup(command)
            )
        }
    }

    /**
     * Marks climate active in the shared stored state right away, before the next refresh, so a
     * later climate click takes the stop path.
     */
    private fun onRemoteControlEventSuccess(command: Command?) {
        if (command == Command.StartClimate) {
            val state = garageStore.getVehicleStateByVin(_vehicle.value?.vin)
            state?.climateControls = ClimateControls(ClimateActivity.ACTIVE, null)
        }
    }

    private fun onStopClimateError() {
        viewModelScope.launch {
            sendUiAction(
                RemoteUiAction.StopClimateInVehicle
            )
        }
    }

    /**
     * Records the executed-event tracking entry for a command; nothing is recorded when command is
     * null or it has no executed event effect. Missing status or details become empty strings.
     */
    private fun remoteLockExecuteTracking(
        command: Command?,
        eventStatusRes: Resource<RemoteEventStateBean>
    ) {
        val eventType = eventStatusRes.eventType()
        val eventStatus = eventStatusRes.data?.data?.eventStatus?.toString() ?: ""
        val errorDetails = eventStatusRes.data?.data?.errorDetails?.errorDetails ?: ""

        if (command != null) {
            val eventPoint = command.getExecutedEventEffect()
            if (eventPoint != null) {
                CountLyCommonEventBuilder.remote()
                    .setViewName("garage:vehicleDetail").setEventEffect(
                        eventPoint
                    ).setEventType(eventType).setErrorID(
                        eventStatusRes.errorCode().toString()
                    ).addSegments("eventStatus", eventStatus)
                    .addSegments("errorDetails", errorDetails)
                    .addSegmentVehicle(_vehicle.value)
                    .build().record()
            }
        }
    }

    private fun removeCommandRecord() {
        Timber.d("remove command")
        remoteCommandStore.removeCommandRecord(vin)
    }

    /**
     * Saved before the command is sent, with eventId and startTime still null; updateCommandRecord
     * fills them once the send returns an eventId.
     */
    private fun saveCommandRecord(
        command: Command,
        eventId: String? = null,
        startTime: Long? = null,
        executionApi: String? = null
    ) {
        Timber.d("save command record: $command, $eventId, $startTime, $executionApi")
        val record = CommandRecord(
            vin = vin,
            command = command,
            eventId = eventId,
            startTime = startTime,
            executionApi = executionApi
        )
        remoteCommandStore.saveCommandRecord(vin, record)
    }

    private fun sendCommandCanceledEvent(runningCommand: Command?, command: Command) {
        Timber.d("command($command) is canceled as the command($runningCommand) is running")
        viewModelScope.launch {
            sendUiAction(RemoteUiAction.CommandCanceled(command, runningCommand))
        }
    }

    private fun showDeparturePlanReminderDialog() {
        Timber.d("show departure plan reminder dialog")
        viewModelScope.launch {
            sendUiAction(RemoteUiAction.DeparturePlanReminderPopup)
        }
    }

    /**
     * Maps status to its display text and appends suffix when given, e.g. suffix "..." turns the
     * hood-open text into the same text followed by "...". The when is exhaustive, so adding a
     * SecuredStatus value needs a string here as well.
     */
    private fun transformOverallStatus(
        context: Context,
        status: SecuredStatus,
        suffix: String? = null,
        hasRiskyStatus: Boolean = false
    ): OverallStatus =
        OverallStatus(
            status, context.getString(
                when (status) {
                    SecuredStatus.chargingInterrupted -> StringResourceIds7.vehicle_detail_charging_interrupted
                    SecuredStatus.hoodOpen -> StringResourceIds7.vehicle_hood_open
                    SecuredStatus.trunkOpen -> StringResourceIds7.vehicle_trunk_open
                    SecuredStatus.doorOpen -> StringResourceIds7.vehicle_door_open
                    SecuredStatus.doorsOpen -> StringResourceIds7.vehicle_doors_open
                    SecuredStatus.unlocked -> StringResourceIds7.vehicle_unlocked
                    SecuredStatus.windowOpen -> StringResourceIds7.vehicle_window_open
                    SecuredStatus.windowsOpen -> StringResourceIds7.vehicle_windows_open
                    SecuredStatus.convertibleRoofOpen -> StringResourceIds7.vehicle_convertible_roof_open
                    SecuredStatus.sunroofOpen -> StringResourceIds7.vehicle_sun_roof_open
                    SecuredStatus.chargingPluggedIn -> StringResourceIds7.vehicle_detail_charging_plugged_in
                    SecuredStatus.charging -> StringResourceIds7.vehicle_detail_charging_charging
                    SecuredStatus.chargingCompleted -> StringResourceIds7.vehicle_detail_charging_completed
                    SecuredStatus.secured -> StringResourceIds7.vehicle_secured
                }
            ).run {
                suffix?.let {
                    "$this$it"
                } ?: this
            }, hasRiskyStatus
        )

    /**
     * Sets eventId and startTime on the record the store returns for the vin; it does nothing when
     * no record exists.
     */
    private fun updateCommandRecord(
        eventId: String,
        startTime: Long
    ) {
        remoteCommandStore.getCommandRecordByVin(vin)?.apply {
            this.eventId = eventId
            this.startTime = startTime
        }
    }

    /**
     * The guest dealer list request has to succeed before the showroom and aftersales dealers are
     * looked up by number; a null number gives a null entry, and a failed request clears dealer.
     */
    fun findDealers() {
        viewModelScope.launch {
            val vehicle = _vehicle.value ?: return@launch
            val res = dealerService.getAllDealersForGuestV2()
            if (res.isSuccess) {
                _dealer.value = VehicleDealer(
                    vehicle.showroomDealerNumber?.run {
                        dealerService.findDealer(this)
                    },
                    vehicle.aftersalesDealerNumber?.run {
                        dealerService.findDealer(this)
                    }
                )
            } else {
                _dealer.value = null
            }
        }
    }

    /**
     * Builds one status line from the stored state, with risks checked in a fixed priority:
     * charging interrupted, hood, trunk, doors, lock, windows, convertible roof, sunroof. The
     * first risk found is shown, with "..." when there are more. E.g. hood open plus two doors
     * open gives hoodOpen with suffix "..." and isRisky true.
     */
    fun getOverallStatus(context: Context): OverallStatus {
        val vehicleState = garageStore.getVehicleStateByVin(vehicle.value?.vin)
        val charging = vehicleState?.charging?.chargingStatus
        val doors = vehicleState?.doors
        val windows = vehicleState?.windows
        val risks = mutableListOf<SecuredStatus>()
        if (charging == ChargingStatus.CHARGING_INTERRUPTED) {
            risks += SecuredStatus.chargingInterrupted
        }
        if (doors?.isHoodOpen == true) {
            risks += SecuredStatus.hoodOpen
        }
        if (doors?.isTrunkOpen == true) {
            risks += SecuredStatus.trunkOpen
        }
        val numberOfDoorsOpen = calculateCount(
            doors?.isDriverFrontOpen ?: false,
            doors?.isDriverRearOpen ?: false,
            doors?.isPassengerFrontOpen ?: false,
            doors?.isPassengerRearOpen ?: false
        )
        // Several open doors use the plural status and one uses the singular; zero adds nothing.
        if (numberOfDoorsOpen > 1) {
            risks += SecuredStatus.doorsOpen
        } else if (numberOfDoorsOpen == 1) {
            risks += SecuredStatus.doorOpen
        }
        if (doors?.isDoorUnlocked == true) {
            risks += SecuredStatus.unlocked
        }
        val numberOfWindowsOpen = calculateCount(
            windows?.isDriverFrontOpen ?: false,
            windows?.isDriverRearOpen ?: false,
            windows?.isPassengerFrontOpen ?: false,
            windows?.isPassengerRearOpen ?: false
        )
        if (numberOfWindowsOpen == 1) {
            risks += SecuredStatus.windowOpen
        } else if (numberOfWindowsOpen > 1) {
            risks += SecuredStatus.windowsOpen
        }
        if (doors?.isConvertibleOpen == true) {
            risks += SecuredStatus.convertibleRoofOpen
        }
        if (doors?.isSunroofOpen == true) {
            risks += SecuredStatus.sunroofOpen
        }
        val numOfRisks = risks.size
        if (numOfRisks > 0) {
            return transformOverallStatus(
                context, risks[0],
                if (numOfRisks > 1) "..." else null, true
            )
        }
        // Reached only with no risks; then the charging state decides, and anything else,
        // including no state at all, counts as secured.
        val status = when (charging) {
            ChargingStatus.PLUGGED_IN -> {
                SecuredStatus.chargingPluggedIn
            }
            ChargingStatus.CHARGING -> {
                SecuredStatus.charging
            }
            ChargingStatus.CHARGING_COMPLETED -> {
                SecuredStatus.chargingCompleted
            }
            else -> {
                SecuredStatus.secured
            }
        }
        return transformOverallStatus(context, status)
    }

    /**
     * Handles the result of sending a command. A failed send removes the record and emits a
     * network or command error. A success without eventId is treated as a command error. A success
     * whose error field is set and is not NO_ERROR becomes an EventStateError. Otherwise polling
     * starts for the eventId.
     */
    suspend fun handleRemoteControlResponse(
        command: Command,
        parameter: Any?,
        it: Resource<RemoteControlBean>,
        executionApi: String? = null
    ) {
        if (!it.isSuccess) {
            removeCommandRecord()
            if (it.isNoNetWorkError()) {
                eventStatusLoopingFinish(RemoteUiAction.NoNetworkError(command))
            } else {
                eventStatusLoopingFinish(
                    RemoteUiAction.CommandError(
                        command,
                        parameter
                    )
                )
            }
        } else {
            it.data?.data?.eventId?.let { eventId ->
                val startTime = System.currentTimeMillis()
                // The send can succeed and still carry a command error in its body; only a null
                // error or NO_ERROR goes on to polling.
                if (it.data?.data?.error != null && it.data?.data?.error != RemoteCommandError.NO_ERROR) {
                    removeCommandRecord()
                    val bean: RemoteEventStateErrorBean? = it.data?.data?.errorDetails
                    eventStatusLoopingFinish(RemoteUiAction.EventStateError(command, bean))
                } else {
                    // startTime is taken here, when the eventId arrives, and is stored with the
                    // record, so a resumed loop keeps the same timeout.
                    getEventStatus(eventId, command, startTime, executionApi)
                    updateCommandRecord(eventId, startTime)
                }
            } ?: run {
                removeCommandRecord()
                eventStatusLoopingFinish(RemoteUiAction.CommandError(command, parameter))
            }
        }
    }

    /**
     * Resumes polling for a command saved in remoteCommandStore, e.g. after finishEventStatusJob
     * stopped it. Records with no eventId, or whose startTime is already past the 4 used as
     * timeout, are removed instead.
     */
    fun loopEventStatusIfNeeded() {
        if (isRemoteControlRunning()) {
            Timber.d("remote control is running, no need to loop event status")
            return
        }
        val commandRecord = remoteCommandStore.getCommandRecordByVin(vin) ?: return
        val eventId = commandRecord.eventId
        val startTime = commandRecord.startTime
        if (eventId != null && startTime != null) {
            if (startTime.isMinuteAgo(4)) {
                Timber.d("no need to loop event status and remove command record as timeout")
                removeCommandRecord()
                return
            }
            getEventStatus(eventId, commandRecord.command, startTime, commandRecord.executionApi)
        } else {
            Timber.d("no need to loop event status and remove command record as no eventId or startTime")
            removeCommandRecord()
        }
    }

    /**
     * An active climate in the stored state leads to the StopClimateInVehicle action instead of a
     * new start. Otherwise the command goes through the running check and the confirmation popup
     * before being sent.
     */
    fun onClimateNowClick(context: Context) {
        vehicle.value ?: return
        val climateState = garageStore
            .getVehicleStateByVin(vehicle.value?.vin)?.climateControls
        if (climateState?.activity == ClimateActivity.ACTIVE) {
            onStopClimateError()
            return
        }
        val command = Command.StartClimate
        if (isRemoteControlRunning()) {
            // remote control will be canceled
            val runningCommand = remoteCommandStore
                .getCommandRecordByVin(vin)?.command
            sendCommandCanceledEvent(runningCommand, command)
            return
        }
        if (!neverShowPopup(context, command, vehicle.value)) {
            onRemoteConfirmPopup(command)
            return
        }
        remoteControl(command)
    }

    /**
     * Opening the departure plan needs stored state, data privacy off, no running command, no
     * refresh in flight, and both LSC and charging status enabled. On first use the reminder
     * dialog is shown instead; setDeparturePlanReminderShown marks it seen.
     */
    fun onDeparturePlanClick(context: Context) {
        val vehicle = _vehicle.value ?: return
        val state = garageStore.getVehicleStateByVin(vehicle.vin) ?: return
        if (state.isDataPrivacyEnabled) {
            Timber.d("${Command.DeparturePlan} canceled as data privacy enabled")
            return
        }
        val command = Command.DeparturePlan
        if (isRemoteControlRunning()) {
            // remote control will be canceled
            val runningCommand = remoteCommandStore
                .getCommandRecordByVin(vin)?.command
            sendCommandCanceledEvent(runningCommand, command)
            return
        }
        if (vehicle.isRefreshing) {
            Timber.w("lsc is refreshing now")
            return
        }
        val lscEnabled = garageStore.checkLSCEnabledByVin(vehicle.vin)
        val chargingStatusEnabled =
            garageStore.checkChargingStatusEnabledByVin(vehicle.vin)
        if (lscEnabled && chargingStatusEnabled) {
            val isReminderShown = isDeparturePlanReminderShown(context)
            if (!isReminderShown) {
                // Show reminder dialog if not shown
                showDeparturePlanReminderDialog()
                return
            }
            enterDeparturePlan()
        } else {
            Timber.d("cannot enter departure plan, isLSCEnabled:$lscEnabled,isChargingStatusEnabled: $chargingStatusEnabled")
        }
    }

    /**
     * Lock needs no PIN: if nothing is running and the user chose never to see the popup, the
     * command is sent at once.
     */
    fun onLockClick(context: Context) {
        val command = Command.Lock
        if (isRemoteControlRunning()) {
            // remote control will be canceled
            val runningCommand = remoteCommandStore
                .getCommandRecordByVin(vin)?.command
            sendCommandCanceledEvent(runningCommand, command)
            return
        }
        if (!neverShowPopup(context, command)) {
            onRemoteConfirmPopup(command)
            return
        }
        remoteControl(command)
    }

    /**
     * Unlock needs a PIN: without one the user is sent to PIN settings. Even when the popup is
     * skipped, this only asks for PIN verification and does not call remoteControl itself.
     */
    fun onUnlockClick(context: Context) {
        val command = Command.UnLock
        if (isRemoteControlRunning()) {
            // remote control will be canceled
            val runningCommand = remoteCommandStore
                .getCommandRecordByVin(vin)?.command
            sendCommandCanceledEvent(runningCommand, command)
            return
        }
        if (!PinCodeUtil.hasPinCode()) {
            onPinSettings()
            return
        }
        if (!neverShowPopup(context, command)) {
            onRemoteConfirmPopup(command)
            return
        }
        onPinVerifying()
    }

    /**
     * Sends a command for the loaded vehicle and hands the result to handleRemoteControlResponse;
     * it returns without sending when there is no vehicle, vin or telematic state. Callers check
     * isRemoteControlRunning first; this method does not check it.
     */
    fun remoteControl(command: Command, parameter: Any? = null) {
        Timber.d("remote control starting: $command")
        val vehicleBean = _vehicle.value ?: return
        val vin = vehicleBean.vin
        vin ?: return
        val telematicState = garageStore.getTelematicStateByVin(vin)
        telematicState ?: return
        val sp25 = telematicState.isSp25
        val executionApi = getExecutionApi(command, telematicState.remoteExecutionApi)
        viewModelScope.launch {
            _remoteControlRunning.value = command
            // The record is saved before the request so a command interrupted mid-send still
            // leaves a trace that loopEventStatusIfNeeded can clean up.
            saveCommandRecord(command, executionApi = executionApi)
            val remoteControlRes: Resource<RemoteControlBean> = getResource {
                remoteControlResource(command, vin, sp25, executionApi, parameter)
            }
            handleRemoteControlDataTracking(command, vehicleBean, remoteControlRes)
            handleRemoteControlResponse(command, parameter, remoteControlRes, executionApi)
        }
    }

    fun restartLSC() {
        stopLSC()
        startLSC()
    }

    fun setDeparturePlanReminderShown(context: Context) {
        SharedPreferenceUtil.setParam(context, "departurePlanReminderShown", true)
    }

    /**
     * Starts a refresh after delayTime ms only when no lscJob is stored. The job is not cleared
     * when it ends, so later calls do nothing until stopLSC or restartLSC resets it.
     */
    fun startLSC(delayTime: Long = 0) {
        if (lscJob == null) {
            lscJob = viewModelScope.launch {
                delay(delayTime)
                lastStatesCall()
            }
        }
    }

    /**
     * Cancelling lscJob only stops a pending delay; lastStatesCall starts its own coroutine in
     * viewModelScope, which does not belong to this job.
     */
    fun stopLSC() {
        lscJob?.cancel()
        lscJob = null
    }

    /**
     * desc is the display text with any suffix added; isRisky is true only when the status came
     * from the risk list.
     */
    data class OverallStatus(val status: SecuredStatus, val desc: String, val isRisky: Boolean)

    /**
     * countlyName is the name this status is reported under in tracking events.
     */
    enum class SecuredStatus(val countlyName: String) {
        chargingInterrupted("CHARGING_INTERRUPTED"),
        hoodOpen("HOOD_OPEN"),
        trunkOpen("TRUNK_OPEN"),
        doorOpen("DOOR_OPEN"),
        doorsOpen("DOORS_OPEN"),
        unlocked("UNLOCKED"),
        windowOpen("WINDOW_OPEN"),
        windowsOpen("WINDOWS_OPEN"),
        convertibleRoofOpen("CONVERTIBLE_ROOF_OPEN"),
        sunroofOpen("SUN_ROOF_OPEN"),
        chargingPluggedIn("CHARGING_PLUGGED_IN"),
        charging("CHARGING"),
        chargingCompleted("CHARGING_COMPLETED"),
        secured("SECURED")
    }

    /**
     * One-shot actions for the remote-command flow, emitted either through sendUiAction or through
     * remoteResultFlow.
     */
    sealed class RemoteUiAction : UiAction {
        /**
         * command is the one refused; runningCommand is the one already in flight, taken from the
         * stored record and possibly null.
         */
        data class CommandCanceled(val command: Command?, val runningCommand: Command?) : RemoteUiAction()
        data class CommandError(val command: Command?, val parameter: Any? = null) : RemoteUiAction()
        object DeparturePlanReminderPopup : RemoteUiAction()
        data class EventCommonError(val command: Command?) : RemoteUiAction()
        object PinSettings : RemoteUiAction()
        object PinVerify : RemoteUiAction()
        data class RemoteConfirmPopup(val command: Command?) : RemoteUiAction()
        object StopClimateInVehicle : RemoteUiAction()
        data class EventSuccess(val command: Command?) : RemoteUiAction()
        data class EventStateError(
            val command: Command?,
            val bean: RemoteEventStateErrorBean?
        ) : RemoteUiAction()

        data class NoNetworkError(val command: Command?) : RemoteUiAction()
        object EnterDeparturePlan : RemoteUiAction()
    }

    interface VehicleAction : UiAction {
        object VehicleError : VehicleAction
    }

    /**
     * Progress and result of a last-states refresh; LoadingCompleted is sent before the final
     * Success, Error or LocationError.
     */
    sealed class LSCUiAction : UiAction {
        object Loading : LSCUiAction()
        data class LoadingCompleted(val isSuccess: Boolean) : LSCUiAction()
        object Success : LSCUiAction()
        object Error : LSCUiAction()
        object LocationError : LSCUiAction()
        object FinishClimate : LSCUiAction()
    }

    /**
     * desc and icon are resource ids, as their annotations require; countlyName is a tracking
     * name.
     */
    data class VehicleIssue(@StringRes val desc: Int, @DrawableRes val icon: Int, val countlyName: String)
}
