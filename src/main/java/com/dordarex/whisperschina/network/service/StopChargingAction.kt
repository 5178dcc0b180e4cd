/*
 * Stops the charging session chargeSerialNum on the wall box serialNumber and reports the outcome
 * as a WallBoxResult. When offline it returns at once. Otherwise the reply code and business code
 * choose between returning the response and throwing a typed exception, which the catch then
 * converts.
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
import com.dordarex.whisperschina.network.request.wallbox.StopChargeRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

//充电插座停止充电
suspend fun WallBoxService.stopChargingAction(
    serialNumber: String, chargeSerialNum: String
): WallBoxResult<CommonBusinessInfo?> {
    return try {
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            // The offline result carries only the exception, and no request is sent.
            return WallBoxResult(exception = WallBoxNoNetworkException(NoNetworkException()))

        }
        val stopChargeResponse: WallBoxResult<CommonBusinessInfo?> =
            this.wallBoxClient.stopCharging(
                StopChargeRequest(serialNumber, chargeSerialNum)
            )

        when (stopChargeResponse.code) {
            200 -> {
                // On success the received response object itself is returned. A 200 whose business
                // code is anything but "200", for example "500", becomes a
                // WallBoxBusinessException holding that data.
                stopChargeResponse
                    .takeIf { stopChargeResponse.data?.businessCode == "200" }
                    ?: throw WallBoxBusinessException(businessInfo = stopChargeResponse.data)
            }

            // Codes 400 and 500 map to their own exception types with the server message. Any
            // other code, such as 404, keeps that code in a plain WallBoxException.
            400 -> throw WallBoxInvalidParameterException(
                stopChargeResponse.message
            )

            500 -> throw WallBoxServerException(stopChargeResponse.message)
            else -> throw WallBoxException(
                requestCode = stopChargeResponse.code,
                message = stopChargeResponse.message
            )
        }
    } catch (exception: Exception) {
        Timber.w("exception: $exception")
        WallBoxResult(
            exception = exception as? WallBoxException ?: WallBoxUnKnownException(exception),
            businessInfo = (exception as? WallBoxBusinessException)?.businessInfo,
        )
    }
}
