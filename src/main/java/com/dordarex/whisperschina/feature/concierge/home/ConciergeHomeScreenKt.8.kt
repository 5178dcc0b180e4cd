package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeBannerSection
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeRecommendSection
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import kotlin.math.roundToInt
import unnamed.DrawableResources4

/**
 * Also part of the banner's top offset in the header section.
 */
private val TOP_BAR_CONTENT_HEIGHT = 56.dp

// True while the inline "all benefits" filter item is laid out in the grid.
private fun isFilterPlaceholderVisible(state: LazyStaggeredGridState): Boolean =
    state.layoutInfo.visibleItemsInfo.any { it.key == "all_benefits_filter" }

@Composable
private fun rememberConciergeHomeFilterTopState(
    state: LazyStaggeredGridState,
    filterPlaceholderTopInRootState: State<Int?>
): State<Float?> {
    // The derived state is rebuilt only when the grid state or the root-top state object changes;
    // otherwise it recomputes only when the values it reads change.
    return remember(state, filterPlaceholderTopInRootState) {
        derivedStateOf {
            val rootTop = filterPlaceholderTopInRootState.value
            // Null until the filter's root position has been measured.
            if (rootTop == null) {
                null
            } else {
                // This key must match the one in isFilterPlaceholderVisible.
                val filterItem = state.layoutInfo.visibleItemsInfo.firstOrNull {
                    it.key == "all_benefits_filter"
                }
                // Null when the filter item is scrolled out of the visible items.
                if (filterItem == null) {
                    null
                } else {
                    resolveFilterPlaceholderTopInRoot(filterItem.offset.y, rootTop)
                }
            }
        }
    }
}

@Composable
private fun rememberConciergeHomeTopBarState(
    state: LazyStaggeredGridState,
    collapseDistance: Float
): State<ConciergeHomeTopBarState> {
    return remember(state, collapseDistance) {
        derivedStateOf {
            // The collapse distance is floored at 1px so zero cannot divide; e.g. a 50px offset
            // over 200px gives progress 0.25.
            val offset = state.firstVisibleItemScrollOffset.toFloat()
            // Any offset within the first item counts as scrolled, even when progress is still
            // near 0.
            val isScrolled = state.firstVisibleItemIndex > 0 || offset > 0f
            // Fully collapsed once the first item has scrolled away, otherwise follow the offset.
            val progress = if (isScrolled && state.firstVisibleItemIndex > 0) {
                1f
            } else {
                (offset / collapseDistance.coerceAtLeast(1f)).coerceIn(0f, 1f)
            }
            // The second value shrinks from 1 at rest to 0.82 when fully collapsed; at progress
            // 0.5 it is 0.91.
            ConciergeHomeTopBarState(isScrolled, 1f - progress * 0.18f)
        }
    }
}

@Composable
private fun rememberStableStatusBarHeight(fallbackStatusBarHeight: Int): Dp {
    val contentPadding = WindowInsets.statusBars.asPaddingValues()
    val height = contentPadding.calculateTopPadding()
    // A zero inset falls back to the given pixel height, converted to dp with the current density.
    if (height > 0.dp) {
        return height
    }
    return LocalDensity.current.run { fallbackStatusBarHeight.toDp() }
}

// Offset that moves content only vertically by the given pixel amount.
private fun Density.verticalOffset(y: Float): IntOffset = IntOffset(0, y.roundToInt())

// Header grid item: background image with the banner carousel placed below the top bar.
@Composable
fun LazyStaggeredGridItemScope.conciergeHomeHeaderSectionContent(
    alpha: Float,
    state: ConciergeHomeState,
    topBarStatusHeight: Dp,
    onEvent: (ConciergeHomeEvent) -> Unit,
) = Box(
    contentAlignment = Alignment.TopCenter,
    modifier = Modifier
        .alpha(alpha = alpha)
        .fullBleedHorizontal(
            horizontalInset = GRID_HORIZONTAL_PADDING,
        )
) {
    Image(
        painter = painterResource(DrawableResources4.ic_concierge_header_background),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .height(300.dp)
    )
    // The banner sits below status bar, top bar and a 102dp gap; with a 24dp status bar its top
    // padding is 24 + 56 + 102 = 182dp.
    ConciergeHomeBannerSection(
        items = state.header.bannerItems,
        onItemClick = { onEvent(ConciergeHomeEvent.BannerClicked(it)) },
        modifier = Modifier.padding(
            top = topBarStatusHeight + TOP_BAR_CONTENT_HEIGHT + 102.dp,
            bottom = 20.dp
        )
    )
}

@Composable
private fun titleTextStyle(progress: Float): TextStyle {
    val typography = WhispersTheme.typography
    // Clamping keeps lerp from extrapolating past either style's size.
    val clampedProgress = progress.coerceIn(0f, 1f)
    // At full progress the collapsed style is used as is, not an interpolated copy.
    val result = if (clampedProgress >= 1f) {
        typography.title2Regular
    } else {
        typography.bigTitleLight.copy(
            fontSize = lerp(
                typography.bigTitleLight.fontSize,
                typography.title2Regular.fontSize,
                clampedProgress,
            ),
            lineHeight = lerp(
                typography.bigTitleLight.lineHeight,
                typography.title2Regular.lineHeight,
                clampedProgress,
            ),
        )
    }
    return result
}

// Recommendation grid item spanning the full width of the grid.
@Composable
fun LazyStaggeredGridItemScope.conciergeHomeRecommendSectionContent(
    state: ConciergeHomeState,
    onEvent: (ConciergeHomeEvent) -> Unit,
) = ConciergeHomeRecommendSection(
    modifier = Modifier.fullBleedHorizontal(
        horizontalInset = GRID_HORIZONTAL_PADDING,
    ),
    title = state.header.recommendsTitle,
    items = state.header.recommendItems,
    currentPage = state.header.recommendCurrentPage,
    onPageChange = { onEvent(ConciergeHomeEvent.RecommendsPageChanged(it)) },
    onItemClick = { onEvent(ConciergeHomeEvent.RecommendItemClicked(it)) },
)

private val GRID_HORIZONTAL_PADDING = 24.dp
