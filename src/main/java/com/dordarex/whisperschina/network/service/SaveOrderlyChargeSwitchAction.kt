/*
 * Turns orderly charging on or off for one device through the wall box client and reports the
 * outcome, including any Exception, inside a WallBoxResult rather than throwing. A connectivity
 * check runs first. The response code then picks success or an exception, and the catch block
 * converts that exception into an otherwise empty result.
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
import com.dordarex.whisperschina.network.request.wallbox.SetOrderlyChargeSwitchRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * 设置有序充电
 *
 * @param serialNumber 设备序列号
 * @param isSwitchOn 是否开启
 */
suspend fun WallBoxService.saveOrderlyChargeSwitchAction(serialNumber: String, isSwitchOn: Boolean): WallBoxResult<CommonBusinessInfo> {
    return try {
        // When offline, this returns early with all four fields null and only the exception set,
        // so no request is sent.
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult<CommonBusinessInfo>(null, null, null, null).also {
                it.exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        // true is sent as "ON" and false as "OFF".
        with(wallBoxClient.saveOrderlyChargeSwitch(SetOrderlyChargeSwitchRequest(serialNumber, if (isSwitchOn) "ON" else "OFF"))) {
            when (this.code) {
                200 -> {
                    // Code 200 alone is not success: a null data body, or for example businessCode
                    // "500", throws a business exception instead.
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
        // Other exception types are wrapped in WallBoxUnKnownException, and only a business
        // exception fills the second result field, with its businessInfo.
        with(if (exception is WallBoxException) exception else WallBoxUnKnownException(exception)) {
            WallBoxResult<CommonBusinessInfo>(null, (this as? WallBoxBusinessException)?.businessInfo, null, null).also {
                it.exception = this
            }
        }
    }
}
