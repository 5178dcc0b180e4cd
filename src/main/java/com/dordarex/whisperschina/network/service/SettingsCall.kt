/*
 * Loads the settings of one wallbox, identified by serial number, and returns them wrapped in a
 * WallBoxResult. A connectivity check runs before the request, and the response code and business
 * code then decide whether to throw. Each thrown exception is caught and stored on a fresh result.
 * Callers get either the client's response or a result whose exception field explains the failure,
 * plus any settings data a business failure carried.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxSettingsInfoVmo
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.GetSettingsRequest
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class SettingsCall(private val service: WallBoxService, private val serialNumber: String) {
    suspend operator fun invoke(): WallBoxResult<WallBoxSettingsInfoVmo> {
        return try {
            // An offline device gets a result holding WallBoxNoNetworkException right away, and no
            // call is made to the client.
            if(!NetWorkUtils.isConnected(context = BaseApplication.get())) {
                return WallBoxResult<WallBoxSettingsInfoVmo>(null, null, null, null).also {
                    it.exception = WallBoxNoNetworkException(rawException = NoNetworkException())
                }
            }
            // Only the 200 case with a business code of "200" leaves this block without throwing,
            // and apply then returns the response as is.
            service.wallBoxClient.getSettings(GetSettingsRequest(serialNumber)).apply {
                when(code) {
                    200 -> {
                        // Because of the safe call, a null data compares unequal to "200", so it
                        // is thrown as a business exception with null info.
                        if (data?.businessCode != "200") {
                            throw WallBoxBusinessException(data)
                        }
                    }
                    // Non-200 response codes never reach the business-code check, so their body
                    // data is dropped and only the message survives.
                    400 -> throw WallBoxInvalidParameterException(message = message)
                    500 -> throw WallBoxServerException(message = message)
                    else -> throw WallBoxException(requestCode = code, message = message)
                }
            }
        } catch (exception: Exception) {
            Timber.w("exception: $exception")

            // Wrapping non-wallbox exceptions as unknown means the logged exception and the stored
            // one can differ in type.
            val wallBoxException = if (exception is WallBoxException) {
                exception
            } else {
                WallBoxUnKnownException(exception = exception)
            }
            // A business error keeps its business info when it has the expected type
            val businessInfo =
                (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallBoxSettingsInfoVmo
            // A successful cast to WallBoxSettingsInfoVmo lets a business failure still expose its
            // settings payload next to the exception.
            WallBoxResult<WallBoxSettingsInfoVmo>(null, businessInfo, null, null).also {
                it.exception = wallBoxException
            }
        }
    }
}
