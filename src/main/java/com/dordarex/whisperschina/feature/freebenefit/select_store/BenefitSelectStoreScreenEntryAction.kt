/*
 * Turns the store-selection screen's UI actions into effects: popping the back stack, opening the
 * city filter, handing a picked store to the caller, or showing a toast.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

import android.content.Context

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.navigationroute.navigateByPath

internal suspend fun handleBenefitSelectStoreUiAction(
    action: UiAction,
    navController: NavController,
    onSelectStore: (BenefitSelectStoreItem) -> Unit,
    context: Context
) {
    // Actions arrive as plain UiAction, so any other type falls to the else branch and does
    // nothing.
    when (action) {
        is BenefitSelectStoreUiAction.NavigateBack -> navController.popBackStack()
        is BenefitSelectStoreUiAction.NavigateToCityFilter -> {
            navController.navigateByPath(
                "/concierge_free_benefits/city_filter",
                bundleOf(
                    "equityCode" to action.equityCode,
                    "selectedCityCode" to action.selectedCityCode,
                    "selectedCityName" to action.selectedCityName
                )
            )
        }
        is BenefitSelectStoreUiAction.DeliverSelectedStore -> {
            // The callback runs before popping, so the caller receives the store while this screen
            // is still the current destination.
            onSelectStore(action.store)
            navController.popBackStack()
        }
        is BenefitSelectStoreUiAction.ShowToast -> context.showToast(action.message)
        else -> Unit
    }
}
