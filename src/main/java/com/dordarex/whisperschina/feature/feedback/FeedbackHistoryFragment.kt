/*
 * Shows past feedback entries as a paged list in a Compose-hosted fragment and opens the detail
 * page for a tapped entry. The fragment only wires navigation and analytics. FeedbackHistoryScreen
 * collects FeedbackHistoryViewModel's state to pick an empty, error or list view, and it reads the
 * rows themselves from the view model's dataList. Scrolling near the end triggers loadMore, failed
 * retries of either kind arrive as one-off actions shown as toasts, and the host activity's
 * loading dialog follows the isLoading flag.
 */
package com.dordarex.whisperschina.feature.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import org.koin.android.ext.android.inject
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
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_15
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Route(viewPage = "/feedback/history")
class FeedbackHistoryFragment : BaseSecondComposeFragment() {

	/**
	 * Lazily injected through Koin; used here only to read the current tab name for the analytics
	 * event.
	 */
	private val baseModuleImpl by inject<BaseModuleInterface>()

	override fun countlyView(): CountlyView {
		return CountCommonView("feedback", "feedback:history", "")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The whole screen lives in this ComposeView; item clicks and back presses are routed back
		// to the fragment so they use its NavController.
		return ComposeView(requireContext()).apply {
			setContent {
				FeedbackHistoryScreen(
					onItemClick = {
						onFeedbackItemClick(it)
					},
					onBack = {
						findNavController().popBackStack()
					}
				)
			}
		}
	}

	fun onFeedbackItemClick(feedback: FeedbackItemBean) {
		// Reports entering the detail page with the current tab, this page's view name and the
		// item's category, before navigating.
		FeedbackCountLy.enterDetail(baseModuleImpl.getTabName(this), countlyView().viewName, feedback.category)
		// Only the id travels in the bundle, under the key feedbackId, not the whole bean.
		findNavController().navigateByPath("/feedback/detail", bundleOf("feedbackId" to feedback.feedbackId))
	}


}

