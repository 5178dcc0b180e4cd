package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeChatBallCallbacks
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeChatBallView
import com.dordarex.whisperschina.feature.concierge.home.widget.FeedGridSkeleton
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import unnamed.StringResources

/** Space between the filter section and the feed below it. */
private val FEED_TOP_PADDING: Dp = 16.dp

/** Horizontal inset of the filter section title. */
private val GRID_HORIZONTAL_PADDING: Dp = 24.dp

/** Fallback height reserved for the top bar filter area. */
private val TOP_BAR_FILTER_FALLBACK_HEIGHT: Dp = 88.dp

/**
 * Preview uses the fallback height, full scale and every flag on, so the fully expanded bar is
 * shown.
 */
@WhispersPreviewWrapSize
@Composable
private fun ConciergeHomeTopBarPreview() {
    WhispersTheme {
        ConciergeHomeTopBar(
            HazeState(),
            TOP_BAR_FILTER_FALLBACK_HEIGHT,
            true,
            1f,
            true,
        ) {}
    }
}

fun LazyStaggeredGridScope.conciergeHomeFilterSection(
    titleAlpha: Float,
    onFilterSectionSizeChanged: (IntSize) -> Unit,
) {
    // Spans every column so the title and reserve sit above the whole grid instead of inside one
    // lane.
    item(span = StaggeredGridItemSpan.FullLine) {
        Column(
            modifier = Modifier
                .fullBleedHorizontal(GRID_HORIZONTAL_PADDING),
            verticalArrangement = Arrangement.Top,
        ) {
            // The reported size covers only the title box, including the title's 32dp top padding,
            // not the spacer below it. Alpha does not affect layout, so the size is still reported
            // when the title is fully transparent.
            Box(
                modifier = Modifier
                    .alpha(titleAlpha)
                    .fillMaxWidth()
                    .onSizeChanged(onFilterSectionSizeChanged),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = stringResource(id = StringResources.concierge_home_all_benefits_title),
                    modifier = Modifier.padding(
                        start = GRID_HORIZONTAL_PADDING,
                        end = GRID_HORIZONTAL_PADDING,
                        top = 32.dp,
                    ),
                    style = WhispersTheme.typography.title2Regular.copy(
                        color = WhispersTheme.colors.white,
                    ),
                )
            }
            // Fixed at 88 + 16 = 104dp rather than the measured chip height, so the feed always
            // starts below the floating filter layer, even before anything has been measured.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(TOP_BAR_FILTER_FALLBACK_HEIGHT + FEED_TOP_PADDING))
        }
    }
}

private fun LazyStaggeredGridScope.conciergeHomeFeedSection(skeletonHeight: Dp) {
    // Full line so one skeleton covers all columns. Its height comes from the caller, because the
    // skeleton has no content to size itself by.
    item(span = StaggeredGridItemSpan.FullLine) {
        FeedGridSkeleton(
            rememberShimmer(ShimmerBounds.View),
            Modifier.height(skeletonHeight),
        )
    }
}

@Composable
private fun ConciergeHomeTopBarBlur(
    hazeState: HazeState,
    height: Dp,
    visible: Boolean,
) {
    // Shows and hides with the default enter and exit animations rather than an instant toggle.
    AnimatedVisibility(visible = visible) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .hazeEffect(state = hazeState, style = conciergeHomeTopBlurStyle()) {
                    // Forces blur on for this effect whatever the style's default is.
                    blurEnabled = true
                },
        )
    }
}

@Composable
private fun ConciergeHomeTopBarSection(
    state: ConciergeHomeState,
    hazeState: HazeState,
    topBarHeight: Dp,
    titleTextVisible: Boolean,
    titleScale: Float,
    topControlsVisible: Boolean,
    onHomeEvent: (ConciergeHomeEvent) -> Unit,
) {
    // The top bar exists only on SUCCESS. While loading or on error, the feed and floating layers
    // render without it.
    if (state.viewStatus == ViewStatusWithLoading.SUCCESS) {
        ConciergeHomeTopBar(
            hazeState,
            topBarHeight,
            titleTextVisible,
            titleScale,
            topControlsVisible,
            onHomeEvent,
        )
    }
}

/** Layers of the home screen: feed, top bar, floating filters and chat ball. */
@Composable
private fun ConciergeHomeScreenContent(
    state: ConciergeHomeState,
    hazeState: HazeState,
    gridState: LazyStaggeredGridState,
    topBarHeight: Dp,
    mediaListHPadding: Boolean,
    nestedScrollConnection: NestedScrollConnection,
    onHomeEvent: (ConciergeHomeEvent) -> Unit,
    showLoadingSkeleton: Boolean,
    filterChipsHeightPx: State<Float?>,
    filterReservePx: Float,
    conciergeChatUnreadCount: MutableState<Int>,
    listState: State<ConciergeHomeTopBarState>,
    isListScrolled: State<Boolean>,
    chatBallVisible: State<Boolean>,
    chatPanelVisible: MutableState<Boolean>,
) {
    ConciergeHomeMainContent(
        state,
        hazeState,
        gridState,
        topBarHeight,
        mediaListHPadding,
        { value -> conciergeChatUnreadCount.value = value },
        nestedScrollConnection,
        onHomeEvent,
    )

    ConciergeHomeTopBarSection(
        state = state,
        hazeState = hazeState,
        topBarHeight = topBarHeight,
        titleTextVisible = showLoadingSkeleton,
        titleScale = listState.value.titleScale,
        topControlsVisible = mediaListHPadding,
        onHomeEvent = onHomeEvent,
    )

    // The states are read here, so this layer recomposes when the chip height or scroll flag
    // changes. The chip height is null until it has been measured.
    ConciergeHomeFloatingFilterSection(
        state,
        filterChipsHeightPx.value,
        filterReservePx,
        mediaListHPadding,
        isListScrolled.value,
        onHomeEvent,
    )

    // Shares filterReservePx with the filter layer, so the ball's area accounts for the space the
    // filters reserve.
    ConciergeHomeChatBallView(
        state.chat,
        chatBallVisible.value,
        filterReservePx,
        chatPanelVisible.value,
        Modifier.fillMaxSize(),
        ConciergeHomeChatBallCallbacks(
            { onHomeEvent(ConciergeHomeEvent.OnChatBallClicked) },
            { position -> onHomeEvent(ConciergeHomeEvent.OnChatBallPositionChanged(position)) },
            { onHomeEvent(ConciergeHomeEvent.OnChatPanelDismissed) },
        ),
    )
}
