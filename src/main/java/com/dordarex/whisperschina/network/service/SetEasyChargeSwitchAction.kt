/*
 * Switches easy charging on or off for one device via the wall box client and returns a
 * WallBoxResult for every Exception it handles. An offline call stops before the request.
 * Otherwise the response's code and business code decide between returning it and throwing a typed
 * exception, which the catch block logs and stores in a fresh result.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.SetEasyChargeSwitchRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * 设置简便充电
 *
 * @param serialNumber 设备序列号
 * @param isSwitchOn 是否开启
 */
suspend fun WallBoxService.setEasyChargeSwitchAction(serialNumber: String, isSwitchOn: Boolean): WallBoxResult<CommonBusinessInfo> {
    return try {
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult<CommonBusinessInfo>(null, null, null, null).also {
                it.exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        // The flag is mapped to "ON" or "OFF" before the request is built.
        with(wallBoxClient.setEasyChargeSwitch(SetEasyChargeSwitchRequest(serialNumber, if (isSwitchOn) "ON" else "OFF"))) {
            when (this.code) {
                200 -> {
                    // The response is returned only when data is present and its businessCode is
                    // the string "200", and anything else, null data included, becomes a
                    // WallBoxBusinessException.
                    if (this.data?.businessCode == "200") {
                        return@with this
                    } else {
                        throw WallBoxBusinessException(this.data)
                    }
                }
                400 -> throw WallBoxInvalidParameterException(this.message)
                500 -> throw WallBoxServerException(this.message)
                else -> throw WallBoxException(this.code, this.message)
            }
        }
    } catch (exception: Exception) {
        Timber.w("exception: $exception")
        // Anything thrown that is not a WallBoxException, such as a failure inside the client
        // call, is wrapped in WallBoxUnKnownException before being stored.
        with(if (exception is WallBoxException) exception else WallBoxUnKnownException(exception)) {
            WallBoxResult<CommonBusinessInfo>(null, (this as? WallBoxBusinessException)?.businessInfo, null, null).also {
                it.exception = this
            }
        }
    }
}
