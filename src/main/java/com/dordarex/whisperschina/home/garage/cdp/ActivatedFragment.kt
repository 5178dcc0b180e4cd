/*
 * Shows the emergency-call contact section and a bottom button bar, both driven by the shared
 * cdpViewModel. onCreate reads the co-user flag and, for non co-users, starts the contact fetch.
 * onViewCreated hides or shows the contact section, fills the bottom container with its own bar,
 * and wires the buttons to view model calls. It then observes contact presence, edit mode and
 * one-off results to toggle views. The bar's binding exists only from onViewCreated until
 * onDestroyView.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.CDPView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutCdpActivatedBinding
import com.dordarex.whisperschina.databinding.LayoutCdpActivatedBottomBinding
import com.dordarex.whisperschina.datatracking.CountlyView

class ActivatedFragment : CDPWithECallContactBaseFragment<LayoutCdpActivatedBinding>() {

    /**
     * Non-null only from createBottomBinding until onDestroyView; reading bottomBinding outside
     * that window throws.
     */
    private var _bottomBinding: LayoutCdpActivatedBottomBinding? = null
    private val bottomBinding get() = _bottomBinding!!

    /**
     * Stays false when there are no arguments or the key is absent.
     */
    private var isCoUser = false

    override fun countlyView(): CountlyView {
        return CDPView.CDDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isCoUser = it.getBoolean("isCoUser", false)
        }

        // Placed in onCreate so the fetch runs once per fragment instance, not again each time the
        // view is recreated.
        if (!isCoUser) {
            cdpViewModel.fetchECallContactList()
        }
    }

    override fun createContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutCdpActivatedBinding {
        return LayoutCdpActivatedBinding.inflate(
            inflater, container, false
        )
    }

    /**
     * Hands the contact layout included in the content view to the base class as its contact
     * binding.
     */
    override fun initECallContactViewBinding() {
        eCallContactBinding = contentViewBinding.eCallContactLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isCoUser) {
            contentViewBinding.eCallContactLayout.root.hideUi()
        } else {
            contentViewBinding.eCallContactLayout.root.showUi()
        }

        // Must run before the listeners and observers below, since they all read bottomBinding.
        createBottomBinding()

        bottomBinding.modifyContactBtn.setOnClickListener {
            cdpViewModel.updateEditMode(true)
        }

        // Loading callbacks drive the activity's spinner; success or failure arrives later as an
        // ECallContactsUpdated or ECallContactsUpdateFail action.
        bottomBinding.submitBtn.setOnClickListener {
            cdpViewModel.updateECallContactList(
                onLoading = { activity?.setLoading() },
                onComplete = { activity?.setLoadingFinished() }
            )
        }

        // Leaving edit mode alone would keep unsaved changes, so pending contact edits are also
        // discarded.
        bottomBinding.cancelBtn.setOnClickListener {
            cdpViewModel.updateEditMode(false)
            cdpViewModel.cancelEditECallContacts()
        }

        // With no contacts, submit is disabled and the whole bar is hidden.
        cdpViewModel.hasContacts.observe(viewLifecycleOwner) { hasData ->
            bottomBinding.submitBtn.isEnabled = hasData
            if (hasData) {
                bottomBinding.bottomBtnLayout.showUi()
            } else {
                bottomBinding.bottomBtnLayout.hideUi()
            }
        }

        // Edit mode swaps the modify button for the submit/cancel row, reveals the add button and
        // lets the adapter edit rows.
        cdpViewModel.isInEditMode.observe(viewLifecycleOwner) { isInEditMode ->
            if (isInEditMode) {
                bottomBinding.modifyContactBtn.hideUi()
                bottomBinding.submitBtnsLayout.showUi()
                contentViewBinding.eCallContactLayout.addContactBtn.showUi()
                eCallAdapter.isEditable = true
            } else {
                bottomBinding.modifyContactBtn.showUi()
                bottomBinding.submitBtnsLayout.hideUi()
                contentViewBinding.eCallContactLayout.addContactBtn.hideUi()
                eCallAdapter.isEditable = false
            }
        }

        observeUiAction(cdpViewModel) { action ->
            when (action) {
                CDResult.ECallContactsLoading -> {
                    showLoading()
                }

                CDResult.ECallContactsLoadCompleted -> {
                    hideLoading()
                }

                is CDResult.ECallContactsLoadError -> {
                    hideLoading()
                    requireContext().showToast(action.message)
                    // Show error
                }

                // Turning edit mode off here makes the isInEditMode observer restore the read-only
                // layout.
                CDResult.ECallContactsUpdated -> {
                    cdpViewModel.updateEditMode(false)
                    requireContext().showToast(R.string.ecall_contact_updated_success)
                }

                is CDResult.ECallContactsUpdateFail -> {
                    // Edit mode is left on, so the user's changes remain for another attempt.
                    requireContext().showToast(action.message)
                }
            }
        }
    }

    private fun createBottomBinding() {
        _bottomBinding =
            LayoutCdpActivatedBottomBinding.inflate(layoutInflater, binding.cdBottomContainer, false)
        // Clears any earlier child so a recreated view does not stack a second bar.
        binding.cdBottomContainer.removeAllViews()
        binding.cdBottomContainer.addView(bottomBinding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the bar binding together with the destroyed view so it is not held past the view's
        // life.
        _bottomBinding = null
    }

    /**
     * Counterpart of showLoading; shows the section and bar again whatever hasContacts last
     * reported.
     */
    private fun hideLoading() {
        activity?.setLoadingFinished()
        contentViewBinding.eCallContactLayout.root.showUi()
        bottomBinding.bottomBtnLayout.showUi()
    }

    private fun showLoading() {
        activity?.setLoading()
        contentViewBinding.eCallContactLayout.root.hideUi()
        bottomBinding.bottomBtnLayout.hideUi()
    }
}
