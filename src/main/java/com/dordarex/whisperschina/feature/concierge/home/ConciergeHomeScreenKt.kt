/*
 * Builds the concierge home screen in Compose and routes every user action to the view model as a
 * ConciergeHomeEvent. The entry composable gets the view model from Koin, collects its state with
 * the lifecycle, sends page-load and banner-shown events, runs navigation actions and shows bottom
 * sheets that blur a root haze source. The content composable stacks a staggered grid (header,
 * recommendations, an inline filter placeholder and the feed), a collapsing top bar, a floating
 * filter and a chat ball. Derived states read the grid's layout info to decide the top bar
 * collapse, whether the filter is pinned and where the floating filter goes. The grid also records
 * measured feed item heights in a shared map for the load-more footer, and a suspend extension
 * animates the grid back to the top.
 */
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeCategoryBottomSheet
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeRegionPickerBottomSheet
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.lerp
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import dev.chrisbanes.haze.hazeEffect
import unnamed.DrawableResources
import unnamed.StringResources
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeChatBallCallbacks
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeChatBallView
import com.dordarex.whisperschina.feature.concierge.home.widget.FeedGridSkeleton
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.staggeredgrid.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.IntOffset
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import kotlin.math.roundToInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeBannerSection
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeRecommendSection
import unnamed.DrawableResources4
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.flow.distinctUntilChanged


/**
 * Stacks the category chips above the region filter row. Only the region row gets the grid's
 * horizontal padding. Every interaction is turned into one event, and no filter state is changed
 * here.
 */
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
            onClearClick = { onEvent(ConciergeHomeEvent.OnCategoryFilterClicked) },
            onCategoryClick = { option ->
                onEvent(ConciergeHomeEvent.OnCategorySelected(option))
            },
        )
        // Arguments are passed by position: region type, city name, picked visibility, picked-only
        // flag, modifier, then the region-click and picked-toggle callbacks. Their order must
        // match the widget's parameter order.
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

/**
 * Draws the filter at an absolute vertical position over the screen. It is skipped unless the page
 * has loaded and the resolver returns a top position.
 */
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
    val topInRoot = resolveFilterTopInRoot(filterTopInRoot, stickyTopInRoot, isFilterVisible, isSticky)
        ?: return
    // The filter is moved down by topInRoot pixels in the placement phase, and the value is
    // rounded to whole pixels by offsetInRoot.
    ConciergeHomeFloatingFilter(
        state = state.filter,
        modifier = Modifier.offsetInRoot(topInRoot),
        onEvent = onEvent,
    )
}

/**
 * Chooses the page body by view status. The Box is the haze source for hazeState, so the top bar
 * blur that uses the same state blurs whatever is drawn here.
 */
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
                // The shimmer gets the content top padding so its placeholders start below the top
                // bar area.
                ConciergeHomeLoadingShimmerView(Modifier.fillMaxSize(), contentTopPadding)
            }

            ViewStatusWithLoading.ERROR -> {
                // When the state holds no error, a plain Exception is shown instead. Retry reloads
                // the whole page through OnGlobalRetryClicked.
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

            // For these two statuses the Box stays empty; only its haze source remains.
            ViewStatusWithLoading.EMPTY, ViewStatusWithLoading.IDLE -> {}
        }
    }
}

/**
 * The loaded page: one two-column staggered grid of header, recommendations, the inline filter
 * placeholder and the feed. Reaching its last item asks for the next page.
 */
