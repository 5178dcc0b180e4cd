/*
 * Shows a store picker for a free benefit, with a city chip, a keyword search field and a paged,
 * selectable list of stores. BenefitSelectStoreScreenEntry takes navigation arguments and a
 * Koin-injected view model. It collects the view model's state, records a view event, mirrors the
 * loading flag onto the host activity's loading dialog, and sends OnPageEntered. It also forwards
 * one-shot actions from uiActionFlow to handleBenefitSelectStoreUiAction. The stateless
 * BenefitSelectStoreScreen owns the list scroll state, requests more pages near the end and picks
 * the body by viewStatus. Every user input goes back as a BenefitSelectStoreEvent through onEvent.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.pagingsource.ComposePagingLoadMoreView
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.uikit.compose.modifier.corner
import com.dordarex.whisperschina.uikit.compose.scaffold.RRCenterTitleScaffold
import com.dordarex.whisperschina.uikit.compose.textfield.RRTextField
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import unnamed.DrawableIds
import unnamed.StringResIds

/**
 * Used as a constant LaunchedEffect key, so the action collector starts once when the entry enters
 * composition and is not restarted by recomposition.
 */
private const val UI_ACTION_CHANNEL_KEY = "benefit_select_store_ui_action"

/**
 * Stateless: it only reads state and reports input through onEvent, which lets the previews drive
 * it with fixed state and a no-op callback.
 */
@Composable
private fun BenefitSelectStoreScreen(
    state: BenefitSelectStoreUiState,
    onEvent: (BenefitSelectStoreEvent) -> Unit,
) {
    val listState = rememberLazyListState()
    // state is a plain parameter, not snapshot state, so derivedStateOf cannot see it change; the
    // remember keys rebuild the derived state whenever stores, loadMoreStatus or hasNextPage
    // change, otherwise the lambda would keep testing stale values.
    val shouldLoadMore by remember(
        state.stores,
        state.loadMoreStatus,
        state.hasNextPage,
        listState,
    ) {
        derivedStateOf {
            val totalItems = listState.layoutInfo.totalItemsCount
            // With nothing laid out yet there is no visible item, so the index falls back to 0.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // totalItems counts every LazyColumn item, including the optional header and the
            // footer. With 20 stores and a footer, totalItems is 21 and loading starts once index
            // 17 is visible. The totalItems != 0 check matters because with 0 items the test 0 >=
            // -4 would pass before the first layout.
            state.hasNextPage &&
                state.loadMoreStatus == LoadMoreStatus.IDLE &&
                totalItems != 0 &&
                lastVisibleIndex >= totalItems - 4
        }
    }

    // Keyed on the boolean, so the event fires on each false-to-true change. Once loadMoreStatus
    // leaves IDLE the flag drops to false. If the user is still near the end when it returns to
    // IDLE, the flag rises and the next page is requested again.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onEvent(BenefitSelectStoreEvent.OnLoadMore)
        }
    }

    // After a load ends with current equal to 1 and a non-IDLE view status, the list jumps to its
    // top, so a new search or city result is not shown at the old scroll offset.
    LaunchedEffect(state.loading, state.current, state.viewStatus) {
        if (!state.loading &&
            state.current == 1 &&
            state.viewStatus != ViewLoadStatus.IDLE
        ) {
            listState.scrollToItem(0)
        }
    }

    // The scaffold's back arrow is routed through onEvent like every other input, so the view
    // model decides what back does.
    RRCenterTitleScaffold(
        title = stringResource(id = StringResIds.free_benefit_select_store_title),
        onBackClick = { onEvent(BenefitSelectStoreEvent.OnBackClicked) },
    ) {
        BenefitSelectStoreContent(
            state = state,
            listState = listState,
            onEvent = onEvent,
        )
    }
}

/**
 * The arguments are forwarded to the view model in OnPageEntered. onSelectStore is not called here
 * but handed to the action handler, so a selection reaches the caller only through a view model
 * action.
 */
