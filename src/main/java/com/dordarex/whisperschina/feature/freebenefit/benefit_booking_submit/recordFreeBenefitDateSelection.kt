package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import com.dordarex.whisperschina.datatracking.FreeBenefitCountly

/**
 * 记录免费权益日期选择页的 Countly 曝光埋点。
 * @param state 服务权益提交页 UI 状态，提供埋点所需的券 ID。
 */
internal suspend fun recordFreeBenefitDateSelection(
    state: BenefitBookingSubmitUiState
) {
    // The event carries only couponId; no other state field goes into it.
    FreeBenefitCountly.showFreeBenefitDateSelectionView(
        state.couponId
    )
        .record()
}
