/*
 * Holds the state of the gift intro screen. queryGiftIntro fetches gift data for the current vin
 * from the remote data source and publishes the result in uiStatus, raising either loading or
 * refreshing while the call runs. A failed or empty result goes through handleError, which picks
 * EMPTY or ERROR. setPreviousPageGiftData fills the same state from a bean already in hand, with
 * no fetch. Both paths overwrite vin with the bean's vin, so later queries use that value.
 */
package com.dordarex.whisperschina.feature.gift.intro

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class GiftIntroViewModel(
    var vin: String?,
    val service: IWContentCSRemoteDataSource
) : BaseViewModel() {

    private val _uiStatus = MutableStateFlow(GiftIntroUIStatus())
    val uiStatus = _uiStatus.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshing = _refreshing.asStateFlow()

    /**
     * Only two business message keys count as "no gift" and give EMPTY; any other failure gives
     * ERROR. The exception is kept either way.
     */
    private suspend fun handleError(
        resource: Resource<CDGiftBean>,
        isRetry: Boolean = false,
        isRefresh: Boolean = false
    ) {
        // 判断是否是业务的数据为空
        if (resource.isWhispersBusinessError && (resource.messageKey == "cd_gift_inactive" ||
                    resource.messageKey == "lucky_draw_address_expired")
        ) {
            _uiStatus.updateAndGet { it.copy(viewStatus = ViewLoadStatus.EMPTY, exception = resource.exception) }
        } else {
            _uiStatus.updateAndGet { it.copy(viewStatus = ViewLoadStatus.ERROR, exception = resource.exception) }
        }
        // A first load shows only the EMPTY or ERROR status. A retry or a refresh also raises a
        // toast with the error message.
        if (isRefresh || isRetry) {
            sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
        }
    }

    fun queryGiftIntro(isRetry: Boolean = false, isRefresh: Boolean = false) {
        viewModelScope.launch {
            // Exactly one flag is raised, chosen by isRefresh, and the same test below lowers that
            // same flag.
            if (isRefresh) {
                _refreshing.value = true
            } else {
                _loading.value = true
            }
            val resource = service.queryCDGiftIntro(vin)
            // A successful response whose inner data is null is still routed to handleError.
            if (resource.isSuccess && resource.data?.data != null) {
                // vin takes the server's value, which replaces the one passed in.
                vin = resource.data?.data?.vin
                _uiStatus.updateAndGet {
                    it.copy(
                        viewStatus = ViewLoadStatus.SUCCESS,
                        data = resource.data?.data
                    )
                }
            } else {
                handleError(resource, isRetry, isRefresh)
            }
            if (isRefresh) {
                _refreshing.value = false
            } else {
                _loading.value = false
            }
        }
    }

    fun setPreviousPageGiftData(data: CDGiftBean) {
        vin = data.vin
        _uiStatus.updateAndGet {
            it.copy(
                viewStatus = ViewLoadStatus.SUCCESS,
                data = data
            )
        }
        // Clears loading because the data is already shown, so no spinner is needed.
        _loading.value = false
    }
}
