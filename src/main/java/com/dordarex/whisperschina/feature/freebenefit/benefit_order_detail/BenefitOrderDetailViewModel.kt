/*
 * Loads and shows one free-benefit order's details and turns screen events into state changes or
 * one-off UI actions. The order id from the first page entry is kept, and each fetch uses it, so
 * retries and refreshes always hit the same order. Fetches run in viewModelScope and write
 * loading, error and detail into a single state flow. The request mode's flags decide whether a
 * fetch shows a spinner, records an error or shows a toast. Dialogs and bottom sheets are plain
 * fields in the same state, which are set to open them and cleared to close them.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.feature.freebenefit.BenefitRequestMode
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitRedemptionCodeBottomSheetState
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class BenefitOrderDetailViewModel(
    private val remoteDataSource: IWContentCSRemoteDataSource,
    private val secretKeyRepository: ISecretKeyRepository
) : BaseViewModel() {

    /**
     * Single source of truth for the screen; every handler changes it through update so each
     * change is a copy of the whole state.
     */
    private val _state = MutableStateFlow(BenefitOrderDetailUiState())
    val state: StateFlow<BenefitOrderDetailUiState> = _state

    /**
     * Set only once, by the first OnPageEntered; later entries with a different id are ignored.
     */
    private var dragonPassOrderId: String? = null
    /**
     * Guards against overlapping fetches: a second fetch is dropped while one is running, not
     * queued.
     */
    private var requestInFlight = false

    fun onEvent(event: BenefitOrderDetailEvent) {
        when (event) {
            is BenefitOrderDetailEvent.OnPageEntered -> handlePageEntered(dragonPassOrderId = event.dragonPassOrderId)
            BenefitOrderDetailEvent.OnRetryClicked -> queryOrderDetail(BenefitRequestMode.RETRY)
            BenefitOrderDetailEvent.OnBackClicked -> navigateBack()
            BenefitOrderDetailEvent.OnConsultConciergeClicked -> navigateToChat()
            BenefitOrderDetailEvent.OnPhoneNoVisibilityClicked -> togglePhoneNoVisibility()
            BenefitOrderDetailEvent.OnLocationClicked -> openLocation()
            BenefitOrderDetailEvent.OnOpenExternalDialogDismissed -> dismissOpenExternalDialog()
            BenefitOrderDetailEvent.OnOpenExternalDialogConfirmed -> confirmOpenExternalDialog()
            BenefitOrderDetailEvent.OnViewCouponCodeClicked -> openRedemptionCodeBottomSheet()
            BenefitOrderDetailEvent.OnRedemptionCodeBottomSheetDismissed -> dismissRedemptionCodeBottomSheet()
            is BenefitOrderDetailEvent.OnRemarkClicked -> showRemarkBottomSheet(event.remark)
            BenefitOrderDetailEvent.OnRemarkBottomSheetDismissed -> dismissRemarkBottomSheet()
        }
    }

    private fun handlePageEntered(dragonPassOrderId: String) {
        if (this.dragonPassOrderId == null) {
            this.dragonPassOrderId = dragonPassOrderId
        }

        // The status picks the fetch mode: the first entry (IDLE) loads with INITIAL, and
        // returning after SUCCESS refreshes with SILENT_REFRESH. ERROR and EMPTY start nothing, so
        // the user has to tap retry.
        when (_state.value.viewStatus) {
            ViewLoadStatus.IDLE -> queryOrderDetail(BenefitRequestMode.INITIAL)
            ViewLoadStatus.SUCCESS -> queryOrderDetail(BenefitRequestMode.SILENT_REFRESH)
            ViewLoadStatus.ERROR,
            ViewLoadStatus.EMPTY -> Unit
        }
    }

    private fun queryOrderDetail(requestMode: BenefitRequestMode) {
        // A null or blank id returns before the in-flight flag is set, so it can never leave the
        // flag stuck at true.
        val orderId = dragonPassOrderId?.takeIf { it.isNotBlank() } ?: return
        if (requestInFlight) return
        requestInFlight = true

        viewModelScope.launch {
            try {
                // Only modes with showLoading clear the old error and show the spinner; a silent
                // refresh keeps the current content visible.
                if (requestMode.showLoading) {
                    _state.update {
                        it.copy(
                            loading = true,
                            error = null,
                            exception = null,
                            dragonPassOrderId = orderId
                        )
                    }
                }

                val response = remoteDataSource.queryFreeBenefitOrderDetail(orderId)
                // A fetch counts as successful only when the response succeeded and also carries a
                // non-null payload.
                if (response.isSuccess && response.data?.data != null) {
                    val orderDetail = requireNotNull(response.data?.data)
                    _state.update {
                        it.copy(
                            loading = false,
                            error = null,
                            exception = null,
                            viewStatus = ViewLoadStatus.SUCCESS,
                            dragonPassOrderId = orderId,
                            detail = orderDetail.copy(
                                phoneNo = decryptPhoneNo(orderDetail.phoneNo).orEmpty()
                            )
                        )
                    }
                } else if (requestMode.handleFailure) {
                    handleQueryFailure(
                        errorMessage = response.errorMsg,
                        exception = response.exception,
                        requestMode = requestMode
                    )
                }
            } finally {
                // Reset in finally so a thrown or cancelled fetch still lets later requests run.
                requestInFlight = false
            }
        }
    }

    /**
     * Returns null when the repository gives no secret key, without calling AesUtil.
     */
    private suspend fun decryptPhoneNo(phoneNo: String?): String? {
        val secretKey = secretKeyRepository.querySecretKey()
        return secretKey?.let { AesUtil.decrypt(phoneNo, it) }
    }

    private suspend fun handleQueryFailure(
        errorMessage: String?,
        exception: Exception?,
        requestMode: BenefitRequestMode
    ) {
        // The previous detail is kept, so only the status and error fields change.
        _state.update {
            it.copy(
                loading = false,
                error = errorMessage,
                exception = exception,
                viewStatus = ViewLoadStatus.ERROR
            )
        }

        if (requestMode.showErrorToast) {
            sendUiAction(BenefitOrderDetailUiAction.ShowToast(errorMessage.orEmpty()))
        }
    }

    private fun navigateBack() {
        viewModelScope.launch {
            sendUiAction(BenefitOrderDetailUiAction.NavigateBack)
        }
    }

    private fun navigateToChat() {
        viewModelScope.launch {
            sendUiAction(BenefitOrderDetailUiAction.NavigateToChat)
        }
    }

    private fun togglePhoneNoVisibility() {
        // Only flips a flag; the stored phone number stays decrypted either way.
        _state.update { it.copy(isPhoneNoVisible = !it.isPhoneNoVisible) }
    }

    private fun openLocation() {
        // Only opens the confirmation dialog; navigation waits for OnOpenExternalDialogConfirmed.
        _state.update { it.copy(openExternalDialog = true) }
    }

    private fun openRedemptionCodeBottomSheet() {
        // A missing or blank coupon code makes the tap do nothing.
        val redemptionCode = _state.value.detail?.equityCouponCode?.takeIf { it.isNotBlank() } ?: return
        showRedemptionCodeBottomSheet(redemptionCode)
    }

    private fun dismissOpenExternalDialog() {
        _state.update { it.copy(openExternalDialog = false) }
    }

    private fun confirmOpenExternalDialog() {
        val locationUrl = _state.value.detail
            ?.locationHtmlUrl
            ?.takeIf { it.isNotBlank() }

        // Either way the dialog closes, but the web view opens only when a non-blank location URL
        // exists.
        if (locationUrl != null) {
            _state.update { it.copy(openExternalDialog = false) }
            viewModelScope.launch {
                sendUiAction(BenefitOrderDetailUiAction.NavigateToWebView(locationUrl))
            }
        } else {
            dismissOpenExternalDialog()
        }
    }

    private fun showRedemptionCodeBottomSheet(redemptionCode: String) {
        _state.update {
            it.copy(
                redemptionCodeBottomSheet = BenefitRedemptionCodeBottomSheetState(
                    redemptionCode,
                    _state.value.detail?.couponId.orEmpty()
                )
            )
        }
    }

    private fun dismissRedemptionCodeBottomSheet() {
        _state.update { it.copy(redemptionCodeBottomSheet = null) }
    }

    private fun showRemarkBottomSheet(remark: String) {
        // A non-null remark opens its sheet, and setting it back to null closes it.
        _state.update { it.copy(remarkBottomSheetContent = remark) }
    }

    private fun dismissRemarkBottomSheet() {
        _state.update { it.copy(remarkBottomSheetContent = null) }
    }
}
