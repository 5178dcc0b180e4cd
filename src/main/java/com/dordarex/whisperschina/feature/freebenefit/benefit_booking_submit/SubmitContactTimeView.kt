/*
 * Renders the contact-time part of the benefit booking form: a label with an info icon, then a
 * choice between "any time" and a custom time, with an optional time value beside the custom
 * option. Selection is not stored here; the caller passes isAnyTime, showTimeValue and timeValue,
 * and every tap goes back out through onEvent as a BenefitBookingSubmitEvent. The one piece of
 * state kept locally is whether the tip bottom sheet is open, which the info icon sets and the
 * sheet's onDismiss clears. The two previews render the same inputs with each selection.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.control.RRRadioButton
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import unnamed.DrawableResources3
import unnamed.StringResourceIds7

/**
 * With isAnyTime true, the time value is still drawn because showTimeValue is true, but it is
 * passed enabled = false, so it shows at 0.3 alpha and ignores taps.
 */
@WhispersPreview
@Composable
private fun SubmitContactTimeSectionAnyTimePreview() {
    SubmitContactTimeView(
        isAnyTime = true,
        showTimeValue = true,
        timeValue = "09:00 - 10:00",
        hazeState = HazeState(),
        onEvent = {}
    )
}

/**
 * With isAnyTime false, the custom option is selected and the same time value is fully opaque and
 * clickable.
 */
@WhispersPreview
@Composable
private fun SubmitContactTimeSectionCustomTimePreview() {
    SubmitContactTimeView(
        isAnyTime = false,
        showTimeValue = true,
        timeValue = "09:00 - 10:00",
        hazeState = HazeState(),
        onEvent = {}
    )
}

/**
 * hazeState is not used by the form itself; it is only handed to the tip bottom sheet.
 */
@Composable
fun SubmitContactTimeView(
    isAnyTime: Boolean,
    showTimeValue: Boolean,
    timeValue: String,
    hazeState: HazeState,
    onEvent: (BenefitBookingSubmitEvent) -> Unit,
) {
    // Plain remember keeps the flag across recompositions but not across activity recreation, and
    // the caller never sees it.
    val isTipVisible = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(StringResourceIds7.free_benefit_booking_submit_contact_time),
                color = WhispersTheme.colors.grey,
                style = WhispersTheme.typography.body2Regular,
            )
            Icon(
                painter = painterResource(id = DrawableResources3.free_benefit_submit_info),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .clickable { isTipVisible.value = true },
                tint = WhispersTheme.colors.white
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The button does not change its own selection; it emits OnAnyTimeClicked, and it
            // shows as selected only once the caller passes isAnyTime back as true.
            RRRadioButton(
                text = stringResource(id = StringResourceIds7.free_benefit_booking_submit_custom_any_time),
                selected = isAnyTime,
                onCheckedChange = { onEvent(BenefitBookingSubmitEvent.OnAnyTimeClicked) },
                selectedDotColor = WhispersTheme.colors.white,
                selectedTextColor = WhispersTheme.colors.white
            )
            SubmitCustomContactTimeRow(
                isAnyTime = isAnyTime,
                showTimeValue = showTimeValue,
                timeValue = timeValue,
                onEvent = onEvent
            )
        }
    }
    // The sheet sits outside the Column so the 20.dp spacing never applies to it. In this file,
    // onDismiss is the only thing that hides it again.
    if (isTipVisible.value) {
        SubmitContactTimeTipBottomSheet(
            state = hazeState,
            onDismiss = { isTipVisible.value = false }
        )
    }
}

/**
 * The custom radio button, plus the time value on the trailing side when showTimeValue is true.
 */
@Composable
private fun SubmitCustomContactTimeRow(
    isAnyTime: Boolean,
    showTimeValue: Boolean,
    timeValue: String,
    onEvent: (BenefitBookingSubmitEvent) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RRRadioButton(
            text = stringResource(id = StringResourceIds7.free_benefit_booking_submit_custom_contact_time),
            selected = !isAnyTime,
            onCheckedChange = { onEvent(BenefitBookingSubmitEvent.OnCustomTimeClicked) },
            selectedDotColor = WhispersTheme.colors.white,
            selectedTextColor = WhispersTheme.colors.white
        )
        if (showTimeValue) {
            // In this full-width Row the weighted Spacer takes all the leftover width and pushes
            // the time value to the end edge. When showTimeValue is false, neither is composed and
            // the radio button stands alone at the start.
            Spacer(modifier = Modifier.weight(1f))
            SubmitContactTimeValue(
                text = timeValue,
                enabled = !isAnyTime,
                onClick = { onEvent(BenefitBookingSubmitEvent.OnContactTimeClicked) }
            )
        }
    }
}

/**
 * Shows the chosen time with a trailing arrow icon as one tappable row that can be dimmed and
 * disabled.
 */
@Composable
private fun SubmitContactTimeValue(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .then(if (enabled) Modifier.alpha(1f) else Modifier.alpha(0.3f))
            .clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = WhispersTheme.colors.white,
            maxLines = 1,
            style = WhispersTheme.typography.title3Regular
        )
        Icon(
            painter = painterResource(id = DrawableResources3.rr_ic_arrow_redirection),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = WhispersTheme.colors.white
        )
    }
}
