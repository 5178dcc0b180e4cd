/*
 * Shows a dialog that lists required terms documents grouped by feature and lets the user check
 * them and accept or decline. The document groups come from the fragment arguments, or the view
 * model loads them when none are passed. The fragment observes four view model LiveData values
 * (button status, accept ability, groups and selected feature names) and redraws the OK button and
 * the list from them. Checkbox changes go to the view model, acceptance comes back as a UiAction,
 * and every close path runs onClose. Each step records an analytics event through the same
 * builder.
 */
package com.dordarex.whisperschina.home.garage.tc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordarex.whisperschina.common.countly.TCPPView
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.databinding.DialogVehicleConnectedTcBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCViewModel.OKButtonStatus
import com.dordarex.whisperschina.policy.PolicyDetailDialogFragment
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds7

class ConnectedTCDialogFragment : BaseDialogFragment() {

    private val connectedViewModel: ConnectedTCViewModel by viewModel()
    /**
     * Set by the caller; invoked on every close path: back, cancel button and close icon.
     */
    var onCancel: (() -> Unit)? = null
    /**
     * Invoked only when the view model reports TCAcceptSuccess, just before the dialog dismisses
     * itself.
     */
    var onAcceptSuccess: (() -> Unit)? = null
    private lateinit var binding: DialogVehicleConnectedTcBinding

    private var tcDetailDialog: PolicyDetailDialogFragment? = null
    /**
     * Filled from the "groups" argument in onCreate; a non-empty list skips loading in
     * onViewCreated.
     */
    private var groups: ArrayList<LatestDocumentWithFeatureName>? = null
    private var returnToLastSelectedTabWhenClosing = false
    private val adapter = ConnectedTCAdapter()

