package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.OSDealerItemUiState
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.SFDealersViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(viewPage = "sales_force_dealers")
class SFDealersFragment : BaseSecondComposeFragment() {

    private var isAfterSales = true
    /**
     * The parameter is read lazily, on first access, so it must come after onCreate has set
     * isAfterSales. An earlier access would always build the after-sales variant.
     */
    val viewModel: SFDealersViewModel by viewModel {
        parametersOf(
            isAfterSales
        )
    }

    /**
     * The view name also becomes the detail page's "entrance" argument and the detail event's
     * source, so renaming it changes both.
     */
    override fun countlyView(): CountlyView {
        return DealerCountLy.dealerSearchView(
            entrance = entrance(),
            name = if (isAfterSales) {
                "OSList"
            } else {
                "showroomList"
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `?: true` fallback applies only when no arguments bundle exists. A bundle without
        // "is_after_sales" gives false, because Bundle.getBoolean defaults to false.
        isAfterSales = arguments?.getBoolean("is_after_sales") ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ShowroomDealersScreen(
                    isAfterSales = isAfterSales,
                    viewModel = viewModel,
                    onBack = {
                        findNavController().popBackStack()
                    },
                    onSearchResultClicked = { item: OSDealerItemUiState ->
                        findNavController().navigateByPath(
                            "sales_force_dealer_detail",
                            bundleOf("dealerNo" to item.dealerNumber,"is_after_sales" to isAfterSales, "entrance" to countlyView().viewName)
                        )
                        // Do count ly here: Enter dealer detail page
                        DealerCountLy.enterDealerDetailEvent(fromSource = countlyView().viewName,
                            dealerName = item.name ?: "",
                            dealerType = if (isAfterSales) {
                                "OSDetail"
                            } else {
                                "showroomDetail"
                            }
                        )


                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // dialog update reaches a dead view.
        viewModel.loading.observe(viewLifecycleOwner) {
            updateLoadingDialog(it)
        }
    }


    /**
     * Outside a BaseActivity the safe cast yields null and no dialog is shown or dismissed.
     */
    private fun updateLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            (activity as? BaseActivity)?.showLoadingDialog()
        } else {
            (activity as? BaseActivity)?.setLoadingDialogFinish()
        }
    }
}
