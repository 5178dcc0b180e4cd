/*
 * Draws a departure plan screen from a state object and reports each user action back as an
 * RR45DeparturePlanEvent. The entry composable collects the view model's state and drives the side
 * effects: the activity loading dialog, the sending toast and the first load request. It then
 * forwards events to onEvent. The screen chooses what to draw from the load status: an error view
 * with retry, or content with a one-off section and a weekly list. Set dialogs are layered over
 * the content with blur. A shared counter, bumped by scrolling or touch, is passed to weekly rows
 * so open swipe rows can close, and while a command is sending the content is dimmed and its input
 * is swallowed.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.service.wrcs.model.DepartureTime
import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.swipe.rememberRRSwipeState
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.toast.RRToastState
import com.dordarex.whisperschina.uikit.compose.toast.rememberRRToastState
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import unnamed.DrawableResources
import unnamed.StringResIds

/**
 * Sample state used by the preview below. Because isCommandSending is true, the preview shows both
 * sections at 0.6 alpha with touch input on the content swallowed.
 */
val mockRR45DeparturePlanState = RR45DeparturePlanState(
    viewStatus = ViewLoadStatus.SUCCESS,
    isCommandSending = true,
    singleDepartureTime = RR45DeparturePlanListItemState(
        timeId = "single",
        time = DepartureTime(10, 20),
        isActive = true,
        controls = listOf(
            DeparturePlanControlType.FAN to true,
            DeparturePlanControlType.BATTERY to false
        ),
        weekdays = listOf(StringResIds.rr45_date_sunday),
    ),
    weeklyDepartureTimes = listOf(
        RR45DeparturePlanListItemState(
            timeId = "weekly_1",
            time = DepartureTime(10, 20),
            isActive = true,
            controls = listOf(
                DeparturePlanControlType.FAN to true,
                DeparturePlanControlType.BATTERY to true
            ),
            weekdays = listOf(
                StringResIds.rr45_date_wednesday,
                StringResIds.rr45_date_saturday,
                StringResIds.rr45_date_saturday
            ),
        ),
        RR45DeparturePlanListItemState(
            timeId = "weekly_2",
            time = DepartureTime(10, 20),
            isActive = false,
            controls = listOf(
                DeparturePlanControlType.FAN to false,
                DeparturePlanControlType.BATTERY to true
            ),
            weekdays = listOf(
                StringResIds.rr45_date_tuesday,
                StringResIds.rr45_date_thursday
            ),
        )
    ),
    maxNumberDepartureTimers = 7,
    canAdd = true,
    modeName = "RR45",
    showSingleSet = false,
    singleSetDraft = RR45SingleDepartureSetDraft(
        hour = 9,
        minute = 45,
        fanEnabled = true,
        batteryEnabled = true,
        batteryMode = DeparturePlanPBatteryMode.DRIVING,
    )
)

/**
 * The screen only reads the state it is given and never changes it. Every tap becomes an event
 * passed to submitEvent, so the same function serves both the live entry and the preview.
 */
