/*
 * Loads one page of charge histories for a wall box through wallBoxClient, typed to
 * WallboxChargeHistoriesResult. It uses the same offline check, response-code mapping and
 * conversion of any Exception into a WallBoxResult as doAction. The serial number and page number
 * travel together in a ChargeHistoryRequest.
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
import com.dordarex.whisperschina.model.wallbox.WallboxChargeHistoriesResult
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.ChargeHistoryRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * pageNo is nullable and is passed to ChargeHistoryRequest unchanged.
 */
suspend fun WallBoxService.getChargeHistories(serialNumber: String, pageNo: Int?): WallBoxResult<WallboxChargeHistoriesResult> {
    try {
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult<WallboxChargeHistoriesResult>(null, null, null, null).apply {
                exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        val result = wallBoxClient.getChargeHistories(ChargeHistoryRequest(serialNumber, pageNo))
        // For example, code 404 matches no branch and throws WallBoxException(404, message), which
        // the catch block returns as the result's exception; codes 400 and 500 get their own
        // subtypes.
        when(result.code) {
            200 -> {
                if (result.data?.businessCode != "200") throw WallBoxBusinessException(result.data)
            }
            400 -> throw WallBoxInvalidParameterException(result.message)
            500 -> throw WallBoxServerException(result.message)
            else -> throw WallBoxException(result.code, result.message)
        }
        return result
    } catch (e: Exception) {
        Timber.w("exception: $e")
        // Wall-box exceptions, including those thrown by the when above, pass through unchanged;
        // all others are wrapped.
        val wallBoxException = if (e is WallBoxException) e else WallBoxUnKnownException(e)
        // A history payload with a businessCode other than "200" is still handed back to the
        // caller alongside the exception.
        val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallboxChargeHistoriesResult
        return WallBoxResult<WallboxChargeHistoriesResult>(null, businessInfo, null, null).apply {
            exception = wallBoxException
        }
    }
}
