/*
 * Fetches the orderly-charge switch info for one wallbox serial number and turns failures into a
 * WallBoxResult instead of throwing them. Invoking the instance first checks connectivity, then
 * sends the request and maps the response code and business code onto WallBoxException subtypes.
 * The catch block converts each thrown exception into a result with that exception attached.
 * Callers therefore check the exception field to tell a failure from a success.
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
import com.dordarex.whisperschina.model.wallbox.WallboxOrderlyChargeSwitchInfo
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.WallBoxWithSerialNumberRequest
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class OrderlyChargeSwitchInfoCall(private val service: WallBoxService, private val serialNumber: String) {
    suspend operator fun invoke(): WallBoxResult<WallboxOrderlyChargeSwitchInfo> {
        return try {
            // With no connection the request is never sent, and the early return skips the catch,
            // so the no-network exception is attached directly.
            if(!NetWorkUtils.isConnected(context = BaseApplication.get())) {
                return WallBoxResult<WallboxOrderlyChargeSwitchInfo>(null, null, null, null).also {
                    it.exception = WallBoxNoNetworkException(rawException = NoNetworkException())
                }
            }
            // On success, apply hands back the client's own response object unchanged, so the
            // caller gets exactly what the client returned.
            service.wallBoxClient.getOrderlyChargeSwitchInfo(WallBoxWithSerialNumberRequest(serialNumber)).apply {
                when(code) {
                    200 -> {
                        // A null data also fails this check, so a 200 with no body becomes a
                        // business exception with null info, while a businessCode of "401" is
                        // thrown along with its data.
                        if (data?.businessCode != "200") {
                            throw WallBoxBusinessException(data)
                        }
                    }
                    // Any other code, such as 404, falls to the else branch and becomes a plain
                    // WallBoxException carrying that code and the message.
                    400 -> throw WallBoxInvalidParameterException(message = message)
                    500 -> throw WallBoxServerException(message = message)
                    else -> throw WallBoxException(requestCode = code, message = message)
                }
            }
        } catch (exception: Exception) {
            Timber.w("exception: $exception")

            // Exceptions thrown above are already WallBoxException and pass through as they are,
            // while anything else thrown by the client is wrapped as unknown.
            val wallBoxException = if (exception is WallBoxException) {
                exception
            } else {
                WallBoxUnKnownException(exception = exception)
            }
            // A business error keeps its business info when it has the expected type
            val businessInfo =
                (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallboxOrderlyChargeSwitchInfo
            // The business info, or null, goes in as the second constructor argument, and the
            // exception is set on the new result afterwards.
            WallBoxResult<WallboxOrderlyChargeSwitchInfo>(null, businessInfo, null, null).also {
                it.exception = wallBoxException
            }
        }
    }
}
