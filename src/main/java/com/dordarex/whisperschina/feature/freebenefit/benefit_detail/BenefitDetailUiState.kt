/*
 * Holds the state of the free-benefit detail screen and turns a loaded coupon detail into the
 * button bar at the bottom of the screen. The coupon status picks a branch first. For coupons that
 * are to be used or already used, the coupon type then picks the primary button. Most branches
 * pair that primary button with a concierge consult button. The helper text for the validity
 * period is attached last to whatever state comes out.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponStatus
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponType
import unnamed.StringResIds2

data class BenefitDetailUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val exception: Exception? = null,
    val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val couponId: String? = null,
    val detail: QueryFreeBenefitCouponDetailResponse? = null,
    val openExternalDialog: Boolean = false,
    val claimSuccessBottomSheet: BenefitClaimSuccessBottomSheetState? = null,
    val redemptionCodeBottomSheet: BenefitRedemptionCodeBottomSheetState? = null,
    val qrCodeDialog: BenefitQrCodeDialogState? = null
) {
    /**
     * Declared in the class body, so it is not part of equals, hashCode, toString or the copy
     * parameters. It is recomputed each time a state is built or copied, and it stays null until
     * detail is loaded.
     */
    val bottomAction = detail?.toBottomActionState()
}

internal const val DEFAULT_QR_CODE_REFRESH_SECONDS = 60

/**
 * Maps the coupon status to button text, style, enabled flag and click action. Statuses not listed
 * here, and type branches that return null, give no bottom bar.
 */
internal fun QueryFreeBenefitCouponDetailResponse.toBottomActionState(): BenefitBottomActionState? {
    val actionState = when (couponStatus) {
        FreeBenefitCouponStatus.NOT_STARTED -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_list_action_coming_soon,
            style = BenefitActionButtonStyle.Disabled,
            enabled = false,
            action = BenefitActionClick.None
        )

        FreeBenefitCouponStatus.CLAIMABLE -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_list_action_claim_now,
            action = BenefitActionClick.ClaimNow
        )

        FreeBenefitCouponStatus.EXPIRED_RECLAIMABLE -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_list_action_reclaim,
            action = BenefitActionClick.ClaimNow
        )

        // A TO_BE_USED coupon's primary button depends on the coupon type. For example, a QR
        // coupon gets an enabled "view code" button that fires ViewQrCode.
        FreeBenefitCouponStatus.TO_BE_USED -> receivedActionState()
        FreeBenefitCouponStatus.USED -> usedActionState()
        FreeBenefitCouponStatus.SOLD_OUT -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_list_action_sold_out,
            style = BenefitActionButtonStyle.Disabled,
            enabled = false,
            action = BenefitActionClick.None
        )

        FreeBenefitCouponStatus.CLAIM_ENDED -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_detail_action_expired,
            style = BenefitActionButtonStyle.Disabled,
            enabled = false,
            action = BenefitActionClick.None
        )

        // This is the only branch built with disabledSingleAction, so an owner-exclusive coupon
        // shows no concierge button.
        FreeBenefitCouponStatus.UNAVAILABLE -> disabledSingleAction(
            textRes = StringResIds2.free_benefit_detail_action_owner_exclusive
        )

        else -> null
    }
    // Copies the validity description onto the result as helperText. A null result stays null.
    return actionState?.copy(helperText = bottomValidTimeDesc)
}

private fun QueryFreeBenefitCouponDetailResponse.receivedActionState(): BenefitBottomActionState? {
    return when (couponType) {
        FreeBenefitCouponType.BOOKING -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_list_action_book_now,
            action = BenefitActionClick.BookNow
        )

        FreeBenefitCouponType.QR -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_detail_action_view_code,
            action = BenefitActionClick.ViewQrCode
        )

        FreeBenefitCouponType.CODE -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_detail_action_view_code,
            action = BenefitActionClick.ViewCouponCode
        )

        else -> null
    }
}

/**
 * For used coupons, a BOOKING coupon links to its order, and a CODE coupon can still show its
 * code. A QR coupon only gets a disabled "code verified" label.
 */
private fun QueryFreeBenefitCouponDetailResponse.usedActionState(): BenefitBottomActionState? {
    return when (couponType) {
        FreeBenefitCouponType.BOOKING -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_detail_action_view_order,
            action = BenefitActionClick.ViewOrder
        )

        FreeBenefitCouponType.QR -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_detail_action_code_verified,
            style = BenefitActionButtonStyle.Disabled,
            enabled = false,
            action = BenefitActionClick.None
        )

        FreeBenefitCouponType.CODE -> conciergeParallelAction(
            textRes = StringResIds2.free_benefit_detail_action_view_code,
            action = BenefitActionClick.ViewCouponCode
        )

        else -> null
    }
}

/**
 * Builds a disabled primary button with no click action, and passes no secondary button.
 */
private fun disabledSingleAction(textRes: Int): BenefitBottomActionState {
    return BenefitBottomActionState(
        primaryButton = BenefitActionButtonState(
            textRes = textRes,
            style = BenefitActionButtonStyle.Disabled,
            action = BenefitActionClick.None,
            enabled = false
        )
    )
}

/**
 * The secondary button always fires ConsultConcierge with the Secondary style. This holds even
 * when the primary button is disabled. For example, SOLD_OUT still offers a concierge consult.
 */
private fun conciergeParallelAction(
    textRes: Int,
    secondaryTextRes: Int = StringResIds2.free_benefit_detail_action_consult_concierge,
    style: BenefitActionButtonStyle = BenefitActionButtonStyle.Primary,
    enabled: Boolean = true,
    action: BenefitActionClick
): BenefitBottomActionState {
    return BenefitBottomActionState(
        primaryButton = BenefitActionButtonState(
            textRes = textRes,
            style = style,
            enabled = enabled,
            action = action
        ),
        secondaryButton = BenefitActionButtonState(
            textRes = secondaryTextRes,
            style = BenefitActionButtonStyle.Secondary,
            action = BenefitActionClick.ConsultConcierge
        )
    )
}
