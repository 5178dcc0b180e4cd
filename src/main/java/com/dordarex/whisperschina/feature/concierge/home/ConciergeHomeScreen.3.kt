/*
 * Shows the concierge home feed and routes every user action to the view model as a
 * ConciergeHomeEvent. ConciergeHomeScreenEntry collects the view model state, reports banner
 * impressions on resume, and draws the dialog and picker sheets over the screen.
 * ConciergeHomeScreen lays out the gradient top bar, the filter bar, the body for the current
 * screen state and the bottom navigation, and requests the next page when the user scrolls near
 * the end. ConciergeHomeSuccessContent sizes the cards from the window width and fills a
 * two-column staggered grid with banners, the free-ship hero, the feed and a load-more row.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.rememberHazeState
import org.jetbrains.compose.resources.stringResource

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Height of the search and AI-chat row under the status bar; the filter bar is offset and the body
 * is padded from it.
 */
private val TOP_BAR_CONTENT_HEIGHT = 56.dp
/**
 * Smallest height reserved for the filter bar: the body inset takes the larger of this and the
 * measured filter height, and the feed's minimum height subtracts it.
 */
private val TOP_BAR_FILTER_FALLBACK_HEIGHT = 88.dp
private val GRID_HORIZONTAL_PADDING = 24.dp
private val FEED_TOP_PADDING = 16.dp
/**
 * Bottom inset passed to feedStateSection, so the last rows are not hidden behind the bottom
 * navigation.
 */
private val FEED_BOTTOM_PADDING = 140.dp
private val FEED_ITEM_SPACING = 5.dp
/**
 * Remaining-item margin for paging: with 40 items the next page is requested once item 28 becomes
 * visible.
 */
private const val PREFETCH_REMAINING_FROM_END = 12

@Composable
fun ConciergeHomeScreenEntry(
    viewModel: ConciergeHomeViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle, so no new state is read while the screen is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val hazeState = rememberHazeState()
    // Kept across recompositions; its first visible index and offset are the default starting
    // scroll position of the grid in ConciergeHomeScreen.
    val gridScrollSnapshot = remember { ConciergeHomeGridScrollSnapshot() }
    // The resume observer below reads this value, so it always sees the current banner list
    // without being removed and added again.
    val bannerVisible by rememberUpdatedState(state.header.banners.isNotEmpty())
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reports the banner as shown again each time the screen resumes while a banner is visible.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && bannerVisible) {
                viewModel.onEvent(ConciergeHomeEvent.OnBannerShown)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when the lifecycle owner changes, stops impressions
        // being reported for a screen that has left composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Children are drawn in order, so the dialog and sheets sit above the screen content.
    Box(modifier = modifier.fillMaxSize()) {
        ConciergeHomeScreen(
            state = state,
            hazeState = hazeState,
            gridScrollSnapshot = gridScrollSnapshot,
            onEvent = viewModel::onEvent,
        )
        if (state.benefitCollectionDialogVisible) {
            BenefitCollectionDialog(
                dismissLabel = stringResource(Res.string.concierge_benefit_collection_dismiss),
                generalTitle = stringResource(Res.string.concierge_benefit_collection_general_title),
                generalPlaceholder = stringResource(Res.string.concierge_benefit_collection_general_placeholder),
                diningGiftTitle = stringResource(Res.string.concierge_benefit_collection_dining_gift_title),
                diningGiftPlaceholder = stringResource(Res.string.concierge_benefit_collection_dining_gift_placeholder),
                onDismiss = { viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionDismissed) },
                onSelfRecommendClick = {
                    viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionSelfRecommendClicked)
                },
                onRecommendClick = { viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionRecommendClicked) },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WhispersTheme.spacing.lg),
            )
        }
        // The category sheet is shown only while the state holds one, and it sends only the
        // option-click event; closing the sheet is left to the view model.
        state.categoryBottomSheet?.let { categorySheet ->
            val categorySheetTitle = stringResource(Res.string.concierge_home_category_sheet_title)
            ConciergePickerBottomSheet(
                options = categorySheet.options,
                getOptionLabel = { stringResource(it.labelRes) },
                title = categorySheetTitle,
                onDismissRequest = { viewModel.onEvent(ConciergeHomeEvent.OnCategoryBottomSheetDismissed) },
                onOptionClick = { viewModel.onEvent(ConciergeHomeEvent.OnCategoryBottomSheetOptionClicked(it)) },
            )
        }
        // Choosing a region sends the selection and then the dismiss event, in that order, so the
        // sheet closes after the choice is recorded.
        state.regionBottomSheet?.let { regionSheet ->
            val regionSheetTitle = stringResource(Res.string.concierge_home_region_sheet_title)
            ConciergePickerBottomSheet(
                options = regionSheet.options,
                getOptionLabel = { stringResource(it.labelRes) },
                title = regionSheetTitle,
                onDismissRequest = { viewModel.onEvent(ConciergeHomeEvent.OnRegionBottomSheetDismissed) },
                onOptionClick = {
                    viewModel.onEvent(ConciergeHomeEvent.OnRegionSelected(it))
                    viewModel.onEvent(ConciergeHomeEvent.OnRegionBottomSheetDismissed)
                },
            )
        }
    }
}