    /**
     * Back goes through onClose as well, so onCancel and the declined event fire just as for the
     * buttons.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onClose()
    }

    private fun dismissSafely() {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.root as View).fitStatusBar(requireContext())

        observeUiAction(connectedViewModel) { handleUiAction(it) }
        binding.okBtn.setOnClickListener(::onOkButtonClick)
        binding.cancelBtn.setOnClickListener(::onCancelClicked)
        binding.imageClose.setOnClickListener(::onCloseClicked)
        adapter.onItemCheckedChange = ::onItemCheckedChange
        adapter.onItemClick = ::onItemClick
        binding.rlPolicyList.adapter = adapter
        binding.rlPolicyList.layoutManager = LinearLayoutManager(context)

        connectedViewModel.okButtonStatus.observe(viewLifecycleOwner, ::updateOkButton)
        connectedViewModel.canAccept.observe(viewLifecycleOwner, ::onCanAcceptChanged)
        connectedViewModel.requiredAcceptGroups.observe(viewLifecycleOwner, ::onRequiredGroupsChanged)
        connectedViewModel.selectedFeatureNames.observe(viewLifecycleOwner, ::onSelectedFeatureNamesChanged)

        // The local copy lets the mutable property smart-cast to non-null after the isNullOrEmpty
        // check.
        val groups = groups
        if (!groups.isNullOrEmpty()) {
            connectedViewModel.updateGroups(groups)
        } else {
            connectedViewModel.requiredAccept()
        }

    }

    private fun onOkButtonClick(view: View) {
        // The button's meaning follows the status: Success accepts, Error reloads, and a loading
        // or null status ignores the tap.
        when(connectedViewModel.okButtonStatus.value) {
            OKButtonStatus.Success -> {
                // Checked again here because the button's enabled state can briefly lag behind
                // canAccept.
                if (connectedViewModel.canAccept.value == true) {
                    connectedViewModel.acceptTC()
                }
            }
            OKButtonStatus.Error -> {
                connectedViewModel.requiredAccept()
            }
            else -> { /* do nothing when loading */ }
        }
    }

    private fun onCancelClicked(view: View) {
        onClose()
    }

    private fun onCloseClicked(view: View) {
        onClose()
    }

    private fun onItemCheckedChange(doc: LatestDocumentWithFeatureName, checked: Boolean) {

        // Documents with a blank feature name are never passed on, so they cannot change the
        // selection.
        if (doc.featureName.isNotBlank()) {
            connectedViewModel.onDocumentChecked(doc.featureName, checked)
        }

    }

    private fun onItemClick(position: Int, doc: Document) {
        showTCDetailDialog(doc)
    }

    private fun onClose() {
        // Only when the "returnToLastSelectedTabWhenClosing" argument was true and the host is a
        // HomeActivity; otherwise nothing changes tabs.
        if (returnToLastSelectedTabWhenClosing) {
            (activity as? HomeActivity)?.backToLastSelectedTab()
        }
        onCancel?.invoke()

        // Posted to the root view's queue so the dismiss runs after the current click or back
        // handling ends; the state-loss variant avoids an exception if state was already saved.
        binding.root.post { dismissSafely() }

        connectedEventBuilder("connected TCPP declined")
            .build()
            .record()

    }

    private fun updateOkButton(status: OKButtonStatus?) {
        when(status) {
            OKButtonStatus.Success -> {
                binding.okBtn.setText(StringResourceIds7.connected_term_condition_popup_accept)
                // A null canAccept counts as false, so accept stays disabled until the view model
                // sets it true.
                binding.okBtn.isEnabled = connectedViewModel.canAccept.value == true
            }
            OKButtonStatus.Error -> {
                binding.okBtn.setText(StringResourceIds7.re_load)
                // Error keeps the button enabled so the user can tap it to reload.
                binding.okBtn.isEnabled = true
            }
            else -> {
                binding.okBtn.setText(StringResourceIds7.loading)
                binding.okBtn.isEnabled = false
            }
        }
    }

    private fun onCanAcceptChanged(canAccept: Boolean) {
        // canAccept only drives the button while in Success; in Error it must stay enabled for
        // reload, and while loading it stays disabled.
        if (connectedViewModel.okButtonStatus.value == OKButtonStatus.Success) {
            binding.okBtn.isEnabled = canAccept
        }
    }

    private fun onSelectedFeatureNamesChanged(@Suppress("UNUSED_PARAMETER") names: Set<String>) {
        renderPolicyList()
    }

    private fun onRequiredGroupsChanged(@Suppress("UNUSED_PARAMETER") groups: ArrayList<LatestDocumentWithFeatureName>) {
        renderPolicyList()
    }

    private fun renderPolicyList() {
        // Both the groups and selection observers end here, so the list is rebuilt from the latest
        // pair; a missing value becomes empty.
        val groups = connectedViewModel.requiredAcceptGroups.value ?: arrayListOf()
        val selectedFeatureNames = connectedViewModel.selectedFeatureNames.value ?: setOf()
        adapter.setData(groups, selectedFeatureNames)
    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            // Success hands control back to the caller, closes the dialog and records the accepted
            // event with a true event type.
            ConnectedTCViewModel.TCAction.TCAcceptSuccess -> {
                onAcceptSuccess?.invoke()
                dismiss()

                connectedEventBuilder("connected TCPP accepted")
                    .setEventType(true)
                    .build()
                    .record()
            }
            is ConnectedTCViewModel.TCAction.TCAcceptError -> {
                // On error the dialog stays open for another try; the same event name is recorded
                // with a false type and the error code.
                showToast(requireContext(), action.resource.errorMsg)

                connectedEventBuilder("connected TCPP accepted")
                    .setEventType(false)
                    .setErrorID(action.resource.errorCode().toString())
                    .build()
                    .record()
            }
        }
    }

    private fun inflateBinding() =
        DialogVehicleConnectedTcBinding.inflate(this.layoutInflater)

    private fun showTCDetailDialog(document: Document) {
        // A still visible earlier detail dialog is dismissed first, so at most one detail dialog
        // is showing at a time.
        tcDetailDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        tcDetailDialog = PolicyDetailDialogFragment().apply {
            // The detail dialog reads the document from these two argument keys.
            arguments = bundleOf(
                "url" to document.url,
                "title" to document.title,
            )
            show(childFragmentManager, "tcDetail")
        }

        connectedEventBuilder("connected TCPP detail started")
            .build()
            .record()
    }

    private fun connectedEventBuilder(eventEffect: String): CountLyCommonEventBuilder{
        // Every event shares the name, feature group, tab and view name; only the effect string
        // differs between calls.
        return CountLyCommonEventBuilder(
            eventName = "connected TCPP",
            featureGroup = "TCPP",
            tabName = "garage",
            viewName = countlyView().viewName,
            eventEffect = eventEffect
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new view each time one is asked for: shown from a page's child fragments, the dialog gets
        // its view again when the page's view is made again, and the last one still sits in the old window.
        binding = inflateBinding()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No "groups" argument gives null, which makes onViewCreated ask the view model to load
        // the list.
        groups = arguments?.getParcelableArrayList("groups")
        returnToLastSelectedTabWhenClosing =
            arguments?.getBoolean("returnToLastSelectedTabWhenClosing", false) ?: false
    }



    override fun countlyView(): CountlyView {
        return TCPPView.ConnectedPopup()
    }
}
