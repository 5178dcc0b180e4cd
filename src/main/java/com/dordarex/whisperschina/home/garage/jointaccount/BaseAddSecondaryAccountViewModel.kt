/*
 * Sends an invitation for a vehicle to a mobile number and reports the outcome to the screen as
 * ManagerAccountUIAction events. Subclasses fill in inviteeMobile, vin, modelCode and modelName,
 * and decide when sendBtnEnable is on through updateSendBtnStatus. requestSendInvitation checks
 * the fields, prefixes the mobile with regionCode, and AES-encrypts it with a key from the
 * secret-key repository before calling the invitation service. Each service response is recorded
 * as a tracking event before it is mapped to a success, a failure message or a failure dialog.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.sha256
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.repository.secretkey.secretKeyStore
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.request.InvitationInviteRequest
import kotlinx.coroutines.launch

abstract class BaseAddSecondaryAccountViewModel(
    private val iccService: IInvitationCompositeService,
    private val secretKeyRepository: ISecretKeyRepository,
) : BaseViewModel() {

    val sendBtnEnable = MutableLiveData<Boolean>()

    /**
     * Read once when the view model is built. It is joined to the mobile with no separator before
     * encryption, so a later region change does not affect this instance.
     */
    var regionCode: String = RegionManager.get().region.areaCode

    /**
     * Invitee account mobile, vin, modelCode
     */
    var inviteeMobile: String? = null
    var vin: String? = null
    var modelCode: String? = null

    var modelName: String? = null

    /**
     * Queries the secret key used to encrypt the invitee's mobile number.
     */
    private suspend fun queryUserSecretKey(): String? {
        return secretKeyRepository.querySecretKey()
    }

    /**
     * Subclasses set sendBtnEnable here. setMobile calls it after every mobile change.
     */
    abstract fun updateSendBtnStatus()

    /**
     * Only a sha256 hash of the vin goes into the event. modelName and modelCode are passed as
     * they are and may be null.
     */
    private fun tackInvitation(errorCode: String?) {
        CountLyCommonEventBuilder(
            "Double confirm send invitation", "lmm",
            "garage", "lmm:userMgmt", "Double confirm send invitation"
        ).setErrorID(errorCode)
            .addSegments("ModelName", modelName)
            .addSegments("ModelCode", modelCode)
            .addSegments("vin", vin?.sha256())
            .build().record()
    }

    fun requestSendInvitation() {
        viewModelScope.launch {
            // Copying the properties into locals lets the null checks smart-cast. The request also
            // keeps these values even if the properties change while the coroutine is suspended.
            val inviteeMobile = inviteeMobile
            val vin = vin
            val modelCode = modelCode
            // If any field is missing, the request fails with an empty message and neither the key
            // repository nor the service is called.
            if (inviteeMobile.isNullOrEmpty() ||
                vin.isNullOrEmpty() ||
                modelCode.isNullOrEmpty()
            ) {
                sendUiAction(ManagerAccountUIAction.InviteFail(""))
                return@launch
            }
            val secretKey = queryUserSecretKey()
            val mobile = if (secretKey != null) {
                AesUtil.encrypt(regionCode + inviteeMobile, secretKey)
            } else {
                null
            }
            // Covers both a missing key and an empty encryption result. The UI gets an empty
            // failure message, and the user key in secretKeyStore is removed before returning.
            if (mobile.isNullOrEmpty()) {
                sendUiAction(ManagerAccountUIAction.InviteFail(""))
                secretKeyStore.removeUserSecretKey()
                return@launch
            }
            val resource = iccService.invitePhone(
                InvitationInviteRequest(
                    mobile,
                    vin,
                    modelCode
                )
            )
            // The event is recorded before the response is checked, so failed calls are tracked
            // too.
            tackInvitation(resource.errorCode()?.toString())
            if (resource.isSuccess()) {
                // A successful call whose payload is false or missing is still shown as a failure
                // dialog, using default InviteeFailDialogData.
                val result = resource.data?.data == true
                if (result) {
                    sendUiAction(ManagerAccountUIAction.InviteSuccess)
                } else {
                    sendUiAction(ManagerAccountUIAction.InviteFailDialog(InviteeFailDialogData()))
                }
            } else {
                // A failure that carries a message key is shown as a dialog built from that key.
                // Otherwise the service's error message is passed through.
                if (resource.hasMessageKey()) {
                    val dialogData = getInviteDialogData(resource.messageKey)
                    sendUiAction(ManagerAccountUIAction.InviteFailDialog(dialogData))
                } else {
                    sendUiAction(ManagerAccountUIAction.InviteFail(resource.errorMsg))
                }
            }
        }
    }

    fun setMobile(mobile: String) {
        this.inviteeMobile = mobile
        updateSendBtnStatus()
    }
}
