/*
 * Drives one step of the CDP flow: it loads the latest terms documents, lets the user tick them,
 * and on submit accepts the terms and then starts activation. Document loading switches the screen
 * between loading, error and content states, with the bottom blur shown only with content. Each
 * terms state from rnrPassedViewModel both redraws the Compose section and sets the agreement flag
 * in cdpViewModel, whose isSubmitEnabled then enables the submit button. A TCAcceptSuccess action
 * leads to cdActivate, and a CDActivating result navigates to CDPNotPassedFragment.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.CDPView
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutCdpRnrPassedBinding
import com.dordarex.whisperschina.databinding.LayoutCdpRnrPassedBottomBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.garage.jointaccount.LmmManager
import com.dordarex.whisperschina.policy.PolicyDetailDialogFragment
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.utils.NetWorkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class RNRPassedFragment : CDPWithECallContactBaseFragment<LayoutCdpRnrPassedBinding>() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so bottomBinding throws a
     * NullPointerException if it is read outside that window.
     */
    private var _bottomBinding: LayoutCdpRnrPassedBottomBinding? = null
    private val bottomBinding: LayoutCdpRnrPassedBottomBinding get() = _bottomBinding!!

    private val rnrPassedViewModel: RNRPassedViewModel by viewModel()
    private var tcDetailDialog: PolicyDetailDialogFragment? = null

    override fun createContentViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutCdpRnrPassedBinding =
        LayoutCdpRnrPassedBinding.inflate(inflater, container, false)

    override fun initECallContactViewBinding() {
        eCallContactBinding = contentViewBinding.eCallContactLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before showBottoms, which reads bottomBinding to attach its root.
        createBottomBinding()
        showBottoms()

        // Ties the composition to the view tree's lifecycle, so it is released when the view is
        // destroyed even though the fragment may live on.
        contentViewBinding.termsComposeView
            .setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // Starts with the terms agreement cleared; it changes only through onTermsStateChanged and
        // term events.
        cdpViewModel.agreeTC(false)

        cdpViewModel.isSubmitEnabled.observe(viewLifecycleOwner, ::onSubmitEnabledChanged)
        rnrPassedViewModel.rnrTermsUiState.observe(viewLifecycleOwner, ::onTermsStateChanged)
        bottomBinding.submitButton.setOnClickListener { onSubmitClicked() }

        observeUiAction(cdpViewModel, ::onCdpActionResult)
        observeUiAction(rnrPassedViewModel, ::onRnrPassedAction)

        // Runs after every observer is registered, so no loading callback or action is missed.
        fetchLatestDocuments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bottomBinding = null
    }

    override fun countlyView(): CountlyView = CDPView.CdpStepTwo()

    private fun createBottomBinding() {
        _bottomBinding = LayoutCdpRnrPassedBottomBinding.inflate(layoutInflater, binding.bottomContainer, false)
    }

    private fun showError() {
        showErrorView(binding.scrollView) { onRetryClicked() }
    }

    private fun showContent() {
        binding.contentContainer.showUi()
    }

    private fun hideContent() {
        binding.contentContainer.hideUi()
    }

    private fun showBottoms() {
        binding.bottomBlur.showUi()

        // Clearing first keeps the container holding exactly this one bottom view.
        binding.bottomContainer.removeAllViews()
        binding.bottomContainer.addView(bottomBinding.root)
    }

    /**
     * Hides content, error view and blur together so only the loading indicator shows.
     */
    private fun onDocumentsLoading() {
        hideContent()
        hideErrorView(binding.scrollView)
        activity?.setLoading()
        binding.bottomBlur.hideUi()
    }

    private fun onDocumentsLoaded() {
        activity?.setLoadingFinished()
        showContent()
        binding.bottomBlur.showUi()
    }

    /**
     * Keeps the blur hidden, since there is no content or button state to cover.
     */
    private fun onDocumentsFailed() {
        activity?.setLoadingFinished()
        showError()

        binding.bottomBlur.hideUi()
    }

    /**
     * When offline it only shows a toast and leaves the error view in place; otherwise it starts a
     * new fetch, which resets the screen to loading.
     */
    private fun onRetryClicked() {
        if (!NetWorkUtils.isConnected(requireContext())) {
            showToast(requireContext(), R.string.network_error_toast)
            return
        }

        fetchLatestDocuments()
    }

    /**
     * Copies allSelected into cdpViewModel before redrawing, so the submit button state follows
     * every new terms state.
     */
    private fun onTermsStateChanged(state: RNRTermsUiState) {
        cdpViewModel.agreeTC(state.allSelected)
        bindTermsContent(state)
    }

    private fun onSubmitEnabledChanged(enabled: Boolean) {
        bottomBinding.submitButton.isEnabled = enabled
    }

    private fun onSubmitClicked() {
        rnrPassedViewModel.multiAcceptTC()
    }

    private fun bindTermsContent(termsState: RNRTermsUiState) {
        // Each call replaces the whole composition with one built from the given state.
        contentViewBinding.termsComposeView.setContent {
            RNRTermsSectionView(
                state = termsState,
                onEvent = {
                    rnrPassedViewModel.onRNRTermsEvent(it)
                    cdpViewModel.agreeTC(rnrPassedViewModel.rnrTermsUiState.value?.allSelected == true)
                },
                onDocumentClick = ::showTCDetailDialog
            )
        }
    }

    private fun onCdpActionResult(action: UiAction) {
        when (action) {
            // The CDP graph is popped inclusively, so back does not return into this flow; the
            // next screen gets the vin and a status of 2.
            CDResult.CDActivating -> {
                with(NavControllerExtension) {
                    findNavController().navigateSafe(
                        R.id.CDPNotPassedFragment,
                        bundleOf("vin" to vin, "cdpStatus" to 2),
                        NavOptions.Builder().setPopUpTo(R.id.nav_cdp, true).build()
                    )
                }
            }

            is CDResult.CDActivateFail -> {
                showToast(requireContext(), action.message)
            }

            else -> Unit
        }
    }

    private fun onRnrPassedAction(action: UiAction) {
        when (action) {
            is RNRPassedViewModel.RNRPassedAction.TCAcceptError -> {
                showToast(requireContext(), action.resource.errorMsg)
            }

            // Acceptance success goes straight on to activation with the current vehicle and its
            // LMM flag; the activity loading indicator wraps the call through onLoading and
            // onComplete.
            RNRPassedViewModel.RNRPassedAction.TCAcceptSuccess -> {
                val vehicleBean = vehicleViewModel.vehicle.value
                val lmmEnabled = LmmManager.lmmEnabled(vehicleBean)
                cdpViewModel.cdActivate(
                    vehicleBean,
                    lmmEnabled,
                    onLoading = { activity?.setLoading() },
                    onComplete = { activity?.setLoadingFinished() }
                )
            }

            else -> Unit
        }
    }

    private fun fetchLatestDocuments() {
        rnrPassedViewModel.fetchLatestDocuments(
            onLoading = ::onDocumentsLoading,
            onSuccess = ::onDocumentsLoaded,
            onError = { onDocumentsFailed() }
        )
    }

    /**
     * At most one terms dialog is shown at a time: a visible earlier one is dismissed, then the
     * new one is stored and shown in the child fragment manager.
     */
    internal fun showTCDetailDialog(document: Document) {
        tcDetailDialog?.takeIf { it.isVisible }?.dismiss()
        val dialog = PolicyDetailDialogFragment().apply {
            arguments = document.detailArgument
        }
        tcDetailDialog = dialog
        dialog.show(childFragmentManager, "tcDetail")
    }
}
