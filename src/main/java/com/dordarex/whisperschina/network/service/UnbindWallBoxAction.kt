/*
 * Sends an unbind request for the wall box with the given serial number and returns the outcome as
 * a WallBoxResult. The path runs from a connectivity check, through wallBoxClient.unbindWallBox,
 * to a decision on the reply code and business code. Failures are raised as exceptions and caught
 * at the end, so callers read errors from the result rather than catching them.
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
import com.dordarex.whisperschina.network.request.wallbox.WallBoxWithSerialNumberRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

//解绑充电桩
suspend fun WallBoxService.unbindWallBoxAction(serialNumber: String): WallBoxResult<CommonBusinessInfo?> {
    return try {

        // Checked before the request is built, so nothing is sent while offline.
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult(exception = WallBoxNoNetworkException(NoNetworkException()))

        }
        val unbindWallBoxResponse: WallBoxResult<CommonBusinessInfo?> =
            this.wallBoxClient.unbindWallBox(
                WallBoxWithSerialNumberRequest(
                    serialNumber
                ),
            )
        when (unbindWallBoxResponse.code) {
            200 -> {
                // Code 200 alone is not enough here: data.businessCode must equal the string
                // "200". Otherwise the data travels inside a WallBoxBusinessException to the
                // catch.
                unbindWallBoxResponse
                    .takeIf { unbindWallBoxResponse.data?.businessCode == "200" }
                    ?: throw WallBoxBusinessException(businessInfo = unbindWallBoxResponse.data)
            }
            400 -> throw WallBoxInvalidParameterException(unbindWallBoxResponse.message)
            500 -> throw WallBoxServerException(unbindWallBoxResponse.message)
            else -> throw WallBoxException(
                requestCode = unbindWallBoxResponse.code,
                message = unbindWallBoxResponse.message
            )
        }
    } catch (exception: Exception) {
        Timber.w("exception: $exception")
        // A WallBoxException thrown above passes through unchanged, while any other exception from
        // the client call is wrapped in WallBoxUnKnownException.
        WallBoxResult(
            exception = exception as? WallBoxException ?: WallBoxUnKnownException(exception),
            businessInfo = (exception as? WallBoxBusinessException)?.businessInfo,
        )

    }
}
