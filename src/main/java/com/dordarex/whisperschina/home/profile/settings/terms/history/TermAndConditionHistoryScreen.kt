package com.dordarex.whisperschina.home.profile.settings.terms.history

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.compose.components.ComposeBaseFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.PersonalInfoHistory
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds

@Route(viewPage = "profile/policy_history")
class TermAndConditionHistoryScreen : ComposeBaseFragment() {
    private val viewModel: TermAndConditionHistoryViewModel by viewModel()

    override fun countlyView(): CountlyView {
        return CountCommonView(
            "TCPP",
            "TCPP:PP History",
            ""
        )
    }

    // To open Terms and Condition or Privacy Policy document in web view by url
    private fun openDocument(history: PersonalInfoHistory) {
        // The web view route gets the document's address under "url" and its heading under
        // "title".
        findNavController().navigateByPath(
            pathUrl = "app/common_webView",
            args = bundleOf(
                "url" to history.documentUrl,
                "title" to history.documentTitle
            )
        )
    }

    @Composable
    override fun MainContent() {
        // Tapping a history entry opens that entry's document.
        TermAndConditionHistory(viewModel = viewModel) { history -> openDocument(history) }
    }

    override fun getToolBarTitle(): String {
        return getString(StringResourceIds.setting_term_history_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super and again each time the view is recreated, such as on returning from
        // the web view, so the history is fetched anew each time.
        viewModel.getPersonalInfoHistory()
    }


}
