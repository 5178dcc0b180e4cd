/*
 * Requests the easy-charge info for the wall box whose serial number was passed in, and reports
 * failures inside a WallBoxResult instead of throwing Exceptions. A connectivity check gates the
 * call through wallBoxService.wallBoxClient. The response code then selects either success or a
 * typed exception, and the catch block converts whatever was thrown into the returned result.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.EasyChargeInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.GetEasyChargeInfoRequest
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class WallBoxEasyChargeInfoAction(
    private val wallBoxService: WallBoxService, private val serialNumber: String
) {

    suspend fun fetch(): WallBoxResult<EasyChargeInfo> {

        return try {

            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                WallBoxResult<EasyChargeInfo>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            } else {
                // The request is rebuilt from serialNumber on every fetch. Unlike the other wall
                // box actions here, it uses GetEasyChargeInfoRequest.
                val result =
                    wallBoxService.wallBoxClient.getEasyChargeInfo(GetEasyChargeInfoRequest(serialNumber))

                when (result.code) {
                    200 -> {

                        // Example: code 200 with businessCode "201" throws
                        // WallBoxBusinessException(data). The catch keeps that exception, and its
                        // info may come back as data.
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
                        throw WallBoxException(result.code, result.message)
                    }
                }
            }

        } catch (e: Exception) {
            // Every thrown failure is logged at warning level before being converted, including
            // the typed ones thrown above.
            Timber.w("exception: $e")

            val wallBoxException =
                if (e is WallBoxException) e else WallBoxUnKnownException(e)

            // Only a business failure carrying the expected info type is passed back as data
            val businessInfo =
                (wallBoxException as? WallBoxBusinessException)?.businessInfo as? EasyChargeInfo

            // The business info, or null, goes into the second constructor argument, and the
            // exception is set afterwards on the new result.
            WallBoxResult<EasyChargeInfo>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }
}
