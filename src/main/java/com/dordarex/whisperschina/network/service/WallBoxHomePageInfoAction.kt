/*
 * Loads the wall box home page entrance info, which needs no serial number, and records the raw
 * response on the shared WallBoxService before judging it. Like the serial-number actions, fetch
 * checks connectivity and maps the response and business codes to typed exceptions. Anything
 * thrown is converted into a WallBoxResult carrying that exception and, for a matching business
 * failure, the entrance info.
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
import com.dordarex.whisperschina.model.wallbox.WallboxEntranceInfo
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class WallBoxHomePageInfoAction(
    private val wallBoxService: WallBoxService
) {

    suspend fun fetch(): WallBoxResult<WallboxEntranceInfo> {

        return try {

            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                WallBoxResult<WallboxEntranceInfo>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            } else {
                val result = wallBoxService.wallBoxClient.getHomePageInfo()
                // The cache is written before the code is checked, so a 400, 500 or
                // business-failure response also replaces the previous cached value. It is left
                // untouched when offline or when getHomePageInfo itself throws. Code reading
                // cachedWallBoxEntranceResult therefore sees the latest response, not the latest
                // success.
                wallBoxService.cachedWallBoxEntranceResult = result

                when (result.code) {
                    200 -> {
                        if (result.data?.businessCode != "200") {
                            throw WallBoxBusinessException(result.data)
                        }
                        // Success returns the same object that was just cached.
                        result
                    }
                    400 -> {
                        throw WallBoxInvalidParameterException(result.message)
                    }
                    500 -> {
                        throw WallBoxServerException(result.message)
                    }
                    else -> {
                        throw WallBoxException(result.code, result.message)
                    }
                }
            }

        } catch (e: Exception) {
            Timber.w("exception: $e")

            // An exception thrown by getHomePageInfo is wrapped as WallBoxUnKnownException unless
            // it is already a WallBoxException.
            val wallBoxException = if (e is WallBoxException) e else WallBoxUnKnownException(e)

            // Only a business failure carrying the expected info type is passed back as data
            val businessInfo =
                (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallboxEntranceInfo

            WallBoxResult<WallboxEntranceInfo>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }
}
