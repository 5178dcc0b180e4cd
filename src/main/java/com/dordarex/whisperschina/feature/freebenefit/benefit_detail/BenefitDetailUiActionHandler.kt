/*
 * Turns each UI action emitted for the benefit detail screen into a navigation call, a callback
 * supplied by the hosting fragment, or a toast. Navigation uses the free-benefit route paths and
 * passes the ids carried by the action as bundle arguments. The terms acceptance case loops back
 * into the view model once the user accepts.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse

internal fun handleBenefitDetailUiAction(
    action: UiAction,
    navController: NavController,
    onChatItemClick: (QueryFreeBenefitCouponDetailResponse?) -> Unit,
    activity: Activity?,
    acceptConciergeTermsBeforeAction: (Activity, () -> Unit) -> Unit,
    openExternalUrl: (String) -> Unit,
    viewModel: BenefitDetailViewModel,
) {
    // Booking submit passes orderId and order detail passes dragonPassOrderId. Store selection
    // passes the equity code and coupon id with isStoreSelectable fixed to false. Toasts call
    // showToast with null as the first argument.
    when (action) {
        // Pops the current destination, and the Boolean result of popBackStack is ignored.
        BenefitDetailUiAction.NavigateBack -> navController.popBackStack()
        is BenefitDetailUiAction.NavigateToChat -> onChatItemClick(action.benefitDetail)
        is BenefitDetailUiAction.RequestConciergeTermsAcceptance -> {
            // With no activity the terms request is dropped, so the wrapped action never reaches
            // the view model.
            activity?.let {
                // After acceptance, the deferred action held by the request is sent back as
                // OnConciergeTermsAccepted so the view model can carry it out.
                acceptConciergeTermsBeforeAction(it) {
                    viewModel.onEvent(BenefitDetailEvent.OnConciergeTermsAccepted(action.action))
                }
            }
        }

        is BenefitDetailUiAction.NavigateToBenefitBookingSubmit ->
            navController.navigateByPath(
                "/concierge_free_benefits/order_confirm",
                bundleOf("orderId" to action.orderId),
            )

        is BenefitDetailUiAction.NavigateToBenefitOrderDetail ->
            navController.navigateByPath(
                "/concierge_free_benefits/order_detail",
                bundleOf("dragonPassOrderId" to action.dragonPassOrderId),
            )

        is BenefitDetailUiAction.NavigateToSelectStore ->
            navController.navigateByPath(
                "/concierge_free_benefits/select_store",
                bundleOf(
                    "equityCode" to action.equityCode,
                    "couponId" to action.couponId,
                    "isStoreSelectable" to false,
                ),
            )

        is BenefitDetailUiAction.NavigateToWebView -> openExternalUrl(action.url)
        is BenefitDetailUiAction.ShowToast -> showToast(null, action.message)
    }
}
