/*
 * Draws the concierge home feed as a staggered grid whose scroll position is restored from a saved
 * snapshot, with helper composables for the empty, error and load-more footer states.
 * ConciergeHomeScreen turns grid scroll into several derived states: top bar blur, filter pinning,
 * the recommendation placeholder and bottom bar visibility. It passes them all to
 * ConciergeHomeScreenContent. Events go the other way through onEvent: every scroll-position
 * change, and top bar changes once loading has succeeded. Scroll direction reaches the bottom bar
 * only after a short debounce, and a back-to-top request resets that debounce.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.pagingsource.ComposePagingLoadMoreView
import unnamed.DrawableResources
import unnamed.StringResources
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest

internal const val ALL_BENEFITS_FILTER_ITEM_KEY = "all_benefits_filter"
internal const val BACK_TO_TOP_DURATION_MILLIS = 500
private const val BACK_TO_TOP_MAX_ANIMATED_ITEM_INDEX = 20
private const val BOTTOM_BAR_VISIBILITY_DELAY_MILLIS = 100L
internal const val FEED_COLUMN_COUNT = 2
internal const val FEED_ITEM_KEY_PREFIX = "concierge_feed_"
private const val FEED_MIN_HEIGHT_SKIP_ITEM_COUNT = 6
internal const val HORIZONTAL_PADDING_EDGE_COUNT = 2
internal const val FILTER_INDEX_WITHOUT_RECOMMEND = 1
internal const val FILTER_INDEX_WITH_RECOMMEND = 2
internal const val TOP_BAR_BLUR_ANIMATION_DURATION_MILLIS = 500
internal const val TOP_BAR_TITLE_SCALE_DELTA = 0.18f
private const val TOP_GRID_ITEM_INDEX = 0

/**
 * Added to the stable status bar height to get topBarBottomY, the pixel line that the filter
 * pinning state compares against.
 */
private val TOP_BAR_CONTENT_HEIGHT = 56.dp
private val TOP_BAR_FILTER_FALLBACK_HEIGHT = 88.dp
private val FEED_TOP_PADDING = 16.dp
internal val FEED_ITEM_SPACING = 5.dp
/**
 * Top padding shared by the empty and error views, so both sit at the same place inside their
 * fixed-height boxes.
 */
private val FEED_STATE_TOP_PADDING = 64.dp
private val TOP_BAR_COLLAPSED_OFFSET = 20.dp
private val TOP_BAR_TITLE_EXPANDED_BOTTOM_PADDING = 4.dp
private val TOP_BAR_TITLE_COLLAPSED_BOTTOM_PADDING = 12.dp

private const val FEED_IMAGE_HEIGHT_RATIO = 4f / 3f

/**
 * Fills the full width and exactly contentHeight, with the empty view pushed down by
 * FEED_STATE_TOP_PADDING; its button is always shown and calls onRetryClick.
 */
@Composable
internal fun ConciergeHomeFeedEmptyContent(
    contentHeight: Dp,
    onRetryClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(contentHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        ComposeEmptyView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FEED_STATE_TOP_PADDING),
            icon = DrawableResources.ic_concierge_list_empty,
            title = StringResources.concierge_home_feed_empty_title,
            description = StringResources.concierge_home_feed_empty_message,
            buttonText = StringResources.concierge_home_feed_empty_retry,
            showButton = true,
            onClick = onRetryClick,
        )
    }
}

@Composable
internal fun ConciergeHomeFeedErrorContent(
    contentHeight: Dp,
    onRetryClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(contentHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // The exception carries only the localized message, resolved during composition, so the
        // error view shows that text; reloadCall runs onRetryClick.
        ComposeErrorView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FEED_STATE_TOP_PADDING),
            exception = Exception(stringResource(StringResources.concierge_home_feed_error_message)),
            reloadCall = onRetryClick,
        )
    }
}

@Composable
internal fun ConciergeHomeFeedLoadMoreContent(
    isOccupyVisibleHeight: Boolean,
    contentHeight: Dp,
    itemKeys: List<String>,
    itemHeightsPx: Map<String, Int>,
    loadMoreStatus: LoadMoreStatus,
    onRetryClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Fills whatever part of the visible height the measured feed items leave free.
    val minHeight = if (isOccupyVisibleHeight) {
        // Spacing is rounded to whole pixels so it can be summed with the item heights, which are
        // measured in pixels.
        val spacingPx = with(density) { FEED_ITEM_SPACING.roundToPx() }
        val usedHeightPx = calculateFeedListHeightPx(
            itemKeys = itemKeys,
            itemHeightsPx = itemHeightsPx,
            verticalSpacingPx = spacingPx,
        )
        // When no used height can be computed, the footer gets no minimum height and takes only
        // its own size.
        if (usedHeightPx == null) {
            0.dp
        } else {
            // For example, at density 2 a 800dp contentHeight is 1600px; with 1200px used this
            // leaves 400px, which is 200dp. If the items already use more than the visible height,
            // the result is clamped to 0.
            with(density) {
                (contentHeight.toPx() - usedHeightPx.toFloat()).coerceAtLeast(0f).toDp()
            }
        }
    } else {
        0.dp
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        ComposePagingLoadMoreView(
            44.dp,
            122.dp,
            18.dp,
            status = loadMoreStatus,
            onClick = onRetryClick,
        )
    }
}


