/*
 * Sends a request that turns a vehicle's easy-charge switch on a wall box on or off, and reports
 * the outcome as a WallBoxResult<CommonBusinessInfo>. A connectivity check comes first and returns
 * at once on failure. Otherwise the function maps the Boolean to text, calls wallBoxClient, and
 * checks the HTTP code, then the business code. Each rejection throws a WallBoxException subtype,
 * which the single catch logs and stores in the result's exception field.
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
import com.dordarex.whisperschina.network.request.wallbox.SetVehicleEasyChargeSwitchRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

internal suspend fun WallBoxService.setVehicleEasyChargeSwitchAction(
    serialNumber: String,
    vin: String,
    isSwitchOn: Boolean
): WallBoxResult<CommonBusinessInfo> {
    // The try's value is the function's result, so a successful response is returned directly, and
    // every throw below goes to the catch.
    return try {
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            // No network: fail right away without logging
            return WallBoxResult<CommonBusinessInfo>(null, null, null, null).also {
                it.exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        val client = wallBoxClient
        // The Boolean becomes the text "ON" or "OFF", so isSwitchOn = false sends "OFF", and the
        // arguments follow the constructor's positional order.
        val request = SetVehicleEasyChargeSwitchRequest(
            serialNumber,
            vin,
            if (isSwitchOn) "ON" else "OFF"
        )
        val httpResponse = client.setVehicleEasyChargeSwitch(request)
        when (httpResponse.code) {
            200 -> {
                val businessInfo = httpResponse.data
                // The business code is compared as the String "200", and a missing data body gives
                // null, which fails and throws WallBoxBusinessException(null).
                if (businessInfo?.businessCode == "200") {
                    httpResponse
                } else {
                    throw WallBoxBusinessException(httpResponse.data)
                }
            }

            // An HTTP 400 or 500 maps to a specific exception carrying the message, and any other
            // non-200 code keeps its number in a generic WallBoxException.
            400 -> throw WallBoxInvalidParameterException(httpResponse.message)

            500 -> throw WallBoxServerException(httpResponse.message)

            else -> throw WallBoxException(
                httpResponse.code,
                httpResponse.message
            )
        }
    } catch (e: Exception) {
        Timber.w("exception: $e")
        // Non-WallBox exceptions, such as an error raised by the client call, are wrapped as
        // WallBoxUnKnownException so the exception field always holds a WallBoxException.
        val wallBoxException = if (e is WallBoxException) e
        else WallBoxUnKnownException(e)
        // Only a business failure copies its businessInfo into the second constructor argument,
        // and every other error leaves it null.
        WallBoxResult<CommonBusinessInfo>(
            null,
            if (wallBoxException is WallBoxBusinessException)
                wallBoxException.businessInfo
            else
                null,
            null,
            null
        ).also { it.exception = wallBoxException }
    }
}
