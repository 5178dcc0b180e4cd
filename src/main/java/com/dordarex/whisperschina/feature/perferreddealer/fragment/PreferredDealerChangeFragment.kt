/*
 * Shows the screen for changing or deleting a vehicle's preferred dealer and turns its button taps
 * into navigation and tracking events. The vehicle's vin and dealer number come from the fragment
 * arguments in onCreate and are passed to the Koin-built view model. The fragment hosts
 * PreferredDealerChangeScreen in a ComposeView and supplies its three callbacks.
 */
package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerChangeViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Lets the user change or delete the preferred dealer of a vehicle.
 */
@Route(viewPage = "preferredDealerChange")
class PreferredDealerChangeFragment : BaseSecondComposeFragment() {

    /**
     * Stays empty until onCreate reads the "vin" argument; a missing argument also leaves it
     * empty.
     */
    var vin: String = ""
    var dealerNo: String = ""

    override fun countlyView(): CountlyView= DealerCountLy.changePreferredDealerView()

    /**
     * The parametersOf lambda runs when the view model is first created, so it is only first read
     * after onCreate has set vin and dealerNo. Otherwise it gets the empty defaults.
     */
    val viewModel: PreferredDealerChangeViewModel by viewModel { parametersOf(vin, dealerNo) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
                // The view name from countlyView() is passed as "entrance" and reported in the
                // tracking event, so both record the same screen. The current dealerNo is sent as
                // "disable_dealerNo" to the dealer list.
                PreferredDealerChangeScreen(viewModel, onChangeDealer = {
                    findNavController().navigateByPath(
                        "los_dealers",
                        bundleOf("vin" to vin, "disable_dealerNo" to dealerNo, "entrance" to countlyView().viewName)
                    )
                    DealerCountLy.enterDealerListEvent(countlyView().viewName)
                    DealerCountLy.startChangeOSEvent()
                }, onDeleteDealer = {
                    findNavController().navigateByPath(
                        "preferredDealerDelete",
                        bundleOf("vin" to vin, "dealerNo" to dealerNo)
                    )
                    DealerCountLy.startDeleteOSEvent()
                }) {
                    // This trailing lambda is the screen's onBack, used by the navigation bar's
                    // back action.
                    findNavController().popBackStack()
                }
            }
        }
    }

}
