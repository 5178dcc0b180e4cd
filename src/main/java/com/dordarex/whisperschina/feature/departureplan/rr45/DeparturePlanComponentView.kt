/*
 * Draws one departure-plan row in Compose: a time title with an on/off toggle above a line of
 * icon-and-status pairs, a small vertical divider and a day summary. DeparturePlanSectionItem
 * draws the row from plain values. SingleDeparturePlanSectionItem and
 * WeeklyDeparturePlanSectionItem both start from an RR45DeparturePlanListItemState and differ in
 * how they build the day text; the weekly one also wraps the row in a swipe box whose one end
 * action calls onDelete. The enabled flag is passed down to the row click, the toggle and, in the
 * weekly case, the swipe gestures and the delete action.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.service.wrcs.model.DepartureTime
import com.dordarex.whisperschina.uikit.compose.control.RRToggle
import com.dordarex.whisperschina.uikit.compose.divider.RRVerticalDivider
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.swipe.RRSwipeAction
import com.dordarex.whisperschina.uikit.compose.swipe.RRSwipeBox
import com.dordarex.whisperschina.uikit.compose.swipe.RRSwipeState
import com.dordarex.whisperschina.uikit.compose.swipe.rememberRRSwipeState
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import unnamed.DrawableResources5
import unnamed.StringResIds

/**
 * Holds no state of its own: the toggle shows isActive and only reports changes through onToggle,
 * so the caller must update isActive for the switch to move. An empty controls list leaves only
 * the divider and the day text in the second line.
 */
@Composable
fun DeparturePlanSectionItem(
    time: String,
    controls: List<Pair<DeparturePlanControlType, Boolean>>,
    days: String,
    isActive: Boolean,
    onToggle: (Boolean) -> Unit,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The click handler gets the same enabled flag as the toggle, so a disabled row ignores taps
    // as well as toggle changes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 9.dp, bottom = 15.dp)
            .onClick(enabled = enabled, onClick = { onClick() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = time,
                color = WhispersTheme.colors.primary,
                style = WhispersTheme.typography.bigTitleLight,
            )
            RRToggle(
                checked = isActive,
                enabled = enabled,
                onCheckedChange = onToggle,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each pair gives an icon and a status word: FAN picks the fan icon and any other type
            // the battery icon, while the Boolean picks the open or close string, so (FAN, true)
            // shows the fan icon followed by the open text.
            controls.forEach { item ->
                Image(
                    painter = painterResource(id = if (item.first == DeparturePlanControlType.FAN) DrawableResources5.ic_departure_plan_fan else DrawableResources5.ic_departure_plan_battery),
                    contentDescription = null
                )
                Text(
                    text = stringResource(
                        if (item.second) StringResIds.rr45_departure_plan_control_open else StringResIds.rr45_departure_plan_control_close
                    ),
                    color = WhispersTheme.colors.grey,
                    style = WhispersTheme.typography.body1Regular,
                )
            }
            // The 6 by 16 dp box minus 2.5 dp on each side and 3 dp top and bottom leaves a 1 by
            // 10 dp area for the 1 dp line.
            RRVerticalDivider(
                Modifier
                    .size(6.dp, 16.dp)
                    .padding(horizontal = 2.5.dp, vertical = 3.dp),
                1.dp,
                WhispersTheme.colors.whiteAlpha60
            )
            Text(
                text = days,
                color = WhispersTheme.colors.grey,
                style = WhispersTheme.typography.body1Regular,
            )
        }
    }
}

@Composable
fun SingleDeparturePlanSectionItem(
    state: RR45DeparturePlanListItemState,
    onToggle: (Boolean) -> Unit,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // The day text is a single string resource chosen by DeparturePlanUtils.getFormatDayByTime
    // from state.time alone, so state.weekdays does not feed this call.
    DeparturePlanSectionItem(
        time = state.time.formatTime,
        controls = state.controls,
        days = stringResource(
            id = DeparturePlanUtils.getFormatDayByTime(
                time = state.time
            )
        ),
        isActive = state.isActive,
        onToggle = onToggle,
        onClick = onClick,
        enabled = enabled,
    )
}

@WhispersPreviewWrapSize
@Composable
private fun SingleDeparturePlanSectionItemPreview() {
    SingleDeparturePlanSectionItem(
        state = RR45DeparturePlanListItemState(
            time = DepartureTime(9,20),
            isActive = false,
            controls = listOf(
                DeparturePlanControlType.FAN to true,
                DeparturePlanControlType.BATTERY to false
            ),
            weekdays = listOf(
                StringResIds.rr45_date_monday,
                StringResIds.rr45_date_tuesday,
            )
        ),
        onToggle = {

        },
        onClick = {

        },
    )
}

/**
 * The swipe state is remembered at the call site unless the caller passes one in. LaunchedEffect
 * runs on first composition and again whenever key changes, and each run closes the swipe, so a
 * new key snaps an open row shut.
 */
@Composable
fun WeeklyDeparturePlanSectionItem(
    state: RR45DeparturePlanListItemState,
    onToggle: (Boolean) -> Unit,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    key: Int = 0,
    swipeState: RRSwipeState = rememberRRSwipeState(),
    enabled: Boolean = true
) {
    // onTriggered checks enabled itself, so the delete callback is skipped while the row is
    // disabled.
    val swipeActions = listOf(
        RRSwipeAction(
            icon = painterResource(id = DrawableResources5.ic_departure_plan_delete),
            backgroundColor = WhispersTheme.colors.oopsRed,
            onTriggered = { if (enabled) onDelete.invoke() }
        )
    )
    LaunchedEffect(key) {
        swipeState.close()
    }

    // Swipe gestures follow enabled as well, and the 86 dp threshold is passed to RRSwipeBox along
    // with the single delete action.
    RRSwipeBox(
        state = swipeState,
        endActions = swipeActions,
        threshold = 86.dp,
        enableGestures = enabled
    ) {
        // The 25 dp horizontal padding sits inside the swipe box, so it moves together with the
        // row content.
        Box(modifier = Modifier.padding(horizontal = 25.dp), contentAlignment = Alignment.TopStart) {
            DeparturePlanSectionItem(
                time = state.time.formatTime,
                controls = state.controls,
                days = DeparturePlanUtils.getFormatWeekDays(state).map { stringResource(it) }.joinToString("，"),
                isActive = state.isActive,
                onToggle = onToggle,
                onClick = onClick,
                enabled = enabled
            )
        }
    }
}

@WhispersPreviewWrapSize
@Composable
private fun WeeklyDeparturePlanSectionItemPreview() {
    // Preview with key 0 and both controls open, so both status texts use the open string.
    WeeklyDeparturePlanSectionItem(
        state = RR45DeparturePlanListItemState(
            time = DepartureTime(10,2),
            isActive = true,
            controls = listOf(
                DeparturePlanControlType.FAN to true,
                DeparturePlanControlType.BATTERY to true
            ),
            weekdays = listOf(
                StringResIds.rr45_date_monday,
                StringResIds.rr45_date_tuesday,
            )
        ),
        onToggle = {

        },
        onClick = {

        },
        onDelete = {

        },
        key = 0
    )
}
