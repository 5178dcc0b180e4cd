package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeCategoryRow
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeLoadingShimmerView
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeRegionFilterRow
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

private val GRID_HORIZONTAL_PADDING = 24.dp

@Composable
private fun ConciergeHomeFloatingFilter(
    state: ConciergeHomeFilterState,
    modifier: Modifier = Modifier,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ConciergeHomeCategoryRow(
            categories = state.categories,
            selectedTagId = state.selectedConciergeTagId,
            onCategoryFilterClick = { onEvent(ConciergeHomeEvent.OnCategoryFilterClicked) },
            onCategorySelected = { option ->
                onEvent(ConciergeHomeEvent.OnCategorySelected(option))
            },
        )
        // Arguments are positional, so their order must match ConciergeHomeRegionFilterRow's
        // parameters; swapping the two Booleans or the two lambdas would still compile.
        ConciergeHomeRegionFilterRow(
            state.selectedRegionType,
            state.selectedRegionCityName,
            state.pickedVisible,
            state.pickedOnly,
            Modifier.padding(horizontal = GRID_HORIZONTAL_PADDING),
            { onEvent(ConciergeHomeEvent.OnRegionFilterClicked) },
            { onEvent(ConciergeHomeEvent.OnPickedToggled) },
        )
    }
}

@Composable
private fun ConciergeHomeFloatingFilterSection(
    state: ConciergeHomeState,
    filterTopInRoot: Float?,
    stickyTopInRoot: Float,
    isFilterVisible: Boolean,
    isSticky: Boolean,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    // The floating filter is only drawn once content has loaded and a position can be resolved.
    if (state.viewStatus != ViewStatusWithLoading.SUCCESS) return
    // A null position from the resolver ends the section without drawing anything.
    val topInRoot = resolveFilterTopInRoot(filterTopInRoot, stickyTopInRoot, isFilterVisible, isSticky)
        ?: return
    ConciergeHomeFloatingFilter(
        state = state.filter,
        modifier = Modifier.offsetInRoot(topInRoot),
        onEvent = onEvent,
    )
}

@Composable
private fun ConciergeHomeMainContent(
    state: ConciergeHomeState,
    hazeState: HazeState,
    gridState: LazyStaggeredGridState,
    contentTopPadding: Dp,
    isFilterPinned: Boolean,
    onFilterOffsetChanged: (Int) -> Unit,
    nestedScrollConnection: NestedScrollConnection,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .hazeSource(hazeState),
    ) {
        when (state.viewStatus) {
            ViewStatusWithLoading.LOADING -> {
                // The shimmer gets the same top padding as loaded content, so placeholders line up
                // with the grid.
                ConciergeHomeLoadingShimmerView(Modifier.fillMaxSize(), contentTopPadding)
            }

            ViewStatusWithLoading.ERROR -> {
                ComposeErrorView(
                    Modifier.fillMaxSize(),
                    state.error ?: Exception(),
                ) { onEvent(ConciergeHomeEvent.OnGlobalRetryClicked) }
            }

            ViewStatusWithLoading.SUCCESS -> {
                ConciergeHomeSuccessContent(
                    state,
                    gridState,
                    contentTopPadding,
                    nestedScrollConnection,
                    isFilterPinned,
                    onFilterOffsetChanged,
                    onEvent,
                )
            }

            // EMPTY and IDLE draw nothing inside the haze source.
            ViewStatusWithLoading.EMPTY, ViewStatusWithLoading.IDLE -> {}
        }
    }
}
