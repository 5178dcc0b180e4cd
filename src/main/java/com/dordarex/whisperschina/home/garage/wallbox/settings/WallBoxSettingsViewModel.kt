/*
 * Backs the wall box settings screen by loading a charger's settings from the wall box service and
 * publishing them through a LiveData. Before publishing, it decrypts the charger address with an
 * AES key taken from the secret key repository. Each public method launches a coroutine in
 * viewModelScope, emits a Loading action where it has one, calls the service, and then reports a
 * Success or Error action through sendUiAction. Operations that change a setting write it first
 * and then fetch the full settings again, so the LiveData always holds what the server returned
 * rather than what was requested. Analytics events are recorded through CountLyCommonEventBuilder
 * after each outcome.
 */
package com.dordarex.whisperschina.home.garage.wallbox.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.wallbox.RandomlyChargeStatus
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxSettingsInfoVmo
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.repository.secretkey.bean.WhispersSecretType
import kotlinx.coroutines.launch

class WallBoxSettingsViewModel(
    private val wallBoxService: IWallBoxService,
    private val secretKeyRepository: ISecretKeyRepository
) : BaseWallBoxViewModel() {

    /**
     * Observers can receive null here, because decryptData returns result.data unchanged and that
     * may be absent even on a successful result.
     */
    private val _wallBoxSettings = MutableLiveData<WallBoxSettingsInfoVmo?>()
    val wallBoxSettings: LiveData<WallBoxSettingsInfoVmo?> = _wallBoxSettings

    /**
     * Limits the "enter page" event to the first fetch in this view model's lifetime, so retries
     * or reloads do not record it again.
     */
    private var firstEnterSettingForTracking = true

    /**
     * Mutates the returned data object in place by filling wallBoxAddressDisplay. If the key or
     * the data is null, the display field is left untouched. If only wallboxAddress is null, the
     * display field becomes "" through orEmpty.
     */
    private suspend fun decryptData(data: WallBoxResult<WallBoxSettingsInfoVmo>): WallBoxSettingsInfoVmo? {
        val secretKey = queryWallBoxSecretKey()
        val dataInfo = data.data
        if (secretKey != null && dataInfo != null) {
            dataInfo.wallBoxAddressDisplay = dataInfo.wallboxAddress?.let {
                AesUtil.decrypt(it, secretKey)
            }.orEmpty()
        }
        return dataInfo
    }

    /**
     * The key is read from the repository on every decrypt and is not cached in this class.
     */
    private suspend fun queryWallBoxSecretKey(): String? {
        return secretKeyRepository.querySecretKey(WhispersSecretType.WALL_BOX)
    }

    /**
     * The entrance value appears twice in the tracking event, inside the event label and as its
     * own "Entrance" segment.
     */
    fun fetchSettings(serialNumber: String?, entrance: String) {
        viewModelScope.launch {

            // 正在获取充电信息
            sendUiAction(WallBoxSettingsAction.GetWallBoxSettingLoading)

            // 获取充电设置信息
            val result = wallBoxService.getSettings(serialNumber.orEmpty())

            // 获取读取结果
            if (result.isSuccessful) {
                // 更新UI
                _wallBoxSettings.value = decryptData(result)
                // The LiveData is updated before the success action is sent, so a handler reacting
                // to the action can already read the new settings.
                sendUiAction(WallBoxSettingsAction.GetWallBoxSettingSuccess)
            } else {
                // A failed fetch leaves the previous LiveData value in place, so the screen keeps
                // any settings it showed before.
                sendUiAction(
                    WallBoxSettingsAction.GetWallBoxSettingsError(
                        result.exception!!
                    )
                )
            }

            // 第一次进入这个也会埋点上传呢
            if (firstEnterSettingForTracking) {
                // Recorded for both success and failure, with setEventType marking which one. The
                // segments read the raw result, so wallboxStatus and randomlyChargeStatus are null
                // when the data is absent.
                CountLyCommonEventBuilder.wallBoxSetting("RR wall box:$entrance", "Enter wall box setting page", serialNumber)
                        .setEventType(result.isSuccessful)
                        .addSegments("errorID", getErrorID(result))
                        .addSegments("wallboxStatus",result.data?.wallboxStatus?.name)
                        .addSegments("Entrance", entrance)
                        .addSegments("rfidCardNumber", result.data?.rfidCardTag)
                        .addSegments("randomlyChargeStatus",result.data?.randomlyChargeStatus?.name)
                        .build().record()

                // Cleared even when the first fetch failed, so a later successful retry records no
                // enter event.
                firstEnterSettingForTracking = false;
            }


        }
    }

    /**
     * Runs as two steps, setting the current and then reading the settings back. A failure in
     * either step sends SetElectricError and ends the coroutine, so the LiveData only changes once
     * both steps succeed.
     */
    fun setCurrentElectric(serialNumber: String?, currentElectric: Int) {
        viewModelScope.launch {

            // 正在设置充电电流
            sendUiAction(WallBoxSettingsAction.SetElectricLoading)

            // 设置充电电流
            val setElectricResult = wallBoxService.setCurrentElectric(serialNumber.orEmpty(), currentElectric)
            if (!setElectricResult.isSuccessful) {
                sendUiAction(WallBoxSettingsAction.SetElectricError(setElectricResult.exception!!))
                return@launch
            }

            // 获取充电设置信息
            val settingResult = wallBoxService.getSettings(serialNumber.orEmpty())
            // 获取读取结果
            if (!settingResult.isSuccessful) {
                sendUiAction(WallBoxSettingsAction.SetElectricError(settingResult.exception!!))
                return@launch
            }
            // 更新UI
            _wallBoxSettings.value = decryptData(settingResult)
            // The action carries the requested value, not the value read back in settingResult.
            sendUiAction(WallBoxSettingsAction.SetElectricSuccess(currentElectric))
        }
    }

    fun setRandomlyChargeMode(serialNumber: String?, status: RandomlyChargeStatus) {
        viewModelScope.launch {
            sendUiAction(WallBoxSettingsAction.SetRandomlyChargeModeLoading)
            // The tracking event further down uses this result, not the re-fetch. So turning the
            // mode ON is logged as successful even if the following getSettings call fails.
            val result = wallBoxService.setRandomlyChargeMode(serialNumber.orEmpty(), status)
            if (result.isSuccessful) {
                val settingResult = wallBoxService.getSettings(serialNumber.orEmpty())
                if (settingResult.isSuccessful) {
                    // 更新UI
                    _wallBoxSettings.value = decryptData(settingResult)
                    sendUiAction(WallBoxSettingsAction.SetRandomlyChargeModeSuccess)
                } else {
                    sendUiAction(
                        WallBoxSettingsAction.SetRandomlyChargeModeError(
                            settingResult.exception!!
                        )
                    )
                }
            } else {
                sendUiAction(
                    WallBoxSettingsAction.SetRandomlyChargeModeError(
                        result.exception!!
                    )
                )
            }

            // 选择打开随机充电
            if (status == RandomlyChargeStatus.ON) {
                // 埋点：Confirm to turn on charge anyway
                CountLyCommonEventBuilder.wallBoxSetting(
                    "RR wall box:wall box settings",
                    "Confirm to turn on charge anyway",
                    serialNumber
                )
                    .setEventType(result.isSuccessful)
                    .addSegments("errorID", getErrorID(result))
                    .build().record()
            }
        }
    }

    /**
     * Unlike the other operations, this sends no Loading action and does not touch the settings
     * LiveData.
     */
    fun unbindWallBox(serialNumber: String?) {

        viewModelScope.launch {
            // 获取解绑车桩结果
            val result = wallBoxService.unbindWallBox(serialNumber.orEmpty())

            if (result.isSuccessful) {
                sendUiAction(WallBoxSettingsAction.UnbindBoxSuccess)
            } else {
                // An error action is only sent when the failed result actually carries an
                // exception. Otherwise a failure produces no UI action at all.
                result.exception?.let { sendUiAction(WallBoxSettingsAction.UnbindBoxError(it)) }
            }

            // 忘记车桩埋点
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.eventName,
                WallBoxEvent.tabName,
                "RR wall box:wall box unbind confirm popup",
                "wall box unbind confirmed"
            )
                .setEventType(result.isSuccessful)
                .addSegments("errorID", getErrorID(result))
                .build().record()
        }

    }

    /**
     * Each settings operation has a Loading, Success and Error action, except unbinding, which has
     * only Success and Error. Each error carries the WallBoxException taken from the failing
     * service result.
     */
    sealed class WallBoxSettingsAction : UiAction {
        // Wall box settings 获取
        object GetWallBoxSettingLoading : WallBoxSettingsAction()

        object GetWallBoxSettingSuccess : WallBoxSettingsAction()

        data class GetWallBoxSettingsError(val exception: WallBoxException) : WallBoxSettingsAction()

        // 设置充电电流
        object SetElectricLoading : WallBoxSettingsAction()

        /**
         * Lets the screen show the requested current without reading the LiveData.
         */
        data class SetElectricSuccess(val currentElectric: Int) : WallBoxSettingsAction()

        data class SetElectricError(val exception: WallBoxException) : WallBoxSettingsAction()

        // 设置随机充电模式
        object SetRandomlyChargeModeLoading : WallBoxSettingsAction()

        object SetRandomlyChargeModeSuccess : WallBoxSettingsAction()

        data class SetRandomlyChargeModeError(val exception: WallBoxException) : WallBoxSettingsAction()

        // 忘记车桩
        object UnbindBoxSuccess : WallBoxSettingsAction()

        data class UnbindBoxError(val exception: WallBoxException) : WallBoxSettingsAction()

    }

}
