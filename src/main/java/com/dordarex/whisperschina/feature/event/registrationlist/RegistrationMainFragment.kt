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

@Route(
    viewPage = "event_main"
)
class RegistrationMainFragment : BaseSecondComposeFragment() {
    override fun countlyView(): CountlyView {
        return CountCommonView("campaign", "campaign:registrationListPage","homepage")
    }

    /**
     * The localized "all" label is resolved here because the view model has no context. It is read
     * lazily, once the fragment is attached.
     */
    private val filterViewModel by viewModel<RegistrationMainViewModel>(
        parameters = { parametersOf(getString(StringResourceIds.event_activity_type_all)) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results under this key carry "contentId" and "activityStatus". A missing "contentId"
        // reads as 0.
        setFragmentResultListener ("event_status_changed_event_main") { requestKey, bundle ->
            val contentId = bundle.getLong("contentId")
            // From API 33 the typed getSerializable is used. Older versions fall back to the
            // deprecated call with a safe cast, so a missing or mistyped value becomes null rather
            // than throwing.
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
                        leftClickListener = { findNavController().popBackStack() }
                    )
                }
            ) {
                // The tapped item's id is passed under "contentId", the same key the status result
                // above uses.
                EventRegistrationScreen(viewModel = filterViewModel,   onNavigate = { contentId ->
                    findNavController().navigateByPath(
                        fullPath = "event_detail",
                        arguments = bundleOf("contentId" to contentId)
                    )
                })
            }
        }
    }


}
