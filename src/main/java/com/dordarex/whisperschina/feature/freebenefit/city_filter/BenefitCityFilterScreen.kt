/*
 * Renders the benefit city picker screen in Jetpack Compose and connects it to
 * BenefitCityFilterViewModel. BenefitCityFilterScreenEntry collects the view model's state,
 * reports page entry, drives the activity loading dialog, and turns one-off UI actions into
 * navigation, a result callback or a toast. Every user input goes back to the view model as a
 * BenefitCityFilterEvent. The layout picks an error, empty or content view from the load status.
 * The content shows either search results, or a list with the current selection, popular cities
 * and letter-grouped cities. A quick index bar at the side maps touches to letters and scrolls the
 * shared LazyListState to item positions from buildSectionIndices, which must follow the same item
 * order as benefitCityFilterListItems.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.uikit.compose.modifier.corner
import com.dordarex.whisperschina.uikit.compose.modifier.mainBackground
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.modifier.screenCenteredStateView
import com.dordarex.whisperschina.uikit.compose.tag.RRCapsule
import com.dordarex.whisperschina.uikit.compose.textfield.RRTextField
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import unnamed.DrawableIds
import unnamed.StringResIds

/**
 * Fixed key for the action-collecting LaunchedEffect, so the collector starts once when the entry
 * enters composition and is not restarted on recomposition.
 */
private const val UI_ACTION_CHANNEL_KEY = "benefit_city_filter_ui_action"

/**
 * Owns all side effects and passes only state and an event callback down, so the inner layout can
 * be composed by previews without a view model.
 */
@Composable
fun BenefitCityFilterScreenEntry(
    navController: NavController,
    equityCode: String,
    selectedCityCode: String? = null,
    selectedCityName: String? = null,
    onSelectCity: (code: String, name: String) -> Unit,
    viewModel: BenefitCityFilterViewModel = koinViewModel<BenefitCityFilterViewModel>(),
) {
    val context = LocalContext.current
    val uiState = viewModel.state.collectAsStateWithLifecycle().value
    // Null when the hosting activity is not a BaseActivity, in which case the loading dialog calls
    // below are skipped.
    val baseActivity = LocalActivity.current as? BaseActivity

    // Restarts whenever the loading flag flips: true shows the activity dialog, false finishes it.
    LaunchedEffect(uiState.loading) {
        if (uiState.loading) {
            baseActivity?.showLoadingDialog()
        } else {
            baseActivity?.setLoadingDialogFinish()
        }
    }

    // Sends OnPageEntered on first composition and again whenever any of the three arguments
    // change, so the view model always receives the current values.
    LaunchedEffect(equityCode, selectedCityCode, selectedCityName) {
        viewModel.onEvent(
            BenefitCityFilterEvent.OnPageEntered(
                equityCode = equityCode,
                selectedCityCode = selectedCityCode,
                selectedCityName = selectedCityName,
            )
        )
    }

    LaunchedEffect(UI_ACTION_CHANNEL_KEY) {
        // collectLatest would cancel a still-running handler when a new action arrives; the
        // handlers here do not suspend, so each action is handled fully and in order.
        viewModel.uiActionFlow.collectLatest { action ->
            when (action) {
                BenefitCityFilterUiAction.NavigateBack -> navController.popBackStack()
                is BenefitCityFilterUiAction.DeliverSelectedCity -> {
                    // The callback runs before the pop, so the caller receives the city while this
                    // destination is still on the back stack.
                    onSelectCity(action.cityCode, action.cityName)
                    navController.popBackStack()
                }

                is BenefitCityFilterUiAction.ShowToast -> {
                    Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    BenefitCityFilterScreen(
        state = uiState,
        onEvent = viewModel::onEvent,
    )
}

/**
 * The list state is remembered here and passed down, so the city list keeps its scroll position
 * while the content swaps to search results and back.
 */
@Composable
private fun BenefitCityFilterScreen(
    state: BenefitCityFilterUiState,
    onEvent: (BenefitCityFilterEvent) -> Unit,
) {
    BenefitCityFilterScreenLayout(
        state = state,
        onEvent = onEvent,
        lazyListState = rememberLazyListState(),
    )
}

/**
 * Takes the list state as a parameter so previews can start it at a chosen item.
 */
@Composable
private fun BenefitCityFilterScreenLayout(
    state: BenefitCityFilterUiState,
    onEvent: (BenefitCityFilterEvent) -> Unit,
    lazyListState: LazyListState,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .mainBackground()
            .statusBarsPadding(),
    ) {
        // The top bar stays visible in every load status; only the area below it changes.
        BenefitCityFilterTopBar(
            searchKeyword = state.searchKeyword,
            onBack = { onEvent(BenefitCityFilterEvent.OnBackClicked) },
            onKeywordChange = { onEvent(BenefitCityFilterEvent.OnSearchKeywordChanged(it)) }
        )

        Box(modifier = Modifier.fillMaxSize()) {
            when (state.viewStatus) {
                ViewLoadStatus.ERROR -> {
                    // When no exception object is stored, falls back to an Exception built from
                    // the error message, or from an empty message when that is null.
                    ComposeErrorView(
                        modifier = Modifier.screenCenteredStateView(76.dp),
                        exception = state.exception ?: Exception(state.error.orEmpty()),
                        reloadCall = { onEvent(BenefitCityFilterEvent.OnRetryClicked) }
                    )
                }

                ViewLoadStatus.EMPTY -> {
                    ComposeEmptyView(
                        modifier = Modifier.screenCenteredStateView(76.dp)
                    )
                }

                ViewLoadStatus.SUCCESS -> {
                    BenefitCityFilterContent(
                        state = state,
                        onEvent = onEvent,
                        lazyListState = lazyListState,
                    )
                }

                // Nothing is drawn below the top bar before the first load result arrives.
                ViewLoadStatus.IDLE -> Unit
            }
        }
    }
}

/**
 * Close button plus a rounded search field; each edit is sent through onKeywordChange as the whole
 * new keyword.
 */
@Composable
private fun BenefitCityFilterTopBar(
    searchKeyword: String,
    onBack: () -> Unit,
    onKeywordChange: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 10.dp, end = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = DrawableIds.rr_ic_close_big),
                contentDescription = stringResource(id = StringResIds.free_benefit_city_filter_close),
                modifier = Modifier.size(44.dp),
                tint = WhispersTheme.colors.white
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .corner(24.dp)
                .background(color = WhispersTheme.colors.whiteOpacity10),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = DrawableIds.rr_ic_search_outline_18),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(18.dp),
                tint = WhispersTheme.colors.whiteAlpha60,
            )
            // Filtering depends on OnSearchKeywordChanged for every edit; the IME search action is
            // given an empty handler.
            RRTextField(
                value = searchKeyword,
                onValueChange = onKeywordChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = 12.dp, end = 12.dp),
                textStyle = WhispersTheme.typography.body1Regular,
                placeholder = { searchPlaceholderText() },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = { }),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
        }
    }
}

