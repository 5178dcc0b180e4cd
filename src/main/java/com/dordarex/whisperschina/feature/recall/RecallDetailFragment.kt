package com.dordarex.whisperschina.feature.recall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "recall_detail")
class RecallDetailFragment : BaseSecondComposeFragment() {
    companion object {
        /**
         * Passed as the "entrance" to every dealer screen and used as the tracking view name.
         */
        const val VIEW_NAME = "recall:recallDetail"
    }

    val viewModel: RecallDetailViewModel by viewModel()

    private val contactDealerViewModel: RecallContactDealerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // Missing arguments become empty strings, so later reads see "" rather than null when
            // arguments exist.
            viewModel.vin = it.getString("vin") ?: ""
            viewModel.recallId = it.getString("recallId") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RecallDetailScreen(
                    viewModel,
                    { findNavController().popBackStack() },
                    { contactDealerViewModel.onContactDealerClick(viewModel.vin) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    private fun setListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // withResumed runs the query once, when the view first reaches RESUMED; returning to
            // this screen later does not query again.
            viewLifecycleOwner.lifecycle.withResumed {
                viewModel.queryRecallDetail()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below RESUMED and restarts on each resume, so the loading dialog is
            // only toggled while this screen is in front.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { // 每次 State 出现，都会执行这个方法块
                    // This collector and the contact-dealer loading observer drive the same
                    // activity dialog, so whichever reports last decides whether it shows. Hosts
                    // that are not a BaseActivity show no dialog.
                    if (it.loading) {
                        (activity as? BaseActivity)?.showLoadingDialog()
                    } else {
                        (activity as? BaseActivity)?.setLoadingDialogFinish()
                    }
                }
            }
        }
        observeUiAction(viewModel, ::handleRecallAction)

        observeUiAction(contactDealerViewModel, ::handleContactDealerAction)
        contactDealerViewModel.loading.observe(viewLifecycleOwner) { updateLoadingDialog(it) }
    }

    private fun handleContactDealerAction(action: UiAction) {
        when (action) {
            is RecallContactDealerViewModel.RecallDetailToDealerUiAction.PreferredDealer -> navigationToLOSDealer(action.dealer)
            is RecallContactDealerViewModel.RecallDetailToDealerUiAction.AfterSalesDealer -> navigationToSFDealer(action.dealerNo, action.dealerName)
            is RecallContactDealerViewModel.RecallDetailToDealerUiAction.ContactExceptionToast -> showToast(requireContext(), action.toast)
        }
    }

    private fun navigationToLOSDealer(dealer: LOSDealer?) {
        // Nothing is navigated or tracked while vin is null; an empty vin still navigates.
        viewModel.vin?.let { vin ->
            if (dealer == null) {
                findNavController().navigateByPath(
                    "los_dealers",
                    bundleOf(
                        "vin" to vin,
                        "entrance" to VIEW_NAME
                    )
                )
                DealerCountLy.enterDealerListEvent(VIEW_NAME)
            } else {
                findNavController().navigateByPath(
                    "los_dealer_detail",
                    bundleOf(
                        "vin" to vin,
                        "dealerNo" to dealer.dealerNo,
                        "entrance" to VIEW_NAME
                    )
                )
                val dealerName = dealer.name
                // A missing dealer name is tracked as an empty string.
                DealerCountLy.enterDealerDetailEvent(VIEW_NAME, dealerName ?: "", "OSDetail", true)
            }
        }
    }

    private fun navigationToSFDealer(dealerNo: String?, dealerName: String?) {
        // With no dealer number, open the after-sales dealer list instead of a detail page.
        if (dealerNo == null) {
            findNavController().navigateByPath(
                "sales_force_dealers",
                bundleOf(
                    "is_after_sales" to true,
                    "entrance" to VIEW_NAME
                )
            )
            DealerCountLy.enterDealerListEvent(VIEW_NAME)
        } else {
            findNavController().navigateByPath(
                "sales_force_dealer_detail",
                bundleOf(
                    "is_after_sales" to true,
                    "dealerNo" to dealerNo,
                    "entrance" to VIEW_NAME
                )
            )
            DealerCountLy.enterDealerDetailEvent(VIEW_NAME, dealerName ?: "", "OSDetail")
        }
    }

    private fun handleRecallAction(action: UiAction) {
        when (action) {
            is RecallUiAction.RecallExceptionToast -> showToast(requireContext(), action.toast)
            is RecallDetailViewModel.RecallDetailUiAction.Success -> {
                // Records one view event per Success action, tagged with this screen's entrance
                // and the recall id read from the view model.
                CountCommonView("recall", VIEW_NAME, "garage")
                    .addSegments("entrance", entrance())
                    .addSegments("modelName", action.modelName)
                    .addSegments("modelCode", action.modeCode)
                    .addSegments("recallId", viewModel.recallId)
                    .record()
            }
        }
    }

    private fun updateLoadingDialog(loading: Boolean) {
        if (loading) {
            (activity as? BaseActivity)?.showLoadingDialog()
        } else {
            (activity as? BaseActivity)?.setLoadingDialogFinish()
        }
    }
}
