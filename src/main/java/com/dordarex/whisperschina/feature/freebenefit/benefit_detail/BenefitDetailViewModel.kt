/*
 * Drives the free-benefit coupon detail screen. A single onEvent entry takes UI events and runs
 * remote work in viewModelScope: the detail query, the coupon claim and the QR code lookup.
 * Results are published as an immutable BenefitDetailUiState through a StateFlow, and one-off
 * effects such as toasts and navigation go out through sendUiAction. The coupon id is captured on
 * first page entry and reused by every later detail query and claim. One requestInFlight flag is
 * shared by all three network paths, so while one runs the others return at once. Claiming takes
 * two steps: a claim or booking click first requests concierge terms acceptance, and only the
 * accepted-terms event starts the claim, which re-queries the detail before showing the success
 * sheet.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.feature.freebenefit.BenefitQrCodeUserCase
import com.dordarex.whisperschina.feature.freebenefit.BenefitRequestMode
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponType
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitLocationMode
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ReceiveFreeBenefitCouponResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StringResIds2

/**
 * The QR code use case defaults to one built on the same remote data source unless another
 * instance is passed in.
 */
class BenefitDetailViewModel(
    private val remoteDataSource: IWContentCSRemoteDataSource,
    private val resourceProvider: ResourceProvider,
    private val benefitQrCodeUserCase: BenefitQrCodeUserCase = BenefitQrCodeUserCase(remoteDataSource),
) : BaseViewModel() {

    /**
     * Every change goes through update with copy, so coroutines that overlap each change their own
     * fields on the latest state instead of overwriting a stale snapshot.
     */
    private val _state = MutableStateFlow(BenefitDetailUiState())
    val state: StateFlow<BenefitDetailUiState> = _state

    /**
     * Set once, by the first OnPageEntered; later entries carrying a different id do not replace
     * it. While it is null, queryDetail and receiveCoupon return without doing anything.
     */
    private var couponId: String? = null

    // Shared guard for detail query, coupon claim and QR code requests
    private var requestInFlight: Boolean = false

    /**
     * Central dispatcher: each event maps to exactly one private handler, and the when has no else
     * branch, so a new event subtype must be handled here before the code compiles.
     */
    fun onEvent(event: BenefitDetailEvent) {
        when (event) {
            is BenefitDetailEvent.OnPageEntered -> handlePageEntered(event.couponId)
            BenefitDetailEvent.OnBackClicked -> navigateBack()
            BenefitDetailEvent.OnRetryClicked -> retryQueryDetail()
            is BenefitDetailEvent.OnActionClicked -> handleActionClick(event.action)
            is BenefitDetailEvent.OnConciergeTermsAccepted -> handleTermsAccepted(event.action)
            BenefitDetailEvent.OnLocationClicked -> openLocation()
            BenefitDetailEvent.OnOpenExternalDialogDismissed -> dismissOpenExternalDialog()
            BenefitDetailEvent.OnOpenExternalDialogConfirmed -> confirmOpenExternalDialog()
            is BenefitDetailEvent.OnClaimSuccessPrimaryClicked -> handleClaimSuccessPrimaryClick(event.action)
            BenefitDetailEvent.OnClaimSuccessBottomSheetDismissed -> dismissClaimSuccessBottomSheet()
            BenefitDetailEvent.OnRedemptionCodeBottomSheetDismissed -> dismissRedemptionCodeBottomSheet()
            BenefitDetailEvent.OnQrCodeDialogDismissed -> dismissQrCodeDialog()
            is BenefitDetailEvent.OnQrCodeDialogRefreshRequested -> refreshQrCodeDialog(event.trigger)
        }
    }

    /**
     * The current viewStatus picks the request mode. A first entry (IDLE) loads with INITIAL;
     * re-entering after a successful load (SUCCESS) re-queries with SILENT_REFRESH. ERROR and
     * EMPTY do nothing, so leaving the error screen takes an explicit OnRetryClicked.
     */
    private fun handlePageEntered(couponId: String) {
        val currentState = _state.value
        if (this.couponId == null) {
            this.couponId = couponId
        }
        when (currentState.viewStatus) {
            ViewLoadStatus.IDLE -> queryDetail(requestMode = BenefitRequestMode.INITIAL)
            ViewLoadStatus.SUCCESS -> queryDetail(requestMode = BenefitRequestMode.SILENT_REFRESH)
            ViewLoadStatus.ERROR,
            ViewLoadStatus.EMPTY -> Unit
        }
    }

    private fun retryQueryDetail() {
        queryDetail(requestMode = BenefitRequestMode.RETRY)
    }

    /**
     * A request is dropped, not queued, when no coupon id is known or another request holds the
     * shared guard. The guard is taken before the launch so a second call in the same frame
     * already sees it.
     */
    private fun queryDetail(requestMode: BenefitRequestMode) {
        val couponId = this.couponId ?: return
        if (requestInFlight) return
        requestInFlight = true

        viewModelScope.launch {
            try {
                // Clearing error and exception before the call keeps a stale error from showing
                // beside fresh data. Loading is raised for every mode, including SILENT_REFRESH.
                _state.update {
                    it.copy(
                        loading = true,
                        error = null,
                        exception = null,
                        couponId = couponId
                    )
                }
                val response = remoteDataSource.queryFreeBenefitCouponDetail(
                    QueryFreeBenefitCouponDetailRequest(couponId = couponId)
                )
                handleQueryDetailResult(response, couponId, requestMode)
            } finally {
                _state.update { it.copy(loading = false) }
                requestInFlight = false
            }
        }
    }

    /**
     * Checks run in a fixed order. A success with a non-null payload wins. A business error always
     * switches to the empty state, whatever the mode. Any other failure is applied only when the
     * mode's handleFailure is set; otherwise it is dropped and the current state, including any
     * detail already shown, stays as it is.
     */
    private suspend fun handleQueryDetailResult(
        response: Resource<QueryFreeBenefitCouponDetailResponse>,
        couponId: String,
        requestMode: BenefitRequestMode,
    ) {
        // A success response whose payload is null falls through and is treated like a failure.
        val detail = response.data?.data
        if (response.isSuccess && detail != null) {
            updateDetailSuccessState(couponId, detail)
            return
        }
        if (response.isWhispersBusinessError()) {
            showInactiveEmptyState()
            return
        }
        if (requestMode.handleFailure) {
            handleQueryFailure(response, requestMode)
        }
    }

    /**
     * Setting ERROR also means later page entries no longer re-query, since handlePageEntered
     * ignores ERROR; only a retry reloads.
     */
    private suspend fun handleQueryFailure(
        response: Resource<QueryFreeBenefitCouponDetailResponse>,
        requestMode: BenefitRequestMode,
    ) {
        val errorMessage = response.errorMsg

        _state.update {
            it.copy(
                viewStatus = ViewLoadStatus.ERROR,
                error = errorMessage,
                exception = response.exception
            )
        }

        if (requestMode.showErrorToast) {
            sendUiAction(BenefitDetailUiAction.ShowToast(errorMessage))
        }
    }

    /**
     * Five of the actions need a loaded detail and go through handleDetailActionClick.
     * ConsultConcierge goes straight to chat, so it also works while no detail is loaded.
     */
    private fun handleActionClick(action: BenefitActionClick) {
        when (action) {
            BenefitActionClick.ClaimNow -> handleDetailActionClick(action)
            BenefitActionClick.BookNow -> handleDetailActionClick(action)
            BenefitActionClick.ViewCouponCode -> handleDetailActionClick(action)
            BenefitActionClick.ViewQrCode -> handleDetailActionClick(action)
            BenefitActionClick.ViewOrder -> handleDetailActionClick(action)
            BenefitActionClick.ConsultConcierge -> navigateToChat()

            BenefitActionClick.None -> Unit
        }
    }

    /**
     * Returns when no detail is loaded. ClaimNow and BookNow do not act directly here; they first
     * request concierge terms acceptance, and the follow-up comes through handleTermsAccepted.
     */
    private fun handleDetailActionClick(action: BenefitActionClick) {
        val detail = _state.value.detail ?: return
        when (action) {
            BenefitActionClick.ClaimNow -> requestConciergeTermsAcceptance(action)
            BenefitActionClick.BookNow -> requestConciergeTermsAcceptance(action)
            BenefitActionClick.ViewCouponCode -> openRedemptionCodeBottomSheet(detail.equityCouponCode)
            BenefitActionClick.ViewQrCode -> showQrCode(
                detail.orderId,
                refreshMode = BenefitQrCodeUserCase.QrCodeRefreshMode.Initial
            )
            BenefitActionClick.ViewOrder -> navigateToBenefitOrderDetail(detail)

            // handleActionClick already routes these elsewhere; they are listed only to keep the
            // when exhaustive.
            BenefitActionClick.None,
            BenefitActionClick.ConsultConcierge -> Unit
        }
    }

    /**
     * A null or blank code opens nothing, so the button silently does nothing for a coupon without
     * a code.
     */
    private fun openRedemptionCodeBottomSheet(equityCouponCode: String?) {
        if (equityCouponCode.isNullOrBlank()) return
        showRedemptionCodeBottomSheet(equityCouponCode)
    }

    /**
     * The order id comes from the current detail. If no detail is loaded, showQrCode returns at
     * once. The refresh mode is mapped from the trigger by the use case.
     */
    private fun refreshQrCodeDialog(trigger: BenefitQrCodeRefreshTrigger) {
        val detail = _state.value.detail
        showQrCode(
            detail?.orderId,
            refreshMode = BenefitQrCodeUserCase.fromTrigger(trigger)
        )
    }

    private fun showQrCode(
        orderId: String?,
        refreshMode: BenefitQrCodeUserCase.QrCodeRefreshMode
    ) {
        // A null or blank order id ends the request before the guard is taken, so it never blocks
        // other requests.
        val resolvedOrderId = orderId?.takeIf { it.isNotBlank() } ?: return
        // Because the guard is shared, a QR refresh that arrives while a detail query or claim is
        // running is dropped rather than retried.
        if (requestInFlight) return
        requestInFlight = true

        viewModelScope.launch {
            try {
                // Loading shows only for refresh modes that ask for it. The same flag decides the
                // reset in finally, so loading is never cleared by a request that did not set
                // it.
                if (refreshMode.showLoading) {
                    _state.update { it.copy(loading = true) }
                }
                queryQrCode(resolvedOrderId, refreshMode)
            } finally {
                if (refreshMode.showLoading) {
                    _state.update { it.copy(loading = false) }
                }
                requestInFlight = false
            }
        }
    }

    /**
     * The sheet is always dismissed first. A null action, which is what a coupon with no coupon
     * type produces, only closes it. Otherwise the action is replayed as a normal click:
     * ViewQrCode opens the QR dialog, and BookNow goes through terms acceptance again.
     */
    private fun handleClaimSuccessPrimaryClick(action: BenefitActionClick?) {
        if (action == null) {
            dismissClaimSuccessBottomSheet()
            return
        }

        dismissClaimSuccessBottomSheet()
        handleActionClick(action)
    }

    /**
     * Needs a loaded detail. Only ClaimNow and BookNow have a follow-up once terms are accepted;
     * every other action is ignored here.
     */
    private fun handleTermsAccepted(action: BenefitActionClick) {
        _state.value.detail ?: return
        when (action) {
            BenefitActionClick.ClaimNow -> receiveCoupon()
            BenefitActionClick.BookNow -> navigateToBenefitBookingSubmit()

            BenefitActionClick.ViewCouponCode -> Unit
            BenefitActionClick.ViewQrCode -> Unit
            BenefitActionClick.ViewOrder -> Unit
            BenefitActionClick.ConsultConcierge -> Unit
            BenefitActionClick.None -> Unit
        }
    }

    /**
     * Uses the same guard and loading flag as the detail query. The analytics event is recorded
     * before the result is applied, for both success and failure.
     */
    private fun receiveCoupon() {
        val couponId = this.couponId ?: return
        if (requestInFlight) return
        requestInFlight = true

        viewModelScope.launch {
            try {
                _state.update {
                    it.copy(
                        loading = true,
                        error = null,
                        exception = null
                    )
                }
                val response = remoteDataSource.receiveFreeBenefitCoupon(couponId)
                // Success is decided by isSuccess alone. The payload may still be null; then the
                // tip becomes an empty string and the code null.
                if (response.isSuccess) {
                    FreeBenefitCountly.claimBenefit(couponId, true, null) // 领取成功
                    handleReceiveSuccess(
                        couponId = couponId,
                        receiveSuccessTip = response.data?.data?.receiveSuccessTip.orEmpty(),
                        equityCouponCode = response.data?.data?.equityCouponCode
                    )
                    // This leaves only the coroutine body, so the finally block below still clears
                    // loading and releases the guard.
                    return@launch
                }
                FreeBenefitCountly.claimBenefit(couponId, false, response.errorCode()) // 领取失败
                handleReceiveFailure(response, couponId)
            } finally {
                _state.update { it.copy(loading = false) }
                requestInFlight = false
            }
        }
    }

    /**
     * Re-queries the detail so the page shows the claimed state. Success and Failure both show the
     * sheet; on Failure the previous detail is still in state and its coupon type picks the
     * sheet's button. Empty shows no sheet, because refreshDetailState has already switched to the
     * empty state.
     */
    private suspend fun handleReceiveSuccess(
        couponId: String,
        receiveSuccessTip: String,
        equityCouponCode: String?,
    ) {
        val refreshResult = refreshDetailState(couponId)
        when (refreshResult) {
            is RefreshDetailResult.Success -> {
                showClaimSuccessBottomSheet(
                    couponId = couponId,
                    receiveSuccessTip = receiveSuccessTip,
                )
            }
            RefreshDetailResult.Failure -> {
                showClaimSuccessBottomSheet(
                    couponId = couponId,
                    receiveSuccessTip = receiveSuccessTip,
                )
            }
            RefreshDetailResult.Empty -> Unit
        }
        // The code from the claim response is written after the refresh so the refreshed detail
        // cannot replace it. For example, a claim that returns code C followed by a detail without
        // a code leaves C in the state. A null code from the claim clears any existing one.
        if (refreshResult != RefreshDetailResult.Empty) {
            overwriteCurrentDetailEquityCouponCode(equityCouponCode)
        }
    }

    /**
     * Only business errors get per-key handling; any other failure shows the server message as a
     * toast without refreshing the detail.
     */
    private suspend fun handleReceiveFailure(
        response: Resource<ReceiveFreeBenefitCouponResponse>,
        couponId: String,
    ) {
        if (response.isWhispersBusinessError()) {
            handleBusinessReceiveFailure(response, couponId)
            return
        }
        showReceiveFailureToast(response.errorMsg)
    }

    /**
     * Already-claimed and claim-ended keys refresh the detail, then toast a localized message. The
     * inactive and blacklist keys switch to the empty state with no refresh or toast. Any other
     * key refreshes, then toasts the server message.
     */
    private suspend fun handleBusinessReceiveFailure(
        response: Resource<ReceiveFreeBenefitCouponResponse>,
        couponId: String,
    ) {
        val messageKey = response.messageKey
        when (messageKey) {
            "free_benefit_claim" -> {
                refreshDetailAndShowToast(
                    couponId = couponId,
                    toastMessage = resourceProvider.getString(StringResIds2.free_benefit_detail_already_claimed_toast)
                )
            }

            "free_benefit_claim_end" -> {
                refreshDetailAndShowToast(
                    couponId = couponId,
                    toastMessage = resourceProvider.getString(StringResIds2.free_benefit_detail_claim_end_toast)
                )
            }

            "free_benefit_inactive" -> showInactiveEmptyState()
            "blacklist_phone_exists" -> showInactiveEmptyState()
            else -> refreshDetailAndShowToast(couponId, response.errorMsg)
        }
    }

    /**
     * The toast is sent after the refresh completes, whatever the refresh outcome.
     */
    private suspend fun refreshDetailAndShowToast(
        couponId: String,
        toastMessage: String,
    ) {
        refreshDetailState(couponId)
        sendUiAction(BenefitDetailUiAction.ShowToast(toastMessage))
    }

    /**
     * Applies the refresh result to state and returns it so callers can branch. Failure leaves
     * state untouched, Empty clears the detail and shows the empty state, and Success stores the
     * new detail.
     */
    private suspend fun refreshDetailState(couponId: String): RefreshDetailResult {
        val detailResult = queryRefreshedDetail(couponId)
        when (detailResult) {
            RefreshDetailResult.Failure -> return detailResult
            RefreshDetailResult.Empty -> {
                showInactiveEmptyState()
            }
            is RefreshDetailResult.Success -> {
                updateDetailSuccessState(couponId, detailResult.detail)
            }
        }
        return detailResult
    }

    /**
     * This call neither sets loading nor takes the guard. It relies on the caller, which already
     * holds both.
     */
    private suspend fun queryRefreshedDetail(couponId: String): RefreshDetailResult {
        // Uses the same classification as handleQueryDetailResult but returns it instead of
        // applying it; a success with a null payload counts as Failure.
        val detailResponse = remoteDataSource.queryFreeBenefitCouponDetail(
            QueryFreeBenefitCouponDetailRequest(couponId = couponId)
        )
        val detail = detailResponse.data?.data
        if (detailResponse.isSuccess && detail != null) {
            return RefreshDetailResult.Success(detail)
        }
        if (detailResponse.isWhispersBusinessError()) {
            return RefreshDetailResult.Empty
        }
        return RefreshDetailResult.Failure
    }

    private suspend fun showReceiveFailureToast(errorMessage: String) {
        sendUiAction(BenefitDetailUiAction.ShowToast(errorMessage))
    }

    /**
     * Clearing the detail makes every handler that needs one a no-op, including actions, terms
     * acceptance and location. Because of the EMPTY status, later page entries do not re-query
     * either.
     */
    private fun showInactiveEmptyState() {
        _state.update {
            it.copy(
                viewStatus = ViewLoadStatus.EMPTY,
                detail = null,
                error = null,
                exception = null
            )
        }
    }

    /**
     * Closes the redemption sheet and the QR dialog so only one overlay is visible at a time, and
     * forces SUCCESS even when the refresh failed.
     */
    private fun showClaimSuccessBottomSheet(
        couponId: String,
        receiveSuccessTip: String,
    ) {
        val bottomSheetState = buildClaimSuccessBottomSheetState(
            receiveSuccessTip = receiveSuccessTip,
        )
        _state.update {
            it.copy(
                couponId = couponId,
                claimSuccessBottomSheet = bottomSheetState,
                redemptionCodeBottomSheet = null,
                qrCodeDialog = null,
                viewStatus = ViewLoadStatus.SUCCESS,
            )
        }
    }

    /**
     * The coupon id is taken from the detail, falling back to an empty string. The QR dialog is
     * closed so it never shows together with this sheet; showQrCodeDialog does the reverse.
     */
    private fun showRedemptionCodeBottomSheet(redemptionCode: String) {
        val couponId = _state.value.detail?.couponId.orEmpty()
        _state.update {
            it.copy(
                redemptionCodeBottomSheet = BenefitRedemptionCodeBottomSheetState(
                    redemptionCode = redemptionCode,
                    couponId = couponId
                ),
                qrCodeDialog = null
            )
        }
    }

    private fun showQrCodeDialog(qrCodeDialog: BenefitQrCodeDialogState) {
        _state.update {
            it.copy(
                redemptionCodeBottomSheet = null,
                qrCodeDialog = qrCodeDialog
            )
        }
    }

    private fun dismissClaimSuccessBottomSheet() {
        _state.update { it.copy(claimSuccessBottomSheet = null) }
    }

    private fun dismissRedemptionCodeBottomSheet() {
        _state.update { it.copy(redemptionCodeBottomSheet = null) }
    }

    private fun dismissQrCodeDialog() {
        _state.update { it.copy(qrCodeDialog = null) }
    }

    /**
     * The current dialog state and coupon id are handed to the use case. On failure,
     * resolveRefreshFailure decides from the existing dialog and the refresh mode what dialog
     * state remains and whether a toast is shown. On success the new dialog replaces the old one.
     */
    private suspend fun queryQrCode(
        orderId: String,
        refreshMode: BenefitQrCodeUserCase.QrCodeRefreshMode
    ) {
        val refreshedQrCode = benefitQrCodeUserCase.queryQrCode(
            orderId,
            _state.value.qrCodeDialog,
            _state.value.detail?.couponId.orEmpty()
        )
        when (refreshedQrCode) {
            is BenefitQrCodeUserCase.QrCodeQueryResult.Failure -> {
                val failureEffect = benefitQrCodeUserCase.resolveRefreshFailure(
                    _state.value.qrCodeDialog,
                    refreshMode,
                    false,
                )
                _state.update { it.copy(qrCodeDialog = failureEffect.qrCodeDialog) }
                // When the failure effect asks for no toast, the failure is shown only through the
                // updated dialog state.
                if (!failureEffect.shouldShowToast) return
                sendUiAction(BenefitDetailUiAction.ShowToast(refreshedQrCode.errorMessage))
            }

            is BenefitQrCodeUserCase.QrCodeQueryResult.Success -> {
                showQrCodeDialog(refreshedQrCode.qrCodeDialog)
            }
        }
    }

    /**
     * The location mode picks the route: URL-only opens a confirmation dialog first, and the
     * selectable native list navigates to store selection. Any other mode does nothing.
     */
    private fun openLocation() {
        val detail = _state.value.detail ?: return
        when (detail.locationMode) {
            FreeBenefitLocationMode.SHOW_URL_ONLY -> {
                showOpenExternalDialog(detail.locationHtmlUrl)
            }
            FreeBenefitLocationMode.SHOW_NATIVE_LIST_SELECTABLE -> {
                navigateToSelectStore(detail)
            }
            else -> Unit
        }
    }

    /**
     * Without a usable URL no dialog opens, so the confirm path never starts with a blank URL.
     */
    private fun showOpenExternalDialog(locationHtmlUrl: String?) {
        if (locationHtmlUrl.isNullOrBlank()) return
        _state.update { it.copy(openExternalDialog = true) }
    }

    private fun dismissOpenExternalDialog() {
        _state.update { it.copy(openExternalDialog = false) }
    }

    /**
     * The URL is read again from the current detail at confirm time. If it has since become blank
     * or the detail is gone, the dialog just closes.
     */
    private fun confirmOpenExternalDialog() {
        val webViewUrl = _state.value.detail?.locationHtmlUrl?.takeIf { it.isNotBlank() }
        if (webViewUrl.isNullOrBlank()) {
            dismissOpenExternalDialog()
            return
        }

        _state.update { it.copy(openExternalDialog = false) }
        // sendAction is used because this function is not suspend.
        sendAction(BenefitDetailUiAction.NavigateToWebView(webViewUrl))
    }

    /**
     * Both values must be non-blank or no navigation happens. The coupon id comes from the detail,
     * not from the id captured on page entry.
     */
    private fun navigateToSelectStore(detail: QueryFreeBenefitCouponDetailResponse) {
        val equityCode = detail.equityCode?.takeIf { it.isNotBlank() } ?: return
        val couponId = detail.couponId?.takeIf { it.isNotBlank() } ?: return
        sendAction(
            BenefitDetailUiAction.NavigateToSelectStore(
                equityCode = equityCode,
                couponId = couponId,
            )
        )
    }

    /**
     * When no detail is loaded, the update lambda returns the state unchanged.
     */
    private fun overwriteCurrentDetailEquityCouponCode(equityCouponCode: String?) {
        _state.update { currentState ->
            val currentDetail = currentState.detail ?: return@update currentState
            currentState.copy(
                detail = currentDetail.copy(
                    equityCouponCode = equityCouponCode,
                )
            )
        }
    }

    /**
     * The action travels with the request so that the later OnConciergeTermsAccepted event can
     * carry it back to handleTermsAccepted.
     */
    private fun requestConciergeTermsAcceptance(action: BenefitActionClick) {
        sendAction(BenefitDetailUiAction.RequestConciergeTermsAcceptance(action))
    }

    /**
     * The detail may be null here, since ConsultConcierge does not require a loaded detail.
     */
    private fun navigateToChat() {
        sendAction(BenefitDetailUiAction.NavigateToChat(_state.value.detail))
    }

    /**
     * A missing or blank order id means the accepted BookNow does nothing.
     */
    private fun navigateToBenefitBookingSubmit() {
        val orderId = _state.value.detail?.orderId?.takeIf { it.isNotBlank() } ?: return
        sendAction(BenefitDetailUiAction.NavigateToBenefitBookingSubmit(orderId = orderId))
    }

    /**
     * A missing or blank id makes ViewOrder a silent no-op.
     */
    private fun navigateToBenefitOrderDetail(detail: QueryFreeBenefitCouponDetailResponse) {
        val dragonPassOrderId =
            detail.dragonPassOrderId?.takeIf { it.isNotBlank() }
        if (dragonPassOrderId != null) {
            sendAction(BenefitDetailUiAction.NavigateToBenefitOrderDetail(dragonPassOrderId = dragonPassOrderId))
        }
    }

    private fun navigateBack() {
        sendAction(BenefitDetailUiAction.NavigateBack)
    }

    /**
     * Wraps the suspend sendUiAction in its own coroutine so non-suspend handlers can emit
     * navigation and dialog actions.
     */
    private fun sendAction(action: BenefitDetailUiAction) {
        viewModelScope.launch {
            sendUiAction(action)
        }
    }

    /**
     * Clears any earlier error together with storing the detail. Every caller passes a non-null
     * coupon id.
     */
    private fun updateDetailSuccessState(
        couponId: String?,
        detail: QueryFreeBenefitCouponDetailResponse,
    ) {
        _state.update {
            it.copy(
                viewStatus = ViewLoadStatus.SUCCESS,
                detail = detail,
                couponId = couponId,
                error = null,
                exception = null
            )
        }
    }

    /**
     * Reads the detail at call time. After handleReceiveSuccess that is the refreshed detail on
     * Success, or the previous one on Failure. A null coupon type yields a sheet with no primary
     * button text and no action.
     */
    private fun buildClaimSuccessBottomSheetState(
        receiveSuccessTip: String
    ): BenefitClaimSuccessBottomSheetState {
        val detail = _state.value.detail
        val primaryConfig = resolveClaimSuccessPrimaryConfig(detail?.couponType)
        return BenefitClaimSuccessBottomSheetState(
            receiveSuccessTip = receiveSuccessTip,
            primaryButtonTextRes = primaryConfig?.buttonTextRes,
            primaryAction = primaryConfig?.action
        )
    }

    /**
     * CODE and QR share the same button text but open different views. Null maps to no primary
     * button. The when covers every case with no else branch, so a new coupon type must be mapped
     * here.
     */
    private fun resolveClaimSuccessPrimaryConfig(
        couponType: FreeBenefitCouponType?,
    ): ClaimSuccessPrimaryConfig? {
        return when (couponType) {
            FreeBenefitCouponType.CODE -> {
                ClaimSuccessPrimaryConfig(
                    buttonTextRes = StringResIds2.free_benefit_detail_action_view_code,
                    action = BenefitActionClick.ViewCouponCode
                )
            }

            FreeBenefitCouponType.QR -> {
                ClaimSuccessPrimaryConfig(
                    buttonTextRes = StringResIds2.free_benefit_detail_action_view_code,
                    action = BenefitActionClick.ViewQrCode
                )
            }

            FreeBenefitCouponType.BOOKING -> {
                ClaimSuccessPrimaryConfig(
                    buttonTextRes = StringResIds2.free_benefit_list_action_book_now,
                    action = BenefitActionClick.BookNow
                )
            }

            null -> null
        }
    }

    /**
     * Pairs the button label resource with the action that the claim-success sheet's primary
     * button replays.
     */
    private data class ClaimSuccessPrimaryConfig(
        val buttonTextRes: Int,
        val action: BenefitActionClick,
    )

    /**
     * Outcome of a detail re-query made while the guard is already held: a new detail, a business
     * error meaning the benefit is no longer available, or any other failure.
     */
    private sealed interface RefreshDetailResult {
        data class Success(
            val detail: QueryFreeBenefitCouponDetailResponse,
        ) : RefreshDetailResult

        data object Empty : RefreshDetailResult
        data object Failure : RefreshDetailResult
    }
}
