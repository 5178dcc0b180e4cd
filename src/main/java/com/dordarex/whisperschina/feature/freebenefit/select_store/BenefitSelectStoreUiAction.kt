/*
 * Defines the actions that handleBenefitSelectStoreUiAction turns into navigation, store delivery
 * and toasts.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

import com.dordarex.whisperschina.core.base.UiAction

/**
 * Extends UiAction so the handler, which accepts any UiAction, can match each subtype.
 */
sealed class BenefitSelectStoreUiAction : UiAction {
    data class NavigateToCityFilter(
        val equityCode: String,
        val selectedCityCode: String,
        val selectedCityName: String
    ) : BenefitSelectStoreUiAction()
    data class DeliverSelectedStore(val store: BenefitSelectStoreItem) : BenefitSelectStoreUiAction()
    data object NavigateBack : BenefitSelectStoreUiAction()
    data class ShowToast(val message: String) : BenefitSelectStoreUiAction()
}
