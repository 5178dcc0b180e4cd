/*
 * Lazy list item content that shows the search result at the given index and sends OnCityClicked
 * for that item when it is tapped.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.SearchResultItemContent(
    index: Int,
    items: List<BenefitCityItem>,
    onEvent: (BenefitCityFilterEvent) -> Unit
) {
    // index must be a valid position in items.
    val item = items[index]
    SearchResultItem(
        item = item,
        onClick = {
            onEvent(BenefitCityFilterEvent.OnCityClicked(item))
        }
    )
}