/**
 * Chooses between search mode and the browsable list, and derives the quick index state from the
 * list's scroll position.
 */
@Composable
private fun BenefitCityFilterContent(
    state: BenefitCityFilterUiState,
    onEvent: (BenefitCityFilterEvent) -> Unit,
    lazyListState: LazyListState,
) {
    // Any non-blank keyword switches to search mode, while a keyword of only spaces keeps the
    // normal list. The early return skips the remember calls below during a search, so they are
    // recomputed when the search is cleared.
    if (state.searchKeyword.isNotBlank()) {
        if (state.searchResults.isEmpty()) {
            SearchEmptyContent()
        } else {
            SearchResultsContent(
                list = state.searchResults,
                onEvent = onEvent,
            )
        }
        return
    }

    // Maps each index letter to the LazyColumn position of its group header, recomputed only when
    // the popular or grouped lists change.
    val sectionItemIndices = remember(
        state.popularCities,
        state.groupedCities,
    ) {
        buildSectionIndices(
            hasPopularCities = state.popularCities.isNotEmpty(),
            groups = state.groupedCities,
        )
    }
    val firstQuickIndexItem = remember(sectionItemIndices) {
        // The threshold is one item before the earliest indexed header. With popular cities and
        // groups B and S, the headers sit at 5 and 7, so the bar appears once item 4 reaches the
        // top. With no indexed groups the threshold is Int.MAX_VALUE, which keeps the bar hidden.
        sectionItemIndices.values.minOrNull()?.minus(1) ?: Int.MAX_VALUE
    }
    // Picks the last header at or above the first visible item. With B at 5 and S at 7, a first
    // visible item of 6 gives B, 7 gives S, and anything below 5 gives null. derivedStateOf
    // re-evaluates on scroll but triggers recomposition only when the letter changes.
    val currentLetter by remember(lazyListState, sectionItemIndices) {
        derivedStateOf {
            sectionItemIndices.entries
                .sortedBy { it.value }
                .lastOrNull { it.value <= lazyListState.firstVisibleItemIndex }
                ?.key
        }
    }
    // Shows the bar only when letters exist and the list has scrolled to the threshold computed
    // above.
    val showQuickIndex by remember(
        lazyListState,
        state.indexLetters,
        firstQuickIndexItem,
    ) {
        derivedStateOf {
            state.indexLetters.isNotEmpty() &&
                lazyListState.firstVisibleItemIndex >= firstQuickIndexItem
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Shares lazyListState with the quick index, since the highlighted letter reads this state
        // and the letter jumps move it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(
                bottom = WhispersTheme.spacings.bottomSafetyPadding + 24.dp,
            ),
        ) {
            benefitCityFilterListItems(
                uiState = state,
                onEvent = onEvent,
            )
        }

        // Placed after the list in the Box, so it overlays the list's right edge.
        BenefitCityQuickIndex(
            visible = showQuickIndex,
            letters = state.indexLetters,
            currentLetter = currentLetter,
            sectionIndices = sectionItemIndices,
            lazyListState = lazyListState,
            modifier = Modifier.align(Alignment.CenterEnd),
        )
    }
}

