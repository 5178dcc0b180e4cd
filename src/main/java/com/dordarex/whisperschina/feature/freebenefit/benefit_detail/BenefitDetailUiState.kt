package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse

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
     * Declared in the body, so equals, hashCode and copy ignore it; each copy recomputes it from
     * detail, and it stays null without detail.
     */
    val bottomAction = detail?.toBottomActionState()
}
