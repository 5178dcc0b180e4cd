/*
 * Sends a request that sets a wall box's reserve-charge switch and time window, and returns a
 * WallBoxResult<CommonBusinessInfo> in place of thrown errors. The function returns early when
 * there is no network. Otherwise it builds a SetTimeslotChargeInfoRequest, calls wallBoxClient,
 * and accepts only HTTP 200 paired with businessCode "200". Each other outcome throws inside the
 * try, and the catch turns it into a result whose exception field holds a WallBoxException.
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
import com.dordarex.whisperschina.network.request.wallbox.SetTimeslotChargeInfoRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

internal suspend fun WallBoxService.setReserveChargeSwitchAction(
    serialNumber: String,
    status: String,
    reserveStartTime: String,
    reserveEndTime: String
): WallBoxResult<CommonBusinessInfo> {
    // Because the try is used as an expression, a success returns httpResponse itself, and each
    // throw in the when lands in the catch.
    return try {
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            // No network: fail right away without logging
            return WallBoxResult<CommonBusinessInfo>(null, null, null, null).also {
                it.exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        val client = wallBoxClient
        // The arguments are positional, so their order must match the SetTimeslotChargeInfoRequest
        // constructor, and status and both reserve times are passed as given with no format check
        // here.
        val request = SetTimeslotChargeInfoRequest(
            serialNumber,
            status,
            reserveStartTime,
            reserveEndTime
        )

        val httpResponse = client.setReserveChargeSwitch(request)
        when (httpResponse.code) {
            200 -> {
                val businessInfo = httpResponse.data
                // Both checks must pass: code 200 with a null data body gives a null businessCode,
                // and the call throws WallBoxBusinessException(null).
                if (businessInfo?.businessCode == "200") {
                    httpResponse
                } else {
                    throw WallBoxBusinessException(httpResponse.data)
                }
            }

            // 400 and 500 get their own exception types carrying the message, and any other code,
            // for example 404, becomes a plain WallBoxException with that code.
            400 -> throw WallBoxInvalidParameterException(httpResponse.message)

            500 -> throw WallBoxServerException(httpResponse.message)

            else -> throw WallBoxException(
                httpResponse.code,
                httpResponse.message
            )
        }
    } catch (e: Exception) {
        Timber.w("exception: $e")
        // An exception that is already a WallBoxException is kept as it is, and any other
        // exception is wrapped in WallBoxUnKnownException.
        val wallBoxException = if (e is WallBoxException) e
        else WallBoxUnKnownException(e)
        // The business info goes into the second constructor argument only for
        // WallBoxBusinessException, and other failures leave it null.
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
