/*
 * A fragment shows the user's past terms and policy documents as a list, and tapping a row opens
 * that document in a web view. Once the view exists, the fragment asks the view model to load the
 * history. The composable then follows two LiveData values from that view model: the history list
 * and a load exception. If an exception is set, it shows an error view whose reload button calls
 * the same load method. Otherwise it lists each entry's title and published date.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary

@Route(viewPage = "profile/policy_history")
class TermAndConditionHistoryScreen : ComposeBaseFragment() {
    /**
     * Koin resolves this lazily and scopes it to the fragment, so the state survives configuration
     * changes.
     */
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
        // The row's document URL and title go to the shared web view route under the bundle keys
        // "url" and "title".
        findNavController().navigateByPath(
            path = "app/common_webView",
            args = bundleOf(
                "url" to history.documentUrl,
                "title" to history.documentTitle
            )
        )
    }

    @Composable
    override fun MainContent() {
        TermAndConditionHistory(model = viewModel) { history -> openDocument(history) }
    }

    override val toolBarTitle: String
        get() = getString(StringResourceIds.setting_term_history_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is rebuilt when the user comes back from the web view, so the history is
        // fetched again each time.
        viewModel.getPersonalInfoHistory()
    }


}

@Composable
private fun HistoryRow(modifier: Modifier, history: PersonalInfoHistory) {
    // The caller's modifier comes after fillMaxWidth, so the click area covers the whole row
    // width.
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title or date shows as empty text, so the row still appears and can still be
        // tapped.
        Text(
            text = history.documentTitle ?: "",
            modifier = Modifier.padding(start = 12.dp),
            color = rr_primary,
            style = Body1_Regular
        )

        Text(
            text = history.publishedDate ?: "",
            modifier = Modifier.padding(start = 12.dp),
            color = rr_grey,
            style = Body1_Regular
        )
    }
}

@Composable
fun TermAndConditionHistory(model: TermAndConditionHistoryViewModel, onItemClick: ((PersonalInfoHistory) -> Unit)?) {
    val personInfoHistory by model.personInfoHistory.observeAsState()

    // An error takes priority: while loadException holds a value, the list is not composed, even
    // if history loaded earlier. A Throwable that is not an Exception is wrapped to fit the error
    // view.
    model.loadException.observeAsState().value?.let { ex ->
        ComposeErrorView(
            modifier = Modifier.fillMaxSize(),
            exception = ex as? Exception ?: Exception(ex),
            reloadCall = { model.getPersonalInfoHistory() }
        )
    } ?: LazyColumn(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .padding(top = 24.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Before the first load finishes, the history is null and the list is empty.
        items(personInfoHistory ?: emptyList()) { history ->
            HistoryRow(
                modifier = Modifier.onClick { onItemClick?.invoke(history) },
                history = history
            )
        }
    }
}
