/*
 * Asks the wallbox with the given serial number to start reading an RFID card and returns a
 * WallBoxResult holding the waiting time. Exceptions raised inside the try do not leave the
 * function. A status other than 200, or a business code other than "200", is thrown there. The
 * catch then logs it and records it on the result's exception field.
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
import com.dordarex.whisperschina.model.wallbox.WallBoxWaitingTime
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.ReadRFIDCardRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * Description: 开始读取 WallBox 的RFID卡并返回等待时间
 */

suspend fun WallBoxService.readRFIDCardAction(serialNumber: String): WallBoxResult<WallBoxWaitingTime> =
    try {
        if (NetWorkUtils.isConnected(BaseApplication.get())) {
            val response = wallBoxClient.readRFIDCard(ReadRFIDCardRequest(serialNumber))
            when (response.code) {
                200 -> {
                    // 根据 businessCode 判断业务执行是否成功
                    val bizCode = response.data?.businessCode
                    // When data is missing, bizCode is null and this check fails.
                    if (bizCode != "200") {
                        throw WallBoxBusinessException(response.data)
                    } else response
                }

                // Statuses 400 and 500 map to their own exception types, each carrying the
                // response message.
                400 -> throw WallBoxInvalidParameterException(response.message)
                500 -> throw WallBoxServerException(response.message)
                else -> throw WallBoxException(response.code, response.message)
            }
        } else WallBoxResult<WallBoxWaitingTime>(null, null, null, null).apply {
            exception = WallBoxNoNetworkException(NoNetworkException())
        }
    } catch (e: Exception) {
        // Every caught exception is logged at warning level before the error result is built.
        Timber.w("exception: $e")
        WallBoxResult<WallBoxWaitingTime>(
            null,
            if (e is WallBoxBusinessException && e.businessInfo is WallBoxWaitingTime) {
                e.businessInfo
            } else null,
            null,
            null
        ).apply {
            // Example: an exception that is not a WallBoxException, such as one thrown by the
            // client call, ends up wrapped in WallBoxUnKnownException.
            exception =
            if (e is WallBoxException) e
            else WallBoxUnKnownException(e)
        }
    }
