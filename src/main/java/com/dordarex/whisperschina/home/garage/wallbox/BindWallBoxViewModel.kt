/*
 * Drives the wall box binding screen: it holds the scanned serial, box name and chosen address,
 * decides when the bind button may be enabled, and submits the bind. bindWallBox fetches the wall
 * box secret key and encrypts the address and coordinates with it. It then calls the wall box
 * service and reports success or failure to the UI as an action. On success it also refreshes the
 * vehicle list, and it records an analytics event for either outcome. The button state is only
 * recomputed when setInputChanged is called, so it must be called after each input change,
 * including setting wallBoxAddressInfo.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.wallbox.WallBoxAddressInfoBean
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.model.wallbox.WallboxBindSuccessInfo
import com.dordarex.whisperschina.network.request.wallbox.BindWallBoxRequest
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.repository.secretkey.bean.WhispersSecretType
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

import kotlinx.coroutines.launch

class BindWallBoxViewModel(
    private val wallBoxService: IWallBoxService,
    private val garageRepository: IGarageRepository,
    private val secretKeyRepository: ISecretKeyRepository
) : BaseViewModel() {

    companion object {
        /**
         * The serial must be exactly this long for the bind button to enable, so a 29-character
         * serial leaves it disabled.
         */
        const val MaxSerialInputLen = 30
        const val MaxNameInputLen = 8
        const val MaxAddressInputLen = 120
    }

    /**
     * Set only after a successful bind, from tryGetVehicles.
     */
    private var vehicles: List<VehicleBean>? = null

    var wallBoxAddressInfo: WallBoxAddressInfoBean? = null

    var argumentCode: String = ""

    val scanInputCode = MutableLiveData<String>()
    val boxName = MutableLiveData<String>()

    sealed class BallBoxBindAction : UiAction {
        data class BindWallBoxSuccess(val serialNumber: String?) : BallBoxBindAction()
        data class BindWallBoxFail(val exception: WallBoxException?) : BallBoxBindAction()

        data class BindBtnEnableAction(val enable: Boolean) : BallBoxBindAction()
    }

    private suspend fun queryWallBoxSecretKey(): String? {
        return secretKeyRepository.querySecretKey(WhispersSecretType.WALL_BOX)
    }

    /**
     * Fetches telematic states only if the vehicle fetch succeeds, then returns the cached list
     * either way, so a failed fetch still yields whatever was cached before.
     */
    private suspend fun tryGetVehicles(): List<VehicleBean> {
        val tmp = garageRepository.getVehicles()
        if (tmp.isSuccess) {
            garageRepository.getTelematicStates()
        }
        return garageRepository.getCachedVehicles()
    }


    fun bindWallBox() {
        viewModelScope.launch {

            val secretKey = queryWallBoxSecretKey()
            // Nothing can be encrypted without a key, so the bind fails at once with an unknown
            // exception, and returning here also skips the analytics event below.
            if (secretKey == null) {
                sendUiAction(BallBoxBindAction.BindWallBoxFail(WallBoxUnKnownException(null)))
                return@launch
            }

            val scanInputCode = scanInputCode.value
            val boxName = boxName.value
            val addressInfo = wallBoxAddressInfo
            // Address and coordinates are sent encrypted with the wall box secret key
            val address = addressInfo?.getAddressFormat()?.let { AesUtil.encrypt(it, secretKey) }
            // If the address info or its location is missing, lng and lat stay null and the
            // request carries null for them instead of an encrypted value.
            val lng = addressInfo?.location?.longitude?.toString()?.let {AesUtil.encrypt(it, secretKey)}
            val lat = addressInfo?.location?.latitude?.toString()?.let {AesUtil.encrypt(it, secretKey)}

            val request = BindWallBoxRequest(scanInputCode, boxName, address, lng, lat)

            val result = wallBoxService.bindWallBox(request)


            // The service's exception is passed on as is and may be null.
            if (!result.isSuccessful) {
                sendUiAction(BallBoxBindAction.BindWallBoxFail(result.exception))
            } else {
                vehicles = tryGetVehicles()
                // If the response carries no data, the success action gets a null serial number.
                sendUiAction(BallBoxBindAction.BindWallBoxSuccess((result.data as WallboxBindSuccessInfo?)?.serialNumber))
            }

            val wallBoxEvent = WallBoxEvent
            // This runs after both success and failure; setEventType receives the success flag,
            // and the errorID segment is derived from the same result.
            CountLyCommonEventBuilder(
                wallBoxEvent.eventName,
                wallBoxEvent.eventName,
                wallBoxEvent.tabName,
                "Acme wall box:wall box bind success popup",
                "wall box bind completed"
            )
                .setEventType(result.isSuccessful)
                .addSegments("errorID", getErrorID(result))
                .build()
                .record()
        }
    }

    /**
     * Enables the bind button only when the name is non-empty, the serial is exactly
     * MaxSerialInputLen characters and an address is set. For example, name "Home", a 30-character
     * serial and a chosen address give true, and clearing the name gives false.
     */
    fun setInputChanged() {
        viewModelScope.launch {
            val boxName = boxName.value
            val scanInput = scanInputCode.value

            sendUiAction(
                BallBoxBindAction.BindBtnEnableAction(
                    boxName != null && boxName.isNotEmpty() &&
                            scanInput != null && scanInput.isNotEmpty() && scanInput.length == MaxSerialInputLen
                            && wallBoxAddressInfo != null
                )
            )
        }
    }



}
