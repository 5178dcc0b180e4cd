/*
 * Holds the delivery-address form for one order and turns it into an update request. The form
 * lives as an immutable snapshot in a state flow. Each edit method swaps in a copy with only its
 * fields changed. buildUpdateRequest reads the current snapshot and fetches an AES key from the
 * secret key repository to encrypt the phone number. Any field that is null goes into the request
 * as an empty string.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.delivery

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wcontentcs.model.UpdateLuckyDrawDeliveryRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class DeliveryInformationViewModel(
    private val orderId: String,
    private val secretKeyRepository: ISecretKeyRepository
): BaseViewModel() {
    /**
     * Mutable backing flows are paired with read-only views, so observers can collect state
     * without writing it.
     */
    var _viewStatus: MutableStateFlow<ViewLoadStatus> = MutableStateFlow(ViewLoadStatus.IDLE)
    val viewStatus: StateFlow<ViewLoadStatus> = _viewStatus.asStateFlow()
    var _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    var _uiStatus: MutableStateFlow<DeliveryInformationUiState> = MutableStateFlow(DeliveryInformationUiState())
    val uiStatus: StateFlow<DeliveryInformationUiState> = _uiStatus.asStateFlow()


    /**
     * One-off events for the submit outcome, kept apart from the persistent state held in the
     * flows.
     */
    sealed class DeliveryInformationUiAction: UiAction{
        data object SubmitSuccess: DeliveryInformationUiAction()
        data object SubmitTimeOutFailed: DeliveryInformationUiAction()
    }

    /**
     * If the repository returns no key, encryptPhoneNo yields null, so the request carries an
     * empty phone number instead of plain text.
     */
    suspend fun buildUpdateRequest(): UpdateLuckyDrawDeliveryRequest{
        val phoneNo = uiStatus.value.phoneNo?: ""
        val encryptPhoneNo = encryptPhoneNo(phoneNo) ?: ""
        return UpdateLuckyDrawDeliveryRequest(
            orderId = orderId,
            userName = uiStatus.value.userName ?: "",
            phoneNo = encryptPhoneNo,
            provinceCode = uiStatus.value.provinceCode ?: "",
            cityCode = uiStatus.value.cityCode ?: "",
            province = uiStatus.value.province ?: "",
            city = uiStatus.value.city ?: "",
            street = uiStatus.value.street ?: "",
            note = uiStatus.value.note ?: ""
        )
    }

    fun updateUserName(userName: String){
        _uiStatus.update { it.copy(userName = userName) }
    }

    fun updatePhoneNo(phoneNo: String){
        _uiStatus.update { it.copy(phoneNo = phoneNo) }
    }

    /**
     * The code and display name are written in one copy, so observers never see a city name paired
     * with a stale code.
     */
    fun updateCity(cityCode: String,city: String){
        _uiStatus.update { it.copy(city = city, cityCode = cityCode) }
    }

    fun updateStreet(street: String){
        _uiStatus.update { it.copy(street = street) }
    }

    fun updateProvince(provinceCode: String, province: String){
        _uiStatus.update { it.copy(province = province, provinceCode = provinceCode) }
    }

    fun updateNote(note: String){
        _uiStatus.update { it.copy(note = note) }
    }

    /**
     * The AES call is skipped and null is returned when no secret key is available.
     */
    suspend fun encryptPhoneNo(phoneNo: String): String? {
        return secretKeyRepository.querySecretKey()?.let {
            AesUtil.encrypt(data = phoneNo, aesKey = it)
        }
    }

    /**
     * A null phoneNo is passed straight to decrypt. The result is null without calling decrypt
     * when the key lookup returns null.
     */
    suspend fun getDecryptPhoneNo(phoneNo: String?): String? {
        return secretKeyRepository.querySecretKey()?.let {
            AesUtil.decrypt(data = phoneNo, aesKey = it)
        }
    }

}