@Composable
fun RR45DeparturePlanScreen(
    state: RR45DeparturePlanState,
    toastState: RRToastState,
    submitEvent: (RR45DeparturePlanEvent) -> Unit
) {
    // The scaffold is marked as the haze source so the dialogs, which receive this same state, can
    // blur it. Blur starts off and is switched on only by the dialog flags below.
    val hazeState = rememberHazeState(false)
    RRScaffold(
        modifier = Modifier.hazeSource(hazeState),
        topBar = {
            RRNavigationBar(
                title = stringResource(StringResIds.rr45_departure_plan_title),
                modifier = Modifier,
                onBack = { submitEvent(RR45DeparturePlanEvent.OnBackClicked) },
                actions = {
                    Icon(
                        painter = painterResource(DrawableResources.ic_departure_plan_info),
                        contentDescription = null,
                        modifier = Modifier.onClick(onClick = {
                            submitEvent(RR45DeparturePlanEvent.OnDeparturePlanInfoClick)
                        }),
                        tint = WhispersTheme.colors.white
                    )
                },
            )
        },
        state = toastState,
    ) {
        // Only ERROR and SUCCESS draw anything; any other status leaves the scaffold body empty.
        when (state.viewStatus) {
            ViewLoadStatus.ERROR -> {
                ComposeErrorView(
                    modifier = Modifier
                        .padding(top = 212.dp)
                        .fillMaxWidth(),
                    exception = Exception()
                ) {
                    // Retry only emits an event; the error view stays until new state arrives with
                    // a different viewStatus.
                    submitEvent(RR45DeparturePlanEvent.OnQueryDeparturePlanListRetry)
                }
            }

            ViewLoadStatus.SUCCESS -> RR45DeparturePlanContent(state, submitEvent)

            else -> Unit
        }

        // Blur the content while a set dialog is shown
        hazeState.blurEnabled = state.showSingleSet || state.showWeeklySet
        // The dialogs are declared after the content, so they draw on top of it. The screen never
        // hides them itself: each dialog stays until new state clears its show flag, normally
        // after an OnSave or OnDismiss event.
        if (state.showSingleSet) {
            SingleDeparturePlanSetDialog(
                hazeState = hazeState,
                draft = state.singleSetDraft,
                onSave = { submitEvent(RR45DeparturePlanEvent.OnSingleSetSave(it)) },
                onDismiss = { submitEvent(RR45DeparturePlanEvent.OnSingleSetDismiss) },
            )
        }
        if (state.showWeeklySet) {
            WeeklyDeparturePlanSetDialog(
                dialogState = hazeState,
                draft = state.weeklySetDraft,
                onSave = { submitEvent(RR45DeparturePlanEvent.OnWeeklySetSave(it)) },
                onDismiss = { submitEvent(RR45DeparturePlanEvent.OnWeeklySetDismiss) },
            )
        }
    }
}

@Composable
fun RR45DeparturePlanScreenEntry(viewModel: RR45DeparturePlanViewModel) {
    // The no-argument collectAsState reads a StateFlow, so each new state recomposes this entry
    // and the screen below it.
    val state = viewModel.state.collectAsState().value
    // This is a safe cast. If the host activity is not a BaseActivity, activity is null and the
    // loading dialog calls are skipped.
    val activity = LocalActivity.current as? BaseActivity
    val context = LocalContext.current
    val toastState = rememberRRToastState()

    // The effect is keyed on loading, so it reruns only when the flag flips. True shows the
    // loading dialog; false finishes it, including on first composition when loading starts as
    // false.
    LaunchedEffect(state.loading) {
        if (state.loading) activity?.showLoadingDialog() else activity?.setLoadingDialogFinish()
    }

    // The effect is keyed on both values, so a change of modeName during a send shows the toast
    // again with the new name. When sending stops, the toast is dismissed.
    LaunchedEffect(state.isCommandSending, state.modeName) {
        if (state.isCommandSending) {
            toastState.show(
                context.getString(
                    StringResIds.rr45_departure_plan_toast_sending,
                    state.modeName
                )
            )
        } else {
            toastState.dismiss()
        }
    }

    // Keyed on Unit, this runs when the entry first enters composition and again only if it leaves
    // and re-enters.
    LaunchedEffect(Unit) {
        viewModel.requestInitialLoadOnce()
    }

    // Events are passed to onEvent unfiltered. Blocking during a send happens in the content
    // modifier and in the weekly item callbacks.
    RR45DeparturePlanScreen(state, toastState) {
        viewModel.onEvent(it)
    }
}

@WhispersPreview
@Composable
fun RR45DeparturePlanScreenPreview() {
    // The event handler is a no-op, so taps in the preview do nothing.
    val toastState = rememberRRToastState()
    RR45DeparturePlanScreen(mockRR45DeparturePlanState, toastState) { }
}

