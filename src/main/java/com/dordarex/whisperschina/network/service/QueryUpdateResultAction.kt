/*
 * Queries the result of a wallbox version update for one serial number and reports it as a
 * WallBoxResult. With no connection, the result carries only a no-network exception. Status 200
 * with business code "200" returns the client's response. Every other case is thrown inside the
 * try and then turned into a result by the catch.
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
import com.dordarex.whisperschina.model.wallbox.WallBoxVersionUpdateResult
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.WallBoxVersionRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * Description: 查询 WallBox 版本更新结果
 */

suspend fun WallBoxService.queryUpdateResultAction(serialNumber: String): WallBoxResult<WallBoxVersionUpdateResult> =
    try {
        // The offline result is returned directly, so it never reaches the log line in the catch.
        if (NetWorkUtils.isConnected(BaseApplication.get())) {
            val response = wallBoxClient.queryUpdateResult(WallBoxVersionRequest(serialNumber))
            when (response.code) {
                200 -> {
                    // 根据 businessCode 判断业务执行是否成功
                    val bizCode = response.data?.businessCode
                    // Example: status 200 with businessCode "201" throws here, and the catch later
                    // puts the body in the result's second constructor argument.
                    if (bizCode != "200") {
                        throw WallBoxBusinessException(response.data)
                    } else response
                }

                400 -> throw WallBoxInvalidParameterException(response.message)
                500 -> throw WallBoxServerException(response.message)
                else -> throw WallBoxException(response.code, response.message)
            }
        } else WallBoxResult<WallBoxVersionUpdateResult>(null, null, null, null).apply {
            exception = WallBoxNoNetworkException(NoNetworkException())
        }
    } catch (e: Exception) {
        Timber.w("exception: $e")
        WallBoxResult<WallBoxVersionUpdateResult>(
            null,
            if (e is WallBoxBusinessException && e.businessInfo is WallBoxVersionUpdateResult) {
                // The body is copied only if it is a WallBoxVersionUpdateResult. Any other type
                // leaves that argument null.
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