/**
 * Adds scroll handling around QuickIndexBar. While hidden it returns before its remember calls, so
 * the optimistic letter and the token reset each time the bar reappears.
 */
@Composable
private fun BenefitCityQuickIndex(
    visible: Boolean,
    letters: List<String>,
    currentLetter: String?,
    sectionIndices: Map<String, Int>,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
) {
    if (!visible) {
        return
    }
    val scope = rememberCoroutineScope()
    // Letter shown as selected while a jump is in progress, overriding the scroll-derived
    // currentLetter.
    var optimisticCurrentLetter by remember { mutableStateOf<String?>(null) }
    // Counts jump requests so that an older scroll finishing late cannot clear the highlight set
    // by a newer request.
    var scrollRequestToken by remember { mutableIntStateOf(0) }
    QuickIndexBar(
        letters = letters,
        currentLetter = optimisticCurrentLetter ?: currentLetter,
        modifier = modifier,
    ) { letter ->
        val index = sectionIndices[letter] ?: return@QuickIndexBar
        // Reached only for letters that have a header position; letters missing from the map, such
        // as "#", which buildSectionIndices never adds, return early above.
        scrollRequestToken += 1
        val token = scrollRequestToken
        optimisticCurrentLetter = letter
        // scrollToItem suspends until the jump is done. If the bar leaves composition first, the
        // scope is cancelled and the highlight is discarded with it.
        scope.launch {
            lazyListState.scrollToItem(index)
            // Only the latest request clears the optimistic highlight
            if (scrollRequestToken == token) {
                optimisticCurrentLetter = null
            }
        }
    }
}

/**
 * Fixed-width column of letters that reports the letter under the finger. An empty list renders
 * nothing, so the touch handler never runs with no letters.
 */
