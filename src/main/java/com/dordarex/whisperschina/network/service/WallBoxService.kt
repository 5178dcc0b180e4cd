package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.TimeslotChargePageInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxStatusResult
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.model.wallbox.WallboxHomePageBean
import com.dordarex.whisperschina.model.wallbox.WallboxVersionPageInfoVmo
import com.dordarex.whisperschina.network.client.WallBoxClient
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.GetTimeslotChargeInfoRequest
import com.dordarex.whisperschina.network.request.wallbox.VersionHistoryRequest
import com.dordarex.whisperschina.network.request.wallbox.WallBoxWithSerialNumberRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

/**
 * Wraps each WallBoxClient call so that no Exception escapes: every outcome comes back as a
 * WallBoxResult, with any failure in its exception field. All four methods follow the same pattern
 * and differ only in request and payload type.
 */
class WallBoxService constructor(
    private val wallBoxClient: WallBoxClient,
) {

    suspend fun getStatus(serialNumber: String): WallBoxResult<WallBoxStatusResult> {
        return try {
            // Without a connection the failure is returned directly, without logging
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                return WallBoxResult<WallBoxStatusResult>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            }
            val request = WallBoxWithSerialNumberRequest(serialNumber)
            val response = wallBoxClient.getStatus(request)
            // Any HTTP code other than 200, 400 or 500 becomes a plain WallBoxException holding
            // that code and message.
            when(response.code) {
                200 -> {
                    // HTTP 200 is not enough. A missing body or a businessCode other than "200" is
                    // thrown as a business failure carrying the body, possibly null, so the catch
                    // below can hand it back.
                    response.data?.takeIf { it.businessCode == "200" } ?: run { throw  WallBoxBusinessException(response.data)}
                }
                400 -> { throw WallBoxInvalidParameterException(response.message)}
                500 -> { throw WallBoxServerException(response.message)}
                else -> {throw WallBoxException(response.code, response.message)}
            }
            // On success the client's response is returned as is, so its code, message and data
            // reach the caller unchanged.
            response
        } catch (e: Exception) {
            // Only the exception's string form is logged, not its stack trace.
            Timber.w("exception: $e")
            // Only WallBoxException types keep their identity. Anything else thrown in the try,
            // such as a client or parsing error, is wrapped as unknown, so callers only ever see
            // WallBox exception types.
            val wallBoxException = if (e !is WallBoxException) {
                WallBoxUnKnownException(e)
            } else e
            // A business failure hands its payload back when it has the expected type
            val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallBoxStatusResult
            WallBoxResult<WallBoxStatusResult>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }

    suspend fun getTimeslotChargeInfo(serialNumber: String): WallBoxResult<TimeslotChargePageInfo> {
        return try {
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                return WallBoxResult<TimeslotChargePageInfo>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            }
            val request = GetTimeslotChargeInfoRequest(serialNumber)
            val response = wallBoxClient.getTimeslotChargeInfo(request)
            when(response.code) {
                200 -> {
                    response.data?.takeIf { it.businessCode == "200" } ?: run { throw  WallBoxBusinessException(response.data)}
                }
                400 -> { throw WallBoxInvalidParameterException(response.message)}
                500 -> { throw WallBoxServerException(response.message)}
                else -> {throw WallBoxException(response.code, response.message)}
            }
            response
        } catch (e: Exception) {
            Timber.w("exception: $e")
            val wallBoxException = if (e !is WallBoxException) {
                WallBoxUnKnownException(e)
            } else e
            // As in getStatus, a payload of another type, or none, leaves the returned data null.
            val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? TimeslotChargePageInfo
            WallBoxResult<TimeslotChargePageInfo>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }

    /**
     * pageNo may be null and is passed into the request unchanged.
     */
    suspend fun getVersionHistories(serialNumber: String, pageNo: Int?): WallBoxResult<WallboxVersionPageInfoVmo> {
        return try {
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                return WallBoxResult<WallboxVersionPageInfoVmo>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            }
            val request = VersionHistoryRequest(serialNumber, pageNo)
            val response = wallBoxClient.getVersionHistories(request)
            when(response.code) {
                200 -> {
                    response.data?.takeIf { it.businessCode == "200" } ?: run { throw  WallBoxBusinessException(response.data)}
                }
                400 -> { throw WallBoxInvalidParameterException(response.message)}
                500 -> { throw WallBoxServerException(response.message)}
                else -> {throw WallBoxException(response.code, response.message)}
            }
            response
        } catch (e: Exception) {
            Timber.w("exception: $e")
            val wallBoxException = if (e !is WallBoxException) {
                WallBoxUnKnownException(e)
            } else e
            val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallboxVersionPageInfoVmo
            WallBoxResult<WallboxVersionPageInfoVmo>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }

    /**
     * Unlike the other calls, this one takes no serial number and builds no request object.
     */
    suspend fun getWallBoxList(): WallBoxResult<WallboxHomePageBean> {
        return try {
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                return WallBoxResult<WallboxHomePageBean>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            }
            val response = wallBoxClient.getWallBoxList()
            when(response.code) {
                200 -> {
                    response.data?.takeIf { it.businessCode == "200" } ?: run { throw  WallBoxBusinessException(response.data)}
                }
                400 -> { throw WallBoxInvalidParameterException(response.message)}
                500 -> { throw WallBoxServerException(response.message)}
                else -> {throw WallBoxException(response.code, response.message)}
            }
            response
        } catch (e: Exception) {
            Timber.w("exception: $e")
            val wallBoxException = if (e !is WallBoxException) {
                WallBoxUnKnownException(e)
            } else e
            val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallboxHomePageBean
            WallBoxResult<WallboxHomePageBean>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }
}
