/*
 * Shows a bottom sheet for editing a one-off departure plan: a time, an air-conditioning switch
 * and battery preconditioning with a mode. The dialog copies the incoming draft into local state,
 * and the wheel picker, the toggle rows and the radio buttons edit only that local state. A new
 * draft goes to onSave only when the save button is pressed, while cancel or dismissing the sheet
 * calls onDismiss and passes no edits back. The two row composables hold no state of their own:
 * they draw the values passed in and report changes through callbacks.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.bottomsheet.BottomSheetContentHeightMode
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.control.RRRadioButton
import com.dordarex.whisperschina.uikit.compose.control.RRToggle
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.wheelpicker.TimeWheelPicker
import com.dordarex.whisperschina.uikit.compose.wheelpicker.rememberTimeWheelPickerState
import dev.chrisbanes.haze.HazeState
import unnamed.StringResIds

@Composable
fun SingleDeparturePlanSetDialog(
    hazeState: HazeState,
    draft: RR45SingleDepartureSetDraft,
    onSave: (RR45SingleDepartureSetDraft) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember without keys keeps these copies across recompositions, so edits survive until they
    // are saved or until the effect below overwrites them.
    var localHour by remember { mutableIntStateOf(draft.hour) }
    var localMinute by remember { mutableIntStateOf(draft.minute) }
    var localFanEnabled by remember { mutableStateOf(draft.fanEnabled) }
    var localBatteryEnabled by remember { mutableStateOf(draft.batteryEnabled) }
    var localBatteryMode by remember { mutableStateOf(draft.batteryMode) }
    // The picker keeps its own wheel position and starts from the draft. The effect below calls
    // setTime so that a later draft also moves the wheels.
    val pickerState = rememberTimeWheelPickerState(
        hour = draft.hour,
        minute = draft.minute,
    )

    // Keyed on the five draft fields, so a change to any one of them restarts the effect and
    // discards unsaved local edits. On first composition it only reassigns the values the state
    // already holds.
    LaunchedEffect(
        draft.hour,
        draft.minute,
        draft.fanEnabled,
        draft.batteryEnabled,
        draft.batteryMode,
    ) {
        localHour = draft.hour
        localMinute = draft.minute
        localFanEnabled = draft.fanEnabled
        localBatteryEnabled = draft.batteryEnabled
        localBatteryMode = draft.batteryMode
        // Without this call the wheels would keep showing the old time while localHour and
        // localMinute held the new one, and saving would store a time the user never saw.
        pickerState.setTime(draft.hour, draft.minute)
    }

    val density = LocalDensity.current
    // Sheet height: window container height minus 44dp, never negative
    val containerHeight = with(density) { LocalWindowInfo.current.containerSize.height.toDp() }
    // For a window 800dp tall the sheet is 756dp tall. A window 30dp tall gives 0dp, not -14dp.
    val cardHeight = (containerHeight - 44.dp).coerceAtLeast(0.dp)

    // Fixed mode gives the content a set height, which lets the weighted spacer further down take
    // up the remaining space.
    RRBottomSheet(
        state = hazeState,
        onDismiss = onDismiss,
        Modifier,
        false,
        mode = BottomSheetContentHeightMode.Fixed(cardHeight),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 40.dp,
                    top = 48.dp,
                    end = 40.dp,
                    bottom = 14.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(StringResIds.rr45_departure_plan_setting_one_off_plan),
                style = WhispersTheme.typography.title2Medium,
                color = WhispersTheme.colors.white_0d7,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Turning the wheels updates only the local hour and minute. Nothing reaches the
            // caller until save is pressed.
            TimeWheelPicker(
                modifier = Modifier.fillMaxWidth(),
                state = pickerState,
                itemHeight = 32.dp,
                onTimeChange = { hour, minute ->
                    localHour = hour
                    localMinute = minute
                },
            )

            Spacer(modifier = Modifier.height(32.dp))

            DeparturePlanSetAirConditioningRow(
                title = stringResource(StringResIds.rr45_departure_plan_air_conditioning),
                enabled = localFanEnabled,
                onToggle = { localFanEnabled = it },
            )

            DeparturePlanSetBatteryPreconditioningRow(
                enabled = localBatteryEnabled,
                mode = localBatteryMode,
                onToggle = { localBatteryEnabled = it },
                onModeSelected = { localBatteryMode = it },
            )

            // In this fixed-height column the weight takes all leftover height, so the save and
            // cancel buttons stay at the bottom of the sheet.
            Spacer(modifier = Modifier.weight(1f))

            // Builds a fresh draft from the local values instead of changing the one passed in.
            // This button does not call onDismiss, so whether the sheet closes after saving is up
            // to the caller.
            RRPrimaryButton(
                text = stringResource(StringResIds.rr45_departure_plan_save),
                onClick = {
                    onSave(
                        RR45SingleDepartureSetDraft(
                            hour = localHour,
                            minute = localMinute,
                            fanEnabled = localFanEnabled,
                            batteryEnabled = localBatteryEnabled,
                            batteryMode = localBatteryMode,
                        ),
                    )
                },
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Cancel only calls onDismiss. The local edits are never passed to onSave.
            RRTextButton(
                text = stringResource(StringResIds.rr45_departure_plan_cancel),
                onClick = { onDismiss() },
            )
        }
    }
}

/**
 * Draws a title with a toggle at the far end of the row. The caller owns the checked value and
 * must feed the result of onToggle back in as enabled, or the toggle will not change.
 */
