/*
 * Fetches charging electric info for one wall box by serial number through wallBoxClient. It
 * repeats doAction's steps inline, with the type fixed to ElectricInfo: an offline check, mapping
 * of response codes, and conversion of any Exception into a result. Callers get a WallBoxResult
 * and read any failure from its exception property instead of catching it.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.ElectricInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.GetChargeElectricRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

suspend fun WallBoxService.getChargeElectricInfo(serialNumber: String): WallBoxResult<ElectricInfo> {
    try {
        // When offline, no request is sent and the result's exception wraps a NoNetworkException.
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult<ElectricInfo>(null, null, null, null).apply {
                exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }
        val result = wallBoxClient.getChargeElectricInfo(GetChargeElectricRequest(serialNumber))
        when(result.code) {
            200 -> {
                // Transport success is not enough: the payload's own businessCode must also be
                // "200", or the payload is kept inside a WallBoxBusinessException.
                if (result.data?.businessCode != "200") throw WallBoxBusinessException(result.data)
            }
            400 -> throw WallBoxInvalidParameterException(result.message)
            500 -> throw WallBoxServerException(result.message)
            else -> throw WallBoxException(result.code, result.message)
        }
        return result
    } catch (e: Exception) {
        Timber.w("exception: $e")
        // Anything that is not already a WallBoxException, such as an error from wallBoxClient,
        // becomes a WallBoxUnKnownException.
        val wallBoxException = if (e is WallBoxException) e else WallBoxUnKnownException(e)
        // Only a business failure returns info, passed as the second constructor argument; every
        // other failure leaves that argument null.
        val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? ElectricInfo
        return WallBoxResult<ElectricInfo>(null, businessInfo, null, null).apply {
            exception = wallBoxException
        }
    }
}
