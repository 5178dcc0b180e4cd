package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.staggeredgrid.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.ui.unit.Dp

// Places the items into two staggered columns and returns the tallest column,
// or null while any item height is still unknown.
private fun calculateFeedListHeightPx(
    itemKeys: List<String>,
    itemHeightsPx: Map<String, Int>,
    verticalSpacingPx: Int
): Int? {
    // Every height must be known before placing any item, since one unknown height would shift
    // every later placement; null tells the caller to wait.
    itemKeys.forEach { key ->
        itemHeightsPx[key] ?: return null
    }
    val columnHeights = IntArray(2)
    itemKeys.forEach { key ->
        val columnIndex = columnHeights.indexOfFirstMinimum()
        val columnHeight = columnHeights[columnIndex]
        // Spacing goes only between items in a column, never above a column's first item. Example
        // with spacing 10: heights 100, 50, 80 give columns 100 and 50+10+80=140, so 140 is
        // returned.
        if (columnHeight > 0) {
            columnHeights[columnIndex] = columnHeight + verticalSpacingPx
        }
        columnHeights[columnIndex] += itemHeightsPx.getValue(key)
    }
    // With no keys both columns stay 0, so the result is 0.
    return columnHeights.maxOrNull() ?: 0
}

internal suspend fun LazyStaggeredGridState.animateBackToTop() {
    // Stops any running fling first so it cannot fight the animation.
    stopScroll()
    if (isGridAtTop(firstVisibleItemIndex, firstVisibleItemScrollOffset)) return
    if (shouldJumpToBackToTopAnchor(firstVisibleItemIndex)) {
        // Starting from item 20 leaves the animation a shorter distance to cover.
        scrollToItem(20)
    }
    scroll {
        val layoutScrollScope = LazyLayoutScrollScope(this@animateBackToTop, this)
        val distance = layoutScrollScope.calculateDistanceTo(0).toFloat()
        // The distance to item 0 is negative when scrolling up. Subtracting a viewport height
        // overshoots by one screen so a short estimate still reaches the top, and the at-top check
        // below ends scrolling early.
        val targetDistance = distance - layoutInfo.viewportSize.height
        var previousValue = 0f
        animate(
            initialValue = 0f,
            targetValue = targetDistance,
            animationSpec = tween(
                durationMillis = 500,
                easing = FastOutSlowInEasing
            )
        ) { value, _ ->
            if (isGridAtTop(firstVisibleItemIndex, firstVisibleItemScrollOffset)) return@animate
            // Only scroll upwards by the step since the previous frame.
            val delta = value - previousValue
            if (delta < 0f) {
                scrollBy(delta)
            }
            // This is updated even when the frame's step is not applied, so steps never add up.
            previousValue = value
        }
    }
}

/**
 * The index keeps keys unique when a contentId repeats, but a card's key changes if it moves
 * position.
 */
internal fun ConciergeHomeFeedItem.buildFeedItemKey(index: Int): String =
    "concierge_feed_${contentId}-$index"

private fun conciergeHomeFilterItemIndex(hasRecommendItems: Boolean): Int =
    if (hasRecommendItems) 2 else 1

private fun LazyStaggeredGridScope.conciergeHomeFeedSection(
    state: ConciergeHomeState,
    feedStateHeight: Dp,
    feedCardImageSize: FeedCardImageSize,
    feedItemHeightsPx: Map<String, Int>,
    onFeedItemHeightChanged: (String, Int) -> Unit,
    onEvent: (ConciergeHomeEvent) -> Unit
) {
    when (state.feed.status) {
        ConciergeHomeFeedStatus.LOADING -> {
            item(span = StaggeredGridItemSpan.FullLine) {
                ConciergeHomeFeedSkeleton(feedStateHeight)
            }
        }

        ConciergeHomeFeedStatus.ERROR -> {
            item(span = StaggeredGridItemSpan.FullLine) {
                ConciergeHomeFeedErrorContent(feedStateHeight) {
                    onEvent(ConciergeHomeEvent.OnFeedRetryClicked)
                }
            }
        }

        ConciergeHomeFeedStatus.EMPTY -> {
            item(span = StaggeredGridItemSpan.FullLine) {
                ConciergeHomeFeedEmptyContent(feedStateHeight) {
                    onEvent(ConciergeHomeEvent.OnFeedResetClicked)
                }
            }
        }

        ConciergeHomeFeedStatus.CONTENT -> {
            // A feed with fewer than 6 items is treated as complete. Every card and the footer get
            // this flag.
            val reachedEnd = state.feed.items.size < 6
            itemsIndexed(
                items = state.feed.items,
                key = { index, item -> item.buildFeedItemKey(index) }
            ) { _, item ->
                conciergeHomeFeedItem(
                    item = item,
                    imageSize = feedCardImageSize,
                    feedCardHeightChanged = onFeedItemHeightChanged,
                    reachedEnd = reachedEnd,
                    onEvent = onEvent
                )
            }
            item(span = StaggeredGridItemSpan.FullLine) {
                ConciergeHomeFeedFooter(
                    state = state,
                    reachedEnd = reachedEnd,
                    topBarSectionHeight = feedStateHeight,
                    feedItemHeightsPx = feedItemHeightsPx,
                    onLoadMoreClick = { onEvent(ConciergeHomeEvent.OnLoadMoreClicked) }
                )
            }
        }

        // The idle state adds no feed items.
        ConciergeHomeFeedStatus.IDLE -> Unit
    }
}

private fun LazyStaggeredGridScope.conciergeHomeFilterSection(
    listFilterAlpha: Float,
    onFilterContentOffsetChanged: (Int) -> Unit
) {
    // The fixed key keeps the filter's identity stable while the feed items change.
    item(key = "all_benefits_filter", span = StaggeredGridItemSpan.FullLine) {
        ConciergeHomeFilterSection(
            listFilterAlpha = listFilterAlpha,
            onFilterContentOffsetChanged = { size ->
                onFilterContentOffsetChanged(size.height)
            }
        )
    }
}

private fun LazyStaggeredGridScope.conciergeHomeHeaderSection(
    state: ConciergeHomeState,
    listFilterAlpha: Float,
    onEvent: (ConciergeHomeEvent) -> Unit,
    statusBarHeight: Dp
) {
    item(span = StaggeredGridItemSpan.FullLine) {
        ConciergeHomeHeaderContent(
            listFilterAlpha = listFilterAlpha,
            state = state,
            statusBarHeight = statusBarHeight,
            onBannerClick = { item -> onEvent(ConciergeHomeEvent.OnBannerClicked(item)) }
        )
    }
}

private fun bannerItems(): List<ConciergeHomeBannerItem> = listOf(
    ConciergeHomeBannerItem(
        "礼宾介绍",
        ConciergeHomeBannerCategory.CONCIERGE,
        "rr://connected/content/detail?contentId=123",
    ),
    ConciergeHomeBannerItem(
        "免费权益",
        ConciergeHomeBannerCategory.BENEFIT,
        "rr://connected/concierge_free_benefits/entrance",
    ),
    ConciergeHomeBannerItem(
        "权益征集",
        ConciergeHomeBannerCategory.SELECTED,
        "rr://connected/owner_selected_survey/entrance_popup",
    ),
)
