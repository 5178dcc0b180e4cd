/*
 * Loads one lucky-draw order's detail for a detail screen and exposes it as observable state: view
 * status, a loading flag and the detail bean, plus plain properties for the decrypted phone number
 * and the bottom buttons. queryUserDrawDetail fetches by orderId, decrypts the phone number with a
 * key from the secret key repository, derives the buttons, then publishes the bean and SUCCESS.
 * queryHotLine reads the concierge hotline from HotLineStore, falls back to the repository, and
 * reports the number as a one-off UI action.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.detail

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
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawAddressStatus
import com.dordarex.whisperschina.service.wcontentcs.model.PrizeType
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserDrawDetailViewModel(
    private val orderId: String,
    private val service: IWContentCSRemoteDataSource,
    private val secretKeyRepository: ISecretKeyRepository,
    private val hotlineRepository: IHotLineRepository,
    private val baseModuleInterface: BaseModuleInterface
) : BaseViewModel() {

    /**
     * Plain property, not a flow: it is set before drawDetailData emits, so a collector reading it
     * on emission sees the value for that detail. It is null when the bean has no phone number or
     * no secret key is returned.
     */
    var decryptPhoneNo: String? = null

    private val _viewStatus = MutableStateFlow(ViewLoadStatus.IDLE)
    val viewStatus = _viewStatus.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _drawDetailData = MutableStateFlow<QueryUserDrawDetailBean?>(null)
    val drawDetailData = _drawDetailData.asStateFlow()

    /**
     * Rebuilt on each successful load before the detail is emitted, and stays empty until the
     * first one.
     */
    var bottomButtonTypes: List<DrawDetailBottomButtonType> = emptyList()

    /**
     * 分析应展示的底部按钮
     */
    private fun analysisBottomButtonType(data: QueryUserDrawDetailBean) {
        // The address button, when present, always comes first. For example, WIN with a PHYSICAL
        // prize and NO_ADDRESS gives [CreateAddress, ContactForConsultation]. NO_WIN gives an
        // empty list, and any status other than WIN or NO_WIN gives only ContactForConsultation.
        val buttons = mutableListOf<DrawDetailBottomButtonType>()
        //中奖 且为实物奖品时增加地址相关按钮
        if (data.userDrawStatus == UserLuckyDrawStatus.WIN && data.prize?.prizeType == PrizeType.PHYSICAL) {
            when (data.addressStatus) {
                //未填写地址
                LuckyDrawAddressStatus.NO_ADDRESS -> buttons.add(DrawDetailBottomButtonType.CreateAddress)
                //未确认地址
                LuckyDrawAddressStatus.UNCONFIRM -> buttons.add(DrawDetailBottomButtonType.EditAddress)
                //其他不增加地址相关按钮
                else -> {}
            }
        }
        //只要不是未中奖都增加联系顾问按钮
        if (data.userDrawStatus != UserLuckyDrawStatus.NO_WIN) {
            buttons.add(DrawDetailBottomButtonType.ContactForConsultation)
        }
        bottomButtonTypes = buttons
    }

    /**
     * 解密手机号
     */
    private suspend fun getDecryptPhoneNo(phoneNo: String): String? {
        // Yields null without decrypting when querySecretKey returns null.
        return secretKeyRepository.querySecretKey()?.let {
            AesUtil.decrypt(phoneNo, it)
        }
    }

    /**
     * 查询热线
     */
    fun queryHotLine() {
        viewModelScope.launch {
            val code = HotLineType.concierge
            val hotline = HotLineStore.getTypeHotLine(code)
            // A cached non-empty value is sent at once without toggling loading. Only a miss
            // queries the repository with the concierge code and the current region.
            if (hotline.isNullOrEmpty()) {
                _loading.value = true
                val hotline = hotlineRepository.queryHotLine(
                    code,
                    region = baseModuleInterface.getRegion()
                )
                _loading.value = false
                sendUiAction(UserDrawDetailUiAction.QueryHotlineSuccess(hotline))
            } else {
                sendUiAction(UserDrawDetailUiAction.QueryHotlineSuccess(hotline))
            }
        }
    }

    fun queryUserDrawDetail(retry: Boolean = false) {
        viewModelScope.launch {
            _loading.value = true
            val response = service.queryUserDrawDetail(orderId)
            // On failure, drawDetailData, bottomButtonTypes and decryptPhoneNo keep whatever an
            // earlier load set. The toast appears only on a retry, so a first load shows failure
            // through the ERROR status alone.
            if (response.isSuccess().not()) {
                _viewStatus.value = ViewLoadStatus.ERROR
                //仅重试时弹出错误弹窗
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(response.getErrorMsg()))
                }
                _loading.value = false
                return@launch
            }

            // A null payload is treated as an error below.
            val data = response.data?.data
            if (data == null) {
                _viewStatus.value = ViewLoadStatus.ERROR
                _loading.value = false
                return@launch
            }

            // Decrypting and deriving buttons happen before the detail is published, so observers
            // of drawDetailData and SUCCESS read matching decryptPhoneNo and bottomButtonTypes.
            decryptPhoneNo = data.phoneNo?.let { getDecryptPhoneNo(it) }
            analysisBottomButtonType(data)
            _drawDetailData.value = data
            _viewStatus.value = ViewLoadStatus.SUCCESS
            _loading.value = false
        }
    }

    /**
     * One-off events for the screen, sent through sendUiAction rather than held as state.
     */
    sealed class UserDrawDetailUiAction : UiAction {
        data class QueryHotlineSuccess(val hotline: String) : UserDrawDetailUiAction()
    }
}