/**
 * Stateless body of the home screen: it reads only the given state and reports every action
 * through onEvent.
 */
@Composable
fun ConciergeHomeScreen(
    state: ConciergeHomeState,
    hazeState: HazeState,
    gridScrollSnapshot: ConciergeHomeGridScrollSnapshot,
    initialFirstVisibleItemIndex: Int = gridScrollSnapshot.firstVisibleItemIndex,
    initialFirstVisibleItemScrollOffset: Int = gridScrollSnapshot.firstVisibleItemScrollOffset,
    onEvent: (ConciergeHomeEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val pullRefreshState = rememberPullToRefreshState()
    // The connection gets the current collapsed flag and reports changes as
    // OnHeaderCollapsedChanged, so the view model owns the header state.
    val scrollConnection = nestedScrollConnection(
        collapsed = state.header.filterCollapsed,
        onHeaderCollapsedChange = { onEvent(ConciergeHomeEvent.OnHeaderCollapsedChanged(it)) },
    )
    // The initial index and offset are used only when the state is first created, so later changes
    // to the snapshot do not move an existing grid.
    val gridState = rememberLazyStaggeredGridState(
        initialFirstVisibleItemIndex = initialFirstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset = initialFirstVisibleItemScrollOffset,
    )
    val density = LocalDensity.current
    val statusBarTopPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Rounding to whole pixels and converting back snaps the refresh spacing to the pixel grid, so
    // every inset built from it lines up with pixel edges.
    val topSpacing = with(density) {
        PullToRefreshLayoutDefaults.TopSpacingHeight.roundToPx().toDp()
    }
    val topInset = statusBarTopPadding + topSpacing
    // The filter bar and its extra inset apply only after the first load and only when the screen
    // is not banned.
    val screenFeatureReady =
        state.screen !is ConciergeHomeScreenState.InitialLoading &&
            state.screen !is ConciergeHomeScreenState.Banned
    // filterBarHeight, filterBarHidden, showFilterBar and topBarVisible decide the body inset,
    // whether the filter bar is drawn and the two fade targets below.
    val topBarMetrics = conciergeTopBarMetrics(
        state = state.topBar,
        hasRegionFilters = state.header.regionFilters.isNotEmpty(),
        screenFeatureReady = screenFeatureReady,
    )
    // For example, a 60dp filter bar still reserves 88dp, but a 100dp bar reserves 100dp. Before
    // the feature is ready, only the top row is reserved.
    val scaffoldBodyTopInset = if (screenFeatureReady) {
        topInset + TOP_BAR_CONTENT_HEIGHT +
            max(topBarMetrics.filterBarHeight, TOP_BAR_FILTER_FALLBACK_HEIGHT)
    } else {
        topInset + TOP_BAR_CONTENT_HEIGHT
    }
    // This gated flag is passed to the list. The fade below reads the raw metric, so the bar can
    // fade even while the screen is not ready.
    val filterHidden = screenFeatureReady && topBarMetrics.filterBarHidden
    val filterBarVisibilityAlpha by animateFloatAsState(
        targetValue = if (topBarMetrics.filterBarHidden) 0f else 1f,
        label = "filterBarVisibilityAlpha",
    )
    val topBarGradientAlpha by animateFloatAsState(
        targetValue = if (topBarMetrics.topBarVisible) 1f else 0f,
        label = "topBarGradientAlpha",
    )
    // Only the change to hidden is reported, as collapsed true. When the bar shows again, no event
    // is sent here.
    LaunchedEffect(topBarMetrics.filterBarHidden) {
        if (topBarMetrics.filterBarHidden) {
            onEvent(ConciergeHomeEvent.OnHeaderCollapsedChanged(true))
        }
    }
    val gradientColors = conciergeTopBarGradientColors()

    // The effect restarts whenever the feed status, size, page or paging flag changes, so the
    // collector works with fresh state. Each restart also checks the current scroll position
    // again, so a page that leaves the user near the end leads to another request without more
    // scrolling.
    LaunchedEffect(
        gridState,
        state.feed.status,
        state.feed.items.size,
        state.feed.page,
        state.feed.canLoadMore,
    ) {
        snapshotFlow {
            val layoutInfo = gridState.layoutInfo
            // An empty layout reports index 0; the totalItemCount guard below then skips it.
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Only the last visible index and the total count are set; the snapshot is compared by
            // equality, so repeated layouts with the same pair do nothing.
            ConciergeHomeGridScrollSnapshot(
                lastVisibleItemIndex = lastVisible,
                totalItemCount = layoutInfo.totalItemsCount,
            )
        }
            .distinctUntilChanged()
            .collectLatest { snapshot ->
                if (snapshot.totalItemCount <= 0) return@collectLatest
                // The threshold is clamped at zero: with 5 items it is 0, so any visible item
                // qualifies.
                val thresholdIndex = (snapshot.totalItemCount - PREFETCH_REMAINING_FROM_END).coerceAtLeast(0)
                // A request is sent only after a successful load and while more pages exist, so
                // nothing is requested during loading or on error.
                if (
                    state.feed.status == ConciergeHomeFeedStatus.SUCCESS &&
                    state.feed.canLoadMore &&
                    snapshot.lastVisibleItemIndex >= thresholdIndex
                ) {
                    onEvent(ConciergeHomeEvent.OnFeedReachedBottom)
                }
            }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { alpha = topBarGradientAlpha },
            ) {
                // The gradient's endY matches the box height, so the color change spans the whole
                // status bar and top row area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(topInset + 88.dp)
                        .background(
                            Brush.verticalGradient(
                                colors = gradientColors,
                                endY = with(density) {
                                    (topInset + 88.dp).toPx()
                                },
                            ),
                        ),
                ) {
                    // The status bar insets are passed as content padding, so the row is drawn
                    // below the system bar while the gradient reaches behind it.
                    ConciergeTopBar(
                        shoppingHint = state.topBar.shoppingHint,
                        onSearchClick = { onEvent(ConciergeHomeEvent.OnSearchClicked) },
                        onAiChatClick = { onEvent(ConciergeHomeEvent.OnAiChatClicked) },
                        contentPadding = WindowInsets.statusBars.asPaddingValues(),
                    )
                }
            }
        },
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = scaffoldBodyTopInset),
        ) {
            // The offset equals topInset plus 56dp minus the body inset, which is minus the
            // reserved filter height. This lifts the bar back into the reserved area just under
            // the top row, and zIndex keeps it above the grid.
            if (screenFeatureReady && topBarMetrics.showFilterBar) {
                FilterBarRow(
                    state = state.header,
                    onEvent = onEvent,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = topInset + TOP_BAR_CONTENT_HEIGHT - scaffoldBodyTopInset)
                        .graphicsLayer { alpha = filterBarVisibilityAlpha }
                        .zIndex(2f),
                )
            }
            // The body shows exactly one of the four screen states; Banned draws nothing here.
            when (val screen = state.screen) {
                is ConciergeHomeScreenState.InitialLoading -> ConciergeHomeLoadingState()
                is ConciergeHomeScreenState.Error -> ConciergeHomeErrorState(
                    message = screen.message,
                    onRetry = { onEvent(ConciergeHomeEvent.OnRetryClicked) },
                )
                ConciergeHomeScreenState.Banned -> Unit
                is ConciergeHomeScreenState.Success -> {
                    // Pull to refresh exists only in the success state. The refresh indicator
                    // follows the view model's isRefreshing flag rather than the gesture.
                    PullToRefreshBox(
                        isRefreshing = screen.isRefreshing,
                        onRefresh = { onEvent(ConciergeHomeEvent.OnRefresh) },
                        state = pullRefreshState,
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        ConciergeHomeSuccessContent(
                            state = state,
                            gridState = gridState,
                            topInset = topInset,
                            scrollConnection = scrollConnection,
                            filterHidden = filterHidden,
                            onPageChanged = { onEvent(ConciergeHomeEvent.OnBannerPageChanged(it)) },
                            onEvent = onEvent,
                        )
                    }
            }
            }
            // The bottom navigation is drawn last in the Box, so it sits over the content. Home is
            // the selected tab, and tapping it sends no event.
            ConciergeHomeBottomNav(
                selectedTab = ConciergeHomeBottomTab.HOME,
                onHomeClick = { },
                onConciergeClick = { onEvent(ConciergeHomeEvent.OnBottomNavConciergeClicked) },
                onMyClick = { onEvent(ConciergeHomeEvent.OnBottomNavMyClicked) },
                hazeState = hazeState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

private val BANNER_CORNER_RADIUS = 20.dp

/**
 * Grid content for the success state; the card sizes are worked out from the window size, not from
 * the grid's own measured width.
 */
@Composable
private fun ConciergeHomeSuccessContent(
    state: ConciergeHomeState,
    gridState: LazyStaggeredGridState,
    topInset: Dp,
    scrollConnection: NestedScrollConnection,
    filterHidden: Boolean,
    onPageChanged: (Int) -> Unit,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    val density = LocalDensity.current
    val windowSize = LocalWindowInfo.current.containerSize
    val windowHeightDp = with(density) { windowSize.height.toDp() }
    val horizontalPaddingPx = with(density) { GRID_HORIZONTAL_PADDING.roundToPx() }
    // Pixel math example: with a 1080px window at density 3, the padding is 72px a side and the
    // spacing is 15px, so each column is (936 - 15) / 2 = 460px. Integer division drops the half
    // pixel.
    val availableWidthPx = windowSize.width - horizontalPaddingPx * 2
    val spacingPx = with(density) { FEED_ITEM_SPACING.roundToPx() }
    val columnWidthPx = (availableWidthPx - spacingPx) / 2
    // The width is clamped at zero so a very narrow window cannot give a negative width.
    val columnWidth = with(density) { columnWidthPx.coerceAtLeast(0).toDp() }
    val cardWidth = columnWidth
    // Feed card images use a 3:4 (width:height) ratio.
    val cardImageHeight = (4f / 3f * cardWidth.value).dp
    val cardImageSize = FeedCardImageSize(width = cardWidth, height = cardImageHeight)
    // The height left below the top bar, the reserved filter area and the top padding, clamped at
    // zero. It sets both the free-ship hero's height and feedStateSection's minimum height.
    val feedMinHeight = (windowHeightDp - topInset - TOP_BAR_CONTENT_HEIGHT - TOP_BAR_FILTER_FALLBACK_HEIGHT - FEED_TOP_PADDING)
        .coerceAtLeast(0.dp)
    // The map is recreated whenever the item list changes, so the pending flags are cleared each
    // time a new list arrives from the view model.
    val favoritePendingIds = remember(state.feed.items) { mutableStateMapOf<String, Boolean>() }
    val listFilterAlpha by animateFloatAsState(
        targetValue = if (filterHidden) 0f else 1f,
        label = "listFilterAlpha",
    )
    // The effect below is keyed only on gridState, so it reads the latest callback through this
    // value instead of restarting.
    val currentOnEvent by rememberUpdatedState(onEvent)
    LaunchedEffect(gridState) {
        // Null is filtered out, so an empty layout reports nothing.
        snapshotFlow {
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }
            .filterNotNull()
            .map { lastVisibleIndex -> lastVisibleIndex to gridState.layoutInfo.totalItemsCount }
            .distinctUntilChanged()
            .collectLatest { (lastVisibleIndex, _) ->
                currentOnEvent(
                    ConciergeHomeEvent.OnFeedVisibleIndexChanged(lastVisibleIndex),
                )
            }
    }
    // The nested scroll connection sees the grid's scroll deltas before and after the grid uses
    // them, which is how the header collapse follows the feed.
    LazyVerticalStaggeredGrid(
        modifier = Modifier
            .fillMaxSize()
                .nestedScroll(scrollConnection),
        state = gridState,
        columns = StaggeredGridCells.Fixed(2),
        contentPadding = PaddingValues(
            start = GRID_HORIZONTAL_PADDING,
            end = GRID_HORIZONTAL_PADDING,
        ),
        verticalItemSpacing = FEED_ITEM_SPACING,
        horizontalArrangement = Arrangement.spacedBy(FEED_ITEM_SPACING),
        overscrollEffect = null,
    ) {
        val listBottomInset = FEED_BOTTOM_PADDING
        val freeShipImageHeight = feedMinHeight
        // A 9:16 width for the free-ship size: a 640dp minimum height gives 360dp.
        val freeShipCardWidth = (freeShipImageHeight.value / 16f * 9f).dp
        val freeShipCardImageSize = FeedCardImageSize(
            width = freeShipCardWidth,
            height = freeShipImageHeight,
        )

        // Banners span both columns and are keyed by a constant, so the grid keeps their position
        // stable when the feed changes.
        if (state.header.banners.isNotEmpty()) {
            item(
                key = KEY_HEADER_BANNER,
                span = StaggeredGridItemSpan.FullLine,
            ) {
                // The page count is read through a lambda, so the pager follows changes in banner
                // count. Each callback turns a page index into that banner's id.
                ConciergeBannerCarousel(
                    modifier = Modifier.padding(top = FEED_TOP_PADDING),
                    items = state.header.banners,
                    pagerState = rememberPagerState(pageCount = { state.header.banners.size }),
                    cornerRadius = BANNER_CORNER_RADIUS,
                    autoScrollDelayMillis = 3_000L,
                    onBannerClick = { index ->
                        onEvent(ConciergeHomeEvent.OnBannerClicked(state.header.banners[index].id))
                    },
                    onBannerShowing = { index ->
                        onEvent(ConciergeHomeEvent.OnCarouselBannerShowing(state.header.banners[index].id))
                    },
                    onPageChanged = onPageChanged,
                )
            }
        }

        // The hero card is shown only when the header flag is set, and it takes the feed's minimum
        // height.
        if (state.header.showFreeShipBanner) {
            item(
                key = FEED_KEY_FREE_SHIP_BANNER,
                span = StaggeredGridItemSpan.FullLine,
            ) {
                FeedHeroCard(
                    modifier = Modifier.height(freeShipImageHeight),
                    item = ConciergeHomeMockData.fixedFreeShipBanner(),
                    imageAspectRatio = 2f,
                    freeShipIndicatorSize = 4.dp,
                )
            }
        }

        // Status rows for the feed are added before the items, using the free-ship size and
        // minimum height worked out above.
        feedStateSection(
            status = state.feed.status,
            listBottomInset = listBottomInset,
            freeShipCardImageSize = freeShipCardImageSize,
            feedMinHeight = feedMinHeight,
            onRetry = { onEvent(ConciergeHomeEvent.OnFeedRetry) },
        )

        // Items are keyed by id, so a duplicate id in the list would break the grid. They are
        // skipped in the EMPTY status even if the list is not empty.
        if (state.feed.status != ConciergeHomeFeedStatus.EMPTY && state.feed.items.isNotEmpty()) {
            items(
                items = state.feed.items,
                key = { it.id },
                span = { StaggeredGridItemSpan.SingleLane },
            ) { item ->
                FeedCard(
                    item = item,
                    imageSize = cardImageSize,
                    shouldColor = item.id in state.colorConsumedIds,
                    favoritePending = favoritePendingIds[item.id] == true,
                    onColorArrived = { onEvent(ConciergeHomeEvent.OnFeedColorArrived(item.id)) },
                    onCardShowing = { onEvent(ConciergeHomeEvent.OnFeedCardShowing(item)) },
                    onCardClick = { onEvent(ConciergeHomeEvent.OnFeedCardClicked(item)) },
                    onFavoriteClick = {
                        if (favoritePendingIds[item.id] != true) {
                            // The id is marked as pending before the event is sent, so further
                            // taps on that card are ignored until a new list clears the map. The
                            // toggle target is the opposite of the current favorite flag.
                            favoritePendingIds[item.id] = true
                            onEvent(
                                ConciergeHomeEvent.OnFeedFavoriteClicked(
                                    item = item,
                                    onION = !item.isFavorited,
                                ),
                            )
                        }
                    },
                )
            }
        }

        // The load-more row always comes last; its minimum-height flag is set only when the feed
        // status is SUCCESS.
        loadMoreIndicatorItem(
            status = state.feed.loadMoreStatus,
            minHeight = state.feed.status == ConciergeHomeFeedStatus.SUCCESS,
        )

    }

}

/**
 * Preview of the full screen with the shared preview state and no-op event handling.
 */
@WhispersPreview
@Composable
private fun ConciergeHomeScreenPreview() {
    ConciergeHomeScreen(
        state = conciergeHomePreviewState(),
        hazeState = rememberHazeState(),
        gridScrollSnapshot = ConciergeHomeGridScrollSnapshot(),
        onEvent = {},
    )
}

@WhispersPreview
@Composable
private fun ConciergeHomeScreenListEmptyPreview() {
    // Same as the main preview, but with an EMPTY feed, paging finished, and a header that has
    // banners and no free-ship banners, to show the empty-list layout.
    val base = conciergeHomePreviewState()
    ConciergeHomeScreen(
        state = base.copy(
            feed = ConciergeHomeFeedState(
                status = ConciergeHomeFeedStatus.EMPTY,
                items = emptyList(),
                page = 0,
                loadMoreStatus = LoadMoreStatus.FINISH,
            ),
            header = ConciergeHomeHeaderState(
                banners = bannerItems(),
                freeShipBanners = emptyList(),
            ),
        ),
        hazeState = rememberHazeState(),
        gridScrollSnapshot = ConciergeHomeGridScrollSnapshot(),
        onEvent = {},
    )
}
