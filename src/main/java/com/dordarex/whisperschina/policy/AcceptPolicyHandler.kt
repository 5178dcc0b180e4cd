/*
 * afterAcceptEvent does the setup that follows the user accepting the policy. It registers Countly
 * with the production flag, the configured app key, a persisted device id and the user store's
 * Countly id. It then marks the privacy agreement for Tencent Map and starts it.
 */
package com.dordarex.whisperschina.policy

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.datatracking.CountlyManager
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.repository.localconfig.getLocalConfigStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.utils.ENVUtils
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import java.util.UUID
import timber.log.Timber

class AcceptPolicyHandler {
  companion object {
    private const val KEY_COUNTLY_DEVICE = "countlyDeviceKey"

    fun afterAcceptEvent() {
      CountlyManager.getInstance().register(
        BaseApplication.get(),
        ENVUtils.isProd(),
        getLocalConfigStore().countLyAppKey,
        false,
        getDefaultDeviceId(),
        UserInfoStore.get().countlyDeviceId()
      )

      // The privacy agreement is set before start is called.
      TencentMapInitializer.setAgreePrivacy(BaseApplication.get(), true)
      TencentMapInitializer.start(BaseApplication.get())
    }

    // Returns the stored Countly device id, generating and saving a new one when none is stored.
    fun getDefaultDeviceId(): String {
      // The result is null when appContext is null or when the stored value is not a String. In
      // either case a new UUID is generated.
      var deviceId = WhispersApplication.appContext?.let {
        SharedPreferenceUtil.getParam(it, KEY_COUNTLY_DEVICE, "")
      } as? String

      if (deviceId.isNullOrEmpty()) {
        deviceId = UUID.randomUUID().toString()
        // With a null appContext the new UUID is not saved, so each such call returns a different
        // id.
        WhispersApplication.appContext?.let {
          SharedPreferenceUtil.setParam(it, KEY_COUNTLY_DEVICE, deviceId)
        }
      }
      Timber.d("Countly DeviceID: $deviceId")
      return deviceId
    }
  }
}
