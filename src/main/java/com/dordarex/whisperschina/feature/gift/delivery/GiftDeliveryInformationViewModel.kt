/*
 * Loads the CD gift delivery details for one order, decrypts the phone number and fills the
 * delivery UI state held by DeliveryInformationViewModel, then submits edits through the same
 * remote service. Both the query and the update set the shared loading flag while running and
 * clear it at the end, and they report results through view status and UI actions.
 */
package com.dordarex.whisperschina.feature.gift.delivery

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.DeliveryInformationViewModel
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftDeliveryBean
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawAddressStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GiftDeliveryInformationViewModel(
    private val orderId: String,
    val service: IWContentCSRemoteDataSource,
    secretKeyRepository: ISecretKeyRepository
) : DeliveryInformationViewModel(orderId, secretKeyRepository) {

    /**
     * Set only after a successful response with a non-null payload, so failed or empty loads are
     * fetched again on the next call.
     */
    private var hasLoaded = false

    /**
     * Shows loading before the query starts; the query clears the flag when it finishes.
     */
    fun fromTransition() {
        _loading.value = true
    }

    fun queryCDGiftDelivery(retry: Boolean = false) {

        // After one successful load, a call with retry false returns at once, while retry true
        // fetches again.
        if (hasLoaded && !retry) {
            return
        }

        viewModelScope.launch {
            _loading.value = true
            val res = service.queryCDGiftDelivery(orderId)
            if (res.isSuccess) {
                val data = res.data?.data
                if (data == null) {
                    _viewStatus.value = ViewLoadStatus.ERROR
                } else {
                    val phoneNo = data.phoneNo
                    val phoneNoDecrypt = getDecryptPhoneNo(phoneNo)
                    analysisDeliveryData(data, phoneNoDecrypt)
                    _viewStatus.value = ViewLoadStatus.SUCCESS
                    hasLoaded = true
                }
            } else {
                // These two business error keys mean there is nothing to show, so the view goes
                // EMPTY instead of ERROR.
                if (res.isWhispersBusinessError &&
                    (res.messageKey == "cd_gift_inactive" || res.messageKey == "lucky_draw_address_expired")
                ) {
                    _viewStatus.value = ViewLoadStatus.EMPTY
                } else {
                    _viewStatus.value = ViewLoadStatus.ERROR
                }
            }
            // A toast is shown only on a retry, so a failed first load shows just its view status.
            if (!res.isSuccess && retry) {
                sendUiAction(GlobalUiAction.ShowErrorToast(res.errorMsg))
            }
            _loading.value = false
        }

    }

    /**
     * Sends the request built from the current state, then marks success or reports the failure as
     * a UI action.
     */
    fun updateCDDeliveryInformation() {
        viewModelScope.launch {
            _loading.value = true
            val body = buildUpdateRequest()
            val updateRes = service.updateCDGiftDelivery(body)
            if (updateRes.isSuccess) {
                _viewStatus.value = ViewLoadStatus.SUCCESS
                sendUiAction(DeliveryInformationViewModel.DeliveryInformationUiAction.SubmitSuccess)
            } else {
                if (updateRes.isWhispersBusinessError) {
                    // An expired address gets its own timeout action, while any other failure
                    // shows the server error message as a toast.
                    val isTimeOutError = updateRes.messageKey == "lucky_draw_address_expired"
                    if (isTimeOutError) {
                        sendUiAction(DeliveryInformationViewModel.DeliveryInformationUiAction.SubmitTimeOutFailed)
                    } else {
                        sendUiAction(GlobalUiAction.ShowErrorToast(updateRes.errorMsg))
                    }
                } else {
                    sendUiAction(GlobalUiAction.ShowErrorToast(updateRes.errorMsg))
                }
            }
            _loading.value = false
        }

    }

    /**
     * Arguments go to copy by position, so their order must follow the state type's constructor.
     * The fourth is always null, and the last is true when addressStatus is null or NO_ADDRESS.
     */
    private fun analysisDeliveryData(data: CDGiftDeliveryBean, phone: String?) {
        _uiStatus.update {
            it.copy(
                data.backgroundImage,
                data.headLine,
                data.cdGiftTag,
                null,
                data.prize?.prizeName,
                data.prize?.prizeDescription,
                data.prize?.prizeCount,
                phone,
                data.userName,
                data.street,
                data.city,
                data.province,
                data.cityCode,
                data.provinceCode,
                data.note,
                data.claimLimitDays,
                data.addressStatus == null || data.addressStatus == LuckyDrawAddressStatus.NO_ADDRESS
            )
        }
    }

}