@Composable
private fun ConciergeHomeSuccessContent(
    state: ConciergeHomeState,
    gridState: LazyStaggeredGridState,
    contentTopPadding: Dp,
    nestedScrollConnection: NestedScrollConnection,
    isFilterPinned: Boolean,
    onFilterOffsetChanged: (Int) -> Unit,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    // Holds the measured pixel height of each feed cell, keyed by its feed item key. Cells write
    // to it through the callback below, and the load-more footer reads it. It is remembered, so
    // entries survive recomposition while this composable stays in the composition.
    val feedItemHeightsPx = remember { mutableStateMapOf<String, Int>() }
    // The effect below runs for as long as gridState stays the same. Reading onEvent through this
    // holder makes each load-more trigger use the latest callback without restarting the
    // collection.
    val currentOnEvent = rememberUpdatedState(onEvent)
    // A snapshot flow emits the index of the last visible grid item, or -1 when nothing is laid
    // out. It is wrapped with the grid state and repeated values are dropped, so one position
    // triggers at most one load-more call until the value changes.
    LaunchedEffect(gridState) {
        LastItemVisibilityFlow(
            snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 },
            gridState,
        ).distinctUntilChanged().collect(LoadMoreOnTrigger(currentOnEvent))
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Width of one feed column: the viewport width minus the outer paddings and the gaps
        // between columns, split evenly. For example, with a 360dp width, two 24dp edges, one 8dp
        // gap and two columns, (360 - 48 - 8) / 2 = 152dp.
        val columnWidth = (maxWidth - GRID_HORIZONTAL_PADDING * HORIZONTAL_PADDING_EDGE_COUNT - FEED_ITEM_SPACING) / FEED_COLUMN_COUNT
        // Card images use a 3:4 width-to-height ratio, so a 152dp column gives an image about
        // 202.7dp tall.
        val feedCardImageSize = FeedCardImageSize(columnWidth, columnWidth * 4f / 3f)
        // Height left for the feed's loading, error, empty or short-list content below the top bar
        // and the reserved filter strip. For example, 800dp - 24dp - 56dp - 88dp = 632dp. It is
        // clamped so a small window never yields a negative height.
        val feedStateHeight = (maxHeight - contentTopPadding - TOP_BAR_CONTENT_HEIGHT - TOP_BAR_FILTER_FALLBACK_HEIGHT)
            .coerceAtLeast(0.dp)
        // The inline filter title is made invisible while the filter is pinned. Alpha keeps it
        // laid out, so its size report and its position in the grid don't change.
        val listFilterAlpha = if (isFilterPinned) 0f else 1f
        // Scroll deltas pass through the nested scroll connection. Full-width items undo the
        // horizontal content padding with fullBleedHorizontal.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(FEED_COLUMN_COUNT),
            state = gridState,
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection),
            contentPadding = PaddingValues(horizontal = GRID_HORIZONTAL_PADDING),
            horizontalArrangement = Arrangement.spacedBy(FEED_ITEM_SPACING),
            verticalItemSpacing = FEED_ITEM_SPACING,
        ) {
            // The header always has full alpha. Its last argument is the content top padding,
            // which the header uses as the status bar height when it places the banners.
            conciergeHomeHeaderSection(state, 1f, onEvent, contentTopPadding)
            // The recommendation item is emitted only when recommendations exist. That shifts the
            // filter item's index, and conciergeHomeFilterItemIndex accounts for it.
            conciergeHomeRecommendSection(state, onEvent)
            // Reports the pixel height of the inline filter title box, not of the spacer under it.
            conciergeHomeFilterSection(listFilterAlpha) { size -> onFilterOffsetChanged(size.height) }
            // Feed cells report their height under their item key into feedItemHeightsPx. The
            // footer receives the same map.
            conciergeHomeFeedSection(
                state,
                feedStateHeight,
                feedCardImageSize,
                feedItemHeightsPx,
                { key, height -> feedItemHeightsPx[key] = height },
                onEvent,
            )
        }
    }
}

// Small helper functions that read and write concierge home screen state and forward UI events.

private fun ignoreFlag(value: Boolean) = Unit

private var MutableState<Boolean?>.bottomBarVisible: Boolean?
    get() = value
    set(value) {
        this.value = value
    }


private val State<ConciergeHomeTopBarState>.topBarState: ConciergeHomeTopBarState
    get() = value

private var MutableState<Int>.selectedCategoryIndex: Int
    get() = value
    set(value) {
        this.value = value
    }

private fun ((ConciergeHomeEvent) -> Unit).onChatClicked() {
    this(ConciergeHomeEvent.OnChatClicked)
}

private fun ((ConciergeHomeEvent) -> Unit).onChatPositionChanged(chatPosition: ConciergeHomeChatPosition) {
    this(ConciergeHomeEvent.OnChatPositionChanged(chatPosition))
}

private fun ((ConciergeHomeEvent) -> Unit).onChatEntryAnimationConsumed() {
    this(ConciergeHomeEvent.OnChatEntryAnimationConsumed)
}

/**
 * The order icon in the top bar calls this, and it sends OnOrderClicked.
 */
private fun ((ConciergeHomeEvent) -> Unit).topBarBackClick() {
    this(ConciergeHomeEvent.OnOrderClicked)
}

private fun ((ConciergeHomeEvent) -> Unit).topBarSearchClick() {
    this(ConciergeHomeEvent.OnSearchClicked)
}

private var MutableState<Boolean>.isExpanded: Boolean
    get() = value
    set(value) {
        this.value = value
    }

private val State<Boolean>.isScrollInProgress: Boolean
    get() = value

private val State<Boolean>.isScrolling: Boolean
    get() = value

// Only updates the bottom bar when the scroll offset yields a definite visibility.
private fun Float.applyBottomBarVisibility(state: MutableState<Boolean?>) {
    resolveBottomBarVisibility(this)?.let { shouldShow ->
        state.bottomBarVisible = shouldShow
    }
}

/**
 * False before the first layout pass and when the grid has no items.
 */
private fun LazyStaggeredGridState.hasVisibleItems(): Boolean {
    return layoutInfo.visibleItemsInfo.isNotEmpty()
}

private val State<Boolean>.filterVisible: Boolean
    get() = value

