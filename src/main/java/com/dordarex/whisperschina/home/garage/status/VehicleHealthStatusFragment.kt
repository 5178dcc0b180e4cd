/*
 * Routes the health screen's dealer tap through a preferred-dealer query, and drives the health
 * tab badge from recall data. A dealer click shows loading and queries by VIN. A success action
 * clears loading and opens either the dealer list or one dealer's detail, then records a tap
 * event. setListener wires both observers, so neither result is handled until it has run.
 */
package com.dordarex.whisperschina.home.garage.status

import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.home.garage.dealer.gotoLOSDetail
import com.dordarex.whisperschina.home.garage.dealer.gotoLOSList
import com.dordarex.whisperschina.home.garage.dealer.PreferredDealerViewModel
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ColorRes

class VehicleHealthStatusFragment : BaseVehicleHealthStatusFragment() {

    private val preferredDealerViewModel: PreferredDealerViewModel by viewModel()

    /**
     * Only the success action is handled here, and this is where the loading shown by
     * onDealerClick is cleared.
     */
    private fun onPreferredDealerAction(action: UiAction) {
        if (action is PreferredDealerViewModel.PreferredDealerQueryUiAction.Success) {
            activity?.setLoadingFinished()
            gotoLOSDealer(action.dealer)
        }
    }

    /**
     * The list argument is unused: updateTabBadgeStatus rereads recallList itself, so any recall
     * change re-evaluates the badge.
     */
    private fun onRecallListChanged(list: List<String>?) {
        updateTabBadgeStatus(viewModel.vehicle.value)
    }

    private fun gotoLOSDealer(dealer: LOSDealer?) {
        // Returns with no navigation and no event if the vehicle or its VIN is missing.
        val vehicle = viewModel.vehicle.value ?: return
        val vin = vehicle.vin ?: return

        // With no preferred dealer the user picks from the list. Otherwise the detail opens
        // directly, and a missing dealer number or name is passed as an empty string.
        if (dealer == null) {
            DealerNavigationRoute().gotoLOSList(
                this,
                vin,
                "lsc:vehicleStatusAndHealth"
            )
        } else {
            DealerNavigationRoute().gotoLOSDetail(
                this,
                vin,
                dealer.dealerNo ?: "",
                dealer.name ?: "",
                "lsc:vehicleStatusAndHealth",
                true
            )
        }

        // Runs after either branch, so list opens and detail opens are both counted.
        GarageEvent.LSCEvent.TapContactDealer(
            "lsc:vehicleStatusAndHealth",
            vehicle,
        ).record()
    }

    override fun onDealerClick() {
        val vehicle = viewModel.vehicle.value ?: return
        val vin = vehicle.vin ?: return
        activity?.setLoading()
        preferredDealerViewModel.queryPreferredDealer(vin)
    }

    override fun setListener() {
        super.setListener()
        observeUiAction(preferredDealerViewModel) { onPreferredDealerAction(it) }
        viewModel.recallList.observe(viewLifecycleOwner) { onRecallListChanged(it) }
    }

    override fun updateTabBadgeStatus(vehicle: VehicleBean?) {
        // A non-empty recall list overrides the base badge with a red dot. A null or empty list,
        // such as the one posted after a failed query, falls back to the base logic.
        if (viewModel.recallList.value.isNullOrEmpty().not()) {
            updateHealthTabDotColor(requireContext().getColor(ColorRes.rr_oops_red))
            return
        }
        super.updateTabBadgeStatus(vehicle)
    }
}