@Composable
private fun QuickIndexBar(
    letters: List<String>,
    currentLetter: String?,
    modifier: Modifier = Modifier,
    onLetterChanged: (String) -> Unit,
) {
    if (letters.isEmpty()) {
        return
    }
    Column(
        modifier = modifier
            .width(32.dp)
            .quickIndexPointerInput(
                letters = letters,
                onLetterChanged = onLetterChanged,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        QuickIndexLetters(
            letters = letters,
            currentLetter = currentLetter,
        )
    }
}

/**
 * Keyed on letters, so the gesture handler restarts with the new list whenever it changes. Each
 * gesture reports the letter under the first touch, then reports again only when the letter
 * changes while the same pointer stays down.
 */
private fun Modifier.quickIndexPointerInput(
    letters: List<String>,
    onLetterChanged: (String) -> Unit,
): Modifier = pointerInput(letters) {
    awaitEachGesture {
        val down = awaitFirstDown()
        // size is the column's measured size, so the whole column height is split among the
        // letters.
        var lastIndex = quickIndexLetterIndexForTouchOffset(down.position.y, size.height, letters.size)
        onLetterChanged(letters[lastIndex])
        // Marks the down consumed so other pointer handlers treat it as used.
        down.consume()
        do {
            val event = awaitPointerEvent()
            // Ends the gesture when the tracked pointer is absent from the event.
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            val index = quickIndexLetterIndexForTouchOffset(change.position.y, size.height, letters.size)
            // Prevents repeated callbacks, and with them repeated scrolls, while the finger moves
            // within one letter's band.
            if (index != lastIndex) {
                lastIndex = index
                onLetterChanged(letters[index])
            }
            // The loop ends when the pointer lifts; the position at release is still mapped before
            // the check.
            change.consume()
        } while (change.pressed)
    }
}

/**
 * Splits the height into equal bands, one per letter. For a height of 320 and 20 letters, each
 * band is 16 px, so y = 50 gives 3.125, truncated to 3. A y above 0 or past the bottom is clamped
 * to 0 or 19. A non-positive height, or a count of 1 or less, returns 0.
 */
internal fun quickIndexLetterIndexForTouchOffset(
    touchOffsetY: Float,
    containerHeight: Int,
    letterCount: Int,
): Int {
    if (containerHeight > 0 && letterCount > 1) {
        return (touchOffsetY / (containerHeight.toFloat() / letterCount)).toInt().coerceIn(0, letterCount - 1)
    }
    return 0
}

/**
 * Stacks one 16 dp row per letter, so the equal bands in quickIndexLetterIndexForTouchOffset line
 * up with the drawn letters.
 */
@Composable
private fun QuickIndexLetters(
    letters: List<String>,
    currentLetter: String?,
) {
    letters.forEach { letter ->
        QuickIndexLetterItem(
            letter = letter,
            isSelected = letter == currentLetter,
        )
    }
}

@Composable
private fun QuickIndexLetterItem(
    letter: String,
    isSelected: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The selected letter gets a filled circle in the primary color with black text; the
        // others show primary-colored text with no fill.
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(16.dp)
                .clip(CircleShape)
                .background(
                    color = if (isSelected) {
                        WhispersTheme.colors.primary
                    } else {
                        Color.Transparent
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = letter,
                color = if (isSelected) {
                    WhispersTheme.colors.black
                } else {
                    WhispersTheme.colors.primary
                },
                textAlign = TextAlign.Center,
                style = WhispersTheme.typography.body3Regular,
            )
        }
    }
}

/**
 * This item order fixes the positions that buildSectionIndices counts. First come the title and
 * the selection capsule (2 items), then the optional popular title and section (2 more), then the
 * all cities title, then each group's header followed by its cities. Adding or removing an item
 * before the groups requires updating those counts.
 */
private fun LazyListScope.benefitCityFilterListItems(
    uiState: BenefitCityFilterUiState,
    onEvent: (BenefitCityFilterEvent) -> Unit,
) {
    item { TitleText(text = stringResource(id = StringResIds.free_benefit_city_filter_all), top = 0.dp) }
    item {
        // Always marked selected; shows the chosen city's name, or the all label when nothing is
        // selected.
        RRCapsule(
            text = uiState.selectedCity?.cityName
                ?: stringResource(id = StringResIds.free_benefit_city_filter_all),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            selected = true,
            style = BenefitCityFilterTagStyle.currentSelection(),
        )
    }

    if (uiState.popularCities.isNotEmpty()) {
        item { TitleText(text = stringResource(id = StringResIds.free_benefit_city_filter_popular_cities), top = 0.dp) }
        // The whole popular grid is a single lazy item, which is why it counts as one position in
        // buildSectionIndices.
        item {
            PopularCitiesSection(
                list = uiState.popularCities,
                selectedCity = uiState.selectedCity,
                onCityClick = { onEvent(BenefitCityFilterEvent.OnCityClicked(it)) },
            )
        }
    }

    if (uiState.groupedCities.isNotEmpty()) {
        item { TitleText(text = stringResource(id = StringResIds.free_benefit_city_filter_all_cities), top = 0.dp) }

        uiState.groupedCities.forEach { group ->
            item(key = "header_${group.firstWord}") {
                CityGroupHeader(
                    title = group.firstWord,
                )
            }

            items(
                items = group.cities,
                key = { city -> "${group.firstWord}_${city.cityCode}_${city.cityName}" },
            ) { city ->
                CityListItem(
                    item = city,
                    selectedCity = uiState.selectedCity,
                    onItemClick = { onEvent(BenefitCityFilterEvent.OnCityClicked(it)) },
                )
            }
        }
    }
}

/**
 * Section label row; callers set the top and bottom padding, and every call in this list passes a
 * zero top.
 */
