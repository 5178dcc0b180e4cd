/*
 * Loads and flips two remote toggles, activity and recommend, through the injected data source. It
 * exposes the latest PrivacyUIState as a StateFlow and reports each outcome as a one-shot
 * PrivacyAction via sendUiAction. queryToggle overwrites both flags from the server list. Each
 * update method negates the current flag, writes it remotely through updateToggle, and changes
 * local state only after the server accepts it.
 */
package com.dordarex.whisperschina.home.profile.settings

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.PrivacyToggleBean
import com.dordarex.whisperschina.service.wcontentcs.model.ToggleType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PrivacyViewModel(private val service: IWContentCSRemoteDataSource) : BaseViewModel() {

    private var _uiState = MutableStateFlow(PrivacyUIState())
    var uiState: StateFlow<PrivacyUIState> = _uiState

    /**
     * 查询开关状态
     */
    fun queryToggle(clickToggleType: ToggleType? = null) {
        viewModelScope.launch {
            val result = service.queryToggle()
            if(result.isSuccess()){
                // A successful result whose nested data is null falls through to the failure
                // action below, the same as a failed request.
                result.data?.data?.also { beans ->
                    val recommendBean = beans.find { it.toggleType == ToggleType.RECOMMEND }
                    val activityBean = beans.find { it.toggleType == ToggleType.ACTIVITY }
                    // If the server omits a type, find yields null and the `== true` check turns
                    // that flag off while clearing its bean.
                    _uiState.update {
                        it.copy(
                            activityState =  activityBean?.toggleStatus == true,
                            recommendState = recommendBean?.toggleStatus == true,
                            activityToggle = activityBean, recommendToggle = recommendBean
                        )
                    }
                    //单独查询
                    val bean = beans.find { it.toggleType == clickToggleType }
                    // This is sent on every successful load, including background loads with no
                    // clickToggleType; bean is the first element whose type equals
                    // clickToggleType, or null.
                    sendUiAction(PrivacyAction.QueryTargetToggleSuccess(clickToggleType, bean))
                    // Returning here keeps a successful load from also sending the failure action.
                    return@launch
                }
            }
            // showError is true for a query tied to a tapped toggle or for a no-network error. For
            // example, queryToggle() failing with a server error stays silent, but
            // queryToggle(ACTIVITY) failing the same way shows it.
            sendUiAction(PrivacyAction.QueryTargetToggleFail(
                clickToggleType != null || result.isNoNetWorkError(),
                result.errorMsg))
        }
    }

    /**
     * 更新活动推送开关
     */
    fun updateActivityToggle() {
        viewModelScope.launch {
            // The new value comes from the flag as it stands at launch; for example, false becomes
            // true, and it is stored only if updateToggle reports success.
            val newValue = _uiState.value.activityState.not()
            if(updateToggle(ToggleType.ACTIVITY, newValue)){
                _uiState.update {
                    it.copy(activityState = newValue)
                }
            }
        }
    }

    /**
     * 更新个性化推荐开关
     */
    fun updateRecommendToggle() {
        viewModelScope.launch {
            // This follows the same read, negate, and commit-on-success steps as
            // updateActivityToggle, applied to the recommend flag.
            val newValue = _uiState.value.recommendState.not()
            if(updateToggle(ToggleType.RECOMMEND, newValue)){
                _uiState.update {
                    it.copy(recommendState = newValue)
                }
            }
        }
    }

    /**
     * 更新开关状态
     * @return 是否更新成功
     */
    private suspend fun updateToggle(type: ToggleType, toggleStatus: Boolean): Boolean {
        // Exactly one action is sent either way, and the same success flag is returned so callers
        // decide whether to commit local state.
        val result = service.updateToggle(type, toggleStatus)
        if(result.isSuccess()){
            sendUiAction(PrivacyAction
                .UpdateToggleSuccess(toggleType= type, status = toggleStatus))
        }else {
            // errorId carries errorCode() converted to text, and msg is the result's errorMsg.
            sendUiAction(PrivacyAction.UpdateToggleException(
                toggleType= type, status = toggleStatus, msg = result.errorMsg,
                errorId = result.errorCode().toString()))
        }
        return result.isSuccess()
    }

    /**
     * These are one-time UI events; the update events echo the toggle type and requested status so
     * the screen can react per switch.
     */
    sealed class PrivacyAction : UiAction {

        class QueryTargetToggleSuccess(
            val clickToggleType: ToggleType?, val bean: PrivacyToggleBean?) : PrivacyAction()

        class QueryTargetToggleFail(val showError: Boolean, val msg: String) : PrivacyAction()

        class UpdateToggleSuccess(val toggleType: ToggleType, val status: Boolean) :
            PrivacyAction()
        class UpdateToggleException(
            val toggleType: ToggleType, val status: Boolean,
            val msg: String, val errorId: String?
        ) : PrivacyAction()
    }
}
