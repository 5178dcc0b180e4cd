/*
 * Shows a bottom sheet where the user sets a weekly departure time, picks weekdays and switches
 * the air conditioning on or off. The incoming draft is copied into local state, and every edit
 * changes only those copies. Save builds a new draft from the copies and passes it to onSave,
 * while Cancel only calls onDismiss. When any draft field changes from outside, a LaunchedEffect
 * overwrites the copies and moves the wheel picker to match. WeeklyChips turns weekday indices 0
 * to 6, Sunday first, into set membership.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.wheelpicker.TimeWheelPicker
import com.dordarex.whisperschina.uikit.compose.wheelpicker.rememberTimeWheelPickerState
import dev.chrisbanes.haze.HazeState
import kotlin.ranges.coerceAtLeast
import unnamed.StringResIds

@Composable
fun WeeklyDeparturePlanSetDialog(
    dialogState: HazeState,
    draft: RR45WeeklyDepartureSetDraft,
    onSave: (RR45WeeklyDepartureSetDraft) -> Unit,
    onDismiss: () -> Unit,
) {
    // The copies are seeded from the draft only on first composition; remember has no keys, so a
    // new draft does not reset them here.
    var localHour by remember { mutableIntStateOf(draft.hour) }
    var localMinute by remember { mutableIntStateOf(draft.minute) }
    var localFanEnabled by remember { mutableStateOf(draft.fanEnabled) }
    var localSelectedWeekdays by remember { mutableStateOf(draft.selectedWeekdays) }
    // The picker keeps its own wheel position, so it has to be moved separately from the local
    // hour and minute.
    val pickerState = rememberTimeWheelPickerState(hour = draft.hour, minute = draft.minute)

    // Keyed on all four draft fields, so a change to any of them discards unsaved local edits and
    // calls setTime to move the wheels. Without this, a new draft arriving while the sheet is open
    // would be ignored, because the remembered copies keep their first values.
    LaunchedEffect(draft.hour, draft.minute, draft.fanEnabled, draft.selectedWeekdays) {
        localHour = draft.hour
        localMinute = draft.minute
        localFanEnabled = draft.fanEnabled
        localSelectedWeekdays = draft.selectedWeekdays
        pickerState.setTime(hour = draft.hour, minute = draft.minute)
    }

    val density = LocalDensity.current
    // The container height is in pixels, so it is converted to dp with the current density.
    val windowHeight = with(density) { LocalWindowInfo.current.containerSize.height.toDp() }
    // The fixed sheet height leaves 106dp of the window uncovered and is clamped at zero. For
    // example, an 800dp window gives 694dp, and a 100dp window gives 0dp instead of -6dp.
    val contentHeight = (windowHeight - 106.dp).coerceAtLeast(0.dp)

    RRBottomSheet(
        state = dialogState,
        onDismiss = onDismiss,
        modifier = Modifier,
        mode = BottomSheetContentHeightMode.Fixed(contentHeight),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 48.dp,
                    start = 40.dp,
                    end = 40.dp,
                    bottom = 14.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(StringResIds.rr45_departure_plan_setting_weekly_plan),
                style = WhispersTheme.typography.title2Medium,
                color = WhispersTheme.colors.white,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Only the local hour and minute written here reach onSave, because the picker state
            // is never read when saving.
            TimeWheelPicker(
                modifier = Modifier.fillMaxWidth(),
                state = pickerState,
                itemHeight = 32.dp,
                onTimeChange = { hour, minute ->
                    localHour = hour
                    localMinute = minute
                },
            )

            Spacer(modifier = Modifier.height(30.dp))

            // The toggle removes the index if it is present and adds it otherwise, so a day is
            // never listed twice. For example, toggling 2 in {1, 2, 3} gives {1, 3}, and toggling
            // 0 gives {0, 1, 2, 3}.
            WeeklyChips(
                selected = localSelectedWeekdays,
                onToggle = { index ->
                    localSelectedWeekdays = if (localSelectedWeekdays.contains(index)) {
                        localSelectedWeekdays - index
                    } else {
                        localSelectedWeekdays + index
                    }
                },
            )

            Spacer(modifier = Modifier.height(18.dp))

            DeparturePlanSetAirConditioningRow(
                title = stringResource(StringResIds.rr45_departure_plan_air_conditioning),
                enabled = localFanEnabled,
                onToggle = { localFanEnabled = it },
            )

            // Takes up the height left in the Column, which places the buttons below it toward the
            // bottom of the fixed-height sheet.
            Spacer(modifier = Modifier.weight(1f))

            // Save only reports the new draft. Closing the sheet after saving is left to the
            // caller.
            RRPrimaryButton(
                text = stringResource(StringResIds.rr45_departure_plan_save),
                onClick = {
                    onSave(
                        RR45WeeklyDepartureSetDraft(
                            hour = localHour,
                            minute = localMinute,
                            fanEnabled = localFanEnabled,
                            selectedWeekdays = localSelectedWeekdays,
                        ),
                    )
                },
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Cancel never calls onSave, so local edits are not reported.
            RRTextButton(
                text = stringResource(StringResIds.rr45_departure_plan_cancel),
                onClick = { onDismiss() },
            )
        }
    }
}

/**
 * Draws one chip per label, and chip i counts as selected when the set contains i. Numbers outside
 * 0 to 6 stay in the set but have no chip.
 */
@Composable
private fun WeeklyChips(
    selected: Set<Int>,
    onToggle: (Int) -> Unit,
) {
    // This list order sets the index meaning: 0 is Sunday and 6 is Saturday.
    val labels = listOf(
        StringResIds.rr45_date_sunday,
        StringResIds.rr45_date_monday,
        StringResIds.rr45_date_tuesday,
        StringResIds.rr45_date_wednesday,
        StringResIds.rr45_date_thursday,
        StringResIds.rr45_date_friday,
        StringResIds.rr45_date_saturday,
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        labels.forEachIndexed { index, res ->
            WeeklyChip(
                text = stringResource(res),
                isSelected = selected.contains(index),
                onClick = { onToggle(index) },
            )
        }
    }
}

/**
 * A 40dp circle whose selected state shows through the border colour, which is primary when
 * selected and the transparency colour otherwise.
 */
@Composable
private fun WeeklyChip(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val borderColor = if (isSelected) WhispersTheme.colors.primary else WhispersTheme.colors.transparency
    val backgroundColor = if (isSelected) WhispersTheme.colors.transparency else WhispersTheme.colors.transparency

    Box(
        modifier = Modifier
            .size(40.dp)
            .border(1.dp, borderColor, CircleShape)
            .background(backgroundColor, CircleShape)
            .onClick { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = WhispersTheme.typography.body1Medium,
            color = WhispersTheme.colors.white,
        )
    }
}

@WhispersPreview
@Composable
private fun WeeklyDeparturePlanSetDialogPreview() {
    // With the label order above, the sample set {1, 2, 3} is Monday to Wednesday, departing at
    // 9:45 with the fan off.
    WeeklyDeparturePlanSetDialog(
        dialogState = HazeState(),
        draft = RR45WeeklyDepartureSetDraft(
            hour = 9,
            minute = 45,
            fanEnabled = false,
            selectedWeekdays = setOf(1, 2, 3),
        ),
        onSave = {},
        onDismiss = {},
    )
}
