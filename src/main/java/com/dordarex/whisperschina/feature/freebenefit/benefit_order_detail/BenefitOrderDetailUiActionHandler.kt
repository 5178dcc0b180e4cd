/*
 * Turns a UI action from the order-detail screen into its effect: popping the back stack, calling
 * the fragment's chat or URL callbacks, or showing a toast.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

import androidx.navigation.NavController

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast

fun handleBenefitOrderDetailUiAction(
    action: UiAction,
    navController: NavController,
    onChatItemClick: () -> Unit,
    openExternalUrl: (String) -> Unit,
) {
    // Because this `when` is a statement, any other UiAction falls through with no effect.
    when (action) {
        BenefitOrderDetailUiAction.NavigateBack -> navController.popBackStack()
        BenefitOrderDetailUiAction.NavigateToChat -> onChatItemClick()
        is BenefitOrderDetailUiAction.NavigateToWebView -> {
            openExternalUrl(action.url)
        }

        is BenefitOrderDetailUiAction.ShowToast -> {
            showToast(null, action.message)
        }
    }
}
