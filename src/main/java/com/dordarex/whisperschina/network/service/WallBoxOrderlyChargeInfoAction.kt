/*
 * Fetches the orderly-charge info for one wall box, keyed by the serial number supplied when the
 * action is created. When offline, fetch returns early with a no-network result. Otherwise it
 * queries wallBoxService.wallBoxClient and accepts only a 200 response whose payload reports
 * businessCode "200". Every other outcome is thrown as a typed exception and caught in the same
 * method, so callers inspect the result's exception field rather than catching.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.model.wallbox.WallboxOrderlyChargeInfo
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.WallBoxWithSerialNumberRequest
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class WallBoxOrderlyChargeInfoAction(
    private val wallBoxService: WallBoxService,
    private val serialNumber: String
) {

    suspend fun fetch(): WallBoxResult<WallboxOrderlyChargeInfo> {

        return try {

            // NetWorkUtils is given the application context from BaseApplication.get(). The
            // offline result has null in all four constructor slots and only exception set.
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                WallBoxResult<WallboxOrderlyChargeInfo>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            } else {
                val result =
                    wallBoxService.wallBoxClient.getOrderlyChargeInfo(WallBoxWithSerialNumberRequest(serialNumber))

                // The mapping by code is: 400 becomes WallBoxInvalidParameterException, 500
                // becomes WallBoxServerException, and any other non-200 code, such as 503, becomes
                // a WallBoxException holding that code and message.
                when (result.code) {
                    200 -> {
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
            Timber.w("exception: $e")

            val wallBoxException = if (e is WallBoxException) e else WallBoxUnKnownException(e)

            // Only a business failure carrying the expected info type is passed back as data
            val businessInfo =
                (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallboxOrderlyChargeInfo

            WallBoxResult<WallboxOrderlyChargeInfo>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }
}
