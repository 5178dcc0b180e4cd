/*
 * Shows a review screen for one order, read by the opportunity id passed in the fragment
 * arguments. The id is read in onCreate, then onViewCreated wires the observers and asks
 * OrderReviewViewModel for the collection detail. The LiveData result fills the model name, a
 * Compose journey card list and a side image. UiActions from the same ViewModel drive the loading
 * indicator, the error view with retry and toasts. Tapping a journey card opens the journey screen
 * and records an analytics event with a hashed opportunity id.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentOrderReviewBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.OrderJourney
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "order/order_review")
class OrderReviewFragment :
    BaseSecondFragment<FragmentOrderReviewBinding>(FragmentOrderReviewBinding::inflate) {

    private val orderReviewViewModel: OrderReviewViewModel by viewModel()

    private var opportunityId: String? = null

    /**
     * Gives the view descriptor this screen reports to analytics, grouped under the garage feature
     * and tab.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            featureGroup = "garage",
            viewName = "garage:orderReview",
            tabName = "garage"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the arguments are missing or lack the key; the null is then passed as is
        // to every ViewModel load.
        opportunityId = arguments?.getString(OPPORTUNITY_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        // Observers are registered before the load starts so the ViewModel's loading and result
        // updates reach this view's handlers.
        setObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view comes back to RESUMED, so the detail is
            // requested on the first show and again after every return to this screen, not once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                orderReviewViewModel.getFutureCollectionDetail(opportunityId)
            }
        }
    }

    private fun setObserver() {
        orderReviewViewModel.futureCollection.observe(viewLifecycleOwner, ::onFutureCollectionDetail)
        observeUiAction(orderReviewViewModel, ::onUiAction)
    }

    private fun showError(exception: Exception?) {
        binding.scrollView.hideUi()
        // The retry callback reloads through reloadFutureCollection, so a network error can be
        // recovered without leaving the screen.
        showErrorView(binding.scrollView) { reloadFutureCollection() }.supportNetworkError(exception)
    }

    private fun reloadFutureCollection() {
        // The retry from the error view passes retry = true, unlike the first load started in
        // onViewCreated.
        orderReviewViewModel.getFutureCollectionDetail(opportunityId, retry = true)
    }

    private fun onFutureCollectionChanged(futureCollection: FutureCollectionDetail) {
        binding.vehicleName.setModelName(
            futureCollection.modelName,
            futureCollection.blackBadgeIndicator ?: false,
            futureCollection.subModelName,
            futureCollection.getNameColor()
        )
        showJourneyView(futureCollection)
        loadSideImage(futureCollection)
    }

    private fun showJourneyView(futureCollection: FutureCollectionDetail) {
        binding.journeyView.showUi()
        binding.journeyView.setContent {
            // A null journey list becomes an empty list, so the cards view always gets a list.
            val journeyList = futureCollection.orderJourney ?: arrayListOf()

            POTDOrderJourneyCardsView(
                journeyList,
                orderReviewViewModel.currentOrderJourneyStatus,
                true,
                { onJourneyItemClick(it) },
                { orderReviewViewModel.swipeJourneyStatus(it) },
                false
            )
        }
    }

    private fun loadSideImage(futureCollection: FutureCollectionDetail) {
        // Only an explicit true selects the brochure image; both false and null fall back to the
        // default side image.
        if (futureCollection.digitalBrochureStatus == true) {
            loadDigitalBrochureSideImage(futureCollection)
        } else {
            loadDefaultSideImage(futureCollection)
        }
    }

    private fun loadDefaultSideImage(futureCollection: FutureCollectionDetail) {
        binding.sideImage.visibility = View.VISIBLE
        // Each branch shows its own image view and hides the other one, so only one image is
        // visible when a later result switches branches.
        binding.digitalBrochureSideImageMask.visibility = View.GONE
        Glide.with(binding.sideImage)
            .load(futureCollection.sideImageUrl)
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .into(binding.sideImage)
    }

    private fun loadDigitalBrochureSideImage(futureCollection: FutureCollectionDetail) {
        binding.digitalBrochureSideImageMask.visibility = View.VISIBLE
        binding.sideImage.visibility = View.GONE
        Glide.with(binding.digitalBrochureSideImage)
            .load(futureCollection.digitalBrochureImage)
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .transform(DigitalBrochureImageTransformation(futureCollection.sideImageOffset))
            .into(binding.digitalBrochureSideImage)
    }

    private fun onJourneyItemClick(journey: OrderJourney) {
        // Reads the latest value when the card is tapped; if no detail has arrived, the nulls go
        // into the bundle as they are.
        val futureCollection = orderReviewViewModel.futureCollection.value
        findNavController().navigateSafe(
            R.id.nav_journey,
            bundleOf(
                "opportunityId" to futureCollection?.opportunityId,
                "journeyStatus" to journey.journeyStatus,
                "readStatus" to true,
                "modelName" to futureCollection?.modelName,
                "modelCode" to futureCollection?.vehicleModelCode,
                "origin" to "orderReview"
            )
        )
        CountLyCommonEventBuilder(
            "orderConfirmation",
            "garage",
            "garage",
            "garage:orderReview",
            "Enter order journey detail page",
        ).addSegments(
            "OpportunityID",
            arguments?.getString("opportunityId")?.let { SHAUtil.shaEncrypt(it) }
        ).addSegments(
            "Entrance", "Order review page"
        ).addSegments(
            "modelName", futureCollection?.modelName
        ).addSegments(
            "modelCode", futureCollection?.vehicleModelCode
        ).addSegments(
            "journeyStatus", journey.journeyStatus.toString()
        ).build().record()
    }

    private fun onUiAction(uiAction: UiAction) {
        // The load actions are nested types of VehicleOrderEntranceViewModel; any UiAction not
        // matched here is ignored.
        when (uiAction) {
            is VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailLoading -> {
                activity?.setLoading()
            }

            is VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailSuccess -> {
                activity?.setLoadingFinished()
                // A successful load removes an error view left by an earlier failure.
                hideErrorView(binding.scrollView)
            }

            is VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailError -> {
                activity?.setLoadingFinished()
                showError(uiAction.exception)
            }

            is GlobalUiAction.ShowErrorToast -> {
                activity?.setLoadingFinished()
                showToast(requireContext(), uiAction.message)
            }
        }
    }

    private fun onFutureCollectionDetail(futureCollection: FutureCollectionDetail?) {
        // Null values are ignored, so the screen keeps the content it last showed.
        futureCollection?.let { onFutureCollectionChanged(it) }
    }

    companion object {
        /**
         * Argument key read in onCreate and again, as a literal, for the analytics segment.
         */
        const val OPPORTUNITY_ID = "opportunityId"
    }
}
