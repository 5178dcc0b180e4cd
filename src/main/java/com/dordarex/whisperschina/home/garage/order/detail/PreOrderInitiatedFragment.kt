/*
 * Pre-order initiated detail screen with a side image and a toolbar. One button opens a dealer
 * page and the other a celebration video. Clicks record a garage analytics event, and the screen
 * reports its own analytics view.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.databinding.FragmentPreOrderInitiatedBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute

class PreOrderInitiatedFragment :
    BaseOrderFragment<FragmentPreOrderInitiatedBinding>(FragmentPreOrderInitiatedBinding::inflate) {

    override fun loadDefaultSideImage() {
        loadDefaultSideImageUrl(binding.sideImage)
    }

    override fun countlyView(): CountlyView {
        return GarageView.PreOrderInitiateDetail()
    }

    private fun onContactDealerClick() {
        // When the shared order view model already holds a dealer, that dealer's detail opens.
        // Otherwise the general dealer list opens. Both routes pass the same page tag.
        val dealer = vehicleOrderViewModel.dealer.value
        if (dealer != null) {
            DealerNavigationRoute().navigateToGeneralDealerDetail(
                this, dealer, "garage:preorderInitiateDetail"
            )
        } else {
            DealerNavigationRoute().navigateToGeneralDealerList(
                this, "garage:preorderInitiateDetail"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.run {
            // Method references must fit the click listener signature, which is why the handlers
            // take an unused View.
            contactDealerBtn.setOnClickListener(::onContactDealerButtonClick)
            buttonExclusiveService.setOnClickListener(::onWatchCelebrationVideoClick)
        }
    }

    fun onContactDealerButtonClick(view: View) {
        onContactDealerClick()
    }

    fun onWatchCelebrationVideoClick(view: View) {
        // The event is recorded before the activity check, so it is logged even when the host is
        // not HomeActivity.
        GarageEvent.OrderConfirmation(
            "garage:preorderInitiateDetail", "Watch celebration Video via garage:preorderInitiateDetail page"
        ).record()
        (activity as? HomeActivity)?.run {
            showCelebrationFragment(false)
        }
    }
}
