/*
 * Backs a departure-plan screen for one vehicle: it loads the vehicle's departure timers, treats
 * the first one as the single departure and the rest as weekly timers, and exposes them through a
 * state flow. UI events either open and close the edit sheets locally or start a remote command to
 * create, update or remove a timer. Each command goes through launchDeparturePlanMutation, which
 * sets the sending flag, and then executeDeparturePlanCommand, which polls the event status. The
 * local state changes only after the polled event reports executed, except for creation, which
 * reloads the whole list. Every command handler first stores itself with its arguments as the
 * retry action, so retryLastMutation can replay it.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wrcs.IWRCSService
import com.dordarex.whisperschina.service.wrcs.model.BatteryPreconditioningType
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanListItem
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanListResult
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanTimer
import com.dordarex.whisperschina.service.wrcs.model.DepartureTime
import com.dordarex.whisperschina.service.wrcs.model.EventStatus
import com.dordarex.whisperschina.service.wrcs.model.RemoteCommandError
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateErrorBean
import com.dordarex.whisperschina.service.wrcs.model.TimerWeekday
import com.dordarex.whisperschina.service.wvcs.garageStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All requests read vin when they run, so changing it affects later commands and reloads but not
 * ones already in flight.
 */
class RR45DeparturePlanViewModel(
    internal val wrcsService: IWRCSService,
    private val garageRepository: IGarageRepository,
    var vin: String
) : BaseViewModel() {

    /**
     * Updates are read-copy-write on _state.value. Callbacks that run after a command re-read
     * _state.value instead of using an earlier snapshot, so they build on whatever changed while
     * the command was pending.
     */
    internal val _state = MutableStateFlow(RR45DeparturePlanState())
    val state: StateFlow<RR45DeparturePlanState> = _state

    /**
     * Set only by onWeeklyUpdate. Cleared by add-new, by dismissing the weekly sheet and by a
     * successful update save.
     */
    internal var editingWeeklyTimeId: String? = null // null → add mode, non-null → update mode

    /**
     * Only requestInitialLoadOnce reads this flag; explicit retries call queryDeparturePlanList
     * directly and skip it.
     */
    private var hasRequestedInitialLoad = false

    /**
     * Replaced each time a command handler starts and never cleared, so retryLastMutation does
     * nothing until the first command and afterwards repeats the most recent one with its original
     * arguments.
     */
    private var lastMutationRetryAction: (() -> Unit)? = null

    fun onEvent(event: RR45DeparturePlanEvent) {
        when (event) {
            RR45DeparturePlanEvent.OnBackClicked -> viewModelScope.launch {
                sendUiAction(RR45DeparturePlanUiAction.NavigateBack)
            }

            RR45DeparturePlanEvent.OnDeparturePlanInfoClick -> viewModelScope.launch {
                sendUiAction(RR45DeparturePlanUiAction.OnDeparturePlanInfoClick)
            }

            // Clearing the edit id makes the next weekly save take the create path, and the sheet
            // opens with a default draft.
            RR45DeparturePlanEvent.OnWeeklyClickAddNew -> {
                editingWeeklyTimeId = null
                _state.value = _state.value.copy(
                    showWeeklySet = true,
                    weeklySetDraft = RR45WeeklyDepartureSetDraft()
                )
            }

            // Passing true makes a failed reload also send an error toast, on top of the error
            // view state.
            RR45DeparturePlanEvent.OnQueryDeparturePlanListRetry -> queryDeparturePlanList(true)

            is RR45DeparturePlanEvent.OnWeeklyRemove -> onWeeklyRemove(event.timeId)

            is RR45DeparturePlanEvent.OnWeeklyUpdateClick -> onWeeklyUpdate(event.timeId)

            is RR45DeparturePlanEvent.OnWeeklyChangeActive -> onWeeklyChangeActive(
                event.timeId,
                event.active
            )

            is RR45DeparturePlanEvent.OnSingleChangeActive -> onSingleChangeActive(
                event.active,
                event.timeId
            )

            is RR45DeparturePlanEvent.OnSingleChangeClick -> {
                // The draft is rebuilt from the current single timer each time the sheet opens, so
                // unsaved edits from an earlier opening are dropped.
                val currentState = _state.value
                _state.value = currentState.copy(
                    showSingleSet = true,
                    singleSetDraft = currentState.singleDepartureTime.toSingleSetDraft()
                )
            }

            is RR45DeparturePlanEvent.OnSingleSetSave -> onSingleSetSave(event.draft)
            RR45DeparturePlanEvent.OnSingleSetDismiss -> _state.value = _state.value.copy(
                showSingleSet = false
            )

            // Without this reset, a later save from the add flow could be sent as an update to the
            // timer that was edited before.
            RR45DeparturePlanEvent.OnWeeklySetDismiss -> {
                editingWeeklyTimeId = null
                _state.value = _state.value.copy(
                    showWeeklySet = false
                )
            }

            is RR45DeparturePlanEvent.OnWeeklySetSave -> onWeeklySetSave(event.draft)
        }
    }

    /**
     * Ends in ERROR view status for a failed request, a missing payload or an empty list, and
     * sends a toast only when retry is true. A non-empty list is required because toState takes
     * the first entry as the single timer.
     */
    fun queryDeparturePlanList(retry: Boolean = false) {
        viewModelScope.launch {
            // Clears any earlier error and sets loading before the request, so the view leaves a
            // previous error state while the reload runs.
            _state.value = _state.value.copy(
                loading = true,
                error = null,
                viewStatus = ViewLoadStatus.IDLE
            )
            val resource =
                wrcsService.queryDeparturePlanListV2(
                    vin = vin
                )
            if (!resource.isSuccess) {
                _state.value = _state.value.copy(
                    loading = false,
                    viewStatus = ViewLoadStatus.ERROR,
                    error = resource.errorMsg
                )
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
                }
                return@launch
            }
            val data = resource.data?.data
            if (data == null) {
                _state.value = _state.value.copy(
                    loading = false,
                    viewStatus = ViewLoadStatus.ERROR,
                    error = "departurePlanList result is null"
                )
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
                }
                return@launch
            }
            if (data.departurePlanList.isNotEmpty()) {
                // Replaces the whole state instead of copying it, so any field that toState does
                // not set takes the state class's default.
                _state.value = data.toState(currentVin = vin)
                return@launch
            }
            _state.value = _state.value.copy(
                loading = false,
                viewStatus = ViewLoadStatus.ERROR,
                error = "departurePlanList is empty"
            )
            if (retry) {
                sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
            }
        }
    }

    /**
     * The flag is set before the load starts and is never reset, so a failed first load can only
     * be repeated through the retry event.
     */
    fun requestInitialLoadOnce() {
        if (hasRequestedInitialLoad) return
        hasRequestedInitialLoad = true
        queryDeparturePlanList()
    }


    fun retryLastMutation() {
        lastMutationRetryAction?.invoke()
    }

    /**
     * If timeId is blank, the toggle changes only local state and sends nothing. Otherwise the
     * copied timer with the new isActive is sent as an update, and the state takes the new value
     * only after the event executes.
     */
    private fun onSingleChangeActive(active: Boolean, timeId: String) {

        val current = _state.value
        val timer = current.singleDepartureTime.copy(
            isActive = active
        )
        if (timeId.isBlank()) {
            _state.value = current.copy(
                singleDepartureTime = timer,
                singleDepartureTimeEnable = active
            )
            return
        }
        // Assigned after the blank check, so a local-only toggle never replaces the stored retry
        // action.
        lastMutationRetryAction = { onSingleChangeActive(active, timeId) }

        launchDeparturePlanMutation {
            executeDeparturePlanCommand(
                request = {
                    wrcsService.updateDeparturePlanV2(vin, timeId, timer.toDeparturePlanTimer())
                },
                onExecuted = {
                    _state.value = _state.value.copy(
                        singleDepartureTime = timer,
                        singleDepartureTimeEnable = active
                    )
                }
            )
        }
    }

    private fun onWeeklyChangeActive(timeId: String, active: Boolean) {
        val current = _state.value
        // An unknown timeId returns here before the retry action is stored or anything is sent.
        val item = current.weeklyDepartureTimes.firstOrNull { it.timeId == timeId } ?: return
        val updateItem = item.copy(
            isActive = active
        )
        lastMutationRetryAction = {
            onWeeklyChangeActive(timeId, active)
        }
        launchDeparturePlanMutation {
            executeDeparturePlanCommand(
                request = {
                    wrcsService.updateDeparturePlanV2(vin, timeId, updateItem.toDeparturePlanTimer())
                },
                onExecuted = {
                    _state.value = _state.value.copy(
                        weeklyDepartureTimes = _state.value.weeklyDepartureTimes.map {
                            // Only the entry with this timeId is swapped, inside the latest list,
                            // so other entries that changed meanwhile are kept.
                            if (it.timeId == timeId) updateItem else it
                        }
                    )
                }
            )
        }
    }

    /**
     * Saving always turns the single timer on and rebuilds its controls as FAN then BATTERY. The
     * sheet closes before the command is sent, and the timeId is taken from the state at the
     * moment of saving.
     */
    private fun onSingleSetSave(draft: RR45SingleDepartureSetDraft) {
        val current = _state.value
        val timer = current.singleDepartureTime.copy(
            time = DepartureTime(hour = draft.hour, minute = draft.minute),
            isActive = true,
            controls = buildSingleControls(
                fanEnabled = draft.fanEnabled,
                batteryEnabled = draft.batteryEnabled
            ),
            batteryMode = draft.batteryMode
        )
        val timeId = current.singleDepartureTime.timeId

        _state.value = current.copy(
            showSingleSet = false
        )

        lastMutationRetryAction = {
            onSingleSetSave(draft)
        }
        launchDeparturePlanMutation {
            executeDeparturePlanCommand(
                request = {
                    wrcsService.updateDeparturePlanV2(vin, timeId, timer.toDeparturePlanTimer())
                },
                onExecuted = {
                    _state.value = _state.value.copy(
                        singleDepartureTime = timer,
                        singleDepartureTimeEnable = true,
                        singleSetDraft = draft
                    )
                }
            )
        }
    }

    private fun onWeeklySetSave(draft: RR45WeeklyDepartureSetDraft) {
        val existingId = editingWeeklyTimeId
        // Both null and blank ids count as add mode.
        if (existingId.isNullOrBlank()) {
            onWeeklyCreateSave(draft)
        } else {
            onWeeklyUpdateSave(existingId, draft)
        }
    }

    /**
     * The draft is sent as a new active timer. Instead of inserting it locally, a successful
     * result reloads the full list, which brings in the server's timer id and the new canAdd
     * value.
     */
    private fun onWeeklyCreateSave(draft: RR45WeeklyDepartureSetDraft) {
        val current = _state.value
        _state.value = current.copy(
            showWeeklySet = false
        )
        lastMutationRetryAction = {
            onWeeklyCreateSave(draft)
        }
        launchDeparturePlanMutation {
            executeDeparturePlanCommand(
                request = {
                    wrcsService.createDeparturePlanV2(vin, draft.toWeeklyDeparturePlanTimer(isActive = true))
                },
                onExecuted = {
                    queryDeparturePlanList()
                }
            )
        }
    }

    private fun onWeeklyUpdate(timeId: String) {
        val current = _state.value
        // An id no longer in the list leaves the sheet closed and editingWeeklyTimeId unchanged.
        val item = current.weeklyDepartureTimes.firstOrNull { it.timeId == timeId } ?: return
        editingWeeklyTimeId = timeId
        _state.value = current.copy(
            showWeeklySet = true,
            weeklySetDraft = item.toWeeklySetDraft()
        )
    }

    /**
     * The existing item is merged with the draft and forced active. If the item is gone by now,
     * the method returns before closing the sheet or storing a retry action.
     */
    private fun onWeeklyUpdateSave(timeId: String, draft: RR45WeeklyDepartureSetDraft) {
        val current = _state.value
        val item = current.weeklyDepartureTimes.firstOrNull { it.timeId == timeId } ?: return
        val updateItem = item.applyWeeklyDraft(draft).copy(isActive = true)

        _state.value = current.copy(
            showWeeklySet = false
        )
        lastMutationRetryAction = {
            onWeeklyUpdateSave(timeId, draft)
        }
        launchDeparturePlanMutation {
            executeDeparturePlanCommand(
                request = {
                    wrcsService.updateDeparturePlanV2(vin, timeId, updateItem.toDeparturePlanTimer())
                },
                onExecuted = {
                    editingWeeklyTimeId = null
                    _state.value = _state.value.copy(
                        weeklyDepartureTimes = _state.value.weeklyDepartureTimes.map {
                            if (it.timeId == timeId) updateItem else it
                        }
                    )
                }
            )
        }
    }

    /**
     * No local lookup happens here; the remove command is sent for any id, and the list is
     * filtered only after the event executes.
     */
    private fun onWeeklyRemove(timeId: String) {

        lastMutationRetryAction = {
            onWeeklyRemove(timeId)
        }
        launchDeparturePlanMutation {
            executeDeparturePlanCommand(
                request = {
                    wrcsService.removeDeparturePlanV2(vin, timeId)
                },
                onExecuted = {
                    val remaining = _state.value.weeklyDepartureTimes.filterNot { it.timeId == timeId }
                    _state.value = _state.value.copy(
                        weeklyDepartureTimes = remaining,
                        canAdd = remaining.size < _state.value.maxNumberDepartureTimers
                    )
                }
            )
        }
    }

    /**
     * Weekday indices are sorted and turned into their formatDayRes values, and indices with no
     * matching TimerWeekday are dropped; for example {3, 1} becomes the resources for indices 1
     * and 3. The controls list is replaced with a single FAN entry, matching what toControls gives
     * weekly items.
     */
    private fun RR45DeparturePlanListItemState.applyWeeklyDraft(draft: RR45WeeklyDepartureSetDraft): RR45DeparturePlanListItemState {
        val updatedWeekdays = draft.selectedWeekdays
            .sorted()
            .mapNotNull { index ->
                TimerWeekday.entries.firstOrNull { it.index == index }?.formatDayRes
            }
        return copy(
            time = DepartureTime(hour = draft.hour, minute = draft.minute),
            controls = listOf(DeparturePlanControlType.FAN to draft.fanEnabled),
            weekdays = updatedWeekdays
        )
    }

    /**
     * Reverses applyWeeklyDraft by comparing resources for equality. If the controls have no FAN
     * entry, the fan defaults to on.
     */
    fun RR45DeparturePlanListItemState.toWeeklySetDraft(): RR45WeeklyDepartureSetDraft {
        val selectedWeekdays = weekdays.mapNotNull { day ->
            TimerWeekday.entries.firstOrNull { it.formatDayRes == day }?.index
        }.toSet()
        val fanEnabled =
            controls.firstOrNull { it.first == DeparturePlanControlType.FAN }?.second ?: true
        return RR45WeeklyDepartureSetDraft(
            hour = time.hour,
            minute = time.minute,
            fanEnabled = fanEnabled,
            selectedWeekdays = selectedWeekdays
        )
    }

    /**
     * A missing FAN entry means on and a missing BATTERY entry means off. Weekly items have no
     * BATTERY entry, so for them the battery always reads as off.
     */
    fun RR45DeparturePlanListItemState.toSingleSetDraft(): RR45SingleDepartureSetDraft {
        val fanEnabled =
            controls.firstOrNull { it.first == DeparturePlanControlType.FAN }?.second ?: true
        val batteryEnabled =
            controls.firstOrNull { it.first == DeparturePlanControlType.BATTERY }?.second
                ?: false
        return RR45SingleDepartureSetDraft(
            hour = time.hour,
            minute = time.minute,
            fanEnabled = fanEnabled,
            batteryEnabled = batteryEnabled,
            batteryMode = batteryMode
        )
    }

    /**
     * Weekly timers are always sent without battery preconditioning, and their weekdays come from
     * TimerWeekday.fromIndex in ascending index order.
     */
    internal fun RR45WeeklyDepartureSetDraft.toWeeklyDeparturePlanTimer(
        isActive: Boolean
    ): DeparturePlanTimer {
        return DeparturePlanTimer(
            isActive = isActive,
            isInteriorPreconditioning = fanEnabled,
            batteryPreconditioning = BatteryPreconditioningType.NONE,
            departureTime = DepartureTime(hour = hour, minute = minute),
            weekdays = selectedWeekdays.sorted().map { TimerWeekday.fromIndex(it) }
        )
    }

    fun RR45DeparturePlanListItemState.toDeparturePlanTimer(): DeparturePlanTimer {
        // Going through the single draft reuses its defaults for missing controls, so this works
        // for weekly items as well.
        val draft = toSingleSetDraft()
        // Example: battery on with DC_CHARGING gives CHARGING, battery on with any other mode
        // gives DRIVING, and battery off gives NONE whatever the mode is.
        val mode = when {
            !draft.batteryEnabled -> BatteryPreconditioningType.NONE
            draft.batteryMode == DeparturePlanPBatteryMode.DC_CHARGING -> BatteryPreconditioningType.CHARGING
            else -> BatteryPreconditioningType.DRIVING
        }
        // Resources are mapped back to TimerWeekday entries, and any with no match are dropped
        // from the payload.
        val mappedWeekdays = weekdays.mapNotNull { day ->
            TimerWeekday.entries.firstOrNull { it.formatDayRes == day }
        }
        return DeparturePlanTimer(
            isActive = isActive,
            isInteriorPreconditioning = draft.fanEnabled,
            batteryPreconditioning = mode,
            departureTime = DepartureTime(hour = draft.hour, minute = draft.minute),
            weekdays = mappedWeekdays
        )
    }

    /**
     * FAN comes before BATTERY, the same order toControls gives a single timer.
     */
    private fun buildSingleControls(
        fanEnabled: Boolean,
        batteryEnabled: Boolean
    ): List<Pair<DeparturePlanControlType, Boolean>> {
        return listOf(
            DeparturePlanControlType.FAN to fanEnabled,
            DeparturePlanControlType.BATTERY to batteryEnabled
        )
    }

    /**
     * Marks the state as mutating while [block] runs and clears the flag afterwards,
     * also when [block] fails.
     */
    private fun launchDeparturePlanMutation(block: suspend () -> Unit) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isCommandSending = true)
            try {
                block()
            } finally {
                _state.value = _state.value.copy(isCommandSending = false)
            }
        }
    }

    /**
     * A no-network failure shows the connection dialog; every other request failure shows the
     * server-unavailable dialog.
     */
    private suspend fun handleDeparturePlanCommonFailure(isNoNetworkError: Boolean) {
        if (isNoNetworkError) {
            sendUiAction(RR45DeparturePlanUiAction.ShowConnectionErrorDialog)
            return
        }
        sendUiAction(RR45DeparturePlanUiAction.ShowServerUnavailableDialog)
    }

    /**
     * Runs in three stages: the request, the immediate result of the command, then polling until
     * the event finishes. onExecuted runs only when polling returns Executed, and it runs before
     * the success toast is sent.
     */
    private suspend fun executeDeparturePlanCommand(
        request: suspend () -> Resource<RemoteControlBean>,
        onExecuted: suspend () -> Unit
    ) {
        val commandRes = request()
        if (!commandRes.isSuccess) {
            handleDeparturePlanCommonFailure(commandRes.isNoNetWorkError())
            return
        }
        val responseData = commandRes.data?.data
        // A missing payload is also not NO_ERROR, so it shows the event error dialog with null
        // details. Past this check, responseData is smart-cast to non-null.
        if (responseData?.error != RemoteCommandError.NO_ERROR) {
            sendUiAction(RR45DeparturePlanUiAction.ShowEventErrorDialog(responseData?.errorDetails))
            return
        }

        // The polling timeout starts when the command is accepted, not when the user triggered it.
        when (val event = loopingEventStatus(responseData.eventId, System.currentTimeMillis())) {
            DeparturePlanEventPollResult.Executed -> {
                onExecuted()
                sendUiAction(
                    RR45DeparturePlanUiAction.ShowSendSuccessToast(
                        modelName = _state.value.modeName
                    )
                )
            }

            is DeparturePlanEventPollResult.Error -> {
                sendUiAction(RR45DeparturePlanUiAction.ShowEventErrorDialog(event.errorDetails))
            }

            // These three outcomes share one generic error, so the user cannot tell a timeout from
            // an unreadable status.
            DeparturePlanEventPollResult.ServiceError,
            DeparturePlanEventPollResult.Timeout,
            DeparturePlanEventPollResult.Unknown -> {
                sendUiAction(RR45DeparturePlanUiAction.ShowEventCommonError)
            }
        }
    }

    /**
     * @param interval not less than 100ms
     */
    private suspend fun loopingEventStatus(
        eventId: String,
        startTime: Long,
        interval: Long = 1 * 1000L,
        timeoutMinute: Int = 4
    ): DeparturePlanEventPollResult {
        // With the defaults, the deadline is startTime + 4 * 60 * 1000 = 240000 ms.
        val deadline = startTime + timeoutMinute * 1 * 60 * 1000L
        // The 100 ms floor from the doc is enforced here; for example, an interval of 50 becomes
        // 100.
        val delayMs = interval.coerceAtLeast(100L)
        Timber.d("departure plan start looping eventId: $eventId")
        // Stays Timeout when the loop ends because the deadline passed, either at the while check
        // or through the PENDING break.
        var result: DeparturePlanEventPollResult = DeparturePlanEventPollResult.Timeout
        while (System.currentTimeMillis() <= deadline) {
            // When the store has no telematic state for this vin, false is passed.
            val eventResp = garageRepository.getEventStatus(eventId, garageStore.getTelematicStateByVin(vin)?.isSp25 == true)
            if (!eventResp.isSuccess) {
                result = DeparturePlanEventPollResult.ServiceError
                break
            }
            val statusRes = eventResp.data?.data
            Timber.d("departure plan status result: $statusRes")
            when (statusRes?.eventStatus) {
                EventStatus.PENDING -> {
                    // A PENDING reply received at or after the deadline stops the loop at once
                    // instead of sleeping again.
                    if (System.currentTimeMillis() >= deadline) {
                        break
                    }
                    delay(delayMs)
                }

                EventStatus.EXECUTED -> {
                    result = DeparturePlanEventPollResult.Executed
                    break
                }

                EventStatus.ERROR -> {
                    result = DeparturePlanEventPollResult.Error(statusRes.errorDetails)
                    break
                }

                else -> {
                    result = DeparturePlanEventPollResult.Unknown
                    break
                }
            }
        }
        Timber.d("departure plan end looping eventId: $eventId, result: $result")
        return result
    }

    private fun DeparturePlanListResult.toState(currentVin: String): RR45DeparturePlanState {
        // first() relies on queryDeparturePlanList having already checked that the list is not
        // empty; every later entry becomes a weekly item.
        val singleItem = departurePlanList.first().toUiItemState(isWeekly = false)
        val weeklyItems =
            departurePlanList.drop(1).map { item -> item.toUiItemState(isWeekly = true) }
        val garageVehicle = garageStore.getVehicle(currentVin)
        return RR45DeparturePlanState(
            loading = false,
            viewStatus = ViewLoadStatus.SUCCESS,
            error = null,
            singleDepartureTime = singleItem,
            weeklyDepartureTimes = weeklyItems,
            maxNumberDepartureTimers = this.maxNumberDepartureTimers,
            canAdd = weeklyItems.size < this.maxNumberDepartureTimers,
            singleDepartureTimeEnable = singleItem.isActive,
            modeName = garageVehicle?.modelName ?: "",
            singleSetDraft = singleItem.toSingleSetDraft()
        )
    }

    private fun DeparturePlanListItem.toUiItemState(isWeekly: Boolean): RR45DeparturePlanListItemState {
        val timer = this.departurePlanTimer
        return RR45DeparturePlanListItemState(
            timeId = this.timerId,
            time = timer.departureTime,
            isActive = timer.isActive,
            controls = timer.toControls(isWeekly = isWeekly),
            weekdays = timer.weekdays.map { it.formatDayRes },
            batteryMode = timer.toBatteryMode()
        )
    }

    /**
     * Weekly timers get only a FAN control. The single timer also gets BATTERY, which is on
     * whenever battery preconditioning is anything but NONE.
     */
    private fun DeparturePlanTimer.toControls(isWeekly: Boolean): List<Pair<DeparturePlanControlType, Boolean>> {
        val result = mutableListOf<Pair<DeparturePlanControlType, Boolean>>(
            DeparturePlanControlType.FAN to this.isInteriorPreconditioning
        )
        if (isWeekly) {
            return result
        }
        result += DeparturePlanControlType.BATTERY to (this.batteryPreconditioning != BatteryPreconditioningType.NONE)
        return result
    }

    /**
     * NONE maps to DRIVING so the draft always holds a mode, while the BATTERY control carries the
     * off state. A round trip still works: NONE gives battery off, and toDeparturePlanTimer turns
     * that back into NONE.
     */
    private fun DeparturePlanTimer.toBatteryMode(): DeparturePlanPBatteryMode {
        return when (this.batteryPreconditioning) {
            BatteryPreconditioningType.NONE,
            BatteryPreconditioningType.DRIVING -> DeparturePlanPBatteryMode.DRIVING

            BatteryPreconditioningType.CHARGING -> DeparturePlanPBatteryMode.DC_CHARGING
        }
    }

    /**
     * Outcomes of loopingEventStatus. Only Error carries details from the event.
     */
    sealed interface DeparturePlanEventPollResult {
        data object Executed : DeparturePlanEventPollResult
        data object Timeout : DeparturePlanEventPollResult
        data class Error(val errorDetails: RemoteEventStateErrorBean?) :
            DeparturePlanEventPollResult

        data object ServiceError : DeparturePlanEventPollResult
        data object Unknown : DeparturePlanEventPollResult
    }

}
