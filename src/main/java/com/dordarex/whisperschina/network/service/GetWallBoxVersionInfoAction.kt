/*
 * Fetches version info for the wallbox with the given serial number and turns every outcome into a
 * WallBoxResult. A connectivity check comes first. With a connection, the response status picks a
 * branch, and each failure branch throws so that the one catch below logs it and builds the error
 * result. On success the client's response is returned as is.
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
import com.dordarex.whisperschina.model.wallbox.WallboxVersionInfo
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.WallBoxVersionRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * Description: 获取 WallBox 版本信息
 */

suspend fun WallBoxService.getWallBoxVersionInfoAction(serialNumber: String): WallBoxResult<WallboxVersionInfo> =
    try {
        if (NetWorkUtils.isConnected(BaseApplication.get())) {
            val response = wallBoxClient.getWallBoxVersionInfo(WallBoxVersionRequest(serialNumber))
            when (response.code) {
                200 -> {
                    // 根据 businessCode 判断业务执行是否成功
                    val bizCode = response.data?.businessCode
                    // businessCode is compared as a string. A missing data body also fails here,
                    // so status 200 with no data throws a business exception holding null.
                    if (bizCode != "200") {
                        throw WallBoxBusinessException(response.data)
                    } else response
                }

                // Any other status, for example 404, becomes a generic WallBoxException with that
                // code and message.
                400 -> throw WallBoxInvalidParameterException(response.message)
                500 -> throw WallBoxServerException(response.message)
                else -> throw WallBoxException(response.code, response.message)
            }
        } else WallBoxResult<WallboxVersionInfo>(null, null, null, null).apply {
            exception = WallBoxNoNetworkException(NoNetworkException())
        }
    } catch (e: Exception) {
        Timber.w("exception: $e")
        WallBoxResult<WallboxVersionInfo>(
            null,
            if (e is WallBoxBusinessException && e.businessInfo is WallboxVersionInfo) {
                e.businessInfo
            } else null,
            null,
            null
        ).apply {
            // A WallBoxException is kept unchanged. Anything else, such as a failure inside the
            // client call, is wrapped as unknown.
            exception =
            if (e is WallBoxException) e
            else WallBoxUnKnownException(e)
        }
    }
