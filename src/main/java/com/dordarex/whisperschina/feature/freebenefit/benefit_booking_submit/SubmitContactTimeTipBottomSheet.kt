/*
 * Shows a bottom sheet holding a centered tip text and a single acknowledge button, drawn over the
 * given HazeState. The button does not call onDismiss itself. It closes the sheet through a
 * dismiss controller that RRBottomSheet hands back via onDismissActionReady. That controller is
 * kept in remembered state, so it is only usable once the sheet has supplied it.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.bottomsheet.BottomSheetDismissController
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.button.RRSecondaryButton
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import unnamed.StringResIds2

@Composable
internal fun SubmitContactTimeTipBottomSheet(
    state: HazeState,
    onDismiss: () -> Unit,
) {
    // Remembered so the controller survives recomposition; it stays null until RRBottomSheet calls
    // onDismissActionReady.
    val bottomSheetDismissControllerState = remember {
        mutableStateOf<BottomSheetDismissController?>(null)
    }
    RRBottomSheet(
        state = state,
        onDismiss = onDismiss,
        onDismissActionReady = { controller ->
            bottomSheetDismissControllerState.value = controller
        },
    ) {
        Text(
            text = stringResource(StringResIds2.free_benefit_booking_submit_contact_time_tip),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, top = 18.dp, end = 40.dp, bottom = 64.dp),
            color = WhispersTheme.colors.lightGrey,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.body1Regular,
        )
        // Because of the ?. call, a tap that comes before the controller is set does nothing.
        RRSecondaryButton(
            text = stringResource(StringResIds2.free_benefit_detail_claim_success_dialog_acknowledged),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            onClick = {
                bottomSheetDismissControllerState.value?.dismiss()
            },
        )
        // Leaves a fixed 46dp gap below the button inside the sheet.
        Spacer(Modifier.height(46.dp))
    }
}

@WhispersPreview
@Composable
private fun SubmitContactTimeTipBottomSheetPreview() {
    // Built fresh on each preview composition, since the preview needs no lasting blur state.
    val state = HazeState()
    SubmitContactTimeTipBottomSheet(
        state = state,
        onDismiss = {},
    )
}