@Composable
fun FeedbackHistoryScreen(
    onItemClick: (FeedbackItemBean) -> Unit,
    onBack: () -> Unit,
    model: FeedbackHistoryViewModel = koinViewModel(),
) {

    val state by model.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()

    // Runs once while the screen is in composition: viewResume is called first, then collect
    // suspends for the life of the effect, turning both retry-failure actions into toasts and
    // ignoring any other action.
    LaunchedEffect(key1 = Unit) {
        model.viewResume()
        //收集重试失败或加载更多失败事件并提示
        model.uiActionFlow.collect { event ->
            if (event is PagingViewModel.PagingUiAction.RetryFail) {
                showToast(null,event.message)
            } else if (event is PagingViewModel.PagingUiAction.LoadMoreRetryFail) {
                showToast(null,event.message)
            }
        }
    }
    // Evaluated on every recomposition, so the dialog is shown or hidden again on each state
    // change; if the host is not a BaseActivity, no dialog is shown.
    val activity = LocalActivity.current as? BaseActivity
    if (state.isLoading) {
        //显示loading
        activity?.showLoadingDialog()
    } else {
        //隐藏loading
        activity?.setLoadingDialogFinish()
    }

    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(R.string.feedback_history_title),
                onBack = onBack
            )
        },
        content = {
            when (state.viewLoadStatus) {
                ViewLoadStatus.EMPTY -> {
                    ComposeEmptyView(
                        modifier = Modifier
                            .padding(top = 212.dp)
                            .fillMaxWidth(),
                        description = R.string.feedback_history_empty_description,
                        showButton = false
                    )
                }

                // A missing exception is replaced by a plain Exception, and the reload button
                // calls retry rather than loadMore.
                ViewLoadStatus.ERROR -> {
                    ComposeErrorView(
                        modifier = Modifier
                            .padding(top = 212.dp)
                            .fillMaxWidth(),
                        exception = state.exception ?: Exception(),
                        reloadCall = { model.retry() },
                    )
                }

                ViewLoadStatus.SUCCESS -> {
                    // True once the visible rows reach within three items of the end. The count
                    // includes the load-more footer, so with 20 items (19 entries plus the
                    // footer), first visible index 10 and 7 visible rows, 17 >= 17 fires. The > 1
                    // check keeps a list that holds only the footer from counting.
                    val isReachedBottom by remember {
                        derivedStateOf {
                            (listState.layoutInfo.totalItemsCount > 1 &&
                                (listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size) >=
                                (listState.layoutInfo.totalItemsCount - 3))
                        }
                    }

                    // snapshotFlow emits only when the value changes, so loadMore runs once each
                    // time the flag turns true, not on every scroll frame; the effect restarts
                    // only when the SUCCESS branch leaves and re-enters composition.
                    LaunchedEffect(key1 = Unit) {
                        snapshotFlow { isReachedBottom }.collect { isReachedBottom ->
                            if (isReachedBottom) {
                                //触发加载更多
                                model.loadMore()
                            }
                        }
                    }
                    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                        // Rows come from the view model's dataList, not from state. An entry
                        // without an id uses the empty string as its key, and LazyColumn keys must
                        // be unique.
                        items(
                            items = model.dataList,
                            key = { bean -> bean.feedbackId ?: "" }
                        ) { bean ->
                            FeedBackItem(bean, onItemClick)
                        }
                        // The footer is always the last row, which is why it counts in
                        // totalItemsCount above; tapping it calls loadMoreRetry.
                        item {
                            ComposePagingLoadMoreView(
                                height = 82.dp,
                                status = state.loadMoreStatus,
                                onClick = { model.loadMoreRetry() },
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    )
}

/**
 * Each row takes BaseModuleInterface from Koin for the locale used in date formatting, and the
 * whole column is the click target.
 */
@Composable
private fun FeedBackItem(bean: FeedbackItemBean, onItemClick: (FeedbackItemBean) -> Unit) {
    val baseModuleInterface: BaseModuleInterface = koinInject()
    val mContext = LocalContext.current
    // A null createTime is formatted as timestamp 0.
    val showTime =
        DateFormatUtil.getDateFromTimestamp(mContext, bean.createTime ?: 0, baseModuleInterface.getLocal())
    Column(
        modifier = Modifier
            .padding(start = 32.dp, end = 24.dp)
            .clickable { onItemClick.invoke(bean) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = showTime,
            modifier = Modifier.padding(top = 32.dp),
            color = rr_grey,
            style = Body1_Regular,
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the text whatever width remains after the spacer and arrow; it wraps
            // to two lines and then ellipsizes.
            Text(
                text = bean.feedback ?: "",
                modifier = Modifier.weight(1f),
                color = rr_lightGrey,
                style = Title3_Regular,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                painter = painterResource(R.drawable.rr_ic_arrow_right),
                contentDescription = null,
                tint = rr_grey
            )
        }

        // The star row is left out entirely when ratingStar is null.
        bean.ratingStar?.let { rating ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Star n is highlighted when n <= rating: a rating of 3 lights stars 1 to 3 and
                // leaves 4 and 5 plain, a rating above 5 lights all five, and 0 or below lights
                // none.
                repeat(5) {
                    Icon(
                        painter = painterResource(
                            if (it + 1 <= rating) {
                                R.drawable.history_rarting_start_highlight
                            } else {
                                R.drawable.history_rarting_start
                            }
                        ),
                        contentDescription = "rating_${it + 1}",
                        tint = rr_grey
                    )
                }
            }
        }

        // Every row ends with this 0.5dp divider, the last row included.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .height(0.5.dp),
            color = rr_white_alpha_15,
        )
    }
}

/**
 * Sample entry with a rating of 4 and a millisecond timestamp for previewing one row.
 */
@WhispersPreview
@Composable
private fun FeedBackItemPreview() {
    val bean = FeedbackItemBean(
        "",
        "关于 WHISPERS 应用的意见反馈",
        "功能整体来说比较全面，但还有一些细节可以优化。比如在填写表单的时候提示信息不够明显，有时候会不知道哪里出了问题。另外希望能增加搜索功能，方便快速找到想要的内容。还有就是，个别页面的对比度稍微低了一些。",
        "您的总体满意度",
        4,
        1739412422000L,
        "general"
    )
    FeedBackItem(bean = bean , onItemClick = { })
}
