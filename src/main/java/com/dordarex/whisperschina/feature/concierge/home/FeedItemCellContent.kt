/*
 * Builds the per-index content lambda for a lazy staggered grid of feed cards. Each call looks up
 * the item, derives its key, and renders a card sized by feedCardImageSize. The card gets a
 * remembered FeedItemClickAction and a height-measuring modifier that reports under that key.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeFeedCard

/**
 * The grid must pass indices within items, because an index past its end throws on lookup.
 */
internal fun feedItemCellContent(
    items: List<ConciergeHomeFeedItem>,
    feedCardImageSize: FeedCardImageSize,
    onEvent: (ConciergeHomeEvent) -> Unit,
    shouldApplyFeedMinHeight: Boolean,
    onFeedItemHeightChanged: (itemKey: String, measuredHeightPx: Int) -> Unit
): @Composable LazyStaggeredGridItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    val itemKey = item.buildFeedItemKey(index)
    ConciergeHomeFeedCard(
        item,
        feedCardImageSize.width,
        feedCardImageSize.height,
        // Click handler is kept across recompositions while onEvent and item stay the same
        remember(onEvent, item) { FeedItemClickAction(onEvent = onEvent, item = item) },
        Modifier.measureFeedItemHeight(shouldApplyFeedMinHeight, itemKey, onFeedItemHeightChanged)
    )
}
