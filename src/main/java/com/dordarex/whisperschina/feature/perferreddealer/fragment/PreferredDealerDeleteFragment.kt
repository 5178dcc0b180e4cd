/*
 * Hosts the confirmation page for removing a preferred dealer. It reads the vin and dealer number
 * from the fragment arguments, passes them to a Koin-built view model, and renders the Compose
 * screen inside a ComposeView. The confirm button drives the view model, and its one-off UI
 * actions come back here through observeUiAction. Success shows a toast and leaves through the
 * module's entrance navigation, while failure only shows a toast.
 */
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
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerDeleteViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.StringResourceIds7

/**
 * @Description 删除首选经销商确认页
 */
@Route(
    viewPage = "preferredDealerDelete"
)
class PreferredDealerDeleteFragment : BaseSecondComposeFragment() {

    /**
     * The delegate is lazy, so parametersOf reads vin and dealerNo on first access, which here
     * happens only after onCreate has filled them; an earlier access would pass empty strings.
     * Koin keeps the instance across recreation, so the parameters only matter when it is first
     * created.
     */
    val viewModel: PreferredDealerDeleteViewModel by viewModel {
                parametersOf(vin, dealerNo)
    }

    private val moduleInterface: IPreferredDealerModule by inject()

    var vin: String = ""
    var dealerNo: String = ""

    override fun countlyView(): CountlyView {
        return DealerCountLy.deletePreferredDealerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings rather than null, so the view model always
        // gets two non-null values.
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
                PreferredDealerDeleteScreen(viewModel) {
                    // The back arrow only pops this destination and does not use the module's
                    // entrance navigation that a successful delete uses.
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUiAction()
    }

    private fun subscribeUiAction() {
        observeUiAction(viewModel) { uiAction ->
            when (uiAction) {
                is PreferredDealerDeleteViewModel.PreferredDealerDeleteUiAction.Success -> {
                    requireContext().showToast(getString(StringResourceIds7.preferred_dealer_delete_success) ?: "")
                    // On success the page leaves through the module's route back to the
                    // preferred-dealer entrance instead of popping a single step.
                    moduleInterface.backToPreferredDealerEntrance(this)
                }
                is PreferredDealerDeleteViewModel.PreferredDealerDeleteUiAction.Fail -> {
                    // On failure the page stays open, so the confirm button remains available for
                    // another attempt.
                    requireContext().showToast(getString(StringResourceIds7.preferred_dealer_delete_fail) ?: "")
                }
            }
        }
    }
}
