/*
 * Loads a lucky draw order's delivery details from the remote content service and submits edits
 * back, on top of the shared delivery-information base view model. queryLuckyDrawDelivery fetches
 * the details, decrypts the phone number through the base class and copies the result into the UI
 * state. updateDeliveryInformation sends the request that the base class builds. Both calls raise
 * the loading flag while they run, then set the view status or emit UI actions based on the
 * result.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.delivery

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawAddressStatus
import com.dordarex.whisperschina.service.wcontentcs.model.QueryLuckyDrawDeliveryBean
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LuckyDrawDeliveryViewModel(
    private val orderId: String,
    val service: IWContentCSRemoteDataSource,
    secretKeyRepository: ISecretKeyRepository,
) : DeliveryInformationViewModel(orderId, secretKeyRepository) {

    /**
     * Set only after a successful load with a non-null payload. A failed load leaves it false, so
     * a later plain call fetches again.
     */
    private var hasLoaded = false

    fun queryLuckyDrawDelivery(retry: Boolean = false) {
        // After a success, a plain call returns at once, while retry=true always fetches again.
        if (hasLoaded && retry.not()) {
            return
        }
        viewModelScope.launch {
            _loading.value = true
            val resource = service.queryLuckyDrawDelivery(orderId)
            if (resource.isSuccess().not()) {
                _viewStatus.value = ViewLoadStatus.ERROR
                // The error toast appears only on a retry; a first failure shows just the error
                // view status.
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
                }
            } else {
                val queryLuckyDrawDeliveryBean = resource.data?.data
                // A successful response with no payload is still treated as an error, and
                // hasLoaded stays false.
                if (queryLuckyDrawDeliveryBean == null) {
                    _viewStatus.value = ViewLoadStatus.ERROR
                } else {
                    val decryptPhoneNo = getDecryptPhoneNo(queryLuckyDrawDeliveryBean.phoneNo)
                    analysisDeliveryData(
                        data = queryLuckyDrawDeliveryBean,
                        decryptPhoneNo = decryptPhoneNo
                    )
                    _viewStatus.value = ViewLoadStatus.SUCCESS
                    hasLoaded = true
                }
            }
            _loading.value = false
        }

    }

    fun updateDeliveryInformation() {
        viewModelScope.launch {
            _loading.value = true
            val deliveryInformationRequest = buildUpdateRequest()
            val resource = service.updateLuckyDrawDelivery(deliveryInformationRequest)
            if (resource.isSuccess()) {
                _viewStatus.value = ViewLoadStatus.SUCCESS
                sendUiAction(DeliveryInformationUiAction.SubmitSuccess)
            } else {
                // Only a business error with the address-expired message key gets its own timeout
                // action. Every other failure, business or not, shows the server's message as a
                // toast.
                if (resource.isWhispersBusinessError()) {
                    val isOutOfTime = resource.messageKey == "lucky_draw_address_expired"
                    if (isOutOfTime) {
                        sendUiAction(DeliveryInformationUiAction.SubmitTimeOutFailed)
                    } else {
                        sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
                    }
                } else {
                    sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
                }
            }
            _loading.value = false
        }
    }


    private fun analysisDeliveryData(
        data: QueryLuckyDrawDeliveryBean,
        decryptPhoneNo: String?
    ) {
        // Copies the existing state, so fields not set here keep their values. isAddAddress is
        // true when the address status is either missing or NO_ADDRESS, so the screen treats both
        // cases as adding a new address.
        _uiStatus.update { originState ->
            originState.copy(
                backgroundImage = data.backgroundImage,
                headLine = data.headLine,
                tag = data.luckyDrawTag,
                date = data.luckyDrawDate,
                prizeName = data.prize?.prizeName,
                prizeDescription = data.prize?.prizeDescription,
                prizeCount = data.prize?.prizeCount,


                phoneNo = decryptPhoneNo,
                userName = data.userName,
                street = data.street,
                city = data.city,
                province = data.province,
                cityCode = data.cityCode,
                provinceCode = data.provinceCode,
                note = data.note,
                updateLimitTime = data.updateLimitHours,
                isAddAddress = data.addressStatus == null || data.addressStatus == LuckyDrawAddressStatus.NO_ADDRESS
            )
        }
    }
}
