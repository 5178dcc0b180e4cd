/*
 * Loads one gift order's status detail for orderId from the remote data source and exposes the
 * page through three state flows: load status, a loading flag and the detail bean. When the query
 * succeeds with data, it decrypts the phone number using a key from the secret key repository,
 * then derives the bottom buttons, then publishes the data and sets SUCCESS, in that order.
 * Hotline lookup reads the cached store first and asks the repository only when that value is null
 * or empty. Either way, the result goes to the screen as a one-off UI action.
 */
package com.dordarex.whisperschina.feature.gift.detail

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.feature.luckydraw.main.util.DrawDetailBottomButtonType
import com.dordarex.whisperschina.repository.hotline.HotLineStore
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatusDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawAddressStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GiftStatusDetailViewModel(
    private val orderId: String,
    private val service: IWContentCSRemoteDataSource,
    private val secretKeyRepository: ISecretKeyRepository,
    private val hotlineRepository: IHotLineRepository,
    private val baseModuleInterface: BaseModuleInterface,
) : BaseViewModel() {
    // 页面加载状态
    private val _viewStatus = MutableStateFlow(ViewLoadStatus.IDLE)
    val viewStatus: StateFlow<ViewLoadStatus> = _viewStatus.asStateFlow()

    // loading
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    // data
    private val _statusDetailData: MutableStateFlow<CDGiftStatusDetailBean?> =
        MutableStateFlow(null)
    val statusDetailData: StateFlow<CDGiftStatusDetailBean?> = _statusDetailData.asStateFlow()

    // 解密后的手机号
    var decryptPhoneNo: String? = null

    // 底部按钮状态
    var bottomButtonTypes = listOf<DrawDetailBottomButtonType>()

    /**
     * Builds the list from the address status. UNCONFIRM gives [EditAddress,
     * ContactForConsultation], and any other status gives [ContactForConsultation] alone, so
     * consultation is always the last entry.
     */
    private fun analysisBottomButtonType(data: CDGiftStatusDetailBean) {
        val types = mutableListOf<DrawDetailBottomButtonType>()
        val status = data.addressStatus
        if (status == LuckyDrawAddressStatus.UNCONFIRM) {
            types.add(DrawDetailBottomButtonType.EditAddress)
        }
        types.add(DrawDetailBottomButtonType.ContactForConsultation)

        // Swaps in a new list in one assignment instead of changing the previous list in place.
        bottomButtonTypes = types
    }

    /**
     * Returns null without decrypting when no secret key is stored. Otherwise it returns whatever
     * AesUtil.decrypt gives for phoneNo with that key.
     */
    private suspend fun getDecryptPhoneNo(phoneNo: String?): String? {
        val secretKey = secretKeyRepository.querySecretKey()
        return if (secretKey != null) {
            AesUtil.decrypt(phoneNo, secretKey)
        } else {
            null
        }
    }

    /**
     * Only raises the loading flag. The finishing paths of queryGiftStatusDetail and the
     * repository branch of queryHotLine set it back to false.
     */
    fun fromTransition() {
        _loading.value = true
    }

    /**
     * retry only decides whether a failed request also shows an error toast. A first load that
     * fails just moves the status to ERROR.
     */
    fun queryGiftStatusDetail(retry: Boolean = false) {
        viewModelScope.launch {
            // start to query, loading
            _loading.value = true

            // service
            val resource = service.queryCDGiftStatusDetail(orderId)

            // error case
            if (!resource.isSuccess) {
                _viewStatus.value = ViewLoadStatus.ERROR
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(resource.errorMsg))
                }
                _loading.value = false
                return@launch
            }

            // success case
            val data = resource.data?.data
            // A successful response without a payload is also treated as ERROR, but it never
            // toasts, even on retry.
            if (data == null) {
                // no data
                _viewStatus.value = ViewLoadStatus.ERROR
                _loading.value = false
                return@launch
            }

            // Runs before the bean is published, so decryptPhoneNo is already set when collectors
            // see the new data.
            decryptPhoneNo = getDecryptPhoneNo(data.phoneNo)

            analysisBottomButtonType(data)
            _statusDetailData.value = data


            // Set after the data, so an observer reacting to SUCCESS finds statusDetailData
            // non-null.
            _viewStatus.value = ViewLoadStatus.SUCCESS
            _loading.value = false
        }
    }

    fun queryHotLine() {
        viewModelScope.launch {
            // A cache hit returns at once and leaves the loading flag untouched.
            val hotline = HotLineStore.getTypeHotLine(HotLineType.loginSupport)
            if (!hotline.isNullOrEmpty()) {
                sendUiAction(GiftStatusDetailUiAction.QueryHotlineSuccess(hotline))
                return@launch
            }
            // The loading flag is shown only while the repository is queried.
            _loading.value = true
            val newHotline =
                hotlineRepository.queryHotLine(HotLineType.loginSupport, baseModuleInterface.getRegion())
            _loading.value = false
            sendUiAction(GiftStatusDetailUiAction.QueryHotlineSuccess(newHotline))
        }
    }

    /**
     * Actions specific to this page, sent through sendUiAction alongside the GlobalUiAction ones.
     */
    sealed class GiftStatusDetailUiAction : UiAction {
        data class QueryHotlineSuccess(val hotline: String) : GiftStatusDetailUiAction()
    }
}
