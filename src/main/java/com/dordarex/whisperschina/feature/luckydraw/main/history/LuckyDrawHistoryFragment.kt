/*
 * Shows the lucky-draw history page. The fragment hosts a ComposeView whose screen reads
 * LuckyDrawHistoryViewModel state, starts the history query once, and chooses an empty, error or
 * list view from the load status. The list shows one block per GroupData: a header followed by one
 * tappable row per draw. A fixed footer below it states the record limit using the view model's
 * pageSize. A row tap passes a content id up to the fragment, which logs a click under the same
 * page key as its view tracking, then opens the article detail, while back pops the navigation
 * stack.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawArticleDetail
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawCountLy
import com.dordarex.whisperschina.route_annotation.Route

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawDetail
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import org.koin.compose.viewmodel.koinViewModel
import unnamed.DrawableIds2
import unnamed.StringResourceIds3

/**
 * Koin supplies both the view model and the module interface lazily, on first use.
 */
@Route(viewPage = "/luckyDraw/history")
public class LuckyDrawHistoryFragment : BaseSecondComposeFragment() {
  private val viewModel: LuckyDrawHistoryViewModel by viewModel<LuckyDrawHistoryViewModel>()

  private val baseModuleImpl: BaseModuleInterface by inject<BaseModuleInterface>()

  public override fun countlyView(): CountlyView? {
    // The same page key goes to the click event below, so view and click tracking share one
    // identifier. A missing tab name is sent empty.
    return LuckyDrawCountLy.showLuckyDrawView("campaign:previousDrawList", getTabName())
  }

  /**
   * Falls back to an empty string when the module interface has no tab name for this fragment, so
   * tracking never receives null.
   */
  public fun getTabName(): String = baseModuleImpl.getTabName(this) ?: ""

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val composeView: ComposeView = ComposeView(requireContext())
    composeView.setContent {
      // The click handler logs first and navigates second. The id it receives is the draw's
      // contentId, or 0 when that is missing (see LuckyDrawItemContent).
      LuckyDrawHistoryScreen(model = viewModel, onItemClick = { luckyDrawItem: Long ->
        LuckyDrawCountLy.clickArticleDetailEvent("campaign:previousDrawList", getTabName(), luckyDrawItem)
        this@LuckyDrawHistoryFragment.toLuckyDrawArticleDetail(luckyDrawItem, false)
      }, onBackClick = { this@LuckyDrawHistoryFragment.findNavController().popBackStack() })
    }
    return composeView
  }
}

/**
 * The model defaults to koinViewModel() only when the caller passes none; the fragment always
 * passes its own.
 */
@Composable
internal fun LuckyDrawHistoryScreen(
    model: LuckyDrawHistoryViewModel = koinViewModel(),
    onItemClick: (contentId: Long) -> Unit,
    onBackClick: () -> Unit,
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on Unit, the effect runs when the screen first enters composition and is cancelled
    // when it leaves. The query is started before collecting because collect does not return until
    // the action flow completes, so any statement placed after it would wait.
    LaunchedEffect(Unit) {
        model.queryLuckyDrawHistory()
        model.uiActionFlow.collect { action ->
            when (action) {
                is GlobalUiAction.ShowErrorToast -> context.showToast(action.message)
            }
        }
    }
    // Runs on every recomposition, showing or finishing the host activity's loading dialog to
    // match isLoading. Nothing happens when the activity is not a BaseActivity.
    if (state.isLoading) {
        (LocalActivity.current as? BaseActivity)?.showLoadingDialog()
    } else {
        (LocalActivity.current as? BaseActivity)?.setLoadingDialogFinish()
    }
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(StringResourceIds3.lucky_draw_history_title),
                onBack = onBackClick
            )
        }
    ) {
        // IDLE and any other status fall to the else branch and draw nothing below the bar.
        when (state.viewLoadStatus) {
            ViewLoadStatus.EMPTY -> ComposeEmptyView(
                description = StringResourceIds3.lucky_draw_history_empty_desc,
                showButton = false,
                modifier = Modifier
                    .padding(top = 212.dp)
                    .fillMaxWidth()
            )

            // A null exception is replaced by a bare Exception, so the error view always receives
            // one.
            ViewLoadStatus.ERROR -> ComposeErrorView(
                Modifier
                    .padding(top = 212.dp)
                    .fillMaxWidth(),
                state.exception ?: Exception(),
            ) {
                // Retry passes retry = true, unlike the first query in the effect.
                model.queryLuckyDrawHistory(retry = true)
            }

            // The groups and pageSize are read straight from the view model, not from uiState,
            // which carries only the status, loading flag and error.
            ViewLoadStatus.SUCCESS -> HistorySuccessView(
                pageSize = model.pageSize,
                groups = model.dataList,
                onItemClick = onItemClick
            )

            else -> {}
        }
    }
}

