/*
 * Drives an event registration screen in two steps. requestRegistrationDetail loads the detail for
 * contentId, decrypts its phone number with the user's secret key, publishes it in contentDetail
 * and then enables submission. registerActivity builds a request from that detail, the remark and
 * the selected accompany and dealer indices, then submits it. Both report progress and outcomes
 * only through sendUiAction. contentId must be set before either call, and the detail should be
 * loaded before submitting so the optional request fields are filled.
 */
package com.dordarex.whisperschina.feature.event.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationActivityRequest
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationResult
import kotlinx.coroutines.launch

class EventRegistrationViewModel(
    private val eventRepository: IEventRepository,
    private val secretKeyRepository: ISecretKeyRepository
) : BaseViewModel() {
    /**
     * When this is null, both requests send a failure action without calling the repository.
     */
    var contentId: Long? = null
    var registerInformationExpand = false
    var remark: String? = null
    var selectAccompanyIndex: MutableLiveData<Int> = MutableLiveData()
    val selectDealerIndex: MutableLiveData<Int> = MutableLiveData()
    val submitEnable: MutableLiveData<Boolean> = MutableLiveData()
    val contentDetail: MutableLiveData<RegistrationDetailBean?> = MutableLiveData()

    private suspend fun queryUserSecretKey(): String? {
        return secretKeyRepository.querySecretKey()
    }

    /**
     * Submission is enabled only while a detail is held. A failed reload keeps any detail from an
     * earlier success, so the flag stays true in that case.
     */
    private fun setSubmitEnable() {
        submitEnable.value = contentDetail.value != null
    }

    fun registerActivity() {
        // These values are read before launching, so changes to the selection or remark after this
        // call do not affect the submission.
        val contentId = this.contentId
        val note = remark
        // An unset selection falls back to the first entry. getOrNull turns an out-of-range index
        // or a missing list into null; for example, index 3 on a two-item list sends no accompany.
        val accompanyIndex = selectAccompanyIndex.value ?: 0
        val activityAccompany = contentDetail.value?.activityAccompany?.getOrNull(accompanyIndex)
        val dealerIndex = selectDealerIndex.value ?: 0
        val activityDealer =
            contentDetail.value?.activityDealerList?.getOrNull(dealerIndex)
        viewModelScope.launch {
            if (contentId == null) {
                sendUiAction(
                    EventRegistrationUIAction.RegistrationSubmitFail("", -1)
                )
                return@launch
            }
            // When no dealer is selected, all three dealer fields are sent as null.
            val request = RegistrationActivityRequest(
                contentId,
                note,
                activityAccompany,
                activityDealer?.dealershipNumber,
                activityDealer?.dealerName,
                activityDealer?.dealerPhone,
            )
            sendUiAction(EventRegistrationUIAction.ShowLoading)
            val resource = eventRepository.registerActivity(request)
            if (resource.isSuccess) {
                // A missing or differently typed payload still counts as success, with a null
                // registration id.
                sendUiAction(EventRegistrationUIAction.RegistrationSubmitSuccess((resource.data?.data as? RegistrationResult)?.registrationId))
                return@launch
            }
            // Two message keys map to dedicated actions. Any other failure, including one with no
            // key, falls through to the generic failure carrying its message.
            if (resource.messageKey == "activity_count_limit") {
                sendUiAction(EventRegistrationUIAction.RegistrationCountLimit(resource.errorCode()))
                return@launch
            }
            if (resource.messageKey == "registration_expired") {
                sendUiAction(EventRegistrationUIAction.RegistrationExpired(resource.errorCode()))
                return@launch
            }
            sendUiAction(
                EventRegistrationUIAction.RegistrationSubmitFail(
                    resource.errorMsg,
                    resource.errorCode()
                )
            )
        }
    }

    fun requestRegistrationDetail() {
        viewModelScope.launch {
            val id = contentId
            if (id == null) {
                sendUiAction(
                    EventRegistrationUIAction.RegistrationDetailFail("")
                )
                return@launch
            }
            sendUiAction(EventRegistrationUIAction.ShowLoading)
            val detailResource = eventRepository.queryRegistrationDetail(id)
            if (!detailResource.isSuccess) {
                setSubmitEnable()
                sendUiAction(EventRegistrationUIAction.RegistrationDetailFail(detailResource.errorMsg))
                return@launch
            }
            val detail =
                detailResource.data?.data as? RegistrationDetailBean
            // Without a key, decryptPhoneNo is set to null rather than left as it was.
            val secretKey = queryUserSecretKey()
            // The phone number arrives encrypted with the user's secret key
            if (detail != null) {
                detail.decryptPhoneNo =
                    if (secretKey != null) AesUtil.decrypt(detail.phoneNo, secretKey) else null
            }
            // This is set before the success action so observers can read the detail when they
            // react. A null detail still reports success but keeps submission disabled.
            contentDetail.value = detail
            sendUiAction(EventRegistrationUIAction.RegistrationDetailSuccess)
            setSubmitEnable()
        }
    }
}