@Composable
fun BenefitSelectStoreScreenEntry(
    navController: NavController,
    equityCode: String,
    couponId: String,
    selectedSkuCode: String,
    selectedStore: BenefitSelectStoreItem?,
    isStoreSelectable: Boolean,
    onSelectStore: (BenefitSelectStoreItem) -> Unit,
    model: BenefitSelectStoreViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // Reading .value here makes the whole entry recompose on each state emission, and
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started.
    val state = model.state.collectAsStateWithLifecycle().value
    // The safe cast yields null when the host is not a BaseActivity; the loading dialog calls are
    // then skipped.
    val baseActivity = LocalActivity.current as? BaseActivity

    // Countly 事件
    LaunchedEffect(couponId) {
        // Keyed on couponId, so the view event is recorded once per coupon and not on each
        // recomposition.
        FreeBenefitCountly.showFreeBenefitStoreSelectionView(couponId).record()
    }

    LaunchedEffect(state.loading) {
        // Show or finish the activity-level loading dialog to match state.loading; the effect
        // restarts on every change of the flag.
        if (state.loading) {
            baseActivity?.showLoadingDialog()
        } else {
            baseActivity?.setLoadingDialogFinish()
        }
    }

    // Runs on first composition and again whenever any of the four arguments changes, each time
    // sending a new OnPageEntered to the view model.
    LaunchedEffect(equityCode, selectedStore, selectedSkuCode, isStoreSelectable) {
        model.onEvent(
            BenefitSelectStoreEvent.OnPageEntered(
                equityCode = equityCode,
                selectedStore = selectedStore,
                selectedSkuCode = selectedSkuCode,
                isStoreSelectable = isStoreSelectable,
            ),
        )
    }

    LaunchedEffect(UI_ACTION_CHANNEL_KEY) {
        // collectLatest means a newly emitted action cancels the handling of the previous one if
        // that handling is still suspended.
        model.uiActionFlow.collectLatest { action ->
            handleBenefitSelectStoreUiAction(
                navController = navController,
                onSelectStore = onSelectStore,
                context = context,
                action = action,
            )
        }
    }

    // Passing model::onEvent ties every screen event straight to the view model.
    BenefitSelectStoreScreen(
        state = state,
        onEvent = model::onEvent,
    )
}

/**
 * Preview of a loaded list with two stores, the first one selected.
 */
@WhispersPreview
@Composable
private fun BenefitSelectStoreScreenPopulatedDataPreview() {
    BenefitSelectStoreScreenPreview(
        state = previewBenefitSelectStoreUiState(),
    )
}

/**
 * Wraps the stateless screen in the app theme with a no-op event callback.
 */
@Composable
private fun BenefitSelectStoreScreenPreview(state: BenefitSelectStoreUiState) {
    WhispersTheme {
        BenefitSelectStoreScreen(
            state = state,
            onEvent = {},
        )
    }
}

/**
 * Sets only resourceName, the text shown in the search field; the result-count header depends on
 * submittedResourceName, which this preview leaves unset.
 */
@WhispersPreview
@Composable
private fun BenefitSelectStoreScreenWithSearchHistoryPreview() {
    BenefitSelectStoreScreenPreview(
        state = previewBenefitSelectStoreUiState(
            resourceName = "咖啡",
        ),
    )
}

/**
 * Empty store list together with EMPTY status, so the empty view shows under the top bar.
 */
@WhispersPreview
@Composable
private fun BenefitSelectStoreScreenWithoutSearchHistoryPreview() {
    BenefitSelectStoreScreenPreview(
        state = previewBenefitSelectStoreUiState(
            stores = emptyList(),
        ).copy(viewStatus = ViewLoadStatus.EMPTY),
    )
}