@Composable
internal fun ConciergeHomeScreen(
    state: ConciergeHomeState,
    hazeState: HazeState,
    savedGridScrollState: ConciergeHomeGridScrollSnapshot,
    stableStatusBarHeightKey: Int = 0,
    requestBackToTopKey: Int = 0,
    onEvent: (ConciergeHomeEvent) -> Unit,
    onBottomBarVisibilityChanged: (Boolean) -> Unit = {},
) {
    // These initial values are read only when the grid state is first created; later changes to
    // savedGridScrollState do not move the grid.
    val gridState = rememberLazyStaggeredGridState(
        initialFirstVisibleItemIndex = savedGridScrollState.firstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset = savedGridScrollState.firstVisibleItemScrollOffset,
    )
    val density = LocalDensity.current
    val collapsedOffset = with(density) { TOP_BAR_COLLAPSED_OFFSET.toPx() }
    val topBarState by rememberConciergeHomeTopBarState(gridState, collapsedOffset)
    val topBarTopOffset = rememberStableStatusBarHeight(
        stableStatusBarHeightKey,
    )
    // For example, with a 24dp status bar, 24dp + 56dp = 80dp, which is 240px at density 3.
    val topBarBottomY = with(density) { (topBarTopOffset + TOP_BAR_CONTENT_HEIGHT).toPx() }
    // Starts null and is shared by the filter-top state and the content, so both read and write
    // the same holder.
    val filterTopInitialOffset = remember { mutableStateOf<Int?>(null) }
    val filterOriginalTop = rememberConciergeHomeFilterTopState(
        gridState,
        filterTopInitialOffset,
    )
    val hasRecommendations = state.header.recommendItems.isNotEmpty()
    val filterPinnedBySnapshot by rememberConciergeHomeFilterPinnedState(
        gridState,
        hasRecommendations,
        filterOriginalTop,
        topBarBottomY,
    )
    // derivedStateOf makes readers recompose only when the item count moves between zero and
    // non-zero, not on every layout pass.
    val recoveredFromRecomposition by remember(gridState) {
        derivedStateOf {
            gridState.layoutInfo.totalItemsCount > 0
        }
    }
    // Grid-derived top bar values apply once the grid has items; before that the stored state is used.
    val blurVisible = if (recoveredFromRecomposition) {
        topBarState.blurVisible
    } else {
        state.blurVisible
    }
    val filterPinned = if (recoveredFromRecomposition) {
        filterPinnedBySnapshot
    } else {
        state.filterPinned
    }
    val recommendationPlaceholderVisible = rememberConciergeHomeFilterPlaceholderVisibleState(
        gridState,
    )
    // Null means no scroll direction has been seen since start or since the last back-to-top.
    val targetBottomBarVisible = remember { mutableStateOf<Boolean?>(null) }
    val isBottomBarVisible = remember { mutableStateOf(true) }
    // Remembered once, so the connection always writes into the same holder. A negative delta asks
    // to hide the bottom bar, a positive one asks to show it, and zero changes nothing.
    val nestedScrollConnection = remember {
        buildConciergeHomeScrollConnection { delta ->
            if (delta < 0f) {
                targetBottomBarVisible.value = false
            } else if (delta > 0f) {
                targetBottomBarVisible.value = true
            }
        }
    }

    // Each change of the first visible index or offset is sent as OnGridSnapshotUpdated;
    // distinctUntilChanged drops consecutive equal snapshots.
    LaunchedEffect(gridState) {
        snapshotFlow {
            ConciergeHomeGridScrollSnapshot(
                firstVisibleItemIndex = gridState.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = gridState.firstVisibleItemScrollOffset,
            )
        }
            .distinctUntilChanged()
            .collectLatest { snapshot ->
                onEvent(
                    ConciergeHomeEvent.OnGridSnapshotUpdated(snapshot),
                )
            }
    }

    // Keyed on the target value, so a direction change during the delay cancels the pending
    // update. Only a direction held for 100ms reaches the bottom bar, and a repeat of the same
    // value does not relaunch the effect.
    LaunchedEffect(targetBottomBarVisible.value) {
        val targetVisible = targetBottomBarVisible.value ?: return@LaunchedEffect
        delay(BOTTOM_BAR_VISIBILITY_DELAY_MILLIS)
        isBottomBarVisible.value = targetVisible
        onBottomBarVisibilityChanged(targetVisible)
    }

    // The default key of 0 does nothing on first composition, and each increment scrolls back to
    // the top. Afterwards the bar is forced visible and the target is reset to null, so the next
    // scroll relaunches the debounce even if its direction matches the old target.
    LaunchedEffect(requestBackToTopKey) {
        if (requestBackToTopKey <= 0) return@LaunchedEffect
        gridState.animateBackToTop()
        isBottomBarVisible.value = true
        onBottomBarVisibilityChanged(true)
        targetBottomBarVisible.value = null
    }

    // Reruns whenever the status, blur or pinning changes, but reports the top bar state only once
    // loading has succeeded.
    LaunchedEffect(state.viewStatus, blurVisible, filterPinned) {
        if (state.viewStatus == ViewStatusWithLoading.SUCCESS) {
            onEvent(ConciergeHomeEvent.OnTopBarStateUpdated(blurVisible, filterPinned))
        }
    }

    // The scaffold's own receiver is passed on as containerScope, together with the shared states,
    // so the content reads the same holders that this function updates.
    RRScaffold(
        content = {
            ConciergeHomeScreenContent(
                state = state,
                hazeState = hazeState,
                gridState = gridState,
                topBarTopOffset = topBarTopOffset,
                blurVisible = blurVisible,
                filterPinned = filterPinned,
                nestedScrollConnection = nestedScrollConnection,
                onEvent = onEvent,
                filterOriginalTop = filterOriginalTop,
                topBarBottomY = topBarBottomY,
                filterTopInitialOffset = filterTopInitialOffset,
                topBarState = topBarState,
                recommendationPlaceholderVisible = recommendationPlaceholderVisible,
                filterPinnedBySnapshot = filterPinnedBySnapshot,
                isBottomBarVisible = isBottomBarVisible,
                containerScope = this,
            )
        },
    )
}
