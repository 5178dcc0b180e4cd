/*
 * Holds the state of a screen for one event registration: it loads the registration detail,
 * decrypts the phone number with the user's secret key, switches the phone between masked and
 * plain display, and cancels the registration. The public entry points start coroutines in
 * viewModelScope. The results go into one state flow, while one-time outcomes such as toasts,
 * cancel success and cancel expiry go out through sendUiAction. Every displayed phone number is
 * derived from decryptPhoneNo, which only a successful detail query sets. A successful cancel
 * reloads the detail before it reports success and records the tracking event.
 */
package com.dordarex.whisperschina.feature.event.registration

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.event.EventModuleInterface
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationDetailUiAction.EventCancelExpired
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationDetailUiAction.EventCancelSuccess
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationDetailUiAction.EventToast
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wcontentcs.model.CancelRegistrationBean
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationItemModel
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EventRegistrationDetailViewModel(
    private val eventRepository: IEventRepository,
    private val moduleImplement: EventModuleInterface,
    private val secretKeyRepo: ISecretKeyRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(EventRegistrationDetailUiState())
    val uiState: MutableStateFlow<EventRegistrationDetailUiState> = _uiState

    /**
     * Plain phone number from the last successful detail query. It stays null when no secret key
     * was returned, and a failed query leaves the earlier value in place.
     */
    var decryptPhoneNo: String? = null

    fun queryDetail(registrationId: String, showToast: Boolean = false) {
        viewModelScope.launch {
            queryDetailRequest(registrationId, showToast)
        }
    }

    fun cancelRegistration(registrationId: String) {
        viewModelScope.launch {
            cancelRegistrationRequest(registrationId)
        }
    }

    /**
     * Falls back to the module's login hotline when no detail is loaded or the dealer phone is
     * null or empty.
     */
    fun getContactPhone(): String {
        val phone = uiState.value.data?.dealerPhone ?: ""
        if (phone.isEmpty()) {
            return moduleImplement.localLoginHotLine
        }
        return phone
    }

    /**
     * Builds an event pass invitation from the loaded detail. If nothing is loaded, every field
     * taken from the detail is null.
     */
    fun coverInvitationLetter(): InvitationItemModel {
        val data = uiState.value.data
        return InvitationItemModel(
            data?.registrationId,
            data?.contentId,
            data?.gender,
            data?.firstName,
            data?.lastName,
            data?.headLine,
            data?.invitationHeadLine,
            data?.invitationBackgroundImage,
            data?.city,
            data?.activityLocation,
            data?.activityDate,
            data?.invitationTime,
            data?.activityRequirement,
            null,
            InvitationType.eventpass
        )
    }

    /**
     * Right after a load, isCiphertextOfPhone is true, so the first tap sets it to false and shows
     * decryptPhoneNo unmasked. A second tap masks it again.
     */
    fun onPhoneEyeButtonClick() {
        val updateCiphertext = !_uiState.value.isCiphertextOfPhone
        val displayPhoneNumber = getDisplayPhoneNumber(updateCiphertext)
        _uiState.update {
            it.copy(
                isCiphertextOfPhone = updateCiphertext,
                phoneNumber = displayPhoneNumber
            )
        }
    }

    /**
     * Masks with security() only when cipher is true. A null number stays null in both cases.
     */
    private fun getDisplayPhoneNumber(cipher: Boolean): String? {
        val number = decryptPhoneNo
        return if (cipher) {
            number?.security()
        } else {
            number
        }
    }

    private suspend fun queryUserSecretKey(): String? = secretKeyRepo.querySecretKey()

    /**
     * Records nothing when no detail is loaded. A null errorId records a success event, and
     * otherwise the event carries the given error id.
     */
    private fun cancelRegistrationTracking(errorId: String?) {
        val data = uiState.value.data ?: return
        CountLyCommonEventBuilder(
            "exclusive campaign",
            "campaign",
            "homepage",
            "campaign:regstrationStatusPage",
            "click cancel registration"
        )
            .addSegments("contentId", data.contentId?.toString())
            .addSegments("dealerNumber", data.dealershipNumber)
            .addSegments("dealerName", data.dealerName)
            .addSegments("guest", data.activityAccompany)
            .setEventType(errorId == null)
            .setErrorID(errorId)
            .build()
            .record()
    }

    suspend fun queryDetailRequest(registrationId: String, showToast: Boolean = false) {
        // An empty id sets an error state at once and sends no request.
        if (registrationId.isEmpty()) {
            _uiState.update {
                it.copy(
                    loading = false,
                    exception = Exception("")
                )
            }
            return
        } else {
            _uiState.update {
                it.copy(
                    loading = true,
                    exception = null
                )
            }
        }
        eventRepository.queryRegistrationDetailById(registrationId).run {
            // A successful response with a null payload is handled as a failure below.
            if (isSuccess && data?.data != null) {
                // Without a secret key the phone number cannot be decrypted
                val secretKey = queryUserSecretKey()
                decryptPhoneNo = if (secretKey != null) {
                    AesUtil.decrypt(data?.data?.phoneNo, secretKey)
                } else {
                    null
                }
                // The phone starts masked after every successful load, whatever the previous
                // toggle state was.
                _uiState.update {
                    it.copy(
                        loading = false,
                        normal = true,
                        exception = null,
                        data = data?.data,
                        isCiphertextOfPhone = true,
                        phoneNumber = getDisplayPhoneNumber(true)
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        loading = false,
                        normal = false,
                        exception = exception ?: Exception(),
                        data = null
                    )
                }
                // The toast is sent only when the caller asks for it.
                if (showToast) {
                    sendUiAction(EventToast(errorMsg))
                }
            }
        }
    }

    suspend fun cancelRegistrationRequest(registrationId: String) {
        _uiState.update {
            it.copy(
                loading = true,
                exception = null
            )
        }
        eventRepository.cancelRegistration(registrationId).run {
            if (isSuccess) {
                // The detail is reloaded with showToast true, so a failed refresh shows its error.
                // Because this call suspends, the success action below is sent only after the
                // refresh finishes.
                queryDetailRequest(registrationId, true)
                data?.run {
                    // If the payload is not a CancelRegistrationBean, no success action is sent,
                    // but the success tracking below is still recorded.
                    val bean = data as? CancelRegistrationBean
                    if (bean != null) {
                        sendUiAction(
                            EventCancelSuccess(
                                bean.registrationId,
                                bean.activityStatus
                            )
                        )
                    }
                }
                cancelRegistrationTracking(null)
            } else {
                // Clears loading without setting an exception, so the screen keeps its current
                // content and the failure is reported only through an action.
                _uiState.update {
                    it.copy(
                        loading = false,
                        exception = null
                    )
                }
                // An expired cancel reloads the detail without a toast and then sends the expired
                // action. Both failure paths record the response's error code.
                if (messageKey == CANCEL_EVENT_EXPIRED) {
                    queryDetailRequest(registrationId, false)
                    sendUiAction(EventCancelExpired)
                    cancelRegistrationTracking(errorCode().toString())
                } else {
                    sendUiAction(EventToast(errorMsg))
                    cancelRegistrationTracking(errorCode().toString())
                }
            }
        }
    }

    companion object {
        const val CANCEL_EVENT_EXPIRED = "activity_cancel_expired"
    }
}
