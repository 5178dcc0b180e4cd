/*
 * Hosts the event registration list. A fragment shows a scaffold with a back bar and
 * EventRegistrationScreen, which reads two state flows from RegistrationMainViewModel and turns
 * one-off UI actions into toasts or a loading dialog. Once the tag types load, a scrollable tab
 * row and a horizontal pager share one pager state, and each page shows RegistrationListView for
 * one tag. A status change delivered as a fragment result is stored in the view model and passed
 * down to every page. Tapping an item navigates to the event detail route with its content id.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.StringResourceIds
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityTagBean
import com.dordarex.whisperschina.uikit.compose.modifier.mask
import com.dordarex.whisperschina.uikit.compose.tag.RRCapsule
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(
    viewPage = "event_main"
)
class RegistrationMainFragment : BaseSecondComposeFragment() {
    override fun countlyView(): CountlyView {
        return CountCommonView("campaign", "campaign:registrationListPage","homepage")
    }

    /**
     * The localized "all" label goes into the view model's constructor, where it becomes the first
     * entry of the type list.
     */
    private val filterViewModel by viewModel<RegistrationMainViewModel>(
        parameters = { parametersOf(getString(StringResourceIds.event_activity_type_all)) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate so it is in place before a result can be
        // delivered. Each result overwrites the stored content state, so only the most recent
        // change is kept.
        setFragmentResultListener ("event_status_changed_event_main") { requestKey, bundle ->
            val contentId = bundle.getLong("contentId")
            // Android 13 and later use the typed overload. Older versions cast the untyped value
            // with as?, so a missing value or one of another type becomes null.
            val activityStatus = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("activityStatus", ActivityStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("activityStatus") as? ActivityStatus
            }
            filterViewModel.updateContentUiState(contentId, activityStatus)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            RRScaffold(
                topBar = {
                    RRNavigationBar(
                        title = stringResource(StringResourceIds.event_tab_register),
                        onBack = { findNavController().popBackStack() }
                    )
                }
            ) {
                EventRegistrationScreen(registrationViewModel = filterViewModel,   onItemClick = { contentId ->
                    findNavController().navigateByPath(
                        path = "event_detail",
                        args = bundleOf("contentId" to contentId)
                    )
                })
            }
        }
    }


}

/**
 * Chooses what to draw from uiState.viewLoadStatus. SUCCESS shows the tabs and pager, EMPTY shows
 * a no-data view, and ERROR shows an error view whose reload fetches again.
 */
@Composable
fun EventRegistrationScreen(registrationViewModel: RegistrationMainViewModel, onItemClick: (eventId: Long) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uiState by registrationViewModel.uiState.collectAsStateWithLifecycle()
    val contentUiState by registrationViewModel.contentUiState.collectAsStateWithLifecycle()
    // The pager reads the page count through this lambda, so the count follows typeList. For
    // example, 3 loaded tags plus the "all" entry give 4 pages.
    val pagerState = rememberPagerState { uiState.typeList.size }

    // Keyed on Unit, so collection starts once while this composable stays in composition.
    // collectLatest cancels an unfinished handler when a newer action arrives. The loading dialog
    // is only shown or closed when the context is a BaseActivity.
    LaunchedEffect(Unit) {
        registrationViewModel.uiActionFlow.collectLatest { action ->
            when (action) {
                is EventRegistrationUiAction.EventRegistrationToastAction -> {
                    showToast(null, action.msg)
                }
                is EventRegistrationUiAction.EventRegistrationLoadingAction -> {
                    if (action.showLoading) {
                        (context as? BaseActivity)?.showLoadingDialog()
                    } else {
                        (context as? BaseActivity)?.setLoadingDialogFinish()
                    }
                }
            }
        }
    }

    // Runs on first composition and whenever typeList changes, and an empty list triggers a fetch
    // without a toast. Effect keys are compared by equality, so replacing an empty list with
    // another empty list does not relaunch the effect. After a failure, the reload in the error
    // view is what fetches again.
    LaunchedEffect(uiState.typeList) {
        if (uiState.typeList.isEmpty()) {
            registrationViewModel.fetchActivityType(false)
        }
    }

    // Any status other than these three draws nothing here. Loading feedback comes only through
    // the loading dialog action.
    when (uiState.viewLoadStatus) {
        ViewLoadStatus.SUCCESS -> {
            Column() {
                SecondaryScrollableTabRow(
                    pagerState.currentPage,
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 10.dp)
                        .graphicsLayer { alpha = 0.99f }
                        .mask(25.dp, rr_transparency, BlendMode.DstIn),
                    containerColor = rr_transparency,
                    contentColor = rr_grey,
                    edgePadding = 25.dp,
                    indicator = {},
                    divider = {},
                    tabs = {
                        uiState.typeList.forEachIndexed { index, typeData ->
                            RegistrationTag(
                                typeData,
                                index == pagerState.currentPage,
                                index == uiState.typeList.size - 1
                            ) {
                                // Jumps to the page without animation, then records a click event
                                // with the tapped tag text. Both run in the composition's scope,
                                // so leaving the screen cancels them.
                                scope.launch {
                                    pagerState.scrollToPage(index)
                                    CountLyCommonEventBuilder("exclusive campaign", "campaign", "homepage", "campaign:campaignList", "click a filter")
                                        .addSegments("tag", typeData.activityTag)
                                        .build()
                                        .record()
                                }
                            }
                        }
                    }
                )

                // A null tag id is passed as 0. Every page gets the last reported content id and
                // status, so whichever list holds that item can reflect its new state.
                HorizontalPager(state = pagerState, modifier = Modifier.padding(bottom = 34.dp)) { pager ->
                    RegistrationListView(uiState.typeList[pager].activityTagId ?: 0, contentUiState.contentId, contentUiState.activityStatus, onItemClick)
                }
            }
        }

        ViewLoadStatus.EMPTY -> {
            RegistrationListEmpty()
        }

        ViewLoadStatus.ERROR -> {
            // A null exception is replaced by a plain Exception so the view always has one. Reload
            // passes true, so a failed retry also shows a toast.
            ComposeErrorView(modifier = Modifier.fillMaxWidth().padding(top = 120.dp), exception = uiState.exception ?: Exception(),
                reloadCall = {
                    registrationViewModel.fetchActivityType(true)
                }
            )
        }

        else -> {}
    }
}

@Composable
private fun RegistrationListEmpty() {
    // Fills the available space and places the no-data view near the top.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        ComposeEmptyView(
            modifier = Modifier.padding(top = 164.dp),
            title = StringResourceIds.event_register_list_no_data
        )
    }
}

@Composable
private fun RegistrationTag(item: ActivityTagBean, selected: Boolean, last: Boolean, onItemClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(onClick = { onItemClick() }),
        verticalAlignment = Alignment.Top
    ) {
        RRCapsule(text = item.activityTag ?: "",
            selected = selected)
        if (!last) {
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