@Composable
internal fun TitleText(
    text: String,
    top: Dp,
    bottom: Dp = 0.dp,
) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 24.dp, top = top, end = 24.dp, bottom = bottom),
        color = WhispersTheme.colors.whiteAlpha60,
        style = WhispersTheme.typography.body2Regular,
    )
}

/**
 * Lays popular cities out in rows of three equal-width capsules.
 */
@Composable
private fun PopularCitiesSection(
    list: List<BenefitCityItem>,
    selectedCity: BenefitCityItem?,
    onCityClick: (BenefitCityItem) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        list.chunked(3).forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                rowItems.forEach { item ->
                    RRCapsule(
                        text = item.cityName,
                        modifier = Modifier
                            .weight(1f)
                            .clickable(onClick = { onCityClick(item) }),
                        selected = selectedCity.isSameCity(item),
                        style = BenefitCityFilterTagStyle.popularCity(),
                    )
                }
                // Pads a short last row with empty weighted spacers so its capsules keep one-third
                // width. Five cities give rows of 3 and 2, and the second row gets one spacer.
                repeat(3 - rowItems.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Shown when a non-blank keyword matches no city.
 */
@Composable
private fun SearchEmptyContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = DrawableIds.rr_ic_search_outline_48),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = WhispersTheme.colors.whiteAlpha60,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = StringResIds.free_benefit_city_filter_search_empty_title),
            color = WhispersTheme.colors.white,
            style = WhispersTheme.typography.title2Regular,
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = StringResIds.free_benefit_city_filter_search_empty_description),
            color = WhispersTheme.colors.whiteAlpha60,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.body2Regular,
        )
    }
}

/**
 * A separate list with its own scroll state, so scrolling the results does not move the main list.
 */
@Composable
private fun SearchResultsContent(
    list: List<BenefitCityItem>,
    onEvent: (BenefitCityFilterEvent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            bottom = WhispersTheme.spacings.bottomSafetyPadding + 24.dp,
        ),
    ) {
        // The count header is item 0; the results follow in the order given.
        item { SearchResultHeader(list.size) }
        items(
            items = list,
            key = { "search_${it.cityCode}_${it.cityName}" },
        ) { city ->
            SearchResultItem(
                item = city,
                onClick = { onEvent(BenefitCityFilterEvent.OnCityClicked(city)) },
            )
        }
    }
}

/**
 * Count text between two weighted canvases, each drawing a 1 dp line along its top edge.
 */
@Composable
private fun SearchResultHeader(count: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 22.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Canvas(
            modifier = Modifier.weight(1f),
        ) {
            drawLine(
                color = Color(0x19FFFFFF),
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 1.dp.toPx(),
            )
        }
        // The count is passed as the format argument of the string resource.
        Text(
            text = stringResource(id = StringResIds.free_benefit_city_filter_result_count, count),
            modifier = Modifier.padding(horizontal = 18.dp),
            color = WhispersTheme.colors.whiteAlpha60,
            style = WhispersTheme.typography.body1Regular,
        )
        Canvas(
            modifier = Modifier.weight(1f),
        ) {
            drawLine(
                color = Color(0x19FFFFFF),
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 1.dp.toPx(),
            )
        }
    }
}

@Composable
internal fun SearchResultItem(
    item: BenefitCityItem,
    onClick: () -> Unit,
) {
    Text(
        text = item.cityName,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 18.dp),
        color = WhispersTheme.colors.white,
        style = WhispersTheme.typography.body1Regular,
    )
}

/**
 * Letter title shown above each group's cities.
 */
@Composable
private fun CityGroupHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 12.dp),
        color = WhispersTheme.colors.whiteAlpha60,
        style = WhispersTheme.typography.title3Regular
    )
}

/**
 * Colors the row with the primary color when isSameCity matches it to selectedCity.
 */
@Composable
private fun CityListItem(
    item: BenefitCityItem,
    selectedCity: BenefitCityItem?,
    onItemClick: (BenefitCityItem) -> Unit,
) {
    val isSelected = selectedCity.isSameCity(item)
    Text(
        text = item.cityName,
        modifier = Modifier
            .fillMaxWidth()
            .onClick { onItemClick(item) }
            .padding(start = 24.dp, top = 16.dp, end = 40.dp, bottom = 16.dp),
        color = if (isSelected) WhispersTheme.colors.primary else WhispersTheme.colors.white,
        style = WhispersTheme.typography.body1Regular,
    )
}