/**
 * Screen root. It wires the view model to navigation, the bottom bar callback and the bottom
 * sheets. statusBarHeight and backToTopTrigger are passed through unchanged to the screen as keys.
 */
@Composable
fun ConciergeHomeScreenEntry(
    navController: NavController,
    statusBarHeight: Int = 0,
    backToTopTrigger: Int = 0,
    showBottomBar: (Boolean) -> Unit = {},
    onChatClick: () -> Unit = {}
) {
    val viewModel = koinViewModel<ConciergeHomeViewModel>()
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED. Reading .value here recomposes this
    // function on each new state.
    val uiState = viewModel.state.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current
    // True when any banner belongs to the benefit category
    val hasBanner by rememberUpdatedState(uiState.header.bannerItems.any { it.category == ConciergeHomeBannerCategory.BENEFIT })
    // The saved grid scroll snapshot is kept on the view model and handed to the screen.
    val gridScrollSnapshot = viewModel.gridScrollSnapshot
    // hazeState is used for the top bar blur over the page body. rootHazeState covers the whole
    // screen, so the bottom sheets blur the top bar as well.
    val hazeState = rememberHazeState()
    val rootHazeState = rememberHazeState()

    // Sent once each time this entry enters the composition. Later recompositions don't send it
    // again.
    LaunchedEffect(Unit) {
        viewModel.onEvent(ConciergeHomeEvent.OnPageLoaded)
    }

    // Registers a lifecycle observer. It is removed and added again if the lifecycle owner or the
    // view model changes.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // hasBanner is read through rememberUpdatedState. An observer created once
                // therefore sees the current banner list at each resume, not the list from when it
                // was registered.
                if (hasBanner) {
                    // Sent on every ON_RESUME while at least one benefit banner exists.
                    viewModel.onEvent(ConciergeHomeEvent.OnBannerShown)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier action if it is still suspended when a
        // new one arrives. A navigation handler is built for each action and invoked with it.
        viewModel.uiActionFlow.collectLatest { action ->
            UiActionNavigationHandler(
                navController = navController,
                onChatClick = onChatClick,
                context = context,
            )(action)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .hazeSource(rootHazeState),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so the sheets added later in this Box sit on top of it.
        ConciergeHomeScreen(
            state = uiState,
            hazeState = hazeState,
            savedGridScrollState = gridScrollSnapshot,
            stableStatusBarHeightKey = statusBarHeight,
            requestBackToTopKey = backToTopTrigger,
            onEvent = viewModel::onEvent,
            onBottomBarVisibilityChanged = showBottomBar
        )
        // Each sheet is shown only while its state flag is true. Dismissing a sheet only sends an
        // event, so the sheet stays on screen until the new state clears the flag.
        if (uiState.benefitCollectionVisible) {
            ConciergeBenefitCollectionBottomSheet(
                state = rootHazeState,
                onDismiss = {
                    viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionDismissed)
                },
                onSelfRecommendClick = {
                    viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionSelfRecommendClicked)
                },
                onRecommendClick = {
                    viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionRecommendClicked)
                }
            )
        }
        if (uiState.filter.categorySheetVisible) {
            ConciergeHomeCategoryBottomSheet(
                hazeState = rootHazeState,
                categories = uiState.filter.categories,
                selectedTagId = uiState.filter.selectedConciergeTagId,
                onDismissRequest = {
                    viewModel.onEvent(ConciergeHomeEvent.OnCategoryBottomSheetDismissed)
                },
                onSelectCategory = { option ->
                    viewModel.onEvent(
                        ConciergeHomeEvent.OnCategoryBottomSheetOptionClicked(
                            option = option
                        )
                    )
                }
            )
        }
        if (uiState.filter.regionSheetVisible) {
            ConciergeHomeRegionPickerBottomSheet(
                hazeState = rootHazeState,
                list = uiState.filter.regions,
                selectedRegionType = uiState.filter.selectedRegionType,
                selectedRegionCityName = uiState.filter.selectedRegionCityName,
                onDismiss = {
                    viewModel.onEvent(ConciergeHomeEvent.OnRegionBottomSheetDismissed)
                },
                onOptionClick = { option ->
                    viewModel.onEvent(
                        ConciergeHomeEvent.OnRegionSelected(
                            option = option
                        )
                    )
                }
            )
        }
    }
}


/**
 * Height reserved for the floating filter strip. It is used in the top bar height, the inline
 * filter spacer and the feed state height.
 */
private val TOP_BAR_FILTER_FALLBACK_HEIGHT = 88.dp

private val TOP_BAR_TITLE_EXPANDED_BOTTOM_PADDING = 4.dp

private val TOP_BAR_TITLE_COLLAPSED_BOTTOM_PADDING = 12.dp

