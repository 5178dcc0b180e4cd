/*
 * Drives the booking form screen for a free benefit: it loads the reservation form for an order,
 * holds the user's edits in one immutable UI state, and submits the booking. Screen events enter
 * through onEvent, which passes each one to a handler that either copies new values into the state
 * flow or emits a one-off UI action through sendUiAction, such as navigation, a toast or a dialog.
 * Loading the form, fetching reserved dates and submitting all share the requestInFlight flag, so
 * while one of them runs the others return at once. Choices depend on each other in order (SKU,
 * then store, then booking date), so changing an earlier choice clears the later ones. The phone
 * number is decrypted on load and encrypted on submit, using a key from the secret-key repository.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.core.utilities.ext.minuteToTimeFormat
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.feature.freebenefit.select_store.BenefitSelectStoreItem
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitBookingDateMode
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitLocationMode
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitReservationFormResponse
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dordarex.whisperschina.R

/**
 * The remote data source serves all three network calls, the resource provider supplies localized
 * strings for labels, toasts and the submit request, and the secret-key repository supplies the
 * AES key for the phone number.
 */
class BenefitBookingSubmitViewModel(
    private val remoteDataSource: IWContentCSRemoteDataSource,
    private val resourceProvider: ResourceProvider,
    private val secretKeyRepository: ISecretKeyRepository,
) : BaseViewModel() {

    /**
     * Every change goes through update, which copies the previous state, so concurrent writers
     * from the launched coroutines do not lose each other's fields.
     */
    private val _state = MutableStateFlow(BenefitBookingSubmitUiState())
    val state: StateFlow<BenefitBookingSubmitUiState> = _state
    /**
     * One flag guards three different requests, so a slow form load also blocks opening the date
     * picker and submitting until its finally block clears the flag.
     */
    private var requestInFlight = false

    /**
     * Events that carry data come in as subclasses and are matched with is; the rest are
     * singletons matched by equality.
     */
    fun onEvent(event: BenefitBookingSubmitEvent) {
        when (event) {
            is BenefitBookingSubmitEvent.OnPageEntered -> handlePageEntered(event.orderId)

            BenefitBookingSubmitEvent.OnBackClicked -> navigateBack()

            // A retry shows the failure as a toast because the error screen is already visible,
            // while the first load shows only the error screen.
            BenefitBookingSubmitEvent.OnRetryClicked -> queryForm(showRetryToast = true)

            // Submitting takes two steps: this click only asks the UI to show the concierge terms,
            // and the actual request is sent when the UI reports OnConciergeTermsAccepted.
            BenefitBookingSubmitEvent.OnSubmitClicked -> requestConciergeTermsAcceptance()

            BenefitBookingSubmitEvent.OnConciergeTermsAccepted -> submit()

            BenefitBookingSubmitEvent.OnUserNameClicked -> navigateToEditUserName()

            BenefitBookingSubmitEvent.OnPhoneNoClicked -> navigateToEditPhoneNo()

            BenefitBookingSubmitEvent.OnSkuClicked -> showSkuBottomSheet()

            BenefitBookingSubmitEvent.OnSkuBottomSheetDismissed -> dismissSkuBottomSheet()

            is BenefitBookingSubmitEvent.OnSkuConfirmed -> confirmSku(event.skuCode)

            BenefitBookingSubmitEvent.OnSelectStoreClicked -> navigateToSelectStore()

            BenefitBookingSubmitEvent.OnAnyTimeClicked -> updateContactTimeAnyTime()

            BenefitBookingSubmitEvent.OnCustomTimeClicked -> handleCustomTimeClicked()

            BenefitBookingSubmitEvent.OnContactTimeClicked -> showContactTimeDialog()

            BenefitBookingSubmitEvent.OnBookingDateClicked -> queryReservedDatesAndShowBookingDateBottomSheet()

            BenefitBookingSubmitEvent.OnBookingDateBottomSheetDismissed -> dismissBookingDateBottomSheet()

            is BenefitBookingSubmitEvent.OnBookingDateConfirmed -> confirmBookingDate(event.bookingDate)

            is BenefitBookingSubmitEvent.OnContactTimeChanged -> updateContactTime(
                startMinute = event.startMinute,
                endMinute = event.endMinute,
            )

            is BenefitBookingSubmitEvent.OnUserNameChanged -> updateUserName(event.userName)
            is BenefitBookingSubmitEvent.OnPhoneNoChanged -> updatePhoneNo(event.phoneNo)
            is BenefitBookingSubmitEvent.OnStoreChanged -> updateSelectedStore(event.store)
            is BenefitBookingSubmitEvent.OnRemarkChanged -> updateRemark(event.remark)
        }
    }

    private fun handlePageEntered(orderId: String) {
        // The form loads only while the state is still IDLE, so entering the page again after a
        // success, an empty result or an error does not reload it; after an error, reloading is
        // left to OnRetryClicked.
        if (_state.value.viewStatus != ViewLoadStatus.IDLE) return
        _state.update { it.copy(orderId = orderId) }
        queryForm(showRetryToast = false)
    }

    private fun navigateBack() {
        viewModelScope.launch {
            sendUiAction(BenefitBookingSubmitUiAction.NavigateBack)
        }
    }

    private fun navigateToEditUserName() {
        viewModelScope.launch {
            sendUiAction(
                BenefitBookingSubmitUiAction.NavigateToEditUserName(
                    userName = _state.value.userName,
                ),
            )
        }
    }

    private fun navigateToEditPhoneNo() {
        viewModelScope.launch {
            sendUiAction(
                BenefitBookingSubmitUiAction.NavigateToEditPhoneNo(
                    phoneNo = _state.value.phoneNo,
                ),
            )
        }
    }

    private fun showSkuBottomSheet() {
        // When the state says there is no SKU selector, the picker is never opened.
        if (!_state.value.showSkuSelector) return
        _state.update { it.copy(showSkuPickerBottomSheet = true) }
    }

    private fun dismissSkuBottomSheet() {
        _state.update { it.copy(showSkuPickerBottomSheet = false) }
    }

    private fun confirmSku(skuCode: String) {
        // If the code is not in skuList, only the sheet closes. Picking the current SKU again
        // keeps the store and date, and picking a different SKU clears them.
        _state.update { state ->
            val selectedSku = state.skuList.firstOrNull { it.skuCode == skuCode } ?: return@update state.copy(
                showSkuPickerBottomSheet = false,
            )
            val nextSkuCode = selectedSku.skuCode.orEmpty()
            // Same SKU again: the name is refreshed, but the store and reserved dates stay valid.
            if (state.selectedSkuCode == nextSkuCode) {
                return@update state.copy(
                    selectedSkuCode = nextSkuCode,
                    selectedSkuName = selectedSku.skuName.orEmpty(),
                    showSkuPickerBottomSheet = false,
                )
            }
            // The store list is requested with selectedSkuCode and reserved dates are fetched per
            // store, so a new SKU drops the store, the cached dates and the chosen date, and the
            // date sheet closes.
            state.copy(
                selectedSkuCode = nextSkuCode,
                selectedSkuName = selectedSku.skuName.orEmpty(),
                selectedStore = null,
                reservedDates = emptyList(),
                bookingDate = "",
                hasLoadedReservedDates = false,
                showDatePickerBottomSheet = false,
                showSkuPickerBottomSheet = false,
            )
        }
    }

    private fun navigateToSelectStore() {
        // The state is read before launching, so the navigation carries the values as they were at
        // the click.
        val state = _state.value
        viewModelScope.launch {
            sendUiAction(
                BenefitBookingSubmitUiAction.NavigateToSelectStore(
                    equityCode = state.equityCode,
                    selectedSkuCode = state.selectedSkuCode,
                    selectedStore = state.selectedStore,
                    couponId = state.couponId,
                ),
            )
        }
    }

    private fun updateSelectedStore(store: BenefitSelectStoreItem) {
        // Stores are treated as the same when both resourceCode and saasNetworkId match. Then only
        // the object is replaced and the dates are kept; otherwise the dates are cleared, since
        // they were fetched for the old store's identifiers.
        _state.update { state ->
            if (state.selectedStore?.resourceCode == store.resourceCode &&
                state.selectedStore?.saasNetworkId == store.saasNetworkId
            ) {
                return@update state.copy(
                    selectedStore = store,
                )
            }

            // hasLoadedReservedDates is set to false so that the next date click fetches dates for
            // the new store.
            state.copy(
                selectedStore = store,
                reservedDates = emptyList(),
                bookingDate = "",
                hasLoadedReservedDates = false,
            )
        }
    }

    private fun updateRemark(remark: String) {
        _state.update { it.copy(remark = remark) }
    }

    /**
     * Only the flag changes, and the custom start and end minutes are kept, so switching back to a
     * custom time can reuse them without the dialog.
     */
    private fun updateContactTimeAnyTime() {
        _state.update {
            it.copy(
                isAnyTime = true,
            )
        }
    }

    private fun handleCustomTimeClicked() {
        // If a custom range already exists, choosing custom only turns off any-time and does not
        // ask for the range again.
        if (_state.value.hasCustomContactTime) {
            _state.update { it.copy(isAnyTime = false) }
            return
        }
        // The dialog is forced here because isAnyTime is still true, which would otherwise make
        // showContactTimeDialog return early.
        showContactTimeDialog(forceShow = true)
    }

    private fun showContactTimeDialog(forceShow: Boolean = false) {
        val state = _state.value
        // While any-time is selected, clicks on the contact-time field are ignored.
        if (!forceShow && state.isAnyTime) return
        viewModelScope.launch {
            sendUiAction(
                BenefitBookingSubmitUiAction.ShowContactTimeDialog(
                    startMinute = state.contactTimeStartMinute,
                    endMinute = state.contactTimeEndMinute,
                ),
            )
        }
    }

    /**
     * For example, startMinute 1320 and endMinute 120: since 120 < 1320 the tomorrow string is
     * placed before the end label, giving start label, " - ", tomorrow text, then end label. When
     * the two minutes are equal, no tomorrow text is added.
     */
    private fun updateContactTime(startMinute: Int, endMinute: Int) {
        // An end before the start means the time range runs into the next day.
        val tomorrowLabel = if (endMinute < startMinute) {
            resourceProvider.getString(R.string.free_benefit_booking_submit_contact_time_tomorrow)
        } else {
            ""
        }
        val startLabel = startMinute.minuteToTimeFormat()
        val endLabel = endMinute.minuteToTimeFormat()
        _state.update {
            it.copy(
                contactTimeStartMinute = startMinute,
                contactTimeEndMinute = endMinute,
                contactTime = "$startLabel - $tomorrowLabel$endLabel",
                isAnyTime = false,
            )
        }
    }

    /**
     * Dates that are already loaded are reused without a request. Without a store, the sheet opens
     * with an empty list, and hasLoadedReservedDates stays false so a later click with a store
     * fetches them.
     */
    private fun queryReservedDatesAndShowBookingDateBottomSheet() {
        val state = _state.value
        if (state.hasLoadedReservedDates) {
            _state.update { it.copy(showDatePickerBottomSheet = true) }
            return
        }
        if (state.selectedStore == null) {
            _state.update {
                it.copy(
                    reservedDates = emptyList(),
                    hasLoadedReservedDates = false,
                    showDatePickerBottomSheet = true,
                )
            }
            return
        }
        // The check comes after the two local cases, so the cached sheet and the no-store sheet
        // still open while another request is running.
        if (requestInFlight) return

        requestInFlight = true
        viewModelScope.launch {
            try {
                _state.update {
                    it.copy(
                        loading = true,
                        error = null,
                        exception = null,
                    )
                }
                // The store is read from the snapshot taken before launch, where the null check
                // above lets it be used as non-null.
                val response = remoteDataSource.queryFreeBenefitReservedDates(
                    resourceCode = state.selectedStore.resourceCode,
                    saasNetworkId = state.selectedStore.saasNetworkId,
                    equityCode = state.equityCode,
                )
                // On failure the sheet is hidden and the cache is marked as not loaded, so the
                // next click asks the server again.
                if (!response.isSuccess) {
                    _state.update {
                        it.copy(
                            loading = false,
                            reservedDates = emptyList(),
                            hasLoadedReservedDates = false,
                            showDatePickerBottomSheet = false,
                        )
                    }
                    sendUiAction(BenefitBookingSubmitUiAction.ShowToast(response.errorMsg))
                    return@launch
                }

                val reservedDateList = response.data?.data.orEmpty()
                // An empty list is handled like a failure: the sheet stays closed, a generic
                // server-error toast is shown, and the next click refetches.
                if (reservedDateList.isEmpty()) {
                    _state.update {
                        it.copy(
                            loading = false,
                            reservedDates = emptyList(),
                            hasLoadedReservedDates = false,
                            showDatePickerBottomSheet = false,
                        )
                    }
                    sendUiAction(BenefitBookingSubmitUiAction.ShowToast(message = resourceProvider.getString(R.string.base_common_server_error)))
                    return@launch
                }

                // Only a non-empty result is cached, and the sheet opens with it.
                _state.update {
                    it.copy(
                        loading = false,
                        reservedDates = reservedDateList,
                        hasLoadedReservedDates = true,
                        showDatePickerBottomSheet = true,
                    )
                }
            } finally {
                // The flag is cleared in finally, so early returns and thrown exceptions release
                // the guard for other requests.
                requestInFlight = false
            }
        }
    }

    private fun dismissBookingDateBottomSheet() {
        _state.update { it.copy(showDatePickerBottomSheet = false) }
    }

    private fun confirmBookingDate(bookingDate: String) {
        _state.update {
            it.copy(
                bookingDate = bookingDate,
                showDatePickerBottomSheet = false,
            )
        }
    }

    /**
     * The same checks run again in submit, because state can change while the terms dialog is
     * open.
     */
    private fun requestConciergeTermsAcceptance() {
        if (!_state.value.submitEnabled || requestInFlight) return
        viewModelScope.launch {
            sendUiAction(BenefitBookingSubmitUiAction.RequestConciergeTermsAcceptance)
        }
    }

    private fun queryForm(showRetryToast: Boolean) {
        // A blank or unset order id means there is nothing to load, so the call returns without
        // touching the state.
        val orderId = _state.value.orderId.takeIf { it.isNotBlank() } ?: return
        if (requestInFlight) return

        requestInFlight = true
        viewModelScope.launch {
            try {
                _state.update {
                    it.copy(
                        loading = true,
                        error = null,
                        exception = null,
                    )
                }
                val response = remoteDataSource.queryFreeBenefitReservationForm(orderId)
                val form = response.data?.data

                // A successful response without a form body is treated as a failure too.
                if (!response.isSuccess || form == null) {
                    val errorTitleResId = errorTitleRes(response.messageKey)
                    // A business error is shown as the empty screen only when its messageKey is
                    // mapped by errorTitleRes. Unknown keys and other failures fall through to the
                    // error screen.
                    if (response.isWhispersBusinessError() && errorTitleResId != null) {
                        _state.update {
                            it.copy(
                                loading = false,
                                error = null,
                                exception = null,
                                emptyTitleRes = errorTitleResId,
                                viewStatus = ViewLoadStatus.EMPTY,
                            )
                        }
                    } else {
                        _state.update {
                            it.copy(
                                loading = false,
                                error = response.errorMsg,
                                exception = response.exception,
                                viewStatus = ViewLoadStatus.ERROR,
                            )
                        }
                        // The toast is shown only for retries (see OnRetryClicked).
                        if (showRetryToast) {
                            sendUiAction(BenefitBookingSubmitUiAction.ShowToast(response.errorMsg))
                        }
                    }
                    return@launch
                }

                // If no secret key is available, decryption returns null and the phone field
                // starts empty.
                val phoneNo = decryptPhoneNo(form.phoneNo)
                updateFormSuccess(form, phoneNo)
            } finally {
                requestInFlight = false
            }
        }
    }

    private fun updateFormSuccess(
        form: QueryFreeBenefitReservationFormResponse,
        decryptedPhoneNo: String?,
    ) {
        // A successful load resets every user choice: SKU, date, the cached dates, the contact
        // time back to any-time, and the sheets closed. Only the user name and phone number are
        // filled in, and they come from the server.
        _state.update { state ->
            state.copy(
                loading = false,
                error = null,
                exception = null,
                viewStatus = ViewLoadStatus.SUCCESS,
                couponId = form.couponId.orEmpty(),
                couponName = form.couponName.orEmpty(),
                validTime = form.validTime.orEmpty(),
                couponImageUrl = form.couponImageUrl,
                benefitDesc = form.benefitDesc.orEmpty(),
                bookingNotice = form.bookingNotice.orEmpty(),
                equityCode = form.equityCode.orEmpty(),
                locationMode = form.locationMode ?: FreeBenefitLocationMode.HIDDEN,
                bookingDateMode = form.bookingDateMode ?: FreeBenefitBookingDateMode.HIDDEN,
                skuTitle = form.skuTitle.orEmpty(),
                skuList = form.skuList.orEmpty(),
                selectedSkuCode = "",
                selectedSkuName = "",
                showSkuPickerBottomSheet = false,
                bookingDate = "",
                reservedDates = emptyList(),
                hasLoadedReservedDates = false,
                showDatePickerBottomSheet = false,
                remarkEnabled = form.remarkEnabled == true,
                userName = form.userName.orEmpty(),
                phoneNo = decryptedPhoneNo.orEmpty(),
                isAnyTime = true,
                contactTimeStartMinute = null,
                contactTimeEndMinute = null,
                contactTime = "",
            )
        }
    }

    private fun updateUserName(userName: String) {
        _state.update { it.copy(userName = userName) }
    }

    private fun updatePhoneNo(phoneNo: String) {
        _state.update { it.copy(phoneNo = phoneNo) }
    }

    /**
     * The request is built from the snapshot taken before launch. Edits made after this point are
     * not sent.
     */
    private fun submit() {
        val state = _state.value
        if (!state.submitEnabled || requestInFlight) return

        val request = createSubmitRequest(state)
        requestInFlight = true
        viewModelScope.launch {
            try {
                _state.update {
                    it.copy(
                        loading = true,
                        error = null,
                        exception = null,
                    )
                }
                // Encryption needs a suspending key lookup, so it runs inside the coroutine. If no
                // key is found, the phone number is sent as an empty string.
                val encryptedPhoneNo = encryptPhoneNo(state.phoneNo)
                val submitRequest = request.copy(phoneNo = encryptedPhoneNo.orEmpty())
                val response = remoteDataSource.submitFreeBenefitReservationOrder(submitRequest)
                // The coupon id, the success flag and, only on failure, the error code are
                // recorded before navigating.
                FreeBenefitCountly.submitBooking(
                    submitRequest.couponId,
                    response.isSuccess,
                    if (response.isSuccess) null else response.errorCode(),
                )
                // Loading is turned off in both outcomes, because the result page shows whether
                // the booking succeeded.
                _state.update { it.copy(loading = false) }
                // Success and failure both lead to the result page. This flow never sets error.
                sendUiAction(
                    BenefitBookingSubmitUiAction.NavigateToSubmitResult(
                        result = response.isSuccess,
                        request = submitRequest,
                        dragonPassOrderId = response.data?.data?.dragonPassOrderId,
                    ),
                )
            } finally {
                // Clearing the flag lets a later submit or a query run again, for example after
                // the user returns from the result page.
                requestInFlight = false
            }
        }
    }

    private fun createSubmitRequest(
        state: BenefitBookingSubmitUiState,
    ): SubmitFreeBenefitReservationOrderRequest {
        // When remarks are enabled, the request is given two localized strings: the contact-time
        // note prefix and the any-time text. Otherwise toSubmitRequest is called with its
        // defaults.
        return if (state.remarkEnabled) {
            state.toSubmitRequest(
                contactTimeNotePrefix = resourceProvider.getString(
                    R.string.free_benefit_booking_submit_contact_time_note_prefix,
                ),
                anyTimeText = resourceProvider.getString(
                    R.string.free_benefit_booking_submit_custom_any_time,
                ),
            )
        } else {
            state.toSubmitRequest()
        }
    }

    /**
     * Returns null only when the repository has no key. The caller then sends an empty phone
     * number.
     */
    private suspend fun encryptPhoneNo(phoneNo: String): String? {
        val secretKey = secretKeyRepository.querySecretKey() ?: return null
        return AesUtil.encrypt(data = phoneNo, aesKey = secretKey)
    }

    /**
     * The stored value is passed as-is to AesUtil.decrypt, and null is returned when no key is
     * available.
     */
    private suspend fun decryptPhoneNo(phoneNo: String?): String? {
        val secretKey = secretKeyRepository.querySecretKey() ?: return null
        return AesUtil.decrypt(data = phoneNo, aesKey = secretKey)
    }

    /**
     * Maps the server's messageKey to the title shown on the empty screen. Keys not listed here
     * return null, which sends queryForm to the error screen.
     */
    fun errorTitleRes(messageKey: String?): Int? {
        return when (messageKey) {
            "free_benefit_inactive" -> R.string.free_benefit_booking_submit_empty_inactive
            "free_benefit_used" -> R.string.free_benefit_booking_submit_empty_used
            "free_benefit_use_time_end" -> R.string.free_benefit_detail_use_time_end_toast
            else -> null
        }
    }

}
