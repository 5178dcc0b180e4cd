/*
 * Fetches the charging base info of one wall box and turns each outcome into a WallBoxResult, so
 * Exception failures reach the caller as data rather than being thrown. The path runs from a
 * connectivity check to a request through wallBoxService.wallBoxClient, using the serial number
 * fixed at construction. The response code and business code are then mapped to typed exceptions,
 * which one catch block folds back into a result.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxChargingBaseInfo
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

class WallBoxChargingBaseInfoAction(
    private val wallBoxService: WallBoxService,
    private val serialNumber: String
) {

    suspend fun fetch(): WallBoxResult<WallBoxChargingBaseInfo> {

        return try {

            // When offline, no request is made and nothing is thrown, so this branch skips the
            // catch block and its log line. All four constructor arguments are null.
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                WallBoxResult<WallBoxChargingBaseInfo>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            } else {
                val result =
                    wallBoxService.wallBoxClient.getChargingBaseInfo(WallBoxWithSerialNumberRequest(serialNumber))
                when (result.code) {
                    200 -> {
                        // Transport code 200 alone is not success: the payload must also report
                        // businessCode "200". A missing payload fails too, since null != "200" is
                        // true, and the exception then carries null info.
                        if (result.data?.businessCode != "200") {
                            throw WallBoxBusinessException(result.data)
                        }
                        result
                    }
                    400 -> {
                        throw WallBoxInvalidParameterException(result.message)
                    }
                    500 -> {
                        throw WallBoxServerException(result.message)
                    }
                    else -> {
                        // Any other code, for example 404, is kept with its message in a plain
                        // WallBoxException.
                        throw WallBoxException(result.code, result.message)
                    }
                }
            }

        } catch (e: Exception) {
            Timber.w("exception: $e")

            val wallBoxException =
                if (e is WallBoxException) e else WallBoxUnKnownException(e)

            // Only a business failure carrying the expected info type is passed back as data
            val businessInfo =
                (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallBoxChargingBaseInfo

            WallBoxResult<WallBoxChargingBaseInfo>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }
}