/**
 * Collapsing header. The title shrinks and its bottom padding grows as scrollOffsetPx falls from
 * 1, and the blur fades in while isCollapsed is true.
 */
@Composable
internal fun ConciergeHomeTopBar(
    hazeState: HazeState,
    topInsets: Dp,
    isCollapsed: Boolean,
    scrollOffsetPx: Float,
    showFilterSectionGroup: Boolean,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    // Callers pass the title scale, which equals 1 - progress × TOP_BAR_TITLE_SCALE_DELTA. This
    // line inverts that: a scale of 1 gives 0 (expanded), and a scale of 1 - DELTA gives 1
    // (collapsed).
    val collapseProgress = ((1f - scrollOffsetPx) / TOP_BAR_TITLE_SCALE_DELTA).coerceIn(0f, 1f)
    // The title's bottom padding moves from 4dp to 12dp. At progress 0.5 it is 8dp.
    val titlePaddingFraction =
        lerp(
            TOP_BAR_TITLE_EXPANDED_BOTTOM_PADDING,
            TOP_BAR_TITLE_COLLAPSED_BOTTOM_PADDING,
            collapseProgress,
        )
    val titleTextStyle = titleTextStyle(collapseProgress)
    // The blur covers the insets, the 56dp bar and, when the filter group is shown, the 88dp
    // strip. With 24dp insets that is 168dp, or 80dp without the filter.
    val totalBarHeight =
        topInsets + TOP_BAR_CONTENT_HEIGHT + if (showFilterSectionGroup) TOP_BAR_FILTER_FALLBACK_HEIGHT else 0.dp

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The blur comes first in the Box, so the title and icons are drawn over it.
        ConciergeHomeTopBarBlur(
            hazeState = hazeState,
            isCollapsed = isCollapsed,
            blurHeight = totalBarHeight,
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = topInsets),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(TOP_BAR_CONTENT_HEIGHT),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Text(
                    text = stringResource(StringResources.concierge_home_title),
                    modifier =
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 24.dp, bottom = titlePaddingFraction),
                    style = titleTextStyle.copy(color = WhispersTheme.colors.white),
                )
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(DrawableResources.ic_concierge_order),
                        contentDescription = null,
                        modifier = Modifier.onClick { onEvent.topBarBackClick() },
                        tint = rr_white,
                    )
                    Icon(
                        painter = painterResource(DrawableResources.ic_concierge_search),
                        contentDescription = null,
                        modifier = Modifier.onClick { onEvent.topBarSearchClick() },
                        tint = rr_white,
                    )
                }
            }
            // The spacer makes the column as tall as the blur, and the floating filter is drawn
            // over this strip.
            if (showFilterSectionGroup) {
                Spacer(modifier = Modifier.height(TOP_BAR_FILTER_FALLBACK_HEIGHT))
            }
        }
    }
}

/**
 * Fades a full-width blurred band in and out over TOP_BAR_BLUR_ANIMATION_DURATION_MILLIS, sampling
 * whatever is registered as the haze source.
 */
@Composable
private fun ConciergeHomeTopBarBlur(
    hazeState: HazeState,
    isCollapsed: Boolean,
    blurHeight: Dp,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = isCollapsed,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis = TOP_BAR_BLUR_ANIMATION_DURATION_MILLIS)),
        exit = fadeOut(animationSpec = tween(durationMillis = TOP_BAR_BLUR_ANIMATION_DURATION_MILLIS)),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(blurHeight)
                    .hazeEffect(state = hazeState) {
                        alpha = 1f
                    },
        )
    }
}

/** Space between the filter section and the feed below it. */
private val FEED_TOP_PADDING: Dp = 16.dp



/**
 * Preview with 88dp insets, a collapsed blur, a scale of 1f (so the title is fully expanded) and
 * the filter strip shown.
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

/**
 * The inline filter item. It reports its title height and reserves room below for the filter strip
 * and the gap above the feed.
 */
fun LazyStaggeredGridScope.conciergeHomeFilterSection(
    titleAlpha: Float,
    onFilterSectionSizeChanged: (IntSize) -> Unit,
) {
    // Spans every column so the title and reserve sit above the whole grid instead of inside one
    // lane. The fixed key keeps the filter's identity stable while the feed items change.
    item(key = ALL_BENEFITS_FILTER_ITEM_KEY, span = StaggeredGridItemSpan.FullLine) {
        Column(
            modifier = Modifier
                .fullBleedHorizontal(GRID_HORIZONTAL_PADDING),
            verticalArrangement = Arrangement.Top,
        ) {
            // Only this box's size is reported, so the spacer below doesn't count in the reported
            // height.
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
            // Reserves 88dp + 16dp = 104dp under the title, matching the filter strip height plus
            // the gap before the first feed row.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(TOP_BAR_FILTER_FALLBACK_HEIGHT + FEED_TOP_PADDING))
        }
    }
}

