package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import kotlin.math.roundToInt

val GRID_HORIZONTAL_PADDING = 24.dp

private fun conciergeHomePreviewState(): ConciergeHomeState {
    return ConciergeHomeState(
        status = ViewStatusWithLoading.SUCCESS,
        header = ConciergeHomeHeaderState(
            banners = bannerItems(),
            recommendItems = listOf(
                ConciergeHomeRecommendItem(
                    id = 1,
                    text = "热门音乐季礼宾推荐",
                    null,
                ),
                ConciergeHomeRecommendItem(
                    id = 2,
                    text = "精选酒店与餐饮礼遇",
                    null,
                ),
            ),
            recommendTitle = "热门推荐",
        ),
        filter = ConciergeHomeFilterState(
            regions = listOf(
                ConciergeHomeRegionOption.allRegion(),
                ConciergeHomeRegionOption(id = 1001, label = "上海"),
            ),
            categories = listOf(
                ConciergeHomeCategoryOption(id = 1012L, label = "酒店"),
            ),
            isGrouped = true,
        ),
        feed = ConciergeHomeFeedState(
            status = ConciergeHomeFeedStatus.CONTENT,
            items = listOf(
                ConciergeHomeFeedItem(
                    id = 1,
                    categoryId = 1006L,
                    displayRecommendation = "上海城中餐饮礼遇",
                    null,
                    tags = listOf("餐厅", "上海"),
                    ConciergeHomeFeedBadge.PICKED,
                ),
                ConciergeHomeFeedItem(
                    id = 2,
                    categoryId = 1006L,
                    displayRecommendation = "海外庄园周末体验",
                    null,
                    tags = listOf("度假", "海外"),
                    ConciergeHomeFeedBadge.NEW,
                ),
            ),
            feedCount = 2,
            loadMoreStatus = LoadMoreStatus.FINISH,
        ),
        assistant = ConciergeHomeChatState(
            visible = true,
        ),
    )
}

private fun LazyStaggeredGridScope.conciergeHomeRecommendSection(
    state: ConciergeHomeState,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    // No grid item is added when empty, so the items after it move up one index.
    if (state.header.recommendItems.isEmpty()) return
    item(
        span = StaggeredGridItemSpan.FullLine,
    ) {
        ConciergeHomeRecommendSection(
            state = state,
            onPageChanged = { index ->
                onEvent(ConciergeHomeEvent.OnRecommendPageChanged(index))
            },
            onRecommendClick = { item ->
                onEvent(ConciergeHomeEvent.OnRecommendClicked(item))
            },
        )
    }
}

@Composable
private fun conciergeHomeTopBlurStyle(): HazeStyle {
    return HazeStyle(
        backgroundColor = Color(0xFF999999),
        tints = listOf(HazeTint(Color(0xCC281432), BlendMode.SrcOver)),
        blurRadius = 22.dp,
    )
}

fun isGridAtTop(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
): Boolean {
    // True only when the first item sits at index 0 with no scroll offset.
    return firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
}

internal fun Modifier.measureFeedItemHeight(
    enabled: Boolean,
    itemKey: String,
    onFeedItemHeightChanged: (String, Int) -> Unit,
): Modifier {
    // When disabled the modifier is returned unchanged and no heights are reported.
    if (!enabled) return this
    // Height is in pixels and is reported again on every size change.
    return onSizeChanged { size ->
        onFeedItemHeightChanged(itemKey, size.height)
    }
}

private fun Modifier.offsetInRoot(topInRootPx: Float): Modifier {
    // The lambda form reads the offset during placement. x stays 0 and y is rounded to the nearest
    // pixel.
    return offset { IntOffset(0, topInRootPx.roundToInt()) }
}

/**
 * Measures the child up to 2 × inset wider than the parent allows, reports the parent's width,
 * then shifts it left by one inset so it overhangs both sides equally. With a 360 px max width and
 * a 48 px inset, the child gets up to 456 px and is placed at x = -48.
 */
fun Modifier.fullBleedHorizontal(horizontalInset: Dp): Modifier {
    return layout { measurable, constraints ->
        val horizontalInsetPx = horizontalInset.roundToPx()
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = constraints.maxWidth + horizontalInsetPx * 2,
            ),
        )
        layout(width = constraints.maxWidth, height = placeable.height) {
            placeable.placeRelative(x = -horizontalInsetPx, y = 0)
        }
    }
}

/**
 * Strict < keeps the lowest index on ties. An empty array returns 0, which is not a valid index.
 */
private fun IntArray.indexOfFirstMinimum(): Int {
    var minIndex = 0
    for (index in 1 until size) {
        if (this[index] < this[minIndex]) {
            minIndex = index
        }
    }
    return minIndex
}

@Composable
private fun rememberConciergeHomeFilterPinnedState(
    gridState: LazyStaggeredGridState,
    hasRecommendItems: Boolean,
    filterTopState: State<Float?>,
    pinnedThreshold: Float,
): State<Boolean> {
    val filterItemIndex = conciergeHomeFilterItemIndex(hasRecommendItems)
    return remember(gridState, filterItemIndex, pinnedThreshold) {
        derivedStateOf {
            val visibleItemsInfo = gridState.layoutInfo.visibleItemsInfo
            // Reading filterTopState.value inside derivedStateOf makes the result update when the
            // filter top moves, even though it is not a remember key.
            if (visibleItemsInfo.any { it.key == "all_benefits_filter" }) {
                // The filter row is on screen: pinned once its top reaches the threshold.
                val filterTop = filterTopState.value
                filterTop != null && filterTop <= pinnedThreshold
            } else if (visibleItemsInfo.isEmpty()) {
                false
            } else {
                // The filter row has scrolled off above the first visible item.
                visibleItemsInfo.minOf { it.index } > filterItemIndex
            }
        }
    }
}

@Composable
private fun rememberConciergeHomeFilterPlaceholderVisibleState(
    gridState: LazyStaggeredGridState,
): State<Boolean> {
    return remember(gridState) {
        // derivedStateOf makes readers update only when the at-top result flips, not on every
        // scroll pixel.
        derivedStateOf {
            isGridAtTop(
                firstVisibleItemIndex = gridState.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = gridState.firstVisibleItemScrollOffset,
            )
        }
    }
}
