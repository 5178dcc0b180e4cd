/*
 * Starts charging on the wall box with the given serial number and returns the outcome as a
 * WallBoxResult instead of throwing. After a connectivity check it sends a StartChargeRequest
 * through wallBoxClient. It judges the reply first by its code, then by the business code in its
 * data. Every failure is thrown inside the try so that one catch block logs it and wraps it.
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
import com.dordarex.whisperschina.network.request.wallbox.StartChargeRequest
import com.dordarex.whisperschina.network.request.wallbox.StartOrderlyChargeInfo
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

//充电插座开始充电
suspend fun WallBoxService.startChargingAction(
    serialNumber: String,
    chargeType: String,
    orderlyChargeInfo: StartOrderlyChargeInfo?
): WallBoxResult<CommonBusinessInfo?> {
    return try {
        // The early return skips the catch, so the offline case is not logged.
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult(exception = WallBoxNoNetworkException(NoNetworkException()))

        }
        val startChargeResponse: WallBoxResult<CommonBusinessInfo?> =
            this.wallBoxClient.startCharging(
                StartChargeRequest(
                    serialNumber,
                    chargeType,
                    orderlyChargeInfo
                )
            )

        when (startChargeResponse.code) {
            // Success needs both code 200 and data.businessCode "200". With null data,
            // businessCode is null, so the business exception is thrown carrying null info.
            200 -> {
                startChargeResponse
                    .takeIf { startChargeResponse.data?.businessCode == "200" }
                    ?: throw WallBoxBusinessException(businessInfo = startChargeResponse.data)
            }
            400 -> throw WallBoxInvalidParameterException(startChargeResponse.message)
            500 -> throw WallBoxServerException(startChargeResponse.message)
            else -> throw WallBoxException(requestCode = startChargeResponse.code, message = startChargeResponse.message)
        }
    } catch (exception: Exception) {
        Timber.w("exception: $exception")
        // A WallBoxException is kept as it is and anything else is wrapped as unknown.
        // businessInfo is filled only for business failures.
        WallBoxResult(
            exception = exception as? WallBoxException ?: WallBoxUnKnownException(exception),
            businessInfo = (exception as? WallBoxBusinessException)?.businessInfo,
        )
    }
}