/**
 * A full-width shimmer skeleton of the given height, shown as one grid item.
 */
private fun LazyStaggeredGridScope.conciergeHomeFeedSection(skeletonHeight: Dp) {
    item(span = StaggeredGridItemSpan.FullLine) {
        FeedGridSkeleton(
            rememberShimmer(ShimmerBounds.View),
            Modifier.height(skeletonHeight),
        )
    }
}

/**
 * Blur variant with the fixed style from conciergeHomeTopBlurStyle and the default fade and expand
 * transitions of AnimatedVisibility.
 */
@Composable
private fun ConciergeHomeTopBarBlur(
    hazeState: HazeState,
    height: Dp,
    visible: Boolean,
) {
    AnimatedVisibility(visible = visible) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .hazeEffect(state = hazeState, style = conciergeHomeTopBlurStyle()) {
                    blurEnabled = true
                },
        )
    }
}

/**
 * The top bar is drawn only once the page has loaded.
 */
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
    if (state.viewStatus == ViewStatusWithLoading.SUCCESS) {
        // Passed by position: topBarHeight becomes topInsets, titleTextVisible becomes
        // isCollapsed, titleScale becomes scrollOffsetPx and topControlsVisible becomes
        // showFilterSectionGroup.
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
internal fun ConciergeHomeScreenContent(
    state: ConciergeHomeState,
    hazeState: HazeState,
    gridState: LazyStaggeredGridState,
    topBarTopOffset: Dp,
    blurVisible: Boolean,
    filterPinned: Boolean,
    nestedScrollConnection: NestedScrollConnection,
    onEvent: (ConciergeHomeEvent) -> Unit,
    filterOriginalTop: State<Float?>,
    topBarBottomY: Float,
    filterTopInitialOffset: MutableState<Int?>,
    topBarState: ConciergeHomeTopBarState,
    recommendationPlaceholderVisible: State<Boolean>,
    filterPinnedBySnapshot: Boolean,
    isBottomBarVisible: MutableState<Boolean>,
    containerScope: BoxScope,
) {
    val onHomeEvent = onEvent
    // The inline filter's reported title height is stored in filterTopInitialOffset.
    ConciergeHomeMainContent(
        state,
        hazeState,
        gridState,
        topBarTopOffset,
        filterPinned,
        { value -> filterTopInitialOffset.value = value },
        nestedScrollConnection,
        onHomeEvent,
    )

    // blurVisible decides whether the top bar blur shows, and filterPinned decides whether the bar
    // reserves the filter strip. Children are emitted in the order feed, top bar, floating filter,
    // chat ball, and a stacking parent draws later ones on top.
    ConciergeHomeTopBarSection(
        state = state,
        hazeState = hazeState,
        topBarHeight = topBarTopOffset,
        titleTextVisible = blurVisible,
        titleScale = topBarState.titleScale,
        topControlsVisible = filterPinned,
        onHomeEvent = onHomeEvent,
    )

    // filterPinned is passed as isFilterVisible, and whether the inline filter item is laid out is
    // passed as isSticky.
    ConciergeHomeFloatingFilterSection(
        state,
        filterOriginalTop.value,
        topBarBottomY,
        filterPinned,
        isFilterPlaceholderVisible(gridState),
        onHomeEvent,
    )

    // The chat ball gets the pinned flag, the top bar's bottom edge and the bottom bar visibility.
    // Its three callbacks become chat events.
    ConciergeHomeChatBallView(
        state.chat,
        filterPinned,
        topBarBottomY,
        isBottomBarVisible.value,
        Modifier.fillMaxSize(),
        ConciergeHomeChatBallCallbacks(
            { onHomeEvent.onChatClicked() },
            { position -> onHomeEvent.onChatPositionChanged(position) },
            { onHomeEvent.onChatEntryAnimationConsumed() },
        ),
    )
}

// Places the items into two staggered columns and returns the tallest column,
// or null while any item height is still unknown.
internal fun calculateFeedListHeightPx(
    itemKeys: List<String>,
    itemHeightsPx: Map<String, Int>,
    verticalSpacingPx: Int
): Int? {
    // Any key with no recorded height makes the result null. An empty key list gives 0.
    itemKeys.forEach { key ->
        itemHeightsPx[key] ?: return null
    }
    // Two columns are simulated, regardless of the grid's column constant.
    val columnHeights = IntArray(2)
    itemKeys.forEach { key ->
        val columnIndex = columnHeights.indexOfFirstMinimum()
        val columnHeight = columnHeights[columnIndex]
        // Spacing is added only before an item that follows another in the same column, so no
        // column starts with a gap.
        if (columnHeight > 0) {
            columnHeights[columnIndex] = columnHeight + verticalSpacingPx
        }
        columnHeights[columnIndex] += itemHeightsPx.getValue(key)
    }
    return columnHeights.maxOrNull() ?: 0
}

/**
 * Stops any running fling, then scrolls the grid up to item 0 with an eased animation. It returns
 * at once if the grid is already at the top.
 */
internal suspend fun LazyStaggeredGridState.animateBackToTop() {
    stopScroll()
    if (isGridAtTop(firstVisibleItemIndex, firstVisibleItemScrollOffset)) return
    // When the resolver asks for it, the grid first jumps to item 20, so the animation covers only
    // the distance from there.
    if (shouldJumpToBackToTopAnchor(firstVisibleItemIndex)) {
        scrollToItem(20)
    }
    scroll {
        // Measures the distance to item 0 inside this scroll pass. When item 0 lies above, the
        // distance is negative. Subtracting the viewport height pushes the target further up, and
        // the at-top check in each frame ends the movement.
        val layoutScrollScope = LazyLayoutScrollScope(this@animateBackToTop, this)
        val distance = layoutScrollScope.calculateDistanceTo(0).toFloat()
        val targetDistance = distance - layoutInfo.viewportSize.height
        var previousValue = 0f
        animate(
            initialValue = 0f,
            targetValue = targetDistance,
            animationSpec = tween(
                durationMillis = BACK_TO_TOP_DURATION_MILLIS,
                easing = FastOutSlowInEasing
            )
        ) { value, _ ->
            if (isGridAtTop(firstVisibleItemIndex, firstVisibleItemScrollOffset)) return@animate
            // Only scroll upwards by the step since the previous frame.
            val delta = value - previousValue
            // Only upward steps are applied, so the grid never moves down during the animation.
            if (delta < 0f) {
                scrollBy(delta)
            }
            // The previous value is updated every frame, even when no scroll happened, so the next
            // step covers only one frame's change.
            previousValue = value
        }
    }
}

/**
 * For contentId 42 at index 3, the key is the prefix followed by 42-3. Because the index is
 * included, a repeated contentId still gets a unique key, but a cell's key changes if items before
 * it move.
 */
internal fun ConciergeHomeFeedItem.buildFeedItemKey(index: Int): String =
    "$FEED_ITEM_KEY_PREFIX${contentId}-$index"

/**
 * The filter item's index depends on whether the recommendation item was emitted before it.
 */
private fun conciergeHomeFilterItemIndex(hasRecommendItems: Boolean): Int =
    if (hasRecommendItems) FILTER_INDEX_WITH_RECOMMEND else FILTER_INDEX_WITHOUT_RECOMMEND

/**
 * Emits the feed by status. LOADING, ERROR and EMPTY each fill one full-width item of
 * feedStateHeight; CONTENT emits the cells and a footer.
 */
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
                FeedGridSkeleton(rememberShimmer(ShimmerBounds.View), Modifier.height(feedStateHeight))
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
            // True when the feed has fewer than 6 items, for example 5. It turns on the cells'
            // minimum height and makes the footer fill the visible height.
            val reachedEnd = state.feed.items.size < 6
            // The cell content helper returns a function that is called with the item's index.
            itemsIndexed(
                items = state.feed.items,
                key = { index, item -> item.buildFeedItemKey(index) }
            ) { index, _ ->
                feedItemCellContent(
                    items = state.feed.items,
                    feedCardImageSize = feedCardImageSize,
                    onEvent = onEvent,
                    shouldApplyFeedMinHeight = reachedEnd,
                    onFeedItemHeightChanged = onFeedItemHeightChanged
                )(index)
            }
            // The footer gets the same keys the cells used, so it can match them against the
            // measured heights.
            item(span = StaggeredGridItemSpan.FullLine) {
                ConciergeHomeFeedLoadMoreContent(
                    isOccupyVisibleHeight = reachedEnd,
                    contentHeight = feedStateHeight,
                    itemKeys = state.feed.items.mapIndexed { index, item -> item.buildFeedItemKey(index) },
                    itemHeightsPx = feedItemHeightsPx,
                    loadMoreStatus = state.feed.loadMoreStatus,
                    onRetryClick = { onEvent(ConciergeHomeEvent.OnLoadMoreClicked) }
                )
            }
        }

        // No items are added while the feed is idle.
        ConciergeHomeFeedStatus.IDLE -> Unit
    }
}