@Composable
private fun RR45DeparturePlanContent(
    state: RR45DeparturePlanState,
    submitEvent: (RR45DeparturePlanEvent) -> Unit,
) {
    // The same scroll state feeds both verticalScroll and the close signal, so scrolling the list
    // also bumps the counter.
    val scrollState = rememberScrollState()
    val closeAllSignal = rememberCloseAllSignalState(scrollState)
    // While sending, the blocker comes before closeAllOnFirstDown and verticalScroll in the chain.
    // Its Initial-pass consumption therefore reaches each pointer change before the scroll
    // container and the rows see it.
    val interactionModifier = if (state.isCommandSending) Modifier.blockInteractions() else Modifier

    // The padding comes after verticalScroll, so the 30 dp top and 58 dp bottom space sits inside
    // the scrolling content and moves with it. Each first touch on the column increments the close
    // counter.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(interactionModifier)
            .closeAllOnFirstDown { closeAllSignal.intValue += 1 }
            .verticalScroll(scrollState)
            .padding(top = 30.dp, bottom = 58.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // modeName is supplied twice because the description string takes it as two format
        // arguments.
        Text(
            modifier = Modifier.padding(horizontal = 25.dp),
            text = stringResource(
                StringResIds.rr45_departure_plan_feature_desc,
                state.modeName,
                state.modeName
            ),
            color = WhispersTheme.colors.lightGrey,
            style = WhispersTheme.typography.body1Regular,
        )
        // The one-off section only dims itself; it has no input guard of its own and relies on the
        // parent column's blocker during a send.
        RR45SingleSection(state.isCommandSending, state.singleDepartureTime, submitEvent)
        RRHorizontalDivider(modifier = Modifier.padding(vertical = 30.dp))
        // The counter's current value is passed down, so each bump recomposes the weekly items
        // with a new key.
        RR45WeeklySection(
            isCommandSending = state.isCommandSending,
            singleDepartureTimeEnable = state.singleDepartureTimeEnable,
            canAdd = state.canAdd,
            maxNumberDepartureTimers = state.maxNumberDepartureTimers,
            weeklyDepartureTimes = state.weeklyDepartureTimes,
            closeAllSignal = closeAllSignal.intValue,
            submitEvent = submitEvent,
        )
    }
}

@Composable
private fun RR45SingleSection(
    isCommandSending: Boolean,
    singleDepartureTime: RR45DeparturePlanListItemState,
    submitEvent: (RR45DeparturePlanEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .alpha(if (isCommandSending) 0.6f else 1.0f)
            .padding(horizontal = 25.dp)
    ) {
        Text(
            modifier = Modifier.padding(top = 40.dp, bottom = 10.dp),
            text = stringResource(StringResIds.rr45_departure_plan_one_off),
            color = WhispersTheme.colors.white,
            style = WhispersTheme.typography.title3Regular
        )
        // Both callbacks carry the one-off item's timeId, and the toggle also carries the new
        // active value reported by the item.
        SingleDeparturePlanSectionItem(
            singleDepartureTime,
            onToggle = {
                submitEvent(
                    RR45DeparturePlanEvent.OnSingleChangeActive(
                        it,
                        singleDepartureTime.timeId
                    )
                )
            },
            onClick = {
                submitEvent(
                    RR45DeparturePlanEvent.OnSingleChangeClick(
                        singleDepartureTime.timeId
                    )
                )
            },
        )
    }
}

@Composable
private fun RR45WeeklySection(
    isCommandSending: Boolean,
    singleDepartureTimeEnable: Boolean,
    canAdd: Boolean,
    maxNumberDepartureTimers: Int,
    weeklyDepartureTimes: List<RR45DeparturePlanListItemState>,
    closeAllSignal: Int,
    submitEvent: (RR45DeparturePlanEvent) -> Unit,
) {
    // Weekly editing is off while a command is sending or while the one-off departure is enabled.
    // For example, with no send running but the one-off on, isDisabled is true and every weekly
    // item gets enabled = false.
    val isDisabled = isCommandSending || singleDepartureTimeEnable
    // Adding also needs canAdd from the state. For example, canAdd true with the one-off on still
    // gives addEnabled false, which greys the add icon and disables its click.
    val addEnabled = canAdd && !isDisabled

    Column(
        modifier = Modifier
            .alpha(if (isDisabled) 0.6f else 1.0f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(StringResIds.rr45_departure_plan_weekly),
                color = WhispersTheme.colors.white,
                style = WhispersTheme.typography.title3Regular
            )
            Icon(
                painter = painterResource(DrawableResources.ic_departure_plan_add),
                contentDescription = null,
                modifier = Modifier.onClick(
                    enabled = addEnabled,
                    onClick = { submitEvent(RR45DeparturePlanEvent.OnWeeklyClickAddNew) }
                ),
                tint = if (addEnabled) WhispersTheme.colors.primary else WhispersTheme.colors.grey
            )
        }
        // The limit text uses desc2 when the one-off departure is enabled and desc1 otherwise.
        // Both are formatted with maxNumberDepartureTimers, which is 7 in the sample state.
        Text(
            modifier = Modifier.padding(start = 25.dp, end = 25.dp, top = 8.dp, bottom = 32.dp),
            text = stringResource(
                if (singleDepartureTimeEnable)
                    StringResIds.rr45_departure_plan_weekly_set_limit_desc2 else
                    StringResIds.rr45_departure_plan_weekly_set_limit_desc1,
                maxNumberDepartureTimers
            ),
            color = WhispersTheme.colors.grey,
            style = WhispersTheme.typography.body1Regular,
        )
        // Rows appear in list order, and all of them share the same enabled flag and close counter
        // value.
        weeklyDepartureTimes.forEach {
            RR45WeeklyItem(it, !isDisabled, closeAllSignal, submitEvent)
        }
    }
}

