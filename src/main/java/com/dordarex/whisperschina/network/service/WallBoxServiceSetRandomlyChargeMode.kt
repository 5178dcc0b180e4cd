/*
 * Sends a request that sets a wall box's RandomlyChargeStatus and returns a
 * WallBoxResult<CommonBusinessInfo> instead of throwing to the caller. A connectivity check runs
 * first. If it passes, the request goes through wallBoxClient, and the HTTP code and then the
 * business code decide whether the call succeeded. Every rejected response throws a
 * WallBoxException subtype inside the try, so the one catch block logs and wraps all errors, and a
 * business failure keeps its businessInfo in the result.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.RandomlyChargeStatus
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.SetRandomlyChargeModeRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

internal suspend fun WallBoxService.setRandomlyChargeModeAction(
    serialNumber: String,
    status: RandomlyChargeStatus
): WallBoxResult<CommonBusinessInfo> {
    // The try is an expression: the 200 branch yields httpResponse as the function's result, and
    // each throw below ends in the catch rather than escaping.
    return try {
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            // No network: fail right away without logging
            return WallBoxResult<CommonBusinessInfo>(null, null, null, null).also {
                // The exception is attached after construction through also, so this result has no
                // business info, unlike the business-failure path in the catch.
                it.exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        val client = wallBoxClient
        val request = SetRandomlyChargeModeRequest(
            serialNumber = serialNumber,
            status = status
        )
        val httpResponse = client.setRandomlyChargeMode(request)
        // The HTTP status is compared as an Int, but the business code below is a String, so code
        // 200 with businessCode "500" still fails.
        when (httpResponse.code) {
            200 -> {
                val businessInfo = httpResponse.data
                // A null data body makes businessCode null, which is not "200", so the call throws
                // WallBoxBusinessException(null).
                if (businessInfo?.businessCode == "200") {
                    httpResponse
                } else {
                    throw WallBoxBusinessException(httpResponse.data)
                }
            }

            400 -> throw WallBoxInvalidParameterException(httpResponse.message)

            500 -> throw WallBoxServerException(httpResponse.message)

            else -> throw WallBoxException(
                httpResponse.code,
                httpResponse.message
            )
        }
    } catch (e: Exception) {
        Timber.w("exception: $e")
        // WallBoxException subtypes thrown above pass through unchanged, and anything else, such
        // as an error from the client call, is wrapped as WallBoxUnKnownException, so callers see
        // a single hierarchy.
        val wallBoxException = if (e is WallBoxException) e
        else WallBoxUnKnownException(e)
        // Only a business failure fills the second constructor argument with the server's
        // businessInfo, while HTTP and unknown errors leave it null.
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
