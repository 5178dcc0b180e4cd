/*
 * Turns each UI action from the benefit list into a side effect: popping the back stack, logging
 * an analytics event and then navigating by route path with a bundle of arguments, prompting for
 * concierge terms, or showing a toast. The terms branch closes a loop with the view model. Once
 * the terms are accepted, the callback sends OnConciergeTermsAccepted back through
 * viewModel.onEvent with the same order id.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.navigationroute.navigateByPath

internal fun handleBenefitListUiAction(
    action: UiAction,
    navController: NavController,
    activity: Activity?,
    acceptConciergeTermsBeforeAction: (Activity, () -> Unit) -> Unit,
    viewModel: BenefitListViewModel,
) {
    // Used as a statement, so any UiAction type not listed here does nothing.
    when (action) {
        BenefitListUiAction.NavigateBack -> navController.popBackStack()
        is BenefitListUiAction.NavigateToBenefitDetail -> {
            FreeBenefitCountly.openBenefitDetail(
                "concierge:freeBenefitList",
                "freeBenefitList",
                action.couponId,
            )
            navController.navigateByPath(
                "/concierge_free_benefits/coupon_detail",
                bundleOf(
                    "couponId" to action.couponId,
                    "entrance" to "freeBenefitList",
                ),
            )
        }

        is BenefitListUiAction.NavigateToBenefitOrderDetail -> {
            FreeBenefitCountly.openBenefitOrder(
                "concierge:freeBenefitList",
                action.dragonPassOrderId,
            )
            navController.navigateByPath(
                "/concierge_free_benefits/order_detail",
                bundleOf(
                    "dragonPassOrderId" to action.dragonPassOrderId,
                    "entrance" to "concierge:freeBenefitList",
                ),
            )
        }
        is BenefitListUiAction.RequestConciergeTermsAcceptance -> {
            // Without an activity the terms prompt cannot be shown, so the action is dropped and
            // the view model never hears of acceptance.
            val currentActivity = activity ?: return
            acceptConciergeTermsBeforeAction(currentActivity) {
                viewModel.onEvent(
                    BenefitListEvent.OnConciergeTermsAccepted(
                        action.orderId,
                    ),
                )
            }
        }

        is BenefitListUiAction.NavigateToBenefitBookingSubmit -> {
            // Unlike the detail and order branches, no analytics event is logged before opening
            // order confirmation.
            navController.navigateByPath(
                "/concierge_free_benefits/order_confirm",
                bundleOf("orderId" to action.orderId),
            )
        }
        is BenefitListUiAction.ShowToast -> {
            // The toast is shown without a context receiver
            (null as Activity?).showToast(action.message)
        }
    }
}
