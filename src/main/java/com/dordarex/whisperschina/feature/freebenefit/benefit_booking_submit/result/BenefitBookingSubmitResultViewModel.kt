/*
 * Holds the state of the free benefit booking result page and turns user events into UI actions or
 * a resubmission. onEvent is the only entry point, and OnPageEntered fills the state once from the
 * values passed in. A retry takes two steps: OnRetryClicked asks the UI to get the concierge terms
 * accepted, and only OnConciergeTermsAccepted resends the stored request through the remote data
 * source. Both steps share the requestInFlight flag, so a second submission cannot start while one
 * is running. The response then rewrites loading, result and the order id.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.result

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BenefitBookingSubmitResultViewModel(
    private val remoteDataSource: IWContentCSRemoteDataSource,
) : BaseViewModel() {
    private val _state = MutableStateFlow(BenefitBookingSubmitResultUiState())
    val state: StateFlow<BenefitBookingSubmitResultUiState> = _state
    /**
     * Set by the first OnPageEntered, so later OnPageEntered events cannot overwrite a result or
     * order id that a retry has already changed.
     */
    private var initialized = false
    /**
     * Set before the coroutine is launched, so a second tap is blocked at once. It is cleared in
     * finally.
     */
    private var requestInFlight = false

    fun onEvent(event: BenefitBookingSubmitResultEvent) {
        when (event) {
            is BenefitBookingSubmitResultEvent.OnPageEntered -> handlePageEntered(
                result = event.result,
                dragonPassOrderId = event.dragonPassOrderId,
                request = event.request
            )

            BenefitBookingSubmitResultEvent.OnNavigationBackClicked -> navigateBack()
            BenefitBookingSubmitResultEvent.OnBackClicked -> navigateBackToPreviousPage()
            BenefitBookingSubmitResultEvent.OnViewOrderClicked -> navigateToBenefitOrderDetail()
            BenefitBookingSubmitResultEvent.OnRetryClicked -> requestConciergeTermsAcceptance()
            BenefitBookingSubmitResultEvent.OnConciergeTermsAccepted -> retrySubmit()
            BenefitBookingSubmitResultEvent.OnConsultConciergeClicked -> navigateToChat()
        }
    }

    private fun handlePageEntered(
        result: Boolean,
        dragonPassOrderId: String?,
        request: SubmitFreeBenefitReservationOrderRequest?,
    ) {
        if (initialized) return
        initialized = true
        _state.update { currentState ->
            currentState.copy(
                result = result,
                dragonPassOrderId = dragonPassOrderId,
                request = request
            )
        }
    }

    private fun navigateBack() {
        viewModelScope.launch {
            sendUiAction(BenefitBookingSubmitResultUiAction.NavigateBack)
        }
    }

    private fun navigateBackToPreviousPage() {
        viewModelScope.launch {
            sendUiAction(BenefitBookingSubmitResultUiAction.NavigateBackToPreviousPage)
        }
    }

    private fun navigateToBenefitOrderDetail() {
        // Read before launching, so the current order id is used. A null id becomes an empty
        // string, so the detail action always gets a non-null value.
        val dragonPassOrderId = _state.value.dragonPassOrderId.orEmpty()
        viewModelScope.launch {
            sendUiAction(BenefitBookingSubmitResultUiAction.NavigateToBenefitOrderDetail(dragonPassOrderId))
        }
    }

    private fun navigateToChat() {
        viewModelScope.launch {
            sendUiAction(BenefitBookingSubmitResultUiAction.NavigateToChat)
        }
    }

    private fun requestConciergeTermsAcceptance() {
        // No terms prompt is shown when no request was passed in or a submission is still running.
        if (_state.value.request == null || requestInFlight) return
        viewModelScope.launch {
            sendUiAction(BenefitBookingSubmitResultUiAction.RequestConciergeTermsAcceptance)
        }
    }

    private fun retrySubmit() {
        // Checked again here because the acceptance event arrives separately from the retry click
        // and may come while a call is running.
        val request = _state.value.request ?: return
        if (requestInFlight) return
        requestInFlight = true
        viewModelScope.launch {
            try {
                _state.update {
                    it.copy(
                        loading = true,
                    )
                }
                val response =
                    remoteDataSource.submitFreeBenefitReservationOrder(request)
                // On success, a null at either data level leaves the id null. View order would
                // then send an empty string.
                if (response.isSuccess) {
                    _state.update {
                        it.copy(
                            loading = false,
                            result = true,
                            dragonPassOrderId = response.data?.data?.dragonPassOrderId,
                        )
                    }
                } else {
                    // The request is kept so the user can retry again
                    _state.update {
                        it.copy(
                            loading = false,
                            result = false,
                        )
                    }
                    // Shows the error message carried by the failed response.
                    sendUiAction(BenefitBookingSubmitResultUiAction.ShowToast(response.errorMsg))
                }
            } finally {
                // Runs after success, failure or an exception, so a later retry is possible in
                // each case.
                requestInFlight = false
            }
        }
    }
}