@Composable
fun DeparturePlanSetAirConditioningRow(
    title: String,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = WhispersTheme.typography.title2Regular,
            color = WhispersTheme.colors.white_0d7,
        )
        // Keeps a 20dp gap between the title and the toggle when a long title pushes them
        // together.
        Spacer(modifier = Modifier.width(20.dp))
        RRToggle(
            checked = enabled,
            onCheckedChange = onToggle,
        )
    }
}

/**
 * Shows the preconditioning title, a description chosen from enabled and mode, the mode radio
 * buttons when enabled is true, and the on/off toggle.
 */
@Composable
fun DeparturePlanSetBatteryPreconditioningRow(
    enabled: Boolean,
    mode: DeparturePlanPBatteryMode,
    onToggle: (Boolean) -> Unit,
    onModeSelected: (DeparturePlanPBatteryMode) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(StringResIds.rr45_departure_plan_battery_preconditioning),
                style = WhispersTheme.typography.title2Regular,
                color = WhispersTheme.colors.white_0d7,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = when {
                    !enabled -> {
                        stringResource(
                            StringResIds.rr45_departure_plan_battery_preconditioning_desc_off,
                        )
                    }

                    mode == DeparturePlanPBatteryMode.DC_CHARGING -> {
                        stringResource(
                            StringResIds.rr45_departure_plan_battery_preconditioning_desc_dc,
                        )
                    }

                    else -> {
                        stringResource(
                            StringResIds.rr45_departure_plan_battery_preconditioning_desc_driving,
                        )
                    }
                },
                style = WhispersTheme.typography.body2Regular,
                color = WhispersTheme.colors.grey_0d7,
            )

            // Turning the toggle off only hides the radio buttons. The parent's mode is left as it
            // was, so turning it back on brings back the earlier choice.
            if (enabled) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each button sends its own fixed mode. Tapping the button that is already
                    // selected sends the same value again.
                    RRRadioButton(
                        text = stringResource(StringResIds.rr45_departure_plan_battery_mode_driving),
                        selected = mode == DeparturePlanPBatteryMode.DRIVING,
                        onCheckedChange = { onModeSelected(DeparturePlanPBatteryMode.DRIVING) },
                    )

                    RRRadioButton(
                        text = stringResource(StringResIds.rr45_departure_plan_battery_mode_dc_charging),
                        modifier = Modifier.padding(start = 32.dp),
                        selected = mode == DeparturePlanPBatteryMode.DC_CHARGING,
                        onCheckedChange = { onModeSelected(DeparturePlanPBatteryMode.DC_CHARGING) },
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(20.dp))

        // The toggle is aligned to the top so it stays level with the title when the radio row
        // opens and makes the left column taller.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RRToggle(
                checked = enabled,
                onCheckedChange = onToggle,
            )
        }
    }
}

/**
 * Battery preconditioning is on with DC_CHARGING, so the preview shows the DC description and the
 * radio row with the second button selected.
 */
@WhispersPreview
@Composable
fun SingleDeparturePlanSetDialogPreview() {
    SingleDeparturePlanSetDialog(
        hazeState = HazeState(),
        draft = RR45SingleDepartureSetDraft(
            hour = 8,
            minute = 30,
            fanEnabled = false,
            batteryEnabled = true,
            batteryMode = DeparturePlanPBatteryMode.DC_CHARGING,
        ),
        onSave = {},
        onDismiss = {},
    )
}