/**
 * Returns, in group order, the LazyColumn index of each group header, following the item order in
 * benefitCityFilterListItems. With popular cities the count starts at 4, and the all cities title
 * brings it to 5, so the first header is at 5. Each group then adds its header plus its cities, so
 * groups B and S with one city each map to B = 5 and S = 7.
 */
private fun buildSectionIndices(
    hasPopularCities: Boolean,
    groups: List<BenefitCityGroup>,
): Map<String, Int> {
    // With no groups there are no headers and no all cities title, so there is nothing to index.
    if (groups.isEmpty()) {
        return emptyMap()
    }

    // Items before the grouped list: title and current selection, plus the popular title and section
    var itemIndex = if (hasPopularCities) 4 else 2
    // Skip the title item of the grouped list
    itemIndex++
    val indices = linkedMapOf<String, Int>()
    groups.forEach { group ->
        if (group.firstWord != "#") {
            indices[group.firstWord] = itemIndex
        }
        itemIndex += group.cities.size + 1
    }
    return indices
}

/**
 * A null receiver never matches. When both codes are non-blank, the codes decide; otherwise the
 * names are compared, so items without a code can still match by name.
 */
private fun BenefitCityItem?.isSameCity(target: BenefitCityItem): Boolean {
    if (this == null) return false
    return if (this.cityCode.isNotBlank() && target.cityCode.isNotBlank()) {
        this.cityCode == target.cityCode
    } else {
        this.cityName == target.cityName
    }
}

/**
 * Preview of the default list with a selected city and popular cities.
 */
@WhispersPreview
@Composable
private fun BenefitCityFilterScreenDefaultPreview() {
    BenefitCityFilterPreview(
        state = previewBenefitCityFilterUiState(),
    )
}

/**
 * Preview of search mode using a keyword for which no results are listed.
 */
@WhispersPreview
@Composable
private fun BenefitCityFilterScreenEmptySearchPreview() {
    BenefitCityFilterPreview(
        state = BenefitCityFilterUiState(
            viewStatus = ViewLoadStatus.SUCCESS,
            searchKeyword = "不存在",
        ),
    )
}

/**
 * Preview of search mode with a single result.
 */
@WhispersPreview
@Composable
private fun BenefitCityFilterScreenSearchResultsPreview() {
    BenefitCityFilterPreview(
        state = BenefitCityFilterUiState(
            viewStatus = ViewLoadStatus.SUCCESS,
            searchKeyword = "上",
            searchResults = listOf(
                BenefitCityItem(firstWord = "S", cityCode = "310000", cityName = "上海"),
            ),
        ),
    )
}

@WhispersPreview
@Composable
private fun BenefitCityFilterScreenQuickMenuPreview() {
    // Starts at item 4, the threshold the sample data produces, so the quick index bar is visible.
    BenefitCityFilterPreview(
        state = previewBenefitCityFilterUiState(),
        lazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = 4,
        ),
    )
}

/**
 * Wraps the layout in the theme and gives it an event handler that does nothing.
 */
@Composable
private fun BenefitCityFilterPreview(
    state: BenefitCityFilterUiState,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    WhispersTheme {
        BenefitCityFilterScreenLayout(
            state = state,
            onEvent = {},
            lazyListState = lazyListState,
        )
    }
}

private fun previewBenefitCityFilterUiState(): BenefitCityFilterUiState {
    // One shared instance serves as the selection, a popular entry and a grouped entry; isSameCity
    // would match them by code in any case.
    val shanghai = BenefitCityItem(
        firstWord = "S",
        cityCode = "310000",
        cityName = "上海",
    )
    return BenefitCityFilterUiState(
        viewStatus = ViewLoadStatus.SUCCESS,
        selectedCity = shanghai,
        popularCities = listOf(
            BenefitCityItem(firstWord = "B", cityCode = "110000", cityName = "北京"),
            shanghai,
            BenefitCityItem(firstWord = "G", cityCode = "440100", cityName = "广州"),
        ),
        groupedCities = listOf(
            BenefitCityGroup(
                firstWord = "B",
                cities = listOf(
                    BenefitCityItem(firstWord = "B", cityCode = "110000", cityName = "北京"),
                ),
            ),
            BenefitCityGroup(
                firstWord = "S",
                cities = listOf(shanghai),
            ),
        ),
        indexLetters = listOf("B", "S"),
    )
}
