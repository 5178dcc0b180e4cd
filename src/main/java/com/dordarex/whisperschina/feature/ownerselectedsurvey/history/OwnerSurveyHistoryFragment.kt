/*
 * Shows the owner survey history list as a Compose screen inside a fragment and handles its two
 * actions. Tapping an item first logs a tracking event, then opens the detail route with that
 * item's feedbackId. Back pops the navigation stack. The tab name is resolved once through the
 * injected base module and shared by the tracking view and the click event.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.history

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
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.OwnerSurveyHistoryItemBean
import org.koin.android.ext.android.inject
import java.util.Locale

@Route(viewPage = "/owner_selected_survey/history")
class OwnerSurveyHistoryFragment : BaseSecondComposeFragment() {

    /**
     * A new view object is built on each call, so onHistoryItemClick reads its viewName from a
     * fresh instance.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView("concierge", "concierge:ownerSurveyRecord", tabName)
    }

    private val baseModuleImpl: BaseModuleInterface by inject()

    /**
     * Computed on first read and cached, so countlyView and onHistoryItemClick always see the same
     * value.
     */
    val tabName: String by lazy {
        baseModuleImpl.getTabName(this)
    }

    val locale: Locale by lazy {
        baseModuleImpl.getLocal()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose content is set right away, so locale is read when the screen first composes.
        return ComposeView(requireContext()).apply {
            setContent {
                OwnerSurveyHistoryScreen(
                    locale = locale,
                    onItemClick = ::onHistoryItemClick,
                    onNavigateBack = {
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }

    /**
     * isSelfNomination is true only when category equals "self_nominate"; any other value gives false.
     */
    private fun onHistoryItemClick(feedback: OwnerSurveyHistoryItemBean) {
        // Tracking runs before navigation, so the event is logged even if the navigation call then
        // throws.
        OwnerSelectedSurveyCountly.openOwnerSurveyDetail(
            viewName = countlyView().viewName,
            isSelfNomination = feedback.category == "self_nominate",
            tabName = tabName
        )

        // The detail destination must read the argument under the exact key "feedbackId".
        findNavController().navigateByPath(
            path = "/owner_selected_survey/detail",
            args = bundleOf("feedbackId" to feedback.feedbackId)
        )
    }
}