/**
 * The header is one full-width item. The alpha and status bar height are passed straight to its
 * content.
 */
private fun LazyStaggeredGridScope.conciergeHomeHeaderSection(
    state: ConciergeHomeState,
    listFilterAlpha: Float,
    onEvent: (ConciergeHomeEvent) -> Unit,
    statusBarHeight: Dp
) {
    item(span = StaggeredGridItemSpan.FullLine) {
        conciergeHomeHeaderSectionContent(
            alpha = listFilterAlpha,
            state = state,
            topBarStatusHeight = statusBarHeight,
            onEvent = onEvent
        )
    }
}

/**
 * A fixed list of three banners, one from each category, used by the preview state.
 */
internal fun bannerItems(): List<ConciergeHomeBannerItem> = listOf(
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

/**
 * Used as the grid's horizontal content padding and as the inset that full-width items stretch
 * over.
 */
val GRID_HORIZONTAL_PADDING = 24.dp

/**
 * Preview data: a loaded page with banners, two recommendations, one region and one category
 * option, and two feed cards whose load-more is finished.
 */
private fun conciergeHomePreviewState(): ConciergeHomeState {
    return ConciergeHomeState(
        viewStatus = ViewStatusWithLoading.SUCCESS,
        header = ConciergeHomeHeaderState(
            bannerItems = bannerItems(),
            recommendItems = listOf(
                ConciergeHomeRecommendItem(
                    contentId = 1,
                    title = "热门音乐季礼宾推荐",
                    null,
                ),
                ConciergeHomeRecommendItem(
                    contentId = 2,
                    title = "精选酒店与餐饮礼遇",
                    null,
                ),
            ),
            recommendsTitle = "热门推荐",
        ),
        filter = ConciergeHomeFilterState(
            regions = listOf(
                ConciergeHomeRegionOption.allRegion(),
                ConciergeHomeRegionOption(regionType = 1001, cityName = "上海"),
            ),
            categories = listOf(
                ConciergeHomeCategoryOption(conciergeTagId = 1012L, conciergeTag = "酒店"),
            ),
            pickedVisible = true,
        ),
        feed = ConciergeHomeFeedState(
            status = ConciergeHomeFeedStatus.CONTENT,
            items = listOf(
                ConciergeHomeFeedItem(
                    contentId = 1,
                    contentTypeId = 1006L,
                    title = "上海城中餐饮礼遇",
                    null,
                    tagList = listOf("餐厅", "上海"),
                    ConciergeHomeFeedBadge.PICKED,
                ),
                ConciergeHomeFeedItem(
                    contentId = 2,
                    contentTypeId = 1006L,
                    title = "海外庄园周末体验",
                    null,
                    tagList = listOf("度假", "海外"),
                    ConciergeHomeFeedBadge.NEW,
                ),
            ),
            total = 2,
            loadMoreStatus = LoadMoreStatus.FINISH,
        ),
        chat = ConciergeHomeChatState(
            ready = true,
        ),
    )
}

/**
 * Adds nothing when there are no recommendation items, which changes the filter item's index.
 */
private fun LazyStaggeredGridScope.conciergeHomeRecommendSection(
    state: ConciergeHomeState,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    if (state.header.recommendItems.isEmpty()) return
    item(
        span = StaggeredGridItemSpan.FullLine,
    ) {
        conciergeHomeRecommendSectionContent(
            state = state,
            onEvent = onEvent,
        )
    }
}

/**
 * Blur style for the second top bar blur overload: one background colour, one tint drawn with
 * SrcOver and a 22dp radius.
 */
@Composable
private fun conciergeHomeTopBlurStyle(): HazeStyle {
    return HazeStyle(
        backgroundColor = Color(0xFF999999),
        tints = listOf(HazeTint(Color(0xCC281432), BlendMode.SrcOver)),
        blurRadius = 22.dp,
    )
}

/**
 * True only when the first item is visible and not scrolled at all.
 */
fun isGridAtTop(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
): Boolean {
    return firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
}

/**
 * When disabled, the modifier is returned unchanged and no height is reported. Otherwise each size
 * change reports the pixel height under itemKey.
 */
internal fun Modifier.measureFeedItemHeight(
    enabled: Boolean,
    itemKey: String,
    onFeedItemHeightChanged: (String, Int) -> Unit,
): Modifier {
    if (!enabled) return this
    return onSizeChanged { size ->
        onFeedItemHeightChanged(itemKey, size.height)
    }
}

/**
 * Moves content vertically by a pixel amount during placement, rounding it; for example, 120.6
 * becomes 121.
 */
private fun Modifier.offsetInRoot(topInRootPx: Float): Modifier {
    return offset { IntOffset(0, topInRootPx.roundToInt()) }
}

/**
 * Lets a child span the parent padding on both sides. The child is measured up to inset × 2 wider,
 * the parent reports its own width, and the child is placed inset pixels to the left. For example,
 * a 312px width with a 48px inset allows 408px, placed at x = -48.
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
 * Returns the first index holding the smallest value. On a tie the lower index wins, and an empty
 * array gives 0.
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
internal fun rememberConciergeHomeFilterPinnedState(
    gridState: LazyStaggeredGridState,
    hasRecommendItems: Boolean,
    filterTopState: State<Float?>,
    pinnedThreshold: Float,
): State<Boolean> {
    val filterItemIndex = conciergeHomeFilterItemIndex(hasRecommendItems)
    // Recomputed when the grid, the filter index or the threshold changes. filterTopState is read
    // inside derivedStateOf, so its changes are tracked as well.
    return remember(gridState, filterItemIndex, pinnedThreshold) {
        derivedStateOf {
            val visibleItemsInfo = gridState.layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.any { it.key == ALL_BENEFITS_FILTER_ITEM_KEY }) {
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

/**
 * True only while the grid is at its very top, per isGridAtTop.
 */
@Composable
internal fun rememberConciergeHomeFilterPlaceholderVisibleState(
    gridState: LazyStaggeredGridState,
): State<Boolean> {
    return remember(gridState) {
        derivedStateOf {
            isGridAtTop(
                firstVisibleItemIndex = gridState.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = gridState.firstVisibleItemScrollOffset,
            )
        }
    }
}

private val TOP_BAR_CONTENT_HEIGHT = 56.dp

// True while the inline "all benefits" filter item is laid out in the grid.
private fun isFilterPlaceholderVisible(state: LazyStaggeredGridState): Boolean =
    state.layoutInfo.visibleItemsInfo.any { it.key == ALL_BENEFITS_FILTER_ITEM_KEY }

/**
 * Top of the inline filter in root coordinates. It is null when the placeholder's root top is
 * unknown or the filter item isn't laid out. Otherwise the item's y offset in the viewport and the
 * root top go to the resolver.
 */
@Composable
internal fun rememberConciergeHomeFilterTopState(
    state: LazyStaggeredGridState,
    filterPlaceholderTopInRootState: State<Int?>
): State<Float?> {
    return remember(state, filterPlaceholderTopInRootState) {
        derivedStateOf {
            val rootTop = filterPlaceholderTopInRootState.value
            if (rootTop == null) {
                null
            } else {
                val filterItem = state.layoutInfo.visibleItemsInfo.firstOrNull {
                    it.key == ALL_BENEFITS_FILTER_ITEM_KEY
                }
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
internal fun rememberConciergeHomeTopBarState(
    state: LazyStaggeredGridState,
    collapseDistance: Float
): State<ConciergeHomeTopBarState> {
    // Recomputed when the grid or the collapse distance changes; scroll position reads inside are
    // tracked.
    return remember(state, collapseDistance) {
        derivedStateOf {
            val offset = state.firstVisibleItemScrollOffset.toFloat()
            // Any scroll past the very top counts as scrolled.
            val isScrolled = state.firstVisibleItemIndex > 0 || offset > 0f
            // Fully collapsed once the first item has scrolled away, otherwise follow the offset.
            val progress = if (isScrolled && state.firstVisibleItemIndex > 0) {
                1f
            } else {
                (offset / collapseDistance.coerceAtLeast(1f)).coerceIn(0f, 1f)
            }
            // Title scale falls from 1 to 1 - DELTA. For example, with a 200px collapse distance
            // and a 50px offset, progress is 0.25 and the scale is 1 - 0.25 × DELTA. The distance
            // is clamped to at least 1 to avoid dividing by zero or a negative number.
            ConciergeHomeTopBarState(isScrolled, 1f - progress * TOP_BAR_TITLE_SCALE_DELTA)
        }
    }
}

/**
 * Uses the status bar inset when it is above zero. Otherwise it converts the pixel fallback with
 * the current density; for example, 72px at density 3 gives 24dp.
 */
@Composable
internal fun rememberStableStatusBarHeight(fallbackStatusBarHeight: Int): Dp {
    val contentPadding = WindowInsets.statusBars.asPaddingValues()
    val height = contentPadding.calculateTopPadding()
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
    // The background image is 300dp tall, cropped to fill the width, with 8dp below it.
    Image(
        painter = painterResource(DrawableResources4.ic_concierge_header_background),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .height(300.dp)
    )
    // Banners start below the status bar, the 56dp bar and a further 102dp. With a 24dp status bar
    // that is 182dp from the top.
    ConciergeHomeBannerSection(
        list = state.header.bannerItems,
        onItemClick = { onEvent(ConciergeHomeEvent.OnBannerClicked(it)) },
        modifier = Modifier.padding(
            top = topBarStatusHeight + TOP_BAR_CONTENT_HEIGHT + 102.dp,
            bottom = 20.dp
        )
    )
}

/**
 * Interpolates the title from the large light style toward title2Regular. The progress is clamped
 * first. At 1 the target style is used as is; below 1, only the font size and line height of the
 * large style change. For example, at 0.5 both are halfway between the two styles.
 */
@Composable
private fun titleTextStyle(progress: Float): TextStyle {
    val typography = WhispersTheme.typography
    val clampedProgress = progress.coerceIn(0f, 1f)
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
    onPageChanged = { onEvent(ConciergeHomeEvent.OnRecommendPageChanged(it)) },
    onItemClick = { onEvent(ConciergeHomeEvent.OnRecommendClicked(it)) },
)

