package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerSetViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.StringResourceIds4

@Route(viewPage = "preferredDealerSet")
class PreferredDealerSetFragment : BaseSecondComposeFragment() {

    /**
     * Parameters are read only when the ViewModel is first created, so vin and dealerNo must
     * already be filled from arguments (onCreate) before anything touches viewModel. Any earlier
     * access would pass empty strings.
     */
    val viewModel: PreferredDealerSetViewModel by viewModel {
        parametersOf(
            vin,
            dealerNo
        )
    }

    private val moduleInterface: IPreferredDealerModule by inject()

    var vin = ""
    var dealerNo = ""

    override fun countlyView(): CountlyView {
        return DealerCountLy.setPreferredDealerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, never null, matching the constructor
        // parameters.
        vin = arguments?.getString("vin") ?: ""
        dealerNo = arguments?.getString("dealerNo") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PreferredDealerSetScreen(viewModel) {
                    // The screen's back callback only pops one destination, unlike success, which
                    // returns to the preferred-dealer entrance.
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed once the view exists, since handlers call requireContext() and navigate.
        subscribeUiAction()
    }

    private fun subscribeUiAction() {
        observeUiAction(viewModel) {
            when (it) {
                is PreferredDealerSetViewModel.PreferredDealerSetUiAction.Success -> {
                    requireContext().showToast(getString(StringResourceIds4.preferred_dealer_set_success))
                    moduleInterface.backToPreferredDealerEntrance(this)
                }

                is PreferredDealerSetViewModel.PreferredDealerSetUiAction.Fail -> {
                    // Failure only shows a toast and stays on this screen.
                    requireContext().showToast(getString(StringResourceIds4.preferred_dealer_set_fail))
                }
            }
        }
    }
}
