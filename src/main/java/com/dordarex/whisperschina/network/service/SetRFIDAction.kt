/*
 * Submits an RFID card number and an operation type for one device through the wall box client and
 * wraps the outcome in a WallBoxResult<SetRFIDResult>. It runs a connectivity check, then the
 * client call, then a dispatch on the response code. The catch block converts any Exception into a
 * result that holds it.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.SetRFIDResult
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.SetRFIDRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * 设置RFID卡
 *
 * @param serialNumber 设备序列号
 * @param rfidNumber 卡号
 * @param type 操作类型
 */
suspend fun WallBoxService.setRFIDAction(serialNumber: String, rfidNumber: String, type: String): WallBoxResult<SetRFIDResult> {
    return try {
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult<SetRFIDResult>(null, null, null, null).also {
                it.exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        // serialNumber, rfidNumber and type go into the request as given, with no checks here.
        with(wallBoxClient.setRFID(SetRFIDRequest(serialNumber, rfidNumber, type))) {
            when (this.code) {
                200 -> {
                    // Only code 200 with businessCode "200" returns the response, while code 200
                    // with another business code throws with the data attached.
                    if (this.data?.businessCode == "200") {
                        return@with this
                    } else {
                        throw WallBoxBusinessException(this.data)
                    }
                }
                400 -> throw WallBoxInvalidParameterException(this.message)
                500 -> throw WallBoxServerException(this.message)
                else -> throw WallBoxException(this.code, this.message)
            }
        }
    } catch (exception: Exception) {
        Timber.w("exception: $exception")
        with(if (exception is WallBoxException) exception else WallBoxUnKnownException(exception)) {
            // businessInfo is cast to SetRFIDResult, and if it is of another type the second field
            // stays null, as it does for every non-business error.
            WallBoxResult<SetRFIDResult>(null, (this as? WallBoxBusinessException)?.businessInfo as? SetRFIDResult, null, null).also {
                it.exception = this
            }
        }
    }
}
