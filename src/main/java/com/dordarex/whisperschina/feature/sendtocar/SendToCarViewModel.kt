/*
 * Keeps send-to-car state for the UI: whether any vehicle supports the feature, which vehicles do,
 * and whether a send is in progress. The supported-vehicle list comes from the repository or from
 * a caller, and the support flag is derived from it. Sending a destination posts loading, success
 * or error actions through sendUiAction and records an analytics event. requiredAccept checks
 * terms acceptance for a fixed feature list before connected features are used.
 */
package com.dordarex.whisperschina.feature.sendtocar

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.repository.sendtocar.ISendToCarRepository
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wccs.model.toLatestDocumentWithFeatureNames
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData

class SendToCarViewModel(
  private val sendToCarService: ISendToCarRepository,
  private val wccsService: IWCCSService
): BaseViewModel() {

  // Send to car
  private val _supportSendToCar = MutableLiveData<Boolean>()
  /**
   * True exactly when the last supported-vehicle list that was set or posted was non-empty.
   */
  val supportSendToCar: LiveData<Boolean>
    get() = _supportSendToCar

  private val _sendToCarSupportedVehicles = MutableLiveData<List<VehicleBean>>()
  val sendToCarSupportedVehicles: LiveData<List<VehicleBean>>
    get() = _sendToCarSupportedVehicles

  /**
   * Starts false. sendToCar sets it true when it begins and back to false on a success or error
   * result.
   */
  private val _sendToCarSending = MutableLiveData(false)
  val sendToCarSending: LiveData<Boolean>
    get() = _sendToCarSending

  /**
   * Reads straight from garageStore on each call and keeps only the enabled entries. It does not
   * touch any LiveData here.
   */
  fun findSendToCarVehicles(): List<TelematicStateBean> =
    garageStore.getTelematicState().filter {
      it.isSendToCarEnabled
    }

  fun checkSupportSendToCarAsync(onSuccess: ((Boolean) -> Unit)? = null) {
    // This runs on the IO dispatcher, so values must be posted rather than set. onSuccess runs on
    // that background thread and may run before observers receive the posted values.
    viewModelScope.launch(Dispatchers.IO) {
      val vehicles = sendToCarService.getSupportedVehicles()
      val isSupported = vehicles.isNotEmpty()
      _supportSendToCar.postValue(isSupported)
      _sendToCarSupportedVehicles.postValue(vehicles)
      onSuccess?.invoke(isSupported)
    }
  }

  /**
   * viewModelScope defaults to the main dispatcher, so setValue is allowed and observers update in
   * order.
   */
  fun checkSupportSendToCar() {
    viewModelScope.launch {
      val vehicles = sendToCarService.getSupportedVehicles()
      val isSupported = vehicles.isNotEmpty()
      _supportSendToCar.setValue(isSupported)
      _sendToCarSupportedVehicles.setValue(vehicles)
    }
  }

  /**
   * Makes no repository call. For example, an empty list sets support to false.
   */
  fun setSendToCarVehicles(supportVehicles: List<VehicleBean>) {
    viewModelScope.launch {
      val isSupported = supportVehicles.isNotEmpty()
      _supportSendToCar.setValue(isSupported)
      _sendToCarSupportedVehicles.setValue(supportVehicles)
    }
  }
  fun requiredAccept(
    onSuccess: ((List<LatestDocumentWithFeatureName>) -> Unit)? = null,
    onError: (() -> Unit)? = null
  ) {
    viewModelScope.launch {
      // When isTCEnabled() returns false, it reports success with an empty list and skips the
      // service call.
      if (!isTCEnabled()) {
        onSuccess?.invoke(listOf())
        return@launch
      }
      val result = wccsService.batchRequiredAccept(CONNECTED_FEATURE_LIST)
      // A null payload becomes an empty map before it is matched against the feature list. A
      // result that is neither success nor error triggers no callback.
      if (result.isSuccess()) {
        onSuccess?.invoke(
          (result.data?.data ?: mapOf()).toLatestDocumentWithFeatureNames(
            CONNECTED_FEATURE_LIST
          )
        )
      } else if (result.isError()) {
        onError?.invoke()
      }
    }
  }

  fun sendToCar(
    request: SendDestinationRequest,
    vehicle: VehicleBean,
    tabName: String,
    viewName: String,
    onLoading: (() -> Unit)? = null
  ) {
    viewModelScope.launch {
      onLoading?.invoke()
      _sendToCarSending.postValue(true)
      // The loading callback, the flag and the action are all issued before the request is made.
      sendUiAction(SendToCarAction.SendToCarLoading)

      val sendToCar = sendToCarService.sendToCar(request)
      // The event is recorded before the outcome is dispatched, whatever the result. The VIN is
      // hashed, or becomes an empty string when it is null, and HMI is looked up by the raw VIN.
      CountLyCommonEventBuilder(
        "sendToCar",
        "sendToCar",
        tabName,
        viewName,
        "Confirm send to selected car"
      )
        .setErrorID(sendToCar.errorCode()?.toString())
        .setEventType(sendToCar.eventType())
        .addSegments("destinationName", request.title)
        .addSegments("modelName", vehicle.modelName)
        .addSegments("modelCode", vehicle.modelCode)
        .addSegments("vin", vehicle.vin?.let { vin -> SHAUtil.shaEncrypt(vin) } ?: "")
        .addSegments("HMI", garageStore.getTelematicStateByVin(vehicle.vin)?.hmiVersion)
        .build()
        .record()
      if (sendToCar.isSuccess()) {
        _sendToCarSending.postValue(false)
        sendUiAction(SendToCarAction.SendToCarSuccess(vehicle.modelName))
      } else if (sendToCar.isError()) {
        _sendToCarSending.postValue(false)
        sendUiAction(SendToCarAction.SendToCarError)
      }
    }
  }
  /**
   * Actions sent through sendUiAction. Success carries the vehicle model name, which may be null.
   */
  sealed class SendToCarAction : UiAction {
    object SendToCarLoading : SendToCarAction()
    object SendToCarError : SendToCarAction()
    data class SendToCarSuccess(
      val vehicleName: String?
    ) : SendToCarAction()
  }

  companion object {
    /**
     * The same list is sent in the request and used to map the response, so both share its keys
     * and order.
     */
    private val CONNECTED_FEATURE_LIST =
      listOf(
        "rr_cd_tc",
        "rr_cd_pp",
        "rr_cd_sensitive",
        "rr_cd_cross_border"
      )
  }
}
