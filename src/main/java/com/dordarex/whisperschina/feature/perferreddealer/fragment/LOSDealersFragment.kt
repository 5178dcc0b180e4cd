/*
 * Shows a Compose list of dealers for one vehicle and opens a chosen dealer's detail page.
 * onCreate copies the arguments into vin and disableDealerNo, and the Koin view model takes them
 * as parameters when it is first used, so onCreate must run before that. The view model's loading
 * flag drives the host activity's loading dialog, and the page data is queried again each time the
 * view reaches RESUMED. Picking a dealer goes to the detail route with the VIN, dealer number and
 * entrance name, and records a tracking event.
 */
package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.Constant.Companion.DEALER_NO
import com.dordarex.whisperschina.feature.perferreddealer.Constant.Companion.DISABLE_DEALER_NO
import com.dordarex.whisperschina.feature.perferreddealer.Constant.Companion.ENTRANCE
import com.dordarex.whisperschina.feature.perferreddealer.Constant.Companion.VIN
import com.dordarex.whisperschina.feature.perferreddealer.view.OSDealerTagType
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.LOSDealersViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(viewPage = "los_dealers")
class LOSDealersFragment : BaseSecondComposeFragment() {
    /**
     * The parameters are read when the lazy delegate first resolves, which happens in onCreateView
     * or onViewCreated, after onCreate has filled both fields.
     */
    val viewModel by viewModel<LOSDealersViewModel> { parametersOf(vin, disableDealerNo) }
    var vin: String = ""
    private var disableDealerNo: String? = null

    /**
     * Its viewName is also sent as ENTRANCE and as the source of the detail tracking event.
     */
    override fun countlyView(): CountlyView {
        return DealerCountLy.dealerSearchView(entrance(), "OSList")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The literal key matches the VIN constant, and a missing argument leaves vin empty, not
        // null.
        vin = arguments?.getString("vin").orEmpty()
        // Stays null when the argument is absent.
        disableDealerNo = arguments?.getString(DISABLE_DEALER_NO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            OSDealersScreen(viewModel = viewModel, backAction = {
                findNavController().popBackStack()
            }, dealerLevelSelectedAction = {
                findNavController().navigateByPath(
                    "los_dealer_detail",
                    bundleOf(
                        VIN to vin,
                        DEALER_NO to it.dealerNumber,
                        ENTRANCE to countlyView().viewName,
                    )
                )
                DealerCountLy.enterDealerDetailEvent(
                    countlyView().viewName,
                    dealerName = it.name,
                    dealerDetailType = "OSDetail",
                    preferredDealer = it.tag == OSDealerTagType.PREFERRED,
                    dealerLabel = when (it.tag) {
                        OSDealerTagType.PREFERRED -> "preferred"
                        OSDealerTagType.SUGGESTED -> "suggested"
                        OSDealerTagType.LAST_VISITED -> "lastServiceVisit"
                        else -> "blank"
                    }
                )
            })
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the host is not a BaseActivity, loading changes show no dialog.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                (activity as? BaseActivity)?.showLoadingDialog()
            } else {
                (activity as? BaseActivity)?.setLoadingDialogFinish()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs again each time the view lifecycle comes back to RESUMED, such as on return
            // from the detail page, so the list is reloaded.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.queryPageInfo()
            }
        }
    }
}