@Composable
private fun BenefitSelectStoreContent(
    state: BenefitSelectStoreUiState,
    listState: LazyListState,
    onEvent: (BenefitSelectStoreEvent) -> Unit,
) {
    val isDefaultCity = state.cityCode.isBlank() && state.submittedResourceName.isBlank()
    // The header appears only when a submitted keyword has results; typing without submitting
    // never shows it.
    val showSearchHeader = state.submittedResourceName.isNotBlank() && state.stores.isNotEmpty()
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SelectStoreTopBar(
            cityName = state.cityName,
            resourceName = state.resourceName,
            onCityClick = { onEvent(BenefitSelectStoreEvent.OnCitySwitchClicked) },
            onSearchKeywordChange = { onEvent(BenefitSelectStoreEvent.OnSearchKeywordChanged(it)) },
            onSearchSubmit = { onEvent(BenefitSelectStoreEvent.OnSearchSubmitted) },
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // IDLE draws nothing under the top bar, so before the first result only the top bar is
            // visible.
            when (state.viewStatus) {
                ViewLoadStatus.IDLE -> Unit
                ViewLoadStatus.SUCCESS -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding =
                            PaddingValues(bottom = WhispersTheme.spacings.bottomSafetyPadding + 16.dp),
                    ) {
                        if (showSearchHeader) {
                            item {
                                SelectStoreSearchResultHeader(
                                    count = state.searchResultTotal,
                                )
                            }
                        }

                        // Lazy keys must be unique within the list, so no two stores may share all
                        // three fields. For example, the first preview store gets the key
                        // store-1_resource-1_上海外滩咖啡厅.
                        items(
                            count = state.stores.size,
                            key = { index ->
                                val shop = state.stores[index]
                                "${shop.resourceCode}_${shop.saasNetworkId}_${shop.resourceName}"
                            },
                        ) { index ->
                            val shop = state.stores[index]
                            SelectStoreItem(
                                item = shop,
                                isSelected = shop.resourceCode == state.selectedStore?.resourceCode,
                                isClickable = state.isStoreSelectable,
                                onClick = { onEvent(BenefitSelectStoreEvent.OnStoreClicked(shop)) },
                            )
                        }

                        // The footer is always appended, even on the last page, and its onClick is
                        // the retry path for a failed page load.
                        item {
                            ComposePagingLoadMoreView(
                                bottomPadding = 8.dp,
                                status = state.loadMoreStatus,
                                onClick = { onEvent(BenefitSelectStoreEvent.OnLoadMoreRetry) },
                            )
                        }
                    }
                }

                ViewLoadStatus.ERROR -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        ComposeErrorView(
                            modifier = Modifier.padding(top = 140.dp),
                            exception = state.exception ?: Exception(state.error.orEmpty()),
                            reloadCall = { onEvent(BenefitSelectStoreEvent.OnRetryClicked) },
                        )
                    }
                }

                ViewLoadStatus.EMPTY -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // The same 140 dp top offset as the error view keeps both placeholders at
                        // one height.
                        ComposeEmptyView(
                            modifier = Modifier.padding(top = 140.dp),
                            icon = DrawableIds.rr_ic_search_outline_48,
                            title = StringResIds.free_benefit_city_filter_search_empty_title,
                            description = StringResIds.free_benefit_city_filter_search_empty_description,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The row keeps its own interaction source so the pressed state can tint the background.
 * indication = null turns off the ripple, so that tint is the only press feedback.
 */
@Composable
internal fun SelectStoreItem(
    item: BenefitSelectStoreItem,
    isSelected: Boolean,
    isClickable: Boolean,
    onClick: () -> Unit,
) {
    val itemInteractionSource = remember { MutableInteractionSource() }
    val isItemPressed by itemInteractionSource.collectIsPressedAsState()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isItemPressed) {
                    // The 0x0D alpha is about 5 percent (13 of 255), a faint white overlay while
                    // pressed.
                    Color(0x0DFFFFFF)
                } else {
                    Color.Transparent
                },
            )
            .then(
                if (isClickable) {
                    Modifier.clickable(
                        indication = null,
                        interactionSource = itemInteractionSource,
                        onClick = onClick,
                    )
                } else {
                    // With no clickable modifier the interaction source never emits a press, so a
                    // non-selectable row keeps a transparent background.
                    Modifier
                },
            )
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all width left over by the icon, pushing the check mark to
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is cut to one line with an ellipsis, while the address below may wrap over
            // several lines.
            Text(
                text = item.resourceName,
                style = WhispersTheme.typography.title3Regular,
                color = WhispersTheme.colors.white,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = item.detailAddress,
                style = WhispersTheme.typography.body1Regular,
                color = WhispersTheme.colors.grey,
            )
        }
        if (isSelected) {
            Icon(
                modifier = Modifier.size(32.dp),
                painter = painterResource(id = DrawableIds.rr_ic_selected),
                tint = WhispersTheme.colors.lightGrey,
                contentDescription = null,
            )
        }
    }
}

