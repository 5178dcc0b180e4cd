/*
 * Runs a wall-box request behind a connectivity check and turns each outcome into a WallBoxResult
 * instead of a thrown Exception. The result code and then the payload's businessCode are checked,
 * each failure is thrown as a WallBoxException subtype, and the single catch block turns it into a
 * result whose exception property carries it.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * T is reified so the cast in the catch block is checked at runtime; a business failure whose info
 * has another type yields null info instead of a ClassCastException.
 */
suspend inline fun <reified T : CommonBusinessInfo> doAction(crossinline action: suspend () -> WallBoxResult<T>) : WallBoxResult<T> {
    try {
        if (!NetWorkUtils.isConnected(BaseApplication.get())) {
            return WallBoxResult<T>(null, null, null, null).apply {
                exception = WallBoxNoNetworkException(NoNetworkException())
            }
        }

        val result = action()

        when(result.code) {
            200 -> {
                // A null data also fails here, because null differs from "200"; for example, code
                // 200 with businessCode "500" becomes a business failure.
                if (result.data?.businessCode != "200") throw WallBoxBusinessException(result.data)
            }
            400 -> throw WallBoxInvalidParameterException(result.message)
            500 -> throw WallBoxServerException(result.message)
            else -> throw WallBoxException(result.code, result.message)
        }
        return result
    } catch (e: Exception) {
        Timber.w("exception: $e")
        // Errors that are not wall-box exceptions, such as ones thrown inside the action, are
        // wrapped as unknown.
        val wallBoxException = if (e is WallBoxException) e else WallBoxUnKnownException(e)
        // Only a business failure hands its info back, and only if it has the expected type
        val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? T
        return WallBoxResult<T>(null, businessInfo, null, null).apply {
            exception = wallBoxException
        }
    }
}
