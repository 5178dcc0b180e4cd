/*
 * Runs the free-benefit coupon list screen. UI events enter through onEvent, which either loads
 * coupons from the remote data source into one BenefitListUiState StateFlow or emits one-shot UI
 * actions through sendUiAction: navigation, toasts and the concierge terms prompt. Each coupon
 * action falls back to the benefit detail screen when the field it needs is null or blank. The QR
 * code dialog and the redemption code sheet both live in state, and showing one clears the other.
 * Two in-flight flags drop repeated coupon or QR requests while one is running, and finally blocks
 * reset both flags.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.freebenefit.BenefitQrCodeUserCase
import com.dordarex.whisperschina.feature.freebenefit.BenefitRequestMode
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitQrCodeRefreshTrigger
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitRedemptionCodeBottomSheetState
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponSummary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * By default the QR code use case is built on the same remote data source, so both query one
 * backend unless a test passes its own.
 */
class BenefitListViewModel(
    private val remoteDataSource: IWContentCSRemoteDataSource,
    private val benefitQrCodeUserCase: BenefitQrCodeUserCase = BenefitQrCodeUserCase(remoteDataSource),
) : BaseViewModel() {
    /**
     * All screen state lives in this single flow. It is changed only through update copies, so
     * each change keeps the fields it does not name.
     */
    private val _state = MutableStateFlow(BenefitListUiState())
    val state: StateFlow<BenefitListUiState> = _state

    /**
     * Set before the coroutine starts and cleared in its finally block, so a second load requested
     * while one is pending returns at once instead of queuing.
     */
    private var queryInFlight = false
    private var qrCodeQueryInFlight = false

    /**
     * A card click and the navigate-detail action both open the detail screen. The other coupon
     * actions fall back to it only when their own field is missing.
     */
    fun onEvent(event: BenefitListEvent) {
        when (event) {
            BenefitListEvent.OnPageEntered -> handlePageEntered()

            BenefitListEvent.OnBackClicked -> navigateBack()

            BenefitListEvent.OnRetryClicked -> queryCoupons(requestMode = BenefitRequestMode.RETRY)

            is BenefitListEvent.OnCouponCardClicked -> {
                navigateToBenefitDetail(event.coupon)
            }

            is BenefitListEvent.OnActionNavigateBenefitDetailClicked -> {
                navigateToBenefitDetail(event.coupon)
            }

            is BenefitListEvent.OnActionBookNowClicked -> {
                handleBookNowAction(event.coupon)
            }

            is BenefitListEvent.OnActionViewOrderClicked -> {
                handleViewOrderAction(event.coupon)
            }

            is BenefitListEvent.OnActionViewQrCodeClicked -> {
                handleViewQrCodeAction(event.coupon)
            }

            is BenefitListEvent.OnActionViewCouponCodeClicked -> {
                handleViewCouponCodeAction(event.coupon)
            }

            BenefitListEvent.OnRedemptionCodeBottomSheetDismissed -> dismissRedemptionCodeBottomSheet()

            BenefitListEvent.OnQrCodeBottomSheetDismissed -> dismissQrCodeBottomSheet()

            is BenefitListEvent.OnQrCodeRefreshRequested -> refreshQrCode(event.trigger)

            is BenefitListEvent.OnConciergeTermsAccepted -> {
                navigateToBenefitBookingSubmit(event.orderId)
            }
        }
    }

    /**
     * Re-entering after a successful load refreshes silently. After ERROR or EMPTY nothing reloads
     * here, so only OnRetryClicked fetches again.
     */
    private fun handlePageEntered() {
        when (_state.value.viewStatus) {
            ViewLoadStatus.IDLE -> queryCoupons(requestMode = BenefitRequestMode.INITIAL)
            ViewLoadStatus.SUCCESS -> queryCoupons(requestMode = BenefitRequestMode.SILENT_REFRESH)
            ViewLoadStatus.ERROR, ViewLoadStatus.EMPTY -> Unit
        }
    }

    private fun queryCoupons(requestMode: BenefitRequestMode) {
        if (queryInFlight) return
        queryInFlight = true
        viewModelScope.launch {
            try {
                // Only modes with showLoading show the spinner and clear the old error. A silent
                // refresh keeps the current list on screen until the result arrives.
                if (requestMode.showLoading) {
                    _state.update {
                        it.copy(
                            loading = true,
                            error = null,
                            exception = null,
                        )
                    }
                }
                val resource = remoteDataSource.queryFreeBenefitCoupons()
                val result = resource.data?.data
                // A missing payload or missing coupon list becomes an empty list, so a successful
                // response without coupons sets EMPTY, not SUCCESS.
                val coupons = result?.coupons.orEmpty()
                if (resource.isSuccess) {
                    _state.update {
                        it.copy(
                            loading = false,
                            coupons = coupons,
                            error = null,
                            exception = null,
                            viewStatus = if (coupons.isEmpty()) {
                                ViewLoadStatus.EMPTY
                            } else {
                                ViewLoadStatus.SUCCESS
                            },
                        )
                    }
                    return@launch
                }
                // Modes without handleFailure leave the state exactly as it was on failure, so a
                // silent refresh does not replace a shown list with an error.
                if (!requestMode.handleFailure) return@launch
                val errorMsg = resource.getErrorMsg()
                _state.update {
                    it.copy(
                        loading = false,
                        error = errorMsg,
                        exception = resource.exception,
                        viewStatus = ViewLoadStatus.ERROR,
                    )
                }
                if (!requestMode.showErrorToast) return@launch
                sendUiAction(BenefitListUiAction.ShowToast(errorMsg))
            } finally {
                // Runs even when the request throws or the coroutine is cancelled, so the screen
                // can load again later.
                queryInFlight = false
            }
        }
    }

    /**
     * A non-blank orderId first asks the user to accept the concierge terms. Acceptance returns as
     * OnConciergeTermsAccepted and leads to booking submit. An orderId of "  " counts as absent
     * and opens detail instead.
     */
    private fun handleBookNowAction(coupon: FreeBenefitCouponSummary) {
        val orderId = coupon.orderId?.takeIf { it.isNotBlank() }
        if (orderId != null) {
            requestConciergeTermsAcceptance(orderId)
            return
        }
        navigateToBenefitDetail(coupon)
    }

    private fun handleViewQrCodeAction(coupon: FreeBenefitCouponSummary) {
        val orderId = coupon.orderId?.takeIf { it.isNotBlank() }
        // A null couponId is sent as an empty string, not null.
        val couponId = coupon.couponId.orEmpty()
        // The first QR request uses the Initial mode, and later requests for the same dialog go
        // through refreshQrCode.
        if (orderId != null) {
            queryAndShowQrCode(
                orderId = orderId,
                refreshMode = BenefitQrCodeUserCase.QrCodeRefreshMode.Initial,
                couponId = couponId,
            )
            return
        }
        navigateToBenefitDetail(coupon)
    }

    private fun handleViewOrderAction(coupon: FreeBenefitCouponSummary) {
        // This order detail screen needs dragonPassOrderId, not orderId. A blank value falls back
        // to benefit detail.
        val dragonPassOrderId = coupon.dragonPassOrderId?.takeIf { it.isNotBlank() }
        if (dragonPassOrderId != null) {
            navigateToBenefitOrderDetail(dragonPassOrderId)
            return
        }
        navigateToBenefitDetail(coupon)
    }

    private fun handleViewCouponCodeAction(coupon: FreeBenefitCouponSummary) {
        // The sheet opens only for a non-blank equityCouponCode. Otherwise the user goes to
        // detail, where the code is not requested here.
        val equityCouponCode = coupon.equityCouponCode?.takeIf { it.isNotBlank() }
        if (equityCouponCode != null) {
            showRedemptionCodeBottomSheet(
                couponCode = equityCouponCode,
                couponId = coupon.couponId.orEmpty(),
            )
            return
        }
        navigateToBenefitDetail(coupon)
    }

    /**
     * Each of these helpers only emits one UI action from its own viewModelScope coroutine and
     * never changes state.
     */
    private fun requestConciergeTermsAcceptance(orderId: String) {
        viewModelScope.launch {
            sendUiAction(BenefitListUiAction.RequestConciergeTermsAcceptance(orderId = orderId))
        }
    }

    private fun navigateBack() {
        viewModelScope.launch {
            sendUiAction(BenefitListUiAction.NavigateBack)
        }
    }

    private fun navigateToBenefitDetail(coupon: FreeBenefitCouponSummary) {
        // A coupon without an id still navigates, but with an empty couponId.
        val couponId = coupon.couponId.orEmpty()
        viewModelScope.launch {
            sendUiAction(BenefitListUiAction.NavigateToBenefitDetail(couponId = couponId))
        }
    }

    private fun navigateToBenefitBookingSubmit(orderId: String) {
        viewModelScope.launch {
            sendUiAction(BenefitListUiAction.NavigateToBenefitBookingSubmit(orderId = orderId))
        }
    }

    private fun navigateToBenefitOrderDetail(dragonPassOrderId: String) {
        viewModelScope.launch {
            sendUiAction(BenefitListUiAction.NavigateToBenefitOrderDetail(dragonPassOrderId = dragonPassOrderId))
        }
    }

    private fun showRedemptionCodeBottomSheet(
        couponCode: String,
        couponId: String,
    ) {
        // Showing the redemption code sheet also closes any QR code sheet
        _state.update {
            it.copy(
                redemptionCodeBottomSheet = BenefitRedemptionCodeBottomSheetState(
                    redemptionCode = couponCode,
                    couponId = couponId,
                ),
                qrCodeDialog = null,
                qrCodeOrderId = null,
            )
        }
    }

    /**
     * Clears only the redemption sheet. Any QR dialog state is left as it is.
     */
    private fun dismissRedemptionCodeBottomSheet() {
        _state.update { it.copy(redemptionCodeBottomSheet = null) }
    }

    /**
     * Passes the open dialog to the use case with each query. On success it stores the new dialog
     * and remembers orderId for later refreshes. On failure resolveRefreshFailure decides, from
     * the current dialog and mode, which dialog to keep and whether to toast.
     */
    private fun queryAndShowQrCode(
        orderId: String,
        refreshMode: BenefitQrCodeUserCase.QrCodeRefreshMode,
        couponId: String,
    ) {
        // A refresh trigger that arrives while a QR query is running is dropped, not retried after
        // it.
        if (qrCodeQueryInFlight) return
        qrCodeQueryInFlight = true
        viewModelScope.launch {
            try {
                if (refreshMode.showLoading) {
                    _state.update { it.copy(loading = true) }
                }
                when (
                    val result = benefitQrCodeUserCase.queryQrCode(
                        orderId,
                        _state.value.qrCodeDialog,
                        couponId,
                    )
                ) {
                    is BenefitQrCodeUserCase.QrCodeQueryResult.Success -> {
                        _state.update {
                            // Success closes any open redemption sheet, so the two sheets never
                            // show together.
                            it.copy(
                                redemptionCodeBottomSheet = null,
                                qrCodeDialog = result.qrCodeDialog,
                                qrCodeOrderId = orderId,
                            )
                        }
                    }

                    is BenefitQrCodeUserCase.QrCodeQueryResult.Failure -> {
                        val refreshFailure = benefitQrCodeUserCase.resolveRefreshFailure(
                            _state.value.qrCodeDialog,
                            refreshMode,
                            true,
                        )
                        // The failure result may keep, change or clear the open dialog. No error
                        // is written to the screen's error fields.
                        _state.update { it.copy(qrCodeDialog = refreshFailure.qrCodeDialog) }
                        if (refreshFailure.shouldShowToast) {
                            sendUiAction(BenefitListUiAction.ShowToast(message = result.errorMessage))
                        }
                    }
                }
            } finally {
                // Loading is cleared only by the modes that set it, so a quiet refresh never hides
                // a spinner from another request.
                if (refreshMode.showLoading) {
                    _state.update { it.copy(loading = false) }
                }
                qrCodeQueryInFlight = false
            }
        }
    }

    /**
     * Clearing qrCodeOrderId as well makes later refresh triggers return early in refreshQrCode.
     */
    private fun dismissQrCodeBottomSheet() {
        _state.update {
            it.copy(
                qrCodeDialog = null,
                qrCodeOrderId = null,
            )
        }
    }

    private fun refreshQrCode(trigger: BenefitQrCodeRefreshTrigger) {
        // Refreshes only while a QR dialog is tied to a non-blank order. Otherwise the trigger is
        // ignored without feedback.
        val orderId = _state.value.qrCodeOrderId?.takeIf { it.isNotBlank() } ?: return
        // The couponId comes from the open dialog, so a refresh keeps the coupon that the first
        // query showed.
        queryAndShowQrCode(
            orderId = orderId,
            refreshMode = BenefitQrCodeUserCase.fromTrigger(trigger),
            couponId = _state.value.qrCodeDialog?.couponId.orEmpty(),
        )
    }
}
