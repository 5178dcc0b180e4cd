/*
 * Shows the benefit claim-success message as an RRModalDialog and passes the given HazeState
 * through to it. The body text and the optional text-button label come from
 * BenefitClaimSuccessBottomSheetState. The title and the acknowledge button use fixed string
 * resources. The preview renders the dialog with sample state and callbacks that do nothing.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import androidx.compose.runtime.Composable
import com.dordarex.whisperschina.uikit.compose.dialog.RRModalDialog
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import dev.chrisbanes.haze.HazeState
import com.dordarex.whisperschina.R

@Composable
fun BenefitClaimSuccessBottomSheet(
    hazeState: HazeState,
    sheetState: BenefitClaimSuccessBottomSheetState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Dismissing the dialog itself calls onConfirm, the same as the acknowledge button, so only
    // the text button reaches the caller's onDismiss.
    RRModalDialog(
        state = hazeState,
        onDismiss = onConfirm,
        titleRes = R.string.free_benefit_detail_claim_success_dialog_title,
        body = sheetState.receiveSuccessTip,
        textButtonText = sheetState.primaryButtonTextRes,
        primaryButtonText = R.string.free_benefit_detail_claim_success_dialog_acknowledged,
        onTextButtonClick = onDismiss,
        onPrimaryClick = onConfirm,
    )
}

@WhispersPreview
@Composable
private fun BenefitClaimSuccessBottomSheetPreview() {
    val hazeState = HazeState()
    val sheetState = BenefitClaimSuccessBottomSheetState(
        receiveSuccessTip = "当前权益使用有效期至2026.7.31 23:59，到期如未使用，需要再次领取。",
        primaryButtonTextRes = R.string.free_benefit_detail_action_view_code,
        primaryAction = BenefitActionClick.ViewCouponCode,
    )
    BenefitClaimSuccessBottomSheet(
        hazeState = hazeState,
        sheetState = sheetState,
        onDismiss = { },
        onConfirm = { },
    )
}