/**
 * Both Canvas dividers take weight 1f, so they split the width left by the text equally and keep
 * the count centered.
 */
@Composable
private fun SelectStoreSearchResultHeader(
    count: Int,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Canvas(
            modifier = Modifier.weight(1f),
        ) {
            // The Canvas has no height of its own, so the line at y 0 sits on the row's vertical
            // center line.
            drawLine(
                color = Color(0xFF404040),
                start = Offset.Zero,
                end = Offset(this.size.width, 0f),
                strokeWidth = 1.dp.toPx(),
            )
        }
        Text(
            text = stringResource(
                id = StringResIds.free_benefit_city_filter_result_count,
                count,
            ),
            modifier = Modifier.padding(horizontal = 18.dp),
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.lightGrey,
        )
        Canvas(
            modifier = Modifier.weight(1f),
        ) {
            drawLine(
                color = Color(0xFF404040),
                start = Offset.Zero,
                end = Offset(this.size.width, 0f),
                strokeWidth = 1.dp.toPx(),
            )
        }
    }
}

/**
 * The search field is controlled: its text is resourceName from state, and each keystroke is sent
 * up, so the field only changes after the view model updates the state. Submitting happens only
 * through the keyboard's search action.
 */
@Composable
private fun SelectStoreTopBar(
    cityName: String,
    resourceName: String,
    onCityClick: () -> Unit,
    onSearchKeywordChange: (String) -> Unit,
    onSearchSubmit: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 6.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier
                .height(32.dp)
                .clickable(onClick = onCityClick)
                .background(
                    WhispersTheme.colors.whiteAlpha15,
                    RoundedCornerShape(28.dp),
                )
                .padding(start = 12.dp, top = 5.dp, end = 4.dp, bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = cityName.ifBlank {
                    stringResource(id = StringResIds.free_benefit_city_filter_all_cities)
                },
                style = WhispersTheme.typography.body1Regular,
                color = WhispersTheme.colors.lightGrey,
            )
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = DrawableIds.rr_ic_arrow_expand),
                contentDescription = null,
                tint = WhispersTheme.colors.whiteAlpha60,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .corner(28.dp)
                .background(WhispersTheme.colors.whiteAlpha15),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(18.dp),
                painter = painterResource(id = DrawableIds.rr_ic_search_outline_18),
                tint = WhispersTheme.colors.lightGrey,
                contentDescription = null,
            )
            // fillMaxWidth inside the Row fills what remains after the search icon.
            RRTextField(
                value = resourceName,
                onValueChange = onSearchKeywordChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = 12.dp, end = 12.dp),
                textStyle = WhispersTheme.typography.body1Regular.copy(
                    color = WhispersTheme.colors.lightGrey,
                ),
                placeholder = {
                    Text(
                        text = stringResource(id = StringResIds.free_benefit_select_store_search_placeholder),
                        style = WhispersTheme.typography.body1Regular,
                    )
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search,
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { onSearchSubmit() },
                ),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
        }
    }
}

/**
 * hasNextPage is false so previews never request more pages. selectedStore is the first store, or
 * null for an empty list, which leaves no row checked.
 */
private fun previewBenefitSelectStoreUiState(
    resourceName: String = "",
    stores: List<BenefitSelectStoreItem> = previewStores(),
): BenefitSelectStoreUiState {
    return BenefitSelectStoreUiState(
        viewStatus = ViewLoadStatus.SUCCESS,
        cityName = "上海",
        resourceName = resourceName,
        stores = stores,
        hasNextPage = false,
        selectedStore = stores.firstOrNull(),
    )
}

/**
 * The two stores have distinct codes, so their list keys never collide.
 */
private fun previewStores(): List<BenefitSelectStoreItem> {
    return listOf(
        BenefitSelectStoreItem(
            resourceCode = "store-1",
            saasNetworkId = "resource-1",
            resourceName = "上海外滩咖啡厅",
            detailAddress = "上海市黄浦区中山东一路 1 号",
        ),
        BenefitSelectStoreItem(
            resourceCode = "store-2",
            saasNetworkId = "resource-2",
            resourceName = "上海静安咖啡厅",
            detailAddress = "上海市静安区南京西路 100 号",
        ),
    )
}
