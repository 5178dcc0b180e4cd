/*
 * Loads the gift intro without a vin and exposes the outcome as viewStatus. On success, it keeps
 * the bean in cdGiftBean and sends a one-shot QueryCDGiftIntroSuccess action carrying it. On
 * failure, only the "cd_gift_inactive" business key maps to EMPTY. Every other failure maps to
 * ERROR.
 */
package com.dordarex.whisperschina.feature.gift.transition

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GiftTransitionViewModel(
    val service: IWContentCSRemoteDataSource
) : BaseViewModel() {

    private val _viewStatus = MutableStateFlow(ViewLoadStatus.IDLE)
    val viewStatus = _viewStatus.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Set only on success; a later failed query leaves the previous bean in place.
     */
    var cdGiftBean: CDGiftBean? = null

    fun queryGiftIntro(isRetry: Boolean = false) {
        viewModelScope.launch {
            _loading.value = true
            // Passes null for the vin.
            val resource = service.queryCDGiftIntro(null)
            if (resource.isSuccess && resource.data?.data != null) {
                resource.data?.data?.let {
                    _viewStatus.value = ViewLoadStatus.SUCCESS
                    cdGiftBean = it
                    // Assigned before the action is sent, so a receiver reading cdGiftBean sees
                    // the same bean.
                    sendUiAction(GiftTransitionUiAction.QueryCDGiftIntroSuccess(it))
                }
            } else {
                if (resource.isWhispersBusinessError && resource.messageKey == "cd_gift_inactive") {
                    _viewStatus.value = ViewLoadStatus.EMPTY
                } else {
                    _viewStatus.value = ViewLoadStatus.ERROR
                }
                // A toast appears only on retry; the first attempt shows just the status.
                if (isRetry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
                }
            }
            _loading.value = false
        }
    }

    /**
     * The sealed class has a single case, used to deliver the loaded bean once.
     */
    sealed class GiftTransitionUiAction : UiAction {
        data class QueryCDGiftIntroSuccess(val giftBean: CDGiftBean) : GiftTransitionUiAction()
    }
}
