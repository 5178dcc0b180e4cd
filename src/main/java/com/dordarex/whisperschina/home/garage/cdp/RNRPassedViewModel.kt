/*
 * Loads the latest legal documents for the connected feature list, tracks which features the user
 * has ticked, and submits acceptance. fetchLatestDocuments fills rnrTermsUiState after a
 * successful call, onRNRTermsEvent rewrites only the selection on that state, and multiAcceptTC
 * builds its request from the loaded groups and reports the outcome as a UI action.
 */
package com.dordarex.whisperschina.home.garage.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.common.GlobalValues
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.service.wccs.model.LegalDocAccept
import com.dordarex.whisperschina.service.wccs.model.toLatestDocumentWithFeatureNames

import kotlinx.coroutines.launch

class RNRPassedViewModel(private val wccsService: IWCCSService) : BaseViewModel() {
    /**
     * Set only after a successful fetch, so a failed call leaves later calls free to retry.
     */
    private var hasLoadedLatestDocuments: Boolean = false

    private val _rnrTermsUiState = MutableLiveData(RNRTermsUiState())
    val rnrTermsUiState: LiveData<RNRTermsUiState> = _rnrTermsUiState

    /**
     * Rebuilds the groups from a fresh response and carries over the old selection; for example,
     * previous {"a","c"} with new groups a and b gives {"a"}.
     */
    private fun createTermsState(map: Map<String, LatestDocumentBean>, previousState: RNRTermsUiState): RNRTermsUiState {
        val groups =
            map.toLatestDocumentWithFeatureNames(GlobalValues.ConnectedTC.CONNECTED_LIST)
        val validFeatureNames = groups.map { it.featureName }.toSet()
        // Keep only previous selections that still exist in the new document list
        return RNRTermsUiState(
            groups = groups,
            selectedFeatureNames = previousState.selectedFeatureNames.intersect(validFeatureNames)
        )
    }

    fun fetchLatestDocuments(
        onLoading: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        if (hasLoadedLatestDocuments) return
        viewModelScope.launch {
            onLoading?.invoke()
            val result = wccsService.getMultiLatestDocuments(GlobalValues.ConnectedTC.CONNECTED_LIST)
            if (result.isSuccess) {
                // onSuccess runs before the new state is set, so the callback still sees the
                // previous LiveData value.
                onSuccess?.invoke()
                hasLoadedLatestDocuments = true
                // A successful result with no payload is treated as an empty document map.
                val latestDocuments = result.data?.data ?: emptyMap()
                val currentState = _rnrTermsUiState.value ?: RNRTermsUiState()
                _rnrTermsUiState.value = createTermsState(latestDocuments, currentState)
            } else {
                onError?.invoke()
            }
        }
    }

    fun multiAcceptTC() {
        viewModelScope.launch {
            val currentState = _rnrTermsUiState.value ?: RNRTermsUiState()
            // One acceptance entry per loaded group, pairing its document version with its feature
            // name; the selection set is not read here.
            val requestBody = currentState.groups.map {
                LegalDocAccept(it.latestDocumentBean.documentVersion, it.featureName)
            }
            // Nothing is sent when there are no groups, such as before the first successful fetch.
            if (requestBody.isEmpty()) return@launch
            val result = wccsService.multiAccept(requestBody)
            if (result.isSuccess) {
                sendUiAction(RNRPassedAction.TCAcceptSuccess)
            } else if (result.isError) {
                sendUiAction(RNRPassedAction.TCAcceptError(result))
            }
        }
    }

    fun onRNRTermsEvent(event: RNRTermsEvent) {
        val currentState = _rnrTermsUiState.value ?: RNRTermsUiState()
        val groups = currentState.groups
        // Toggles that arrive before any groups exist are dropped rather than stored.
        if (groups.isEmpty()) return
        val currentSelection = currentState.selectedFeatureNames
        val nextSelection = when (event) {
            is RNRTermsEvent.ToggleAll -> {
                if (event.selected) groups.map { it.featureName }.toSet() else emptySet()
            }

            is RNRTermsEvent.ToggleItem -> {
                if (event.selected) {
                    // The name is not checked against groups: {"a"} with ToggleItem("b", true)
                    // gives {"a","b"}.
                    currentSelection + event.featureName
                } else {
                    currentSelection - event.featureName
                }
            }
        }
        _rnrTermsUiState.value = currentState.copy(selectedFeatureNames = nextSelection)
    }

    /**
     * One-off results of multiAcceptTC; the error case carries the failing Resource.
     */
    sealed class RNRPassedAction : UiAction {
        data class TCAcceptError(val resource: Resource<*>) : RNRPassedAction()
        object TCAcceptSuccess : RNRPassedAction()
    }
}
