package com.dordarex.whisperschina.feature.recall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "recall_vehicle_health")
class RecallHealthFragment : BaseSecondComposeFragment() {

    internal val viewModel: RecallListViewModel by viewModel()

    private val contactDealerViewModel: RecallContactDealerViewModel by viewModel()

    private var entrance: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "vin" becomes an empty string; without any arguments setVin is never
            // called.
            viewModel.setVin(it.getString("vin") ?: "")
            // Read here so the tracking view and every outgoing "entrance" segment carry the
            // screen that opened this one.
            entrance = it.getString("entrance")
        }
    }

    override fun countlyView(): CountlyView {
        return CountCommonView(
            "recall",
            "recall:vehicleHealth",
            "garage"
        ).addSegments(
            "entrance", entrance
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                // Screens opened from here receive this view's name as their "entrance", not the
                // entrance this screen was opened with.
                RecallHealthScreen(viewModel = viewModel,
                    onBackClick = {
                        findNavController().popBackStack()
                    },
                    onContactDealerClick = {
                        contactDealerViewModel.onContactDealerClick(viewModel.vin)
                    },
                    goRecallListDetail = { recallId ->
                        findNavController().navigateByPath(
                            "recall_detail",
                            bundleOf(
                                "recallId" to recallId,
                                "vin" to viewModel.vin,
                                "entrance" to countlyView().viewName
                            )
                        )
                        RecallCountly.enterToRecallDetailEvent(
                            countlyView().viewName,
                            recallId,
                            viewModel.vin
                        )
                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    private fun setListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // withResumed runs the block once, the first time this view reaches RESUMED, so the
            // list is queried once per view creation rather than on every resume.
            viewLifecycleOwner.lifecycle.withResumed {
                viewModel.queryRecallList()
            }
        }
        // This is a separate launch because the repeatOnLifecycle call above suspends until the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view pauses and restarts on each resume, so the loading
            // dialog only follows uiState while the screen is resumed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // If there is no activity, or it is not a BaseActivity, the loading state is
                    // dropped and no dialog is shown.
                    val parent = activity
                    if (it.loading) {
                        (parent as? BaseActivity)?.showLoadingDialog()
                    } else {
                        (parent as? BaseActivity)?.setLoadingDialogFinish()
                    }
                }
            }
        }
        // Only the toast action is handled; other RecallUiAction values are ignored.
        observeUiAction(viewModel) {
            when (it) {
                is RecallUiAction.RecallExceptionToast -> {
                    showToast(requireContext(), it.toast)
                }

                else -> {}
            }
        }

        observeUiAction(contactDealerViewModel) {
            when (it) {
                is RecallContactDealerViewModel.RecallDetailToDealerUiAction.AfterSalesDealer -> {
                    navigationToSFDealer(it.dealerNo, it.dealerName)
                }

                is RecallContactDealerViewModel.RecallDetailToDealerUiAction.PreferredDealer -> {
                    navigationToLOSDealer(it.dealer)
                }

                is RecallContactDealerViewModel.RecallDetailToDealerUiAction.ContactExceptionToast -> {
                    showToast(requireContext(), it.toast)
                }

                else -> {

                }
            }
        }
        // This drives the same activity loading dialog as the uiState collector, so a false from
        // either source hides it.
        contactDealerViewModel.loading.observe(viewLifecycleOwner) {
            val parent = activity
            if (it) {
                (parent as? BaseActivity)?.showLoadingDialog()
            } else {
                (parent as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
    }

    private fun navigationToSFDealer(dealNo: String?, dealerName: String?) {
        // With no dealer number, open the after-sales dealer list; otherwise open that dealer's
        // detail.
        if (dealNo == null) {
            findNavController().navigateByPath(
                "sales_force_dealers", bundleOf(
                    "is_after_sales" to true,
                    "entrance" to countlyView().viewName,
                )
            )
            DealerCountLy.enterDealerListEvent(countlyView().viewName)
        } else {
            findNavController().navigateByPath(
                "sales_force_dealer_detail", bundleOf(
                    "is_after_sales" to true,
                    "dealerNo" to dealNo,
                    "entrance" to countlyView().viewName
                )
            )
            // A null dealer name is tracked as an empty string.
            DealerCountLy.enterDealerDetailEvent(
                countlyView().viewName, dealerName ?: "", "OSDetail"
            )
        }
    }

    private fun navigationToLOSDealer(myPreferredDealer: LOSDealer?) {
        // The LOS routes need a vin, so with no vin the click does nothing.
        val vin = viewModel.vin ?: return
        // With no preferred dealer, open the LOS dealer list; otherwise open its detail.
        if (myPreferredDealer == null) {
            findNavController().navigateByPath(
                "los_dealers", bundleOf(
                    "vin" to vin, "entrance" to countlyView().viewName
                )
            )
            DealerCountLy.enterDealerListEvent(countlyView().viewName)
        } else {
            findNavController().navigateByPath(
                "los_dealer_detail", bundleOf(
                    "vin" to vin,
                    "dealerNo" to myPreferredDealer.dealerNo,
                    "entrance" to countlyView().viewName
                )
            )
            DealerCountLy.enterDealerDetailEvent(
                countlyView().viewName, myPreferredDealer.name ?: "", "OSDetail", true
            )
        }
    }
}
