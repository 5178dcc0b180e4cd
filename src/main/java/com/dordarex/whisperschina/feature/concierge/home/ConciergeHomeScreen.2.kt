package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest

private val TOP_BAR_COLLAPSED_OFFSET = 20.dp
private val TOP_BAR_CONTENT_HEIGHT = 56.dp

@Composable
private fun ConciergeHomeScreen(
    state: ConciergeHomeState,
    hazeState: HazeState,
    savedGridScrollState: ConciergeHomeGridScrollSnapshot,
    stableStatusBarHeightKey: Int = 0,
    requestBackToTopKey: Int = 0,
    onEvent: (ConciergeHomeEvent) -> Unit,
    onBottomBarVisibilityChanged: (Boolean) -> Unit = {},
) {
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
    // The status bar height is taken as dp. For example, 24 + 56 = 80 dp, which is 220 px at
    // density 2.75.
    val topBarBottomY = with(density) { (topBarTopOffset.dp + TOP_BAR_CONTENT_HEIGHT).toPx() }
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
    val targetBottomBarVisible = remember { mutableStateOf<Boolean?>(null) }
    val isBottomBarVisible = remember { mutableStateOf(true) }
    val nestedScrollConnection = remember {
        buildConciergeHomeScrollConnection { delta ->
            if (delta < 0f) {
                targetBottomBarVisible.value = false
            } else if (delta > 0f) {
                targetBottomBarVisible.value = true
            }
        }
    }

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
                    ConciergeHomeEvent.OnGridScrollChanged(snapshot),
                )
            }
    }

    LaunchedEffect(targetBottomBarVisible.value) {
        // Null means no scroll direction has been seen since start or since the last back-to-top,
        // so nothing is applied.
        val targetVisible = targetBottomBarVisible.value ?: return@LaunchedEffect
        // LaunchedEffect restarts when its key changes, so a reversal within 100 ms cancels the
        // pending change. Only a direction held for 100 ms reaches the bottom bar.
        delay(100)
        isBottomBarVisible.value = targetVisible
        onBottomBarVisibilityChanged(targetVisible)
    }

    LaunchedEffect(requestBackToTopKey) {
        // The key defaults to 0, and the first composition also runs this effect, so only a
        // positive key scrolls to the top.
        if (requestBackToTopKey <= 0) return@LaunchedEffect
        gridState.animateBackToTop()
        isBottomBarVisible.value = true
        onBottomBarVisibilityChanged(true)
        // Clearing the target means the next scroll always changes the key. Otherwise a scroll in
        // the same direction as before back-to-top would not rerun the effect.
        targetBottomBarVisible.value = null
    }

    LaunchedEffect(state.viewStatus, blurVisible, filterPinned) {
        // Top bar state is only reported once the view has loaded successfully.
        if (state.viewStatus == ViewStatusWithLoading.SUCCESS) {
            onEvent(ConciergeHomeEvent.OnTopBarStateUpdated(blurVisible, filterPinned))
        }
    }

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
                containerScope = it,
            )
        },
    )
}
