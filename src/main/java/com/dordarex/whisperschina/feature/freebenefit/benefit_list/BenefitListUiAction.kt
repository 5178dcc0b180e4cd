/*
 * Lists the one-off events the benefit list screen can emit as UiAction values: going back,
 * opening a coupon, order or booking page, asking for concierge terms acceptance, and showing a
 * toast.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import com.dordarex.whisperschina.core.base.UiAction

sealed class BenefitListUiAction : UiAction {
  data object NavigateBack : BenefitListUiAction()
  /**
   * Keyed by a coupon id, while the three order-related actions below carry order ids.
   */
  data class NavigateToBenefitDetail(val couponId: String) : BenefitListUiAction()
  data class NavigateToBenefitOrderDetail(val dragonPassOrderId: String) : BenefitListUiAction()
  data class NavigateToBenefitBookingSubmit(val orderId: String) : BenefitListUiAction()
  data class RequestConciergeTermsAcceptance(val orderId: String) : BenefitListUiAction()
  data class ShowToast(val message: String) : BenefitListUiAction()
}
