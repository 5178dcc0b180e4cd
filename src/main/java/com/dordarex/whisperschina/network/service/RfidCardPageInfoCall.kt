/*
 * Requests the RFID card page info for one wallbox serial number and reports every caught failure
 * through the returned WallBoxResult rather than by throwing. A connectivity check comes first,
 * then the client call, whose response code and business code are checked in turn. Each failing
 * check throws a WallBoxException subtype. The catch block turns it into a result with that
 * exception set, so callers branch on the exception field.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.RFIDCardPageInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.GetRFIDCardPageInfoRequest
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class RfidCardPageInfoCall(private val service: WallBoxService, private val serialNumber: String) {
    suspend operator fun invoke(): WallBoxResult<RFIDCardPageInfo> {
        return try {
            // The offline case returns before any request is made, and it does so without passing
            // through the catch block below.
            if(!NetWorkUtils.isConnected(context = BaseApplication.get())) {
                return WallBoxResult<RFIDCardPageInfo>(null, null, null, null).also {
                    it.exception = WallBoxNoNetworkException(rawException = NoNetworkException())
                }
            }
            // When both codes are "200", apply returns the client's response itself as the result
            // of the try expression.
            service.wallBoxClient.getRFIDCardPageInfo(GetRFIDCardPageInfoRequest(serialNumber)).apply {
                when(code) {
                    200 -> {
                        // The comparison is against the string "200", and a null data counts as a
                        // mismatch, so an empty 200 response is still reported as a business
                        // failure.
                        if (data?.businessCode != "200") {
                            throw WallBoxBusinessException(data)
                        }
                    }
                    // A 400 is reported as an invalid parameter and a 500 as a server error, and
                    // both keep the server message.
                    400 -> throw WallBoxInvalidParameterException(message = message)
                    500 -> throw WallBoxServerException(message = message)
                    else -> throw WallBoxException(requestCode = code, message = message)
                }
            }
        } catch (exception: Exception) {
            Timber.w("exception: $exception")

            // Exceptions that are not WallBoxException, for example ones thrown inside the client
            // call, are wrapped so the result always carries a WallBoxException.
            val wallBoxException = if (exception is WallBoxException) {
                exception
            } else {
                WallBoxUnKnownException(exception = exception)
            }
            // A business error keeps its business info when it has the expected type
            val businessInfo =
                (wallBoxException as? WallBoxBusinessException)?.businessInfo as? RFIDCardPageInfo
            // Failure results keep the typed business info only when the cast above succeeds, and
            // the exception is assigned after construction.
            WallBoxResult<RFIDCardPageInfo>(null, businessInfo, null, null).also {
                it.exception = wallBoxException
            }
        }
    }
}
