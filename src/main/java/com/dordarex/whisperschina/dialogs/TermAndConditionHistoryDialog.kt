/*
 * Shows a full-screen history of term and policy documents. The list is drawn with Compose inside
 * a view-based layout. onViewCreated styles the toolbar and starts loading through
 * TermAndConditionHistoryViewModel. It then hands that view model to the TermAndConditionHistory
 * composable, which renders the list. Picking an entry opens its document in a CommonWebViewDialog
 * nested in this dialog. The toolbar's navigation button closes the dialog.
 */
package com.dordarex.whisperschina.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.example.myjetpackapplication.extensions.titleUppercase
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.databinding.DialogTermConditionHistoryBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.home.profile.settings.terms.history.TermAndConditionHistory
import com.dordarex.whisperschina.home.profile.settings.terms.history.TermAndConditionHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermAndConditionHistoryDialog:BaseDialogFragment() {
    private lateinit var binding: DialogTermConditionHistoryBinding
    private val viewModel :TermAndConditionHistoryViewModel by viewModel()
    override fun countlyView(): CountlyView? {
        return CountCommonView("TCPP", "TCPP:PP History","")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTermConditionHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleUppercase()
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.toolbar.fitStatusBar(requireContext())
        // Loading starts before the content is set. The composable reads its state from the same
        // view model instance.
        viewModel.getPersonalInfoHistory()
        binding.layoutHistory.setContent {
            renderHistoryScreen()
        }
    }
    @Composable
    private fun renderHistoryScreen(){
        TermAndConditionHistory(viewModel, {
            // The chosen item's URL and title reach the web dialog under the argument keys "url"
            // and "title".
            openNewWebView(bundleOf("url" to it.documentUrl, "title" to it.documentTitle))
        })
    }

    private fun openNewWebView(bundle: Bundle){
        CommonWebViewDialog().apply {
            arguments= bundle
        }.run {
            // Using childFragmentManager ties the web dialog to this dialog's lifecycle rather
            // than the host activity's.
            if (!isAdded) this.show(this@TermAndConditionHistoryDialog.childFragmentManager, "commonWebViewDialog")
        }
    }
    private fun onNavigationClick(v:View?){
        dismiss()
    }
    companion object{
        const val DialogTag = "termAndConditionHistoryDialog"
        const val HISTORY_PATH = "rr://connected/policy/history"
    }
}