@Composable
private fun RR45WeeklyItem(
    weeklyDepartureTime: RR45DeparturePlanListItemState,
    enabled: Boolean,
    closeAllSignal: Int,
    submitEvent: (RR45DeparturePlanEvent) -> Unit,
) {
    // Keying by timeId ties each row's remembered swipe state to its timer. After a removal or
    // reorder, an open swipe does not move to whichever row takes that position.
    key(weeklyDepartureTime.timeId) {
        val swipeState = rememberRRSwipeState()
        WeeklyDeparturePlanSectionItem(
            state = weeklyDepartureTime,
            onToggle = { active ->
                if (enabled) {
                    // Each callback checks enabled again, so no event is sent if the item invokes
                    // a callback while disabled.
                    submitEvent(
                        RR45DeparturePlanEvent.OnWeeklyChangeActive(
                            timeId = weeklyDepartureTime.timeId,
                            active = active
                        )
                    )
                }
            },
            onClick = {
                if (enabled) {
                    submitEvent(RR45DeparturePlanEvent.OnWeeklyUpdateClick(timeId = weeklyDepartureTime.timeId))
                }
            },
            onDelete = {
                if (enabled) {
                    submitEvent(RR45DeparturePlanEvent.OnWeeklyRemove(timeId = weeklyDepartureTime.timeId))
                }
            },
            key = closeAllSignal,
            swipeState = swipeState,
            enabled = enabled,
        )
    }
}

// Bumps the signal whenever scrolling starts, so open swipe items can close
@Composable
private fun rememberCloseAllSignalState(scrollState: ScrollState) =
    remember { mutableIntStateOf(0) }.also { state ->
        LaunchedEffect(scrollState) {
            // snapshotFlow emits only when isScrollInProgress changes, so the counter rises once
            // per scroll start. For example, it goes from 0 to 1 when a drag begins, stays at 1
            // when the drag stops, and becomes 2 on the next fling. The first emission of false
            // changes nothing.
            snapshotFlow { scrollState.isScrollInProgress }.collect {
                if (it) state.intValue += 1
            }
        }
    }

// Consumes every pointer event so the content cannot be interacted with
private fun Modifier.blockInteractions(): Modifier = pointerInput(Unit) {
    // pointerInput(Unit) never restarts its handler, and awaitEachGesture handles one gesture at a
    // time until the modifier leaves the chain when sending ends.
    awaitEachGesture {
        // The Initial pass runs parent to child before the Main pass, so the down is consumed
        // before inner handlers see it. requireUnconsumed=false makes the blocker catch a down
        // even if something already consumed it.
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial).also { it.consume() }
        // The loop consumes every move and release across all pointers until none is pressed, so a
        // gesture that starts during the block stays blocked to its end.
        do {
            val event = awaitPointerEvent(pass = PointerEventPass.Initial)
            event.changes.forEach { it.consume() }
        } while (event.changes.any { it.pressed })
    }
}

/**
 * This fires once per gesture, on its first down only. Later moves and lifts in the same gesture
 * are ignored until awaitEachGesture starts over.
 */
private fun Modifier.closeAllOnFirstDown(onCloseAll: () -> Unit): Modifier = pointerInput(Unit) {
    awaitEachGesture {
        // The Final pass runs after children handle the Main pass, and requireUnconsumed=false
        // means a down already consumed by a row, a switch or the blocker still bumps the counter.
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Final)
        onCloseAll()
    }
}
