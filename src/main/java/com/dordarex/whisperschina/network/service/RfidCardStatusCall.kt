/*
 * Queries the RFID card status for a wallbox serial number together with the card version the app
 * currently holds. The connectivity check, response-code mapping and exception wrapping mirror the
 * other wallbox calls. The success path returns the client's response as is. Every caught failure
 * comes back as a WallBoxResult whose exception field is set, and a business failure also keeps
 * its status data when that data has the expected type.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.RFIDCardStatus
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.RFIDStatusRequest
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class RfidCardStatusCall(private val service: WallBoxService, private val serialNumber: String, private val rfidCurrentVersion: String) {
    suspend operator fun invoke(): WallBoxResult<RFIDCardStatus> {
        return try {
            // Skipping the request when offline means the result carries only the no-network
            // exception, with all other data null.
            if(!NetWorkUtils.isConnected(context = BaseApplication.get())) {
                return WallBoxResult<RFIDCardStatus>(null, null, null, null).also {
                    it.exception = WallBoxNoNetworkException(rawException = NoNetworkException())
                }
            }
            // The serial number and current RFID version both go into the request, so the server
            // answers relative to the version passed in.
            service.wallBoxClient.getRFIDStatus(RFIDStatusRequest(serialNumber, rfidCurrentVersion)).apply {
                when(code) {
                    200 -> {
                        // Both a businessCode other than "200" and a missing data object lead
                        // here, with data, possibly null, stored in the business exception.
                        if (data?.businessCode != "200") {
                            throw WallBoxBusinessException(data)
                        }
                    }
                    // The 400 and 500 codes get dedicated exception types, and every other non-200
                    // code keeps its numeric value in a generic WallBoxException.
                    400 -> throw WallBoxInvalidParameterException(message = message)
                    500 -> throw WallBoxServerException(message = message)
                    else -> throw WallBoxException(requestCode = code, message = message)
                }
            }
        } catch (exception: Exception) {
            Timber.w("exception: $exception")

            // Any exception from the steps above that is already a WallBoxException is reused, and
            // any other caught exception is wrapped as unknown.
            val wallBoxException = if (exception is WallBoxException) {
                exception
            } else {
                WallBoxUnKnownException(exception = exception)
            }
            // A business error keeps its business info when it has the expected type
            val businessInfo =
                (wallBoxException as? WallBoxBusinessException)?.businessInfo as? RFIDCardStatus
            // The second constructor argument receives the cast business info, which is null for
            // every failure except a business exception holding RFIDCardStatus data.
            WallBoxResult<RFIDCardStatus>(null, businessInfo, null, null).also {
                it.exception = wallBoxException
            }
        }
    }
}
