/*
 * Shows a paged history of owner survey entries, with a fallback view for empty and error states.
 * OwnerSurveyHistoryScreen reads uiState and dataList from the view model and calls its
 * viewResume, loadMore, loadMoreRetry and retry methods. Load failures come back through
 * uiActionFlow and are shown as toasts. OwnerSurveyHistoryItem draws one row, and a tap on it
 * passes the bean to the caller's onItemClick. The preview renders a single row from sample data.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.history

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.DateFormatUtil
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.pagingsource.ComposePagingLoadMoreView
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.service.wccs.model.OwnerSurveyHistoryItemBean
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_15
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import java.util.Locale
import org.koin.compose.viewmodel.koinViewModel
import unnamed.DrawableResourceIds
import unnamed.StringResources

/**
 * Hosts the history list. The view model is resolved through Koin unless a caller passes one. The
 * locale is handed to every row for date formatting.
 */
@Composable
fun OwnerSurveyHistoryScreen(
    locale: Locale,
    onItemClick: (OwnerSurveyHistoryItemBean) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: OwnerSurveyHistoryViewModel = koinViewModel()
) {
    // Collecting with lifecycle awareness stops updates while the screen is below the started
    // state, so the loading-dialog and status branches only react while the screen is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // This is null when the host activity is not a BaseActivity, and then the loading dialog is
    // silently skipped.
    val activity = LocalActivity.current as? BaseActivity
    // Keyed on Unit, so it runs once when the screen enters composition: it starts loading through
    // viewResume, then collects UI actions until the screen leaves. Both retry-failure kinds are
    // shown the same way, as a toast with their message.
    LaunchedEffect(Unit) {
        viewModel.viewResume()
        viewModel.uiActionFlow.collect {
            when (it) {
                is PagingViewModel.PagingUiAction.RetryFail -> {
                    showToast(null, it.message)
                }
                is PagingViewModel.PagingUiAction.LoadMoreRetryFail -> {
                    showToast(null, it.message)
                }
            }
        }
    }
    // Restarts whenever isLoading flips, so the activity dialog is opened on true and finished on
    // false, which mirrors the view model's loading flag.
    LaunchedEffect(uiState.isLoading) {
        if (uiState.isLoading) {
            activity?.showLoadingDialog()
        } else {
            activity?.setLoadingDialogFinish()
        }
    }
    // The total count includes the trailing load-more footer, so the check needs more than one
    // item. For example, 20 rows plus the footer gives a total of 21. With the first visible index
    // at 12 and 6 items on screen, 12 + 6 = 18 >= 21 - 3, so the value becomes true three items
    // before the end.
    val isReachedBottom by remember { derivedStateOf {
        listState.layoutInfo.totalItemsCount > 1 &&
                listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >= listState.layoutInfo.totalItemsCount - 3
    } }
    // snapshotFlow emits only when the derived value changes, so loadMore is requested on each
    // false-to-true change rather than on every scroll frame.
    LaunchedEffect(Unit) {
        snapshotFlow { isReachedBottom }.collect {
            if (it) {
                // request next page
                viewModel.loadMore()
            }
        }
    }
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(id = StringResources.owner_survey_history_title),
                onBack = onNavigateBack
            )
        }
    ) {
        // The list is drawn only on SUCCESS. Any other status, such as a first load, shows nothing
        // inside the scaffold apart from the activity dialog.
        when(uiState.viewLoadStatus) {
            ViewLoadStatus.EMPTY -> {
                ComposeEmptyView(
                    modifier = Modifier
                        .padding(top = 212.dp)
                        .fillMaxWidth(),
                    description = StringResources.owner_survey_history_empty_description,
                    showButton = false
                )
            }
            ViewLoadStatus.SUCCESS -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    // Each row's key is its feedbackId, or an empty string when that is null, so
                    // rows keep their state across reloads.
                    items(
                        viewModel.dataList,
                        key = { bean ->
                            bean.feedbackId ?: ""
                        }
                    ) { bean ->
                        OwnerSurveyHistoryItem(bean, locale) { onItemClick(it) }
                    }
                    // The footer always follows the rows. It displays loadMoreStatus, and a tap on
                    // it retries only the failed next-page request, not the whole list.
                    item {
                        ComposePagingLoadMoreView(
                            82.dp,
                            status = uiState.loadMoreStatus,
                            onClick = {
                                viewModel.loadMoreRetry()
                            }
                        )
                    }
                }
            }
            ViewLoadStatus.ERROR -> {
                // Falls back to a plain Exception when the state holds none. Reload calls retry,
                // which restarts the whole list load.
                ComposeErrorView(
                    modifier = Modifier
                        .padding(top = 212.dp)
                        .fillMaxWidth(),
                    exception = uiState.exception ?: Exception(),
                    reloadCall = {
                        viewModel.retry()
                    }
                )
            }
            else -> {
                // do nothing
            }
        }
    }
}

/**
 * Lays out one history entry: a date line, then the benefit text with a right arrow, then a thin
 * divider. A tap anywhere in the padded column passes the same bean back.
 */
@Composable
private fun OwnerSurveyHistoryItem(bean: OwnerSurveyHistoryItemBean, locale: Locale, onNavigateToDetail: (OwnerSurveyHistoryItemBean) -> Unit) {
    Column(
        modifier = Modifier
            .padding(32.dp, 0.dp, 24.dp, 0.dp)
            .clickable {
                onNavigateToDetail(bean)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null createTime is formatted as timestamp 0 rather than hiding the date line.
        Text(
            text = DateFormatUtil.getDateFromTimestamp(LocalContext.current, bean.createTime ?: 0L, locale),
            modifier = Modifier
                .padding(0.dp, 32.dp, 0.dp, 0.dp),
            style = Body1_Regular,
            color = rr_grey,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier
                .padding(0.dp, 12.dp, 0.dp, 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight lets the text take the width the arrow leaves free, so long descriptions
            // wrap to two lines and end in an ellipsis instead of pushing the icon off screen.
            Text(
                text = bean.benefitDescription ?: "",
                modifier = Modifier
                    .weight(1F),
                overflow = TextOverflow.Ellipsis,
                style = Title3_Regular,
                color = rr_lightGrey,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
            // This keeps a fixed 16dp gap between the text and the arrow, even when the text fills
            // its weighted space.
            Spacer(Modifier.width(16.dp))
            Icon(
                painter = painterResource(id = DrawableResourceIds.rr_ic_arrow_right),
                contentDescription = null,
                tint = rr_grey
            )
        }
        // A half-dp divider closes each row, and it sits 32dp below the text row.
        HorizontalDivider(
            modifier = Modifier
                .padding(0.dp, 32.dp, 0.dp, 0.dp)
                .fillMaxWidth()
                .height(0.5.dp),
            color = rr_white_alpha_15
        )
    }
}

/**
 * Renders a single row with fixed sample data and an empty click handler, only for the IDE
 * preview.
 */
@WhispersPreview
@Composable
private fun OwnerSurveyHistoryItemPreview() {
    OwnerSurveyHistoryItem(
        OwnerSurveyHistoryItemBean(
            feedbackId = "",
            category = "recommend",
            benefitDescription = "米其林餐厅双人臻享权益",
            createTime = 1739412422000
        ),
        locale = Locale.CHINA
    ) {
    }
}
