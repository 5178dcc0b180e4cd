/*
 * Adds a secondary account on top of a base fragment, with a step for accepting terms documents.
 * When the view is created it asks the view model for the latest documents, and each non-null
 * result shows the content and builds clickable checkbox text that opens policy details. A single
 * action observer turns view model events into loading, an error view with retry, toasts, a
 * failure dialog, or navigating back after a successful invite. The send step is overridden to
 * call the view model's document acceptance.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.policy.PolicyDetailDialogFragment
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.Document
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds

@Route(viewPage = "joint/addSecondaryAccount")
class AddSecondaryAccountFragment : BaseAddSecondaryAccountFragment() {

    companion object {
        /**
         * Builds the argument bundle by passing the same four values to the base fragment's
         * builder.
         */
        fun toAddSecondaryAccount(
            vin: String,
            modelName: String?,
            modelCode: String?,
            maxInvitationCount: Int?
        ): Bundle {
            return BaseAddSecondaryAccountFragment.toAddSecondaryAccount(
                vin,
                modelName,
                modelCode,
                maxInvitationCount
            )
        }
    }

    override fun initView() {
        super.initView()
        binding.clLmmTc.showUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the documents on each view creation; results come back through latestDocuments
        // and the actions observed in addListener.
        viewModel.fetchLatestDocuments()
    }

    override fun addListener() {
        super.addListener()
        viewModel.latestDocuments.observe(viewLifecycleOwner) {
            // Loading is cleared on every emission, even a null one, but only a non-null document
            // list shows the content and rebuilds the text.
            activity?.setLoadingFinished()
            it?.documents?.let { documents ->
                hideErrorView(binding.errorView)
                binding.llContent.showUi()
                buildTCSpannableString(documents)
            }
        }
        binding.acceptCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.checkBoxSelected = isChecked
            CountLyCommonEventBuilder(
                "Send invitation", "lmm", "garage", "lmm:inviteCoUser",
                "Check_uncheck main user TC"
            ).addSegments("Operation", if (isChecked) "Check" else "Uncheck").build().record()
        }
        observeUiAction(viewModel) {
            // Loading is cleared before every action, so ShowLoading turns it straight back on and
            // all other actions leave it off.
            activity?.setLoadingFinished()
            when (it) {
                is AddSecondaryAccountAction.ShowLoading -> {
                    activity?.setLoading()
                }

                is AddSecondaryAccountAction.LatestDocumentsFail -> {
                    // The retry fetches the documents again, and the content stays hidden until a
                    // later emission shows it.
                    showErrorView(binding.errorView) {
                        viewModel.fetchLatestDocuments()
                    }
                    binding.llContent.hideUi()
                }

                is AddSecondaryAccountAction.LatestDocumentsAcceptFail -> {
                    context.showToast(it.msg)
                }

                is ManagerAccountUIAction.InviteSuccess -> {
                    context.showToast(StringResourceIds.lmm_user_management_send_invitation_success_toast)
                    findNavController().navigateUp()
                }

                is ManagerAccountUIAction.InviteFail -> {
                    context.showToast(it.msg)
                }

                is ManagerAccountUIAction.InviteFailDialog -> {
                    showFailDialog(it.data)
                }
            }
        }
    }

    private fun buildTCSpannableString(documents: List<Document>) {
        // Each document link tap passes that document to the detail dialog.
        val documentSpannable = buildTCSpannable(requireContext(), documents) {
            showPolicyDetailFragment(it)
        }
        // Without LinkMovementMethod the clickable spans in the text would not react to taps.
        binding.checkboxContent.movementMethod = LinkMovementMethod.getInstance()
        binding.checkboxContent.setHintTextColor(ResourcesCompat.getColor(resources, ColorRes.transparency, null))
        // A transparent highlight keeps a tapped link from being painted with a background.
        binding.checkboxContent.setHighlightColor(
            ResourcesCompat.getColor(
                resources,
                ColorRes.transparency,
                null
            )
        )
        binding.checkboxContent.text = documentSpannable
        // The checkbox appears only once the terms text is in place.
        binding.acceptCheckBox.showUi()
    }

    private fun showPolicyDetailFragment(document: Document) {
        val policyDetailFragment = PolicyDetailDialogFragment()
        policyDetailFragment.arguments = document.detailArgument
        // The tag check stops a second dialog from stacking on repeated taps; showNow commits at
        // once, so the tag is found on the next tap.
        if (childFragmentManager.findFragmentByTag("policyDetailDialogFragment") != null) return
        policyDetailFragment.showNow(childFragmentManager, "policyDetailDialogFragment")
    }

    override fun acceptDocumentAndSendRequest() {
        viewModel.acceptDocuments()
    }
}
