/*
 * Shows one submitted feedback entry (question, text, optional star rating and submit time) in a
 * Compose screen hosted by a fragment. In onCreate the fragment reads an optional "feedbackId"
 * string and an optional parcelable "feedbackDetail" from its arguments and gives them to
 * FeedbackDetailViewModel before any view exists. FeedbackDetailScreen then starts the query,
 * mirrors the view model's loading flow into the activity's loading dialog and shows error toasts
 * from uiActionFlow. It picks what to draw from uiState.viewState: the detail, an error view with
 * retry, or an empty view. The back button pops the navigation back stack.
 */
package com.dordarex.whisperschina.feature.feedback

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.DateFormatUtil
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_15
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import org.koin.compose.koinInject

@Route(viewPage = "/feedback/detail")
class FeedbackDetailFragment : BaseSecondComposeFragment() {

    /**
     * Set to true only when the arguments carry a full FeedbackItemBean.
     */
    private var fromSubmit = false

    override fun countlyView(): CountlyView {
        return CountCommonView(
            tabName = "feedback",
            viewName = "feedback:detail",
            featureGroup = ""
        )
    }

    /**
     * The view model comes from Koin and is scoped to this fragment, so onCreate and every later
     * ComposeView share one instance and its state.
     */
    val viewModel: FeedbackDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // arguments can be null, hence the this?. calls. With null arguments neither setter runs
        // and the view model keeps its own defaults.
        with(arguments){
            val id: String? = this?.getString("feedbackId")
            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // call, whose result is assigned to the declared FeedbackItemBean? type.
            val feedback: FeedbackItemBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this?.getParcelable("feedbackDetail", FeedbackItemBean::class.java)
            } else {
                this?.getParcelable("feedbackDetail")
            }
            // When both keys are present, the bean is handed over first and the id second. How
            // queryFeedbackDetail weighs them is up to the view model.
            feedback?.let {
                fromSubmit = true
                viewModel.setFeedbackDetail(it)
            }
            id?.let {
                viewModel.setFeedBackId(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built each time the view is created. State lives in the
        // fragment-scoped view model, so it survives view recreation.
        return ComposeView(requireContext()).apply {
            setContent {
                FeedbackDetailScreen(viewModel){ findNavController().popBackStack() }
            }
        }
    }


}

@WhispersPreview
@Composable
private fun FeedbackDetailPreview() {
    // A ratingStar of 1 makes the rating block appear with one star.
    FeedbackDetail(
        FeedbackItemBean(
            feedbackId = "",
            question = "关于 WHISPERS 应用的意见反馈",
            feedback = "功能整体来说比较全面，但还有一些细节可以优化。比如在填写表单的时候提示信息不够明显，有时候会不知道哪里出了问题。另外希望能增加搜索功能，方便快速找到想要的内容。还有就是，个别页面的对比度稍微低了一些。",
            ratingStarDesc = "您的总体满意度",
            ratingStar = 1,
            createTime = 1739412422000,
            category = "",
        ),
    )
}

@WhispersPreview
@Composable
private fun FeedbackDetailNonRatePreview() {
    // A null ratingStar hides both the rating description and the RatingView.
    FeedbackDetail(
        FeedbackItemBean(
            feedbackId = "",
            question = "关于 WHISPERS 应用的意见反馈",
            feedback = "功能整体来说比较全面，但还有一些细节可以优化。比如在填写表单的时候提示信息不够明显，有时候会不知道哪里出了问题。另外希望能增加搜索功能，方便快速找到想要的内容。还有就是，个别页面的对比度稍微低了一些。",
            ratingStarDesc = "您的总体满意度",
            ratingStar = null,
            createTime = 1739412422000,
            category = "",
        ),
    )
}

/**
 * Lays out a loaded FeedbackItemBean as a scrolling body with a footer drawn over it in the same
 * Box. BaseModuleInterface is injected only to supply the locale for the date.
 */
@Composable
private fun FeedbackDetail(bean: FeedbackItemBean) {
    val baseModuleInterface = koinInject<BaseModuleInterface>()
    Box(contentAlignment = Alignment.TopStart) {
        // The 134dp bottom padding is larger than the 86dp footer, so the last scrolled line
        // always clears the footer with 48dp to spare. verticalScroll lets long feedback text
        // scroll.
        Column(
            modifier = Modifier
                .padding(bottom = 134.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // A null question or feedback still produces a Text with no characters, so the spacing
            // of the other items does not change.
            Text(
                text = bean.question ?: "",
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 32.dp),
                style = Body1_Regular,
                color = rr_grey,
            )
            Text(
                text = bean.feedback ?: "",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 32.dp),
                style = Title3_Regular,
                color = rr_lightGrey,
            )
            // The description and stars appear only when ratingStar is non-null. RatingView gets
            // the value through toInt() and, with enableGesture false, only displays it.
            bean.ratingStar?.let { rating ->
                Text(
                    text = bean.ratingStarDesc ?: "",
                    modifier = Modifier
                        .padding(top = 48.dp)
                        .padding(start = 32.dp),
                    style = Body1_Regular,
                    color = rr_grey,
                )
                RatingView(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(start = 24.dp),
                    rating = rating.toInt(),
                    tint = rr_lightGrey,
                    enableGesture = false,
                )
            }
        }
        // Footer pinned to the bottom with the submit time
        Column(
            modifier = Modifier
                .height(86.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        ) {
            // A 0.5dp divider marks the top edge of the footer.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = rr_white_alpha_15,
            )
            // The footer text appears only when createTime is non-null. It joins the date,
            // formatted with the app locale from BaseModuleInterface, a single space, and the
            // localized submit-time label.
            bean.createTime?.let { time ->
                val text = DateFormatUtil.getDateFromTimestamp(
                    LocalContext.current,
                    time,
                    baseModuleInterface.getLocal(),
                ) +
                    " " + stringResource(R.string.feedback_detail_title_submit_time)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = text,
                    style = Body1_Regular,
                    color = rr_darkGrey,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Connects FeedbackDetailViewModel to the UI. Both LaunchedEffect(Unit) blocks start once when the
 * screen enters composition. Each collect suspends for as long as the screen stays, which is why
 * loading and UI actions are collected in separate effects instead of one after the other.
 */
@Composable
fun FeedbackDetailScreen(
    model: FeedbackDetailViewModel,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // The dialog is driven only if the context is a BaseActivity; with any other context the
        // as? cast yields null and loading is not shown.
        model.loading.collect { isLoading ->
            if (isLoading) {
                (context as? BaseActivity)?.showLoadingDialog()
            } else {
                (context as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
    }
    LaunchedEffect(Unit) {
        // The first query runs here without the retry flag, and actions are collected after this
        // call returns in the same coroutine.
        model.queryFeedbackDetail()
        model.uiActionFlow.collect { action ->
            when (action) {
                is GlobalUiAction.ShowErrorToast -> {
                    context.showToast(action.message)
                }
                else -> {}
            }
        }
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and picks
    // up the latest state when it resumes.
    val state by model.uiState.collectAsStateWithLifecycle()
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(R.string.feedback_detail_title),
                onBack = onBack,
            )
        },
        content = {
            when (state.viewState) {
                // A SUCCESS state whose detail is null leaves the content area blank.
                ViewLoadStatus.SUCCESS -> {
                    state.detail?.let {
                        FeedbackDetail(it)
                    }
                }
                // A null exception is swapped for a plain Exception() so the error view always has
                // one to show.
                ViewLoadStatus.ERROR -> {
                    ComposeErrorView(
                        modifier = Modifier.fillMaxSize(),
                        exception = state.exception ?: Exception(),
                    ) {
                        // Retrying from the error view passes retry = true.
                        model.queryFeedbackDetail(retry = true)
                    }
                }
                // Any status not handled here leaves the content blank; while loading, the dialog
                // started above stays on screen.
                ViewLoadStatus.EMPTY -> {
                    ComposeEmptyView(modifier = Modifier.fillMaxSize())
                }
                else -> {}
            }
        },
    )
}
