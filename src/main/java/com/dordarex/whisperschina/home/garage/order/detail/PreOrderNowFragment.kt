/*
 * Fills a detail screen's toolbar, side image and description text, and sends its contact-dealer
 * button to a dealer screen. The description is formatted with the model name from
 * futureCollection, and the button picks the dealer-detail or dealer-list route depending on
 * whether vehicleOrderViewModel holds a dealer.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.databinding.FragmentPreOrderNowBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.getModeNameWithSpace
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.R

class PreOrderNowFragment : BaseOrderFragment<FragmentPreOrderNowBinding>(
        FragmentPreOrderNowBinding::inflate
) {
    override fun loadDefaultSideImage() {
        loadDefaultSideImageUrl(binding.sideImage)
    }

    override fun countlyView(): CountlyView = GarageView.Ready2PreOrderedDetail()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.contactDealerBtn.setOnClickListener { onContactDealerClick() }

        // A null collection falls back to an empty string so the format call still gets its
        // arguments. The same name is passed twice, once for each argument the format receives.
        val modelName = futureCollection?.getModeNameWithSpace() ?: ""
        binding.tvDetailDesc.text = String.format(getString(R.string.future_collection_detail_desc2_ready), modelName, modelName)
    }

    /**
     * When the dealer LiveData has a value, its detail screen opens; when it is null, the elvis
     * branch opens the dealer list instead. Both routes pass the same tracking source string.
     */
    private fun onContactDealerClick() {
        vehicleOrderViewModel.dealer.value?.let {
            DealerNavigationRoute().navigateToGeneralDealerDetail(this, it, "garage:readytoPreorderedDetail")
        } ?: DealerNavigationRoute().navigateToGeneralDealerList(this, "garage:readytoPreorderedDetail")
    }
}
