/*
 * Sends a new charging current for one device through the wall box client and reports the outcome,
 * including any Exception, inside a WallBoxResult. It checks connectivity, then calls the client,
 * then uses the response code either to return the response or to throw. The catch block turns the
 * thrown exception into a result that carries only that exception and, for business failures, the
 * business info.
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
import com.dordarex.whisperschina.network.request.wallbox.SetCurrentElectricRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * 设置充电电流
 *
 * @param serialNumber 设备序列号
 * @param currentChargeElectric 充电电流
 */
suspend fun WallBoxService.setCurrentElectricAction(serialNumber: String, currentChargeElectric: Int?): WallBoxResult<CommonBusinessInfo> {
    return try {
        // Without a connection no request is made, and the result has four null fields plus a
        // WallBoxNoNetworkException.
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult<CommonBusinessInfo>(null, null, null, null).also {
                it.exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        // currentChargeElectric may be null and is passed into the request unchanged.
        with(wallBoxClient.setCurrentElectric(SetCurrentElectricRequest(serialNumber, currentChargeElectric))) {
            when (this.code) {
                200 -> {
                    if (this.data?.businessCode == "200") {
                        return@with this
                    } else {
                        throw WallBoxBusinessException(this.data)
                    }
                }
                // A code such as 404 falls to the else branch as WallBoxException(404, message).
                400 -> throw WallBoxInvalidParameterException(this.message)
                500 -> throw WallBoxServerException(this.message)
                else -> throw WallBoxException(this.code, this.message)
            }
        }
    } catch (exception: Exception) {
        Timber.w("exception: $exception")
        with(if (exception is WallBoxException) exception else WallBoxUnKnownException(exception)) {
            // Only a WallBoxBusinessException puts its businessInfo in the second slot, and every
            // other error leaves it null.
            WallBoxResult<CommonBusinessInfo>(null, (this as? WallBoxBusinessException)?.businessInfo, null, null).also {
                it.exception = this
            }
        }
    }
}
