/*
 * Shows the user guide list as a Compose screen inside a fragment and tracks navigation from it in
 * Countly. UserGuideScreen asks UserGuideViewModel for the guides, mirrors its loading flag in the
 * activity's loading dialog, shows error toasts, and renders an error, empty or list view from
 * uiState. A tapped row gets its group name added to its deep link and is passed back to the
 * fragment, which opens it through BaseModuleInterface and then records a Countly event for
 * content-detail and tutorial-list paths.
 */
package com.dordarex.whisperschina.feature.userguide

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.route_annotation.Route

import org.koin.android.ext.android.inject
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.table.RRTableArrow
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import org.koin.compose.viewmodel.koinViewModel

@Route(viewPage = "userguide/list")
class UserGuideFragment : BaseSecondComposeFragment() {

    /**
     * Resolved lazily by Koin on first use; it both opens the tapped links and supplies the user
     * layer for tracking.
     */
    private val baseModuleImpl: BaseModuleInterface by inject()

    /**
     * The entrance segment comes from the fragment argument of that name, or an empty string when
     * it is missing.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "garage", "garage:user guide list", "garage"
        ).addSegments(
            "entrance",
            arguments?.getString("entrance") ?: ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The link is opened first for every path; the tracking switch afterwards only
                // adds an event, and paths other than the two listed are opened without one.
                UserGuideScreen(
                    onBack = {
                        this@UserGuideFragment.findNavController().popBackStack()
                    }, onItemClick = {
                        baseModuleImpl.openAction(this@UserGuideFragment, it)

                        val uri = Uri.parse(it)

                        when (uri.path) {
                            "/content/detail" -> {
                                countLyGotoContentDetail(uri)
                            }
                            "/media/tutorialList" -> {
                                countLyGotoUserGuide(uri)
                            }
                            else -> {
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * countly event track
     */
    private fun countLyGotoContentDetail(uri: Uri) {
        // Null when the link has no contentId parameter; it is passed to the segment as is.
        val contentId =
            uri.getQueryParameter("contentId")

        // viewName is read from a freshly built countlyView, so it matches the screen view name.
        CountLyCommonEventBuilder(
            eventName = "content detail",
            featureGroup = "content",
            tabName = "homepage",
            viewName = countlyView().viewName,
            eventEffect = "content detail started"
        ).addSegments("userLayer", baseModuleImpl.getLayer())
            .addSegments("entrance", "userGuideList")
            .addSegments("contentId", contentId)
            .build().record()
    }

    private fun countLyGotoUserGuide(uri: Uri) {
        // The link's category parameter becomes the videoGroup segment, null if absent.
        val videoGroup =
            uri.getQueryParameter("category")

        CountLyCommonEventBuilder(
            eventName = "tutorial video",
            featureGroup = "garage",
            tabName = "garage",
            viewName = countlyView().viewName,
            eventEffect = "enter tutorial list"
        ).addSegments("entrance", "User guide list")
            .addSegments("videoGroup", videoGroup).apply {
                // Builds and records the event once, the same as chaining build().record().
                build().record()
            }
    }
}

@Composable
fun UserGuideScreen(
    model: UserGuideViewModel = koinViewModel(),
    onBack: () -> Unit,
    onItemClick: (path: String) -> Unit
) {

    val context = LocalContext.current

    // Keyed on Unit, so this collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(key1 = Unit) {
        model.loading.collect {
            // Only a BaseActivity context can show the dialog; any other context skips both calls.
            if (it) {
                (context as? BaseActivity)?.showLoadingDialog()
            } else {
                (context as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
    }

    LaunchedEffect(key1 = Unit) {
        // Starts the first load before collecting UI actions; the reload button later calls
        // queryGuides(true).
        model.queryGuides()
        model.uiActionFlow.collect { action ->
            when (action) {
                is GlobalUiAction.ShowErrorToast -> {
                    // Only error toasts are handled here; any other action does nothing.
                    context.showToast(action.message)
                }
            }
        }
    }

    // Collected with lifecycle awareness, so updates stop while the lifecycle is below STARTED,
    // and each new state recomposes the body.
    val state by model.uiState.collectAsStateWithLifecycle()

    RRScaffold(
        topBar = {
            RRNavigationBar(
                stringResource(id = R.string.user_guide_title),
                onBack = onBack
            )
        },
    ) {
        // IDLE and any other status not listed draw nothing inside the scaffold.
        when (state.viewState) {
            ViewLoadStatus.ERROR -> {
                // A null exception is replaced with a plain Exception so the error view always
                // receives one.
                ComposeErrorView(
                    exception = state.exception ?: Exception(),
                    reloadCall = {
                        model.queryGuides(true)
                    }, modifier = Modifier.fillMaxSize()
                )
            }

            ViewLoadStatus.EMPTY -> {
                ComposeEmptyView(modifier = Modifier.fillMaxSize())
            }

            ViewLoadStatus.SUCCESS -> {
                LazyColumn(modifier = Modifier.padding(top = 16.dp).padding(horizontal = 40.dp)) {
                    val userGuides = state.items
                    items(userGuides) { userGuide ->
                        val tableModifier = Modifier
                            .height(70.dp)
                            .clickable {
                                // Pass the group name along with the guide's deep link
                                val deepLink = Uri.parse(userGuide.actionPath)
                                // For example, an actionPath of /media/tutorialList?category=a
                                // with group Manual becomes
                                // /media/tutorialList?category=a&userGuideGroupName=Manual.
                                val uri =
                                    deepLink.buildUpon().apply {
                                        // Without a group name the parameter is left out, so the
                                        // tutorial list shows its own title.
                                        userGuide.userGuideGroupName?.let {
                                            appendQueryParameter("userGuideGroupName", it)
                                        }
                                    }.build()
                                // The fragment's handler receives the full string, both to open it
                                // and to read its path for tracking.
                                onItemClick(uri.toString())
                            }

                        // A row with no group name shows an empty title but still opens its link.
                        RRTableArrow(
                            title = userGuide.userGuideGroupName ?: "",
                            titleStyle = Title3_Regular.copy(color = rr_lightGrey),
                            modifier = tableModifier
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
