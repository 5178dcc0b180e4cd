/*
 * Fetches the outcome of an RFID card read for a serial number and timestamp, returning the card
 * data inside a WallBoxResult. Both values go into one request. The status code then selects
 * success, a typed exception or a generic one. Any exception from the try is logged and recorded
 * on a result built in the catch.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxRFIDCard
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.ReadRFIDCardResultRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * Description: 获取RFID读取结果
 */

suspend fun WallBoxService.readRFIDCardResultAction(
    serialNumber: String,
    timeStamp: String
): WallBoxResult<WallBoxRFIDCard> =
    try {
        // When offline, no request is made, and the result carries only a
        // WallBoxNoNetworkException.
        if (NetWorkUtils.isConnected(BaseApplication.get())) {
            val response =
                wallBoxClient.readRFIDCardResult(ReadRFIDCardResultRequest(serialNumber, timeStamp))
            when (response.code) {
                200 -> {
                    // 根据 businessCode 判断业务执行是否成功
                    val bizCode = response.data?.businessCode
                    // Success needs both status 200 and businessCode "200". Status 200 with
                    // businessCode "500" still ends in the catch as a failure.
                    if (bizCode != "200") {
                        throw WallBoxBusinessException(response.data)
                    } else response
                }

                400 -> throw WallBoxInvalidParameterException(response.message)
                500 -> throw WallBoxServerException(response.message)
                else -> throw WallBoxException(response.code, response.message)
            }
        } else WallBoxResult<WallBoxRFIDCard>(null, null, null, null).apply {
            exception = WallBoxNoNetworkException(NoNetworkException())
        }
    } catch (e: Exception) {
        Timber.w("exception: $e")
        WallBoxResult<WallBoxRFIDCard>(
            null,
            if (e is WallBoxBusinessException && e.businessInfo is WallBoxRFIDCard) {
                // The failed body is kept only if it is a WallBoxRFIDCard, so callers can still
                // inspect it after a business failure.
                e.businessInfo
            } else null,
            null,
            null
        ).apply {
            exception =
            if (e is WallBoxException) e
            else WallBoxUnKnownException(e)
        }
    }
