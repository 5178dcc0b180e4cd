/*
 * Shows an order's detail screen built from the base fragment's futureCollection and the dealer
 * held in vehicleOrderViewModel. onViewCreated sets up the toolbar, the name margin, the click
 * listeners and the dealer observer. Each call to onFutureCollectionChanged refreshes the order
 * fields and the discover-more button from the current collection. The two popups are kept in
 * fields so that opening one again first dismisses the previous instance. Most clicks record a
 * Countly event before navigating with navigateSafe.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import com.dordarex.whisperschina.databinding.FragmentPreOrderedBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.getModeNameWithSpace
import com.dordarex.whisperschina.extensions.getOpportunityIdSHA256
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.extensions.view.setLinkText
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import com.dordarex.whisperschina.R

class PreOrderedFragment : BaseOrderFragment<FragmentPreOrderedBinding>(
        FragmentPreOrderedBinding::inflate
) {
    /**
     * Holds the last reference-ID dialog so showReferenceIdDialog can dismiss it before showing a
     * new one. It is null until the first click.
     */
    private var referenceIdFragment: ReferenceIdFragment? = null
    /**
     * Holds the last production-date popup, kept for the same dismiss-before-show step.
     */
    private var productionDatePopup: NormalPopup? = null

    /**
     * Shows the plain side image and hides the brochure mask. loadDigitalBrochureSideImage does
     * the reverse, so each call leaves exactly one of the two visible.
     */
    override fun loadDefaultSideImage() {
        binding.sideImage.visibility = View.VISIBLE
        binding.digitalBrochureSideImageMask.visibility = View.GONE
        loadDefaultSideImageUrl(binding.sideImage)
    }

    override fun loadDigitalBrochureSideImage() {
        binding.digitalBrochureSideImageMask.visibility = View.VISIBLE
        binding.sideImage.visibility = View.GONE
        loadDigitalBrochureUrl(binding.digitalBrochureSideImage)
    }

    override fun shouldLoadBrochure(): Boolean = true

    override fun onFutureCollectionChanged() {
        // The base handling runs first. Then the discover-more button and the order fields are
        // refreshed from the new collection.
        super.onFutureCollectionChanged()

        updateDiscoverMoreBtnState()
        updateFutureCollections()
    }

    /**
     * Built anew on each call from the current collection, so the view data matches the moment it
     * is requested. A null collection gives a null production date and "no".
     */
    override fun countlyView(): CountlyView = GarageView.PreOrderedDetail(futureCollection?.productionDate,
            if (futureCollection?.digitalBrochureStatus == true) "yes" else "no")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        // Keep the vehicle name below the status bar
        binding.vehicleName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = resources.getInternalDimensionSize("status_bar_height") + ScreenUtils.dp2px(context, 16f)
        }
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.dealerBtn.setOnClickListener { onDealerClick() }
        binding.userManualBtn.setOnClickListener { onUserManualClick() }
        binding.opportunityIdTitle.setOnClickListener {
            // The event is recorded before the dialog opens. It carries getOpportunityIdSHA256's
            // value rather than the raw ID shown on screen, or null when there is no collection.
            GarageEvent.OrderConfirmation("garage:preorderedDetail", "Check description of opportunity ID",  futureCollection?.getOpportunityIdSHA256()).record()
            showReferenceIdDialog()
        }
        // These two handlers take the clicked View, so method references fit the listener
        // signature directly.
        binding.discoverMoreBtn.setOnClickListener(::onDiscoverMoreClick)
        binding.productionDateTitle.setOnClickListener(::showProductionDatePopup)
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime. A null dealer
        // shows "-" for the name, and a null dealer or a missing showroom phone shows "-" for the
        // phone.
        vehicleOrderViewModel.dealer.observe(viewLifecycleOwner) { dealer ->
            binding.dealerName.text = dealer?.getPreferredCompanyName() ?: "-"
            val phone = dealer?.showroomDetails?.phone
            if (phone == null) {
                binding.dealerPhone.text = "-"
            } else {
                // The number is used both as the visible text and as the link text. Tapping it
                // passes the same number to actionToPhoneNumber.
                binding.dealerPhone.setLinkText(phone, phone) {
                    actionToPhoneNumber(phone)
                }
            }
        }
    }

    private fun updateDiscoverMoreBtnState() {
        // The button is visible only when digitalBrochureStatus is exactly true; null and false
        // both hide it.
        if (futureCollection?.digitalBrochureStatus == true) {
            binding.discoverMoreBtn.isVisible = true
        } else {
            binding.discoverMoreBtn.isVisible = false
        }
    }

    private fun updateFutureCollections() {
        // The name view is updated only when a collection exists. A missing blackBadgeIndicator
        // counts as false.
        futureCollection?.let {
            binding.vehicleName.setModelName(it.modelName, it.blackBadgeIndicator
                    ?: false, it.subModelName, it.getNameColor())
        }
        binding.opportunityId.text = futureCollection?.opportunityId ?: "-"
        binding.orderDate.text = futureCollection?.depositDate ?: "-"
        val productionDate = futureCollection?.productionDate
        // Unlike the other fields, a missing production date hides its whole layout instead of
        // showing "-".
        if (productionDate != null) {
            binding.productionDateLayout.isVisible = true
            binding.productionDate.text = productionDate
        } else {
            binding.productionDateLayout.isVisible = false
        }
        // The order ID shows "-" whatever the collection holds.
        binding.orderId.text = "-"
    }

    private fun onUserManualClick() {
        // Records the tutorial event with this screen's view name as both the view and the
        // entrance segment, then opens the tutorial destination.
        CountLyCommonEventBuilder(
            "tutorial video",
            "garage",
            "garage",
            countlyView().viewName,
            "enter tutorial list"
        )
            .addSegments("entrance", countlyView().viewName)
            .addSegments("videoGroup", "user_guide")
            .build()
            .record()
        findNavController().navigateSafe(
            R.id.nav_tutorial
        )
    }

    private fun onDealerClick() {
        vehicleOrderViewModel.dealer.value?.let {
            DealerNavigationRoute().navigateToGeneralDealerDetail(this, it, "garage:preorderedDetail")
        } ?: DealerNavigationRoute().navigateToGeneralDealerList(this, "garage:preorderedDetail")
    }

    private fun onDiscoverMoreClick(view: View) {
        // With no digitalBrochure object, this opens the brochure screen with only its URL, which
        // may be null. Otherwise it records the discover-more event and passes the whole
        // collection, which bundleOf accepts only for types a Bundle can hold.
        if (futureCollection?.digitalBrochure == null) {
            findNavController().navigateSafe(
                    R.id.digitalBrochureFragment,
                    bundleOf(
                            "digitalBrochureUrl" to futureCollection?.digitalBrochureUrl
                    )
            )
        } else {
            CountLyCommonEventBuilder(
                "orderConfirmation",
                "garage",
                "garage",
                "garage:preorderedDetail",
                "Enter Discovery More part 1"
            ).addSegments(
                "OpportunityID",
                futureCollection?.let { collection -> collection.getOpportunityIdSHA256()}
            )
                .addSegments("orderStatus", futureCollection?.orderStatusSegment)
                .addSegments("modelName", futureCollection?.modelName)
                .addSegments("modelCode", futureCollection?.vehicleModelCode)
                .build()
                .record()
            findNavController().navigateSafe(
                    R.id.discoverMoreFragment,
                    bundleOf("futureCollection" to futureCollection)
            )
        }
    }

    private fun showReferenceIdDialog() {
        // Dismissing first means repeated clicks leave a single dialog under the "referenceId"
        // tag.
        referenceIdFragment?.dismiss()
        val title = getString(R.string.future_collection_reference_id)
        val description = String.format(getString(R.string.future_collection_reference_id_desc), futureCollection?.getModeNameWithSpace() ?: "")
        referenceIdFragment = ReferenceIdFragment.create(title = title, content = description, viewName = "garage:oppidPopUp")
        referenceIdFragment?.show(childFragmentManager, "referenceId")
    }

    private fun showProductionDatePopup(view : View){
        productionDatePopup?.dismiss()
        // A fresh popup is built on each click. It is confirm-only, tracked under its own Countly
        // view, and its description uses the model name or an empty string.
        productionDatePopup = NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(R.string.future_collection_production_date))
            .setDescription(String.format(getString(R.string.future_collection_production_date_desc), futureCollection?.getModeNameWithSpace() ?: ""))
            .setShowCancelBtn(false)
            .setConfirmBtn(getString(R.string.already_known))
            .setCountlyView(CountCommonView("garage", "garage:orderAllocationPopUp", "garage"))
        productionDatePopup?.show(childFragmentManager, "productionDatePopup")
    }
}
