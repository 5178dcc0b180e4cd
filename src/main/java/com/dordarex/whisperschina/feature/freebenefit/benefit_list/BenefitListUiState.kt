/*
 * Holds the immutable state of the benefit list screen: the loaded coupon summaries, loading and
 * error fields, a view load status, and the optional redemption-code sheet, QR dialog and QR order
 * id.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitQrCodeDialogState
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitRedemptionCodeBottomSheetState
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponSummary

/**
 * Every field has a default, so a bare constructor call yields an idle state with no coupons, no
 * error and every optional part null.
 */
data class BenefitListUiState(
  val coupons: List<FreeBenefitCouponSummary> = emptyList(),
  val loading: Boolean = false,
  val error: String? = null,
  val exception: Exception? = null,
  val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
  val redemptionCodeBottomSheet: BenefitRedemptionCodeBottomSheetState? = null,
  val qrCodeDialog: BenefitQrCodeDialogState? = null,
  val qrCodeOrderId: String? = null,
)
