/*
 * Shows the booking-submit result screen as Compose content inside a fragment. The fragment reads
 * three arguments: a submit request stored as a JSON string and decoded with Gson, a result flag,
 * and an optional order id. It passes them to BenefitBookingSubmitResultScreenEntry with the nav
 * controller, the view model and two callbacks. The terms callback goes through the injected
 * bridge, and the chat callback goes through the base module.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.feature.freebenefit.FreeBenefitModuleBridge
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import com.google.gson.Gson

@Route(viewPage = "/concierge_free_benefits/order_confirm_result")
class BenefitBookingSubmitResultFragment : BaseSecondComposeFragment() {
    private val viewModel by viewModel<BenefitBookingSubmitResultViewModel>()
    private val baseModuleImpl by inject<BaseModuleInterface>()
    private val freeBenefitModuleBridge by inject<FreeBenefitModuleBridge>()

    /**
     * Decodes the request the caller put in the arguments bundle as JSON under ARG_SUBMIT_REQUEST.
     * requireArguments throws if the fragment has no arguments bundle at all.
     */
    private fun requireSubmitRequest(): SubmitFreeBenefitReservationOrderRequest {
        val submitRequestJson = requireArguments().getString(ARG_SUBMIT_REQUEST)
        if (submitRequestJson == null) {
            Timber.e("submit request is required")
        }
        return Gson().fromJson(submitRequestJson, SubmitFreeBenefitReservationOrderRequest::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val submitRequest = requireSubmitRequest()
        // getBoolean returns false for a missing key, and the elvis covers a null bundle, so the
        // flag defaults to false in both cases.
        val isOrderConfirmResult = arguments?.getBoolean(ARG_RESULT) ?: false
        // Stays null when no order id was passed, and the screen receives it unchanged.
        val submitResultDragonPassOrderId = arguments?.getString(ARG_DRAGON_PASS_ORDER_ID)
        return ComposeView(requireContext()).apply {
            setContent {
                // Terms acceptance is passed as a method reference to the bridge. The chat lambda
                // calls the base module with this fragment and an empty string.
                BenefitBookingSubmitResultScreenEntry(
                    findNavController(),
                    isOrderConfirmResult,
                    submitResultDragonPassOrderId,
                    submitRequest,
                    freeBenefitModuleBridge::acceptConciergeTermsBeforeAction,
                    { baseModuleImpl.onChatItemClick(this@BenefitBookingSubmitResultFragment, "") },
                    viewModel,
                )
            }
        }
    }

    /**
     * These keys must match the ones used by whoever builds this fragment's arguments bundle.
     */
    private companion object {
        const val ARG_RESULT = "result"
        const val ARG_DRAGON_PASS_ORDER_ID = "dragonPassOrderId"
        const val ARG_SUBMIT_REQUEST = "submitRequest"
    }
}
