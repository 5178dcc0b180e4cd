/*
 * Composes the aftersales dealer screen from LOSDealersViewModel state. It shows a search field
 * bound to the view model's search string, then either an error view with retry, or a result count
 * followed by the empty tip or the dealer list. Edits go to updateSearchWords, retries go to
 * queryPageInfo, and picked dealers go out through dealerLevelSelectedAction. Taps on the
 * background, the keyboard's search action and taps on any row all clear focus, which closes the
 * keyboard.
 */
package com.dordarex.whisperschina.feature.perferreddealer.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.feature.perferreddealer.view.OSDealerTag
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.LOSDealersViewModel
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.OSDealerItemUiState
import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.textfield.RRTextField
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.DrawableResources
import unnamed.StringResourceIds4
import unnamed.StringResourceIds7

/**
 * Aftersales (OS) dealer list: search bar, result count, then the list or the empty view. The
 * layout is the same as ShowroomDealersScreen, over LOSDealersViewModel.
 */
@Composable
internal fun OSDealersScreen(
    viewModel: LOSDealersViewModel,
    backAction: () -> Unit,
    dealerLevelSelectedAction: (OSDealerItemUiState) -> Unit,
) {
    // Collected with lifecycle awareness, so updates stop while the screen is below the started
    // state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val searchString = viewModel.searchString.collectAsStateWithLifecycle()
    val focusRequester = FocusRequester()
    val focusManager = LocalFocusManager.current
    // Taps that no child consumes, such as on empty space, clear focus from the search field.
    RRScaffold(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        topBar = {
            RRNavigationBar(title = stringResource(id = StringResourceIds4.os_list_title), onBack = backAction)
        },
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each edit goes to the view model; the search action here only clears focus.
            DealerSearchBar(searchString.value, focusRequester, { viewModel.updateSearchWords(it) }) {
                focusManager.clearFocus()
            }
            val exception = uiState.value.exception
            // An error takes priority: the count and list stay hidden until exception is null
            // again. The retry calls queryPageInfo.
            if (exception != null) {
                ComposeErrorView(
                    modifier = Modifier.padding(top = 152.dp).fillMaxWidth(),
                    exception = exception,
                ) { viewModel.queryPageInfo() }
            } else {
                // The count is shown even when the result is empty.
                OSDealerResult(uiState.value.resultNumber)
                if (uiState.value.empty) {
                    OSDealersEmpty(Modifier.padding(top = 74.dp).fillMaxWidth())
                } else {
                    OSDealersList(uiState.value.dealers, dealerLevelSelectedAction) { focusManager.clearFocus() }
                }
            }
        }
    }
}

/**
 * Single-line search field; [onSearchWordsChange] gets every edit and the keyboard's search action
 * calls [onSearch].
 */
@Composable
internal fun DealerSearchBar(
    searchWords: String,
    focusRequester: FocusRequester,
    onSearchWordsChange: (String) -> Unit,
    onSearch: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(DrawableResources.ic_dealer_search),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = WhispersTheme.colors.grey,
            )
            Spacer(Modifier.width(8.dp))
            // The focus requester is attached here so that callers can move focus into the field.
            RRTextField(
                value = searchWords,
                onValueChange = onSearchWordsChange,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                textStyle = WhispersTheme.typography.body1Regular,
                placeholder = {
                    Text(
                        stringResource(StringResourceIds7.dealer_search_hint),
                        color = WhispersTheme.colors.grey,
                        style = WhispersTheme.typography.body1Regular,
                    )
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                singleLine = true,
            )
        }
        // The divider spans only the icon and field, inside the 24 dp side padding.
        RRHorizontalDivider(modifier = Modifier.padding(top = 8.dp))
    }
}

@Composable
internal fun OSDealerResult(resultNumber: Int) {
    // A count of 1 uses the singular string. A count of 0, 2 or more uses the plural one. Either
    // way, resultNumber is the format argument.
    Text(
        text = stringResource(
            if (resultNumber == 1) StringResourceIds7.dealer_result_count_one else StringResourceIds7.dealer_result_count,
            resultNumber
        ),
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        color = WhispersTheme.colors.grey,
        style = WhispersTheme.typography.body2Regular,
    )
}

@Composable
internal fun OSDealersEmpty(modifier: Modifier) {
    // Shown in place of the list when the state reports empty; it shows a search tip instead of
    // results.
    Text(
        text = stringResource(StringResourceIds4.os_list_search_tip),
        modifier = modifier.padding(horizontal = 24.dp),
        color = WhispersTheme.colors.grey,
        style = WhispersTheme.typography.body1Regular,
    )
}

/**
 * One row per dealer: name with its tag, then province, city and country. A disabled dealer is
 * shown dimmed and cannot be picked. Any tap on a row also calls [onInteraction].
 */
@Composable
internal fun OSDealersList(
    dealers: List<OSDealerItemUiState>,
    onDealerClick: (OSDealerItemUiState) -> Unit,
    onInteraction: () -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Keying by dealerNumber keeps each row tied to its dealer when the list changes. Two
        // dealers with the same number would make the list throw.
        items(dealers, key = { it.dealerNumber }) { dealer ->
            val textColor = if (dealer.disable) WhispersTheme.colors.grey else WhispersTheme.colors.white
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Focus is cleared on every tap, whether the dealer is disabled or not;
                        // only enabled dealers are passed on.
                        onInteraction()
                        if (!dealer.disable) onDealerClick(dealer)
                    }
                    .padding(horizontal = 24.dp, vertical = 16.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The name takes the leftover width, so the tag stays at the end of the row.
                    Text(dealer.name, modifier = Modifier.weight(1f), color = textColor, style = WhispersTheme.typography.title2Regular)
                    dealer.tag?.let { OSDealerTag(it) }
                }
                // Blank parts are dropped before joining. For example, a dealer with only a city
                // shows just the city, with no stray spaces.
                Text(
                    listOf(dealer.province, dealer.city, dealer.country).filter { it.isNotBlank() }.joinToString(" "),
                    modifier = Modifier.padding(top = 4.dp),
                    color = WhispersTheme.colors.grey,
                    style = WhispersTheme.typography.body2Regular,
                )
            }
            // The divider is drawn inside each item, so the last dealer has one too.
            RRHorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp))
        }
    }
}
