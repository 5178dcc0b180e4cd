/*
 * Backs a phone-check login screen. It loads the latest policy documents from the WCCS service
 * into documentData, turns user taps into CheckPhoneAction events sent through sendUiAction, and
 * supplies policy titles for display. documentData is a cache shared by tryGetPolicyDocumentData,
 * clickPolicy and getPolicyTitles, and a policy click before any load triggers its own fetch. All
 * work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.dordarex.whisperschina.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean

import com.dordarex.whisperschina.login.CheckPhoneViewModel.CheckPhoneAction.*
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.StringResourceIds7

class CheckPhoneViewModel(
    val wccsService: IWCCSService
) : BaseViewModel() {

    val inputPhoneNoEnable = MutableLiveData<Boolean>()

    val documentData = MutableLiveData<LatestDocumentBean?>()
    /**
     * postValue is asynchronous, so documentData.value may still hold the old value right after
     * this returns.
     */
    fun setDocumentData(documentBean: LatestDocumentBean){
        documentData.postValue(documentBean)
    }

    fun tryGetPolicyDocumentData() {
        // Skips the request once a document set is cached.
        if (documentData.value != null) return
        documentData.postValue(null)
        viewModelScope.launch {
            val result = getResource {
                wccsService.getLatestDocuments()
            }
            if (result.isSuccess) {
                documentData.postValue(result.data?.data)
                // The version is null when the response body carries no data.
                sendUiAction(PolicyLoadSuccess(result.data?.data?.documentVersion))
            } else {
                documentData.postValue(null)
            }
        }
    }

    fun clickPolicy(index: Int, title: String, fromDialog: Boolean) {
        viewModelScope.launch {
            val cacheDocumentData = documentData.value
            if (cacheDocumentData != null) {
                // getOrNull yields null for an index outside the list, so the action carries a
                // null document instead of throwing.
                val document = documentData.value?.documents?.getOrNull(index)
                sendUiAction(PolicyClickSuccess(document, fromDialog))
            } else {
                // No cached documents yet: load them first, then report the clicked one
                val result = getResource {
                    wccsService.getLatestDocuments()
                }
                // On failure or an empty body no action is sent, so the tap has no visible effect.
                if (result.isSuccess && result.data?.data != null) {
                    // viewModelScope runs on the main thread, so value can be set directly and is
                    // readable on the next line, unlike postValue.
                    documentData.value = result.data?.data
                    val document = documentData.value?.documents?.getOrNull(index)
                    sendUiAction(PolicyClickSuccess(document, fromDialog))
                }
            }
        }
    }

    fun clickAgreeAndContinue(type: String?) {
        viewModelScope.launch {
            sendUiAction(PolicyAgreeSuccess(type))
        }
    }

    fun fetchPhoneLoginLinkInfo(){
        viewModelScope.launch {
            val result = wccsService.queryLinkInfo("cn_phone")
            // A blank or missing link counts as failure and is reported with the error message.
            if (result.isSuccess && !result.data?.data?.link.isNullOrEmpty()) {
                sendUiAction(QueryPhoneLoginLinkSuccess(result.data?.data?.link ?: ""))
            } else {
                sendUiAction(QueryPhoneLoginLinkFailed(result.errorMsg))
            }
        }
    }

    fun getPolicyTitles() : ArrayList<String> {
        val policyTitles: ArrayList<String> = arrayListOf()
        // Null titles are skipped. With no cached documents (null or an empty list) two fallback
        // titles come from resources, user policy first and then personal protection policy.
        if (!documentData.value?.documents.isNullOrEmpty()) {
            documentData.value?.documents?.forEach {
                it.title?.run {
                    policyTitles.add(this)
                }
            }
        } else {
            policyTitles.add(BaseApplication.get().getString(StringResourceIds7.check_phone_user_policy))
            policyTitles.add(BaseApplication.get().getString(StringResourceIds7.check_phone_person_protect_policy))
        }
        return policyTitles
    }

    fun privacyDialogClick() {
        Timber.i("privacyDialogClick")
        viewModelScope.launch {
            sendUiAction(PrivacyDialog())
        }
    }

    sealed class CheckPhoneAction : UiAction {
        data class PolicyAgreeSuccess(val type: String?) : CheckPhoneAction()
        data class PolicyClickSuccess(val document: Document?, val fromDialog: Boolean) : CheckPhoneAction()
        data class PrivacyDialog(val msg: Any? = null) : CheckPhoneAction()
        data class QueryPhoneLoginLinkSuccess(val link: String) : CheckPhoneAction()
        data class QueryPhoneLoginLinkFailed(val message: String) : CheckPhoneAction()
        data class PolicyLoadSuccess(val version: String?) : CheckPhoneAction()
    }
}
