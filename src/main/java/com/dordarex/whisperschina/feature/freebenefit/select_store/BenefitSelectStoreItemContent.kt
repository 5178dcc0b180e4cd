/*
 * Renders one lazy-list store row, flagging it as selected and forwarding its clicks as
 * OnStoreClicked events.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun BenefitSelectStoreItemContent(
    scope: LazyItemScope,
    index: Int,
    items: List<BenefitSelectStoreItem>,
    shouldShowSelectedMark: Boolean,
    uiState: BenefitSelectStoreUiState,
    onEvent: (BenefitSelectStoreEvent) -> Unit
) {
    val item = items[index]
    val selectedStore = uiState.selectedStore
    // A row counts as selected only when marking is enabled and both resourceCode and
    // saasNetworkId equal the chosen store's, and the click lambda is remembered per onEvent and
    // item.
    SelectStoreItem(
        item,
        shouldShowSelectedMark &&
            selectedStore != null &&
            item.resourceCode == selectedStore.resourceCode &&
            item.saasNetworkId == selectedStore.saasNetworkId,
        uiState.isStoreSelectable,
        remember(onEvent, item) {
            { onEvent(BenefitSelectStoreEvent.OnStoreClicked(item)) }
        }
    )
}
