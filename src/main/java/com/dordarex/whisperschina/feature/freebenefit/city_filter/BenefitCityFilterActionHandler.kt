/*
 * Turns a city filter UI action into navigation or a toast: going back pops the back stack, a
 * chosen city is passed to onSelectCity and then popped, and any other action is ignored.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import android.content.Context
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast

internal fun handleBenefitCityFilterAction(
    action: UiAction,
    navController: NavController,
    onSelectCity: (String, String) -> Unit,
    context: Context
) {
    when (action) {
        BenefitCityFilterUiAction.NavigateBack -> {
            navController.popBackStack()
        }

        is BenefitCityFilterUiAction.DeliverSelectedCity -> {
            // The selection is delivered before the pop, while this destination is still current.
            onSelectCity(action.cityCode, action.cityName)
            navController.popBackStack()
        }

        is BenefitCityFilterUiAction.ShowToast -> {
            showToast(context, action.message)
        }

        else -> {
            // No action needed
        }
    }
}