/**
 * Each lazy-list item is a whole group, so a group with many draws is composed as a single item.
 * The footer shows the record-limit text with pageSize filled in, for example 12 in the preview.
 */
@Composable
private fun HistorySuccessView(
    pageSize: Int,
    groups: List<GroupData>,
    onItemClick: (contentId: Long) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) lets the list take whatever height remains above the fixed 90dp footer, which
        // keeps the footer pinned at the bottom.
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(groups.size) {
                LuckyDrawItemContent(groups[it], onItemClick)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(rr_black)
                .padding(start = 40.dp, top = 24.dp, end = 40.dp),
            contentAlignment = Alignment.Center,
        ) {
            // String.format uses the default locale and fills the resource's placeholder with
            // pageSize.
            Text(
                text = String.format(
                    stringResource(StringResourceIds3.lucky_draw_history_record_limit),
                    pageSize
                ),
                style = Body2_Regular,
                color = rr_grey,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The header sits in a fixed 54dp box with 16dp top and bottom padding, leaving 22dp for the text
 * line. Draw rows follow in list order.
 */
@Composable
internal fun LuckyDrawItemContent(
    data: GroupData,
    onItemClick: (contentId: Long) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.header,
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 25.dp),
                style = Body1_Regular.copy(color = rr_lightGrey)
            )
            // A missing headline shows as an empty title, and a missing contentId is reported as
            // 0, so a tap always passes some id to onItemClick.
            data.luckyDraws.forEach { item ->
                LuckyDrawHistoryItem(
                    title = item.headLine.orEmpty(),
                    onClick = { onItemClick(item.contentId ?: 0L) }
                )
            }
        }
    }
}

@Composable
private fun LuckyDrawHistoryItem(
    onClick: () -> Unit,
    title: String
) {
    // Padding comes before clickable, so the 40dp side margins lie outside the tap area and its
    // ripple.
    Box(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .clickable {
                onClick()
            }, contentAlignment = Alignment.Center
    ) {
        ItemContent(title = title)
        // Because it is drawn after the content and aligned to the bottom, the 0.5dp divider
        // overlays the row's lower edge instead of adding height.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 0.5.dp,
            color = rr_darkGrey
        )
    }
}

@Composable
private fun ItemContent(title: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the arrow icon. Long titles wrap to
        // two lines and end with an ellipsis, and the 23dp vertical padding sets the row height.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
                .padding(vertical = 23.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Title2_Regular,
        )
        // A null content description leaves the arrow out of accessibility announcements.
        Icon(
            painterResource(DrawableIds2.rr_ic_arrow_right), null, tint = rr_grey
        )
    }
}

/**
 * Renders only the success layout at 900dp tall. It shows four draws grouped by convert, one of
 * which has a very long title to show the two-line cut-off, and a footer page size of 12.
 */
@Preview(heightDp = 900)
@Composable
fun LuckyDrawHistoryPreview() {
    val data = convert(
        listOf(
            LuckyDrawDetail(3, 300, "第一期", "2030年"),
            LuckyDrawDetail(
                3,
                303,
                "32l32';'skcsf;lsk';lsdm'smc'dlsmcs'dknvd;kjnv;dfvldm'dmbldfmbl/dfnmv,mdn/ldfmnbldfnbdfnbdnbdfnv/dv/,s m/,dm",
                "2030年"
            ),
            LuckyDrawDetail(1, 100, "第三期", "2030年"),
            LuckyDrawDetail(4, 400, "第二期", "2021年"),
        )
    )
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(StringResourceIds3.lucky_draw_history_title),
                onBack = {}
            )
        }
    ) {
        HistorySuccessView(12, data) {

        }
    }
}
