package com.dordarex.whisperschina.feature.perferreddealer.fragment

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.OSDealerItemUiState
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.SFDealersViewModel
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.StringResourceIds4

@Composable
internal fun ShowroomDealersScreen(
    isOs: Boolean,
    model: SFDealersViewModel,
    onBackClick: () -> Unit,
    onDealerClick: (OSDealerItemUiState) -> Unit
) {
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val searchString = model.searchString.collectAsStateWithLifecycle()
    val focusRequester = FocusRequester()
    val focusManager = LocalFocusManager.current
    RRScaffold(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap anywhere on the screen clears focus, which takes focus off the search
                // field.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            },
        topBar = {
            RRNavigationBar(
                title = stringResource(
                    id = if (isOs) StringResourceIds4.os_list_title else StringResourceIds4.showroom_list_title
                ),
                onBackClick = onBackClick
            )
        }, content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DealerSearchBar(searchString.value, focusRequester, {
                    model.updateSearchWords(it)
                    // The tracking event fires on every search-word callback, right after the view
                    // model gets the new words.
                    DealerCountLy.showTheSearchResultEvent()
                }) {
                    focusManager.clearFocus()
                }
                // An error takes precedence over results, so neither the count nor the list shows
                // while an exception is set. Both reads come from the same state value within one
                // composition, so the !! below holds.
                if (uiState.value.exception != null) {
                    ComposeErrorView(
                        modifier = Modifier
                            .padding(top = 152.dp)
                            .fillMaxWidth(),
                        e = uiState.value.exception!!
                    ) {
                        // Retry re-runs the dealer query. The error view stays until the state's
                        // exception is cleared.
                        model.queryDealers()
                    }
                } else {
                    // The result count shows even when the list is empty.
                    OSDealerResult(uiState.value.resultNumber)
                    if (uiState.value.empty) {
                        OSDealersEmpty(
                            Modifier
                                .padding(top = 74.dp)
                                .fillMaxWidth()
                        )
                    } else {
                        // Interaction reported by the list also clears focus from the search bar.
                        OSDealersList(uiState.value.dealers, onDealerClick) {
                            focusManager.clearFocus()
                        }
                    }
                }
            }
        })
}
