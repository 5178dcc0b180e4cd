/*
 * Adapts a span function of index and item into a per-index span lookup by fetching the item from
 * items at that index.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

internal class StaggeredSpanProvider(
    private val span: (index: Int, item: ConciergeHomeFeedItem) -> StaggeredGridItemSpan,
    private val items: List<ConciergeHomeFeedItem>
) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan {
        return span(index, items[index])
    }
}
