/*
 * Loads terms and policy documents from the WCCS service, records the user's acceptance, and keeps
 * the last seen policy version. Each fetch launches a coroutine on viewModelScope, posts the
 * result into a LiveData field and emits a PolicyAction through sendUiAction, so the screen
 * observes both. documentType carries the loading state for the no-argument getLatestDocuments and
 * for getFTUTCPPDocuments. saveLastPolicyVersion reads documentData, so it only stores something
 * after getLatestDocuments() has delivered a document. fetchDocumentsMerged fills
 * featureDocumentData and connectedDocument only once.
 */
package com.dordarex.whisperschina.policy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.GlobalValues
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.AuthAcceptBean
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.store.ConciergeAuthStore
import kotlinx.coroutines.launch
import timber.log.Timber

class PolicyViewModel(
    private val wccsService: IWCCSService
) : BaseViewModel() {

    /**
     * One-shot events for the screen. Success and failure of every request arrive here, separate
     * from the LiveData state.
     */
    sealed class PolicyAction : UiAction {
        data class DocumentSuccess(val key: String) : PolicyAction()

        data class DocumentFail(val msg: String, val exception: Exception?) : PolicyAction()

        data class AcceptSuccess(val key: String?, val status: String?) :
            PolicyAction()

        data class AcceptFail(val msg: String, val errorID: String?) : PolicyAction()

        data class AcceptAction(
            val type: String?
        ) : PolicyAction()

        data class ConciergeDocumentSuccess(
            val key: String,
            val itemBeans: LatestDocumentBean?
        ) : PolicyAction()

        data class ConciergeDocumentFail(val msg: String) : PolicyAction()

        data class GetDocumentError(val resource: Resource<*>) : PolicyAction()
    }

    val documentData = MutableLiveData<LatestDocumentBean?>()
    val featureDocumentData = MutableLiveData<LatestDocumentBean?>()
    val connectedDocument = MutableLiveData<List<Document>?>()
    val ftuTCPPDocuments = MutableLiveData<Map<String, LatestDocumentBean>?>()

    /**
     * Holds one of typeLoading, typeLoadFail or typeLoadSuccess. Only getLatestDocuments() and
     * getFTUTCPPDocuments update it.
     */
    val documentType: MutableLiveData<Int> = MutableLiveData()
    val typeLoading = 0
    val typeLoadFail = 1
    val typeLoadSuccess = 2


    /**
     * A null featureName falls back to the service's default document request. The result goes to
     * featureDocumentData, not documentData, and documentType is left untouched. A response that
     * is neither success nor error sends no action.
     */
    fun getLatestDocuments(featureName: String?) {
        viewModelScope.launch {

            val resp = getResource { featureName?.let { wccsService.getLatestDocuments(it) } ?: wccsService.getLatestDocuments() }

            if (resp.isSuccess()) {
                featureDocumentData.postValue(resp.data?.data)
                sendUiAction(
                    PolicyAction.ConciergeDocumentSuccess(
                        "",
                        resp.data?.data,
                    )
                )
            } else if (resp.isError()) {
                sendUiAction(PolicyAction.ConciergeDocumentFail(""))
            }
        }
    }

    /**
     * Posts typeLoading first, then typeLoadSuccess or typeLoadFail, so observers see a loading
     * phase before either outcome.
     */
    fun getLatestDocuments() {
        viewModelScope.launch {
            documentType.postValue(typeLoading)

            val resp = getResource { wccsService.getLatestDocuments() }

            if (resp.isSuccess()) {
                documentType.postValue(typeLoadSuccess)
                documentData.postValue(resp.data?.data)
                sendUiAction(PolicyAction.DocumentSuccess(""))
            } else if (resp.isError()) {
                documentType.postValue(typeLoadFail)
                sendUiAction(
                    PolicyAction.DocumentFail(
                        "",
                        resp.exception
                    )
                )
            }
        }
    }

    /**
     * Returns the default empty string when saveLastPolicyVersion has never stored anything. The
     * template turns whatever value comes back into a String.
     */
    fun getLastPolicyVersion(): String {
        return "${
            SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                "saveLastPolicyVersion", ""
            )
        }"
    }

    /**
     * The result map is keyed by feature name. It emits the same DocumentSuccess and DocumentFail
     * actions as getLatestDocuments(), so an observer cannot tell from the action which load
     * finished.
     */
    fun getFTUTCPPDocuments(featureNames: List<String>) {
        viewModelScope.launch {
            documentType.postValue(typeLoading)

            val resp = getResource{ wccsService.getMultiLatestDocuments(featureNames)}

            if (resp.isSuccess()) {
                documentType.postValue(typeLoadSuccess)
                ftuTCPPDocuments.postValue(resp.data?.data)
                sendUiAction(PolicyAction.DocumentSuccess(""))
            } else if (resp.isError()) {
                documentType.postValue(typeLoadFail)
                sendUiAction(PolicyAction.DocumentFail("", resp.exception))
            }
        }
    }

    private fun setAuthStatus(featureName: String, resource: Resource<AuthAcceptBean>, auth: String?) {
        viewModelScope.launch {
            // Only an explicit false counts as failure. Missing data or a null flag takes the
            // success branch.
            if (resource.data?.data?.isSuccess == false) {
                sendUiAction(
                    PolicyAction.AcceptFail(
                        resource.errorMsg,
                        "${resource.errorCode()}"
                    )
                )
            } else {
                // A null auth is stored as an empty string.
                ConciergeAuthStore.setAuthStatus(auth.orEmpty())
                sendUiAction(PolicyAction.AcceptSuccess(featureName, auth))
            }
        }
    }

    /**
     * auth defaults to "open". A null featureName is sent to the service as an empty string, and
     * in that case ConciergeAuthStore is not updated.
     */
    fun acceptTC(featureName: String?, version: String, auth: String? = "open") {
        viewModelScope.launch {
            val resp = getResource { wccsService.tcAccept(version, featureName.orEmpty(), auth.orEmpty()) }

            if (resp.isSuccess()) {
                if(featureName != null){
                    setAuthStatus(featureName, resp, auth)
                }else{
                    sendUiAction(PolicyAction.AcceptSuccess(featureName, ""))
                }
            } else if (resp.isError()) {
                sendUiAction(
                    PolicyAction.AcceptFail(
                        resp.errorMsg,
                        "${resp.errorCode()}"
                    )
                )
            }
        }
    }
    /**
     * Only forwards the click as an AcceptAction event; the screen decides what happens next.
     */
    fun onClickAccept(type: String? = null) {
        viewModelScope.launch {
            sendUiAction(PolicyAction.AcceptAction(type))
        }
    }

    /** compare version
     * return
     *      -1: oldVersion < newVersion
     *       0: oldVersion = newVersion
     *       1: oldVersion > newVersion
     * **/
    fun compareVersion(oldVersion: String, newVersion: String): Int {
        // Example: "1.2" against "1.10" splits into [1,2] and [1,10]. Position 0 is equal, then 2
        // < 10 gives -1. "1.0" against "1" gives 0, because missing parts count as 0.
        val oldversions = oldVersion.split("\\.".toRegex())
        val newversions =
            newVersion.split("\\.".toRegex())
        var oldVer: Int
        var newVer: Int
        try {
            // Loops over the longer of the two lists, so extra trailing parts on either side are
            // still compared.
            val length = oldversions.size.coerceAtLeast(newversions.size)
            for (i in 0 until length) {
                oldVer = if (i < oldversions.size) oldversions[i].toInt() else 0
                newVer = if (i < newversions.size) newversions[i].toInt() else 0
                if (oldVer < newVer) {
                    return -1
                }else if (oldVer > newVer) {
                    return 1
                } else {
                    continue
                }
            }
        }catch (e:Exception){
            Timber.e("compareVersion $oldVersion vs $newVersion")
        }
        return 0
    }

    fun saveLastPolicyVersion() {
        // Reads documentData synchronously. A value posted by getLatestDocuments() appears only
        // after the main thread applies it, and nothing is saved while the value is null.
        documentData.value?.let { item ->
            item.documentVersion?.let { version ->
                SharedPreferenceUtil.setParam(
                    BaseApplication.get(),
                    "saveLastPolicyVersion", version
                )
            }
        }
    }

    fun fetchDocumentsMerged(onLoading:(() -> Unit)?=null, onSuccess:(() -> Unit)?=null, onError: (() -> Unit)?=null) {
        // Skips the fetch when both results are already present, so repeated calls do not reload.
        if (featureDocumentData.value != null && connectedDocument.value != null) return
        viewModelScope.launch {
            onLoading?.invoke()
            // Calls the service directly, without getResource. Both requests finish before either
            // result is checked.
            val respConcierge = wccsService.getLatestDocuments("concierge")

            val connectedList = GlobalValues.ConnectedTC.CONNECTED_LIST

            val respConnected = wccsService.getMultiLatestDocuments(connectedList)

            // A concierge error is reported first. onError runs before the action is sent, and
            // neither LiveData field is set.
            if (respConcierge.isError()) {
                onError?.invoke()
                sendUiAction(PolicyAction.GetDocumentError(respConcierge))
                return@launch
            }

            if (respConnected.isError()) {
                onError?.invoke()
                sendUiAction(PolicyAction.GetDocumentError(respConnected))
                return@launch
            }

            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            featureDocumentData.value = respConcierge.data?.data
            connectedDocument.value =
                mergeConnectedDocuments(respConnected.data?.data ?: mapOf())
            onSuccess?.invoke()
        }
    }

    /**
     * Flattens the documents in CONNECTED_LIST order. A missing key or null documents adds
     * nothing. Example: for the list [a, b] and a map holding only b with [x, y], the result is
     * [x, y].
     */
    private fun mergeConnectedDocuments(connectedDocuments: Map<String, LatestDocumentBean>): List<Document> {
        val connectedList = GlobalValues.ConnectedTC.CONNECTED_LIST

        val returnForAll = mutableListOf<Document>()
        for (connectedType in connectedList) {
            returnForAll += connectedDocuments[connectedType]?.documents ?: listOf<Document>()
        }

        return returnForAll
    }
}
