/*
 * Wraps each call on a WallBoxClient so that callers always get back a WallBoxResult and never see
 * a thrown exception. Every method checks connectivity, calls the client, and checks both the
 * HTTP-style response code and the businessCode inside the payload. Any failure is logged at warn
 * level and turned into a result that carries the exception and, for business failures, the
 * payload when it has the expected type. Most methods share this path through the private inline
 * doAction, which runs on Dispatchers.IO by default. getStatus, getTimeslotChargeInfo,
 * getVersionHistories and getWallBoxList repeat the same steps inline without switching context,
 * and getHomePageInfo can answer from the cachedWallBoxEntranceResult field instead of the
 * network.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.EasyChargeInfo
import com.dordarex.whisperschina.model.wallbox.ElectricInfo
import com.dordarex.whisperschina.model.wallbox.RFIDCardPageInfo
import com.dordarex.whisperschina.model.wallbox.RFIDCardStatus
import com.dordarex.whisperschina.model.wallbox.RandomlyChargeStatus
import com.dordarex.whisperschina.model.wallbox.SetRFIDResult
import com.dordarex.whisperschina.model.wallbox.TimeslotChargePageInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxChargingBaseInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxRFIDCard
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxSettingsInfoVmo
import com.dordarex.whisperschina.model.wallbox.WallBoxStatusResult
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.model.wallbox.WallBoxVersionUpdateResult
import com.dordarex.whisperschina.model.wallbox.WallBoxWaitingTime
import com.dordarex.whisperschina.model.wallbox.WallboxBindSuccessInfo
import com.dordarex.whisperschina.model.wallbox.WallboxChargeHistoriesResult
import com.dordarex.whisperschina.model.wallbox.WallboxEntranceInfo
import com.dordarex.whisperschina.model.wallbox.WallboxHomePageBean
import com.dordarex.whisperschina.model.wallbox.WallboxOrderlyChargeInfo
import com.dordarex.whisperschina.model.wallbox.WallboxOrderlyChargeSwitchInfo
import com.dordarex.whisperschina.model.wallbox.WallboxVersionInfo
import com.dordarex.whisperschina.model.wallbox.WallboxVersionPageInfoVmo
import com.dordarex.whisperschina.network.client.WallBoxClient
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.BindWallBoxRequest
import com.dordarex.whisperschina.network.request.wallbox.ChargeHistoryRequest
import com.dordarex.whisperschina.network.request.wallbox.GetChargeElectricRequest
import com.dordarex.whisperschina.network.request.wallbox.GetEasyChargeInfoRequest
import com.dordarex.whisperschina.network.request.wallbox.GetRFIDCardPageInfoRequest
import com.dordarex.whisperschina.network.request.wallbox.GetSettingsRequest
import com.dordarex.whisperschina.network.request.wallbox.GetTimeslotChargeInfoRequest
import com.dordarex.whisperschina.network.request.wallbox.RFIDStatusRequest
import com.dordarex.whisperschina.network.request.wallbox.ReadRFIDCardRequest
import com.dordarex.whisperschina.network.request.wallbox.ReadRFIDCardResultRequest
import com.dordarex.whisperschina.network.request.wallbox.SetCurrentElectricRequest
import com.dordarex.whisperschina.network.request.wallbox.SetEasyChargeSwitchRequest
import com.dordarex.whisperschina.network.request.wallbox.SetOrderlyChargeSwitchRequest
import com.dordarex.whisperschina.network.request.wallbox.SetRFIDRequest
import com.dordarex.whisperschina.network.request.wallbox.SetRandomlyChargeModeRequest
import com.dordarex.whisperschina.network.request.wallbox.SetTimeslotChargeInfoRequest
import com.dordarex.whisperschina.network.request.wallbox.SetVehicleEasyChargeSwitchRequest
import com.dordarex.whisperschina.network.request.wallbox.StartChargeRequest
import com.dordarex.whisperschina.network.request.wallbox.StartOrderlyChargeInfo
import com.dordarex.whisperschina.network.request.wallbox.StopChargeRequest
import com.dordarex.whisperschina.network.request.wallbox.VersionHistoryRequest
import com.dordarex.whisperschina.network.request.wallbox.WallBoxVersionRequest
import com.dordarex.whisperschina.network.request.wallbox.WallBoxWithSerialNumberRequest
import com.dordarex.whisperschina.utils.NetWorkUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements IWallBoxService over the WallBoxClient given to the constructor; besides that client
 * its only state is the home-page cache field below.
 */
class WallBoxService constructor(
    val wallBoxClient: WallBoxClient,
) : IWallBoxService {

    /**
     * Starts as null and is read only by getHomePageInfo when fromCache is true; no method of this
     * class assigns it. It is a plain public var with no locking, so callers see whatever value
     * was last written.
     */
    var cachedWallBoxEntranceResult: WallBoxResult<WallboxEntranceInfo>? = null

    /**
     * Runs [action] on [context] after a connectivity check, maps HTTP and business
     * error codes to [WallBoxException]s and returns any failure as a result carrying the exception.
     */
    private suspend inline fun <reified T : CommonBusinessInfo> doAction(
        crossinline action: suspend () -> WallBoxResult<T>,
        context: CoroutineContext = Dispatchers.IO
    ): WallBoxResult<T> {
        // Everything, including the connectivity check, runs on context (Dispatchers.IO unless a
        // caller passes another). Each return@withContext ends the block, and its value becomes
        // the function's return value.
        return withContext(context) {
            try {
                // When offline, action is never invoked and nothing is logged, because no
                // exception is thrown. The result has every constructor argument null and only the
                // exception set.
                if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                    return@withContext WallBoxResult<T>(null, null, null, null).also {
                        it.exception = WallBoxNoNetworkException(
                            NoNetworkException()
                        )
                    }
                }
                // Because doAction is inline and action is crossinline, the lambda body is inlined
                // here. Reified T lets the as? T cast in the catch block be checked at runtime.
                val response = action()
                // Maps the response code to an outcome. For example, 200 with businessCode "200"
                // succeeds, 200 with businessCode "E01" throws a business exception, 400 and 500
                // get their own exception types, and 404 becomes WallBoxException(404, message).
                when (response.code) {
                    200 -> {
                        // A null data payload also fails this test, since null is not "200", so it
                        // raises a business exception that carries null.
                        if (response.data?.businessCode != "200") {
                            throw WallBoxBusinessException(response.data)
                        }
                    }
                    400 -> {
                        throw WallBoxInvalidParameterException(response.message)
                    }
                    500 -> {
                        throw WallBoxServerException(response.message)
                    }
                    else -> {
                        throw WallBoxException(response.code, response.message)
                    }
                }
                // Reached only for code 200 with businessCode "200"; the client's response object
                // is returned unchanged, with no exception assigned.
                return@withContext response
            } catch (e: Exception) {
                // Catches the exceptions thrown by the mapping above as well as anything thrown by
                // the client call itself, and logs each one once.
                Timber.w("exception: $e")
                // Exceptions already of type WallBoxException are kept as they are; any other
                // exception, such as one thrown inside action, is wrapped in
                // WallBoxUnKnownException.
                val wallBoxException =
                    e as? WallBoxException ?: WallBoxUnKnownException(e)
                // Business failures may still carry usable data of the expected type
                val data = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? T
                // A failure result carries only the data slot and the exception, so callers must
                // inspect exception to tell failure from success.
                return@withContext WallBoxResult<T>(null, data, null, null).also {
                    it.exception = wallBoxException
                }
            }
        }
    }

    /**
     * Unlike the other wrappers, this passes the caller's request object straight through instead
     * of building one from arguments.
     */
    override suspend fun bindWallBox(request: BindWallBoxRequest): WallBoxResult<WallboxBindSuccessInfo> {
        return doAction({
            wallBoxClient.bindWallBox(request)
        })
    }

    override suspend fun getChargeElectricInfo(serialNumber: String): WallBoxResult<ElectricInfo> {
        return doAction({
            wallBoxClient.getChargeElectricInfo(GetChargeElectricRequest(serialNumber))
        })
    }

    /**
     * pageNo may be null and is forwarded into ChargeHistoryRequest as is; no paging defaults are
     * applied here.
     */
    override suspend fun getChargeHistories(
        serialNumber: String,
        pageNo: Int?
    ): WallBoxResult<WallboxChargeHistoriesResult> {
        return doAction({
            wallBoxClient.getChargeHistories(ChargeHistoryRequest(serialNumber, pageNo))
        })
    }

    override suspend fun getChargingBaseInfo(serialNumber: String): WallBoxResult<WallBoxChargingBaseInfo> {
        return doAction({
            wallBoxClient.getChargingBaseInfo(WallBoxWithSerialNumberRequest(serialNumber))
        })
    }

    override suspend fun getEasyChargeInfo(serialNumber: String): WallBoxResult<EasyChargeInfo> {
        return doAction({
            wallBoxClient.getEasyChargeInfo(GetEasyChargeInfoRequest(serialNumber))
        })
    }

    /**
     * With fromCache true there is no connectivity check and no network call. An empty cache
     * yields WallBoxResult(-1, null, null, false) with no exception assigned, so callers need to
     * recognise that placeholder by its values.
     */
    override suspend fun getHomePageInfo(fromCache: Boolean): WallBoxResult<WallboxEntranceInfo> {
        return if (fromCache) {
            cachedWallBoxEntranceResult ?: WallBoxResult(-1, null, null, false)
        } else {
            // The fetch caches the response for later fromCache calls.
            WallBoxHomePageInfoAction(this).fetch()
        }
    }

    override suspend fun getOrderlyChargeInfo(serialNumber: String): WallBoxResult<WallboxOrderlyChargeInfo> {
        return doAction({
            wallBoxClient.getOrderlyChargeInfo(WallBoxWithSerialNumberRequest(serialNumber))
        })
    }

    override suspend fun getOrderlyChargeSwitchInfo(serialNumber: String): WallBoxResult<WallboxOrderlyChargeSwitchInfo> {
        return doAction({
            wallBoxClient.getOrderlyChargeSwitchInfo(WallBoxWithSerialNumberRequest(serialNumber))
        })
    }

    override suspend fun getRFIDCardPageInfo(serialNumber: String): WallBoxResult<RFIDCardPageInfo> {
        return doAction({
            wallBoxClient.getRFIDCardPageInfo(GetRFIDCardPageInfoRequest(serialNumber))
        })
    }

    /**
     * rfidCurrentVersion is forwarded untouched alongside the serial number.
     */
    override suspend fun getRFIDCardStatus(
        serialNumber: String,
        rfidCurrentVersion: String
    ): WallBoxResult<RFIDCardStatus> {
        return doAction({
            wallBoxClient.getRFIDStatus(RFIDStatusRequest(serialNumber, rfidCurrentVersion))
        })
    }

    override suspend fun getSettings(serialNumber: String): WallBoxResult<WallBoxSettingsInfoVmo> {
        return doAction({
            wallBoxClient.getSettings(GetSettingsRequest(serialNumber))
        })
    }

    override suspend fun getWallBoxVersionInfo(serialNumber: String): WallBoxResult<WallboxVersionInfo> {
        return doAction({
            wallBoxClient.getWallBoxVersionInfo(WallBoxVersionRequest(serialNumber))
        })
    }

    override suspend fun queryUpdateResult(serialNumber: String): WallBoxResult<WallBoxVersionUpdateResult> {
        return doAction({
            wallBoxClient.queryUpdateResult(WallBoxVersionRequest(serialNumber))
        })
    }

    override suspend fun readRFIDCard(serialNumber: String): WallBoxResult<WallBoxWaitingTime> {
        return doAction({
            wallBoxClient.readRFIDCard(ReadRFIDCardRequest(serialNumber))
        })
    }

    /**
     * timeStamp is passed through as a string with no parsing or validation here.
     */
    override suspend fun readRFIDCardResult(
        serialNumber: String,
        timeStamp: String
    ): WallBoxResult<WallBoxRFIDCard> {
        return doAction({
            wallBoxClient.readRFIDCardResult(ReadRFIDCardResultRequest(serialNumber, timeStamp))
        })
    }

    /**
     * The Boolean becomes the literal "ON" or "OFF" in the request; setEasyChargeSwitch and
     * setVehicleEasyChargeSwitch use the same mapping.
     */
    override suspend fun saveOrderlyChargeSwitch(
        serialNumber: String,
        isSwitchOn: Boolean
    ): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.saveOrderlyChargeSwitch(
                SetOrderlyChargeSwitchRequest(
                    serialNumber = serialNumber,
                    status = if (isSwitchOn) "ON" else "OFF"
                )
            )
        })
    }

    /**
     * currentChargeElectric may be null and is not range-checked here; any limits are left to the
     * server, whose rejection surfaces through the code mapping in doAction.
     */
    override suspend fun setCurrentElectric(
        serialNumber: String,
        currentChargeElectric: Int?
    ): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.setCurrentElectric(
                SetCurrentElectricRequest(
                    serialNumber = serialNumber,
                    currentChargeElectric = currentChargeElectric
                )
            )
        })
    }

    override suspend fun setEasyChargeSwitch(
        serialNumber: String,
        isSwitchOn: Boolean
    ): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.setEasyChargeSwitch(
                SetEasyChargeSwitchRequest(
                    serialNumber = serialNumber,
                    switchStatus = if (isSwitchOn) "ON" else "OFF"
                )
            )
        })
    }

    /**
     * type is a free string forwarded unchanged; no allowed values are enforced here.
     */
    override suspend fun setRFID(
        serialNumber: String,
        rfidNumber: String,
        type: String
    ): WallBoxResult<SetRFIDResult> {
        return doAction({
            wallBoxClient.setRFID(
                SetRFIDRequest(
                    serialNumber = serialNumber,
                    rfidNumber = rfidNumber,
                    type = type
                )
            )
        })
    }

    /**
     * The RandomlyChargeStatus value goes into the request as is, with no translation to a string.
     */
    override suspend fun setRandomlyChargeMode(
        serialNumber: String,
        status: RandomlyChargeStatus
    ): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.setRandomlyChargeMode(
                SetRandomlyChargeModeRequest(
                    serialNumber = serialNumber,
                    status = status
                )
            )
        })
    }

    /**
     * Unlike the Boolean switch setters, status here is a raw string. The start and end times are
     * forwarded unformatted, so callers must supply values in the form the server expects.
     */
    override suspend fun setReserveChargeSwitch(
        serialNumber: String,
        status: String,
        reserveStartTime: String,
        reserveEndTime: String
    ): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.setReserveChargeSwitch(
                SetTimeslotChargeInfoRequest(
                    serialNumber = serialNumber,
                    status = status,
                    reserveStartTime = reserveStartTime,
                    reserveEndTime = reserveEndTime
                )
            )
        })
    }

    /**
     * vin is forwarded unchanged next to the serial number, and isSwitchOn maps to "ON" or "OFF"
     * as in the other switch setters.
     */
    override suspend fun setVehicleEasyChargeSwitch(
        serialNumber: String,
        vin: String,
        isSwitchOn: Boolean
    ): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.setVehicleEasyChargeSwitch(
                SetVehicleEasyChargeSwitchRequest(
                    serialNumber = serialNumber,
                    vin = vin,
                    switchStatus = if (isSwitchOn) "ON" else "OFF"
                )
            )
        })
    }

    /**
     * chargeType and orderlyChargeInfo may both be null and go into StartChargeRequest unchanged.
     */
    override suspend fun startCharging(
        serialNumber: String,
        chargeType: String?,
        orderlyChargeInfo: StartOrderlyChargeInfo?
    ): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.startCharging(
                StartChargeRequest(
                    serialNumber = serialNumber,
                    chargeType = chargeType,
                    orderlyChargeInfo = orderlyChargeInfo
                )
            )
        })
    }

    /**
     * Needs chargeSerialNum as well as the wall box serial number; both are forwarded without
     * checks.
     */
    override suspend fun stopCharging(
        serialNumber: String,
        chargeSerialNum: String
    ): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.stopCharging(
                StopChargeRequest(
                    serialNumber = serialNumber,
                    chargeSerialNum = chargeSerialNum
                )
            )
        })
    }

    /**
     * Reuses the generic serial-number request type, like getChargingBaseInfo and the
     * orderly-charge queries.
     */
    override suspend fun unbindWallBox(serialNumber: String): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.unbindWallBox(WallBoxWithSerialNumberRequest(serialNumber))
        })
    }

    /**
     * Shares WallBoxVersionRequest with getWallBoxVersionInfo and queryUpdateResult.
     */
    override suspend fun updateWallBoxVersion(serialNumber: String): WallBoxResult<CommonBusinessInfo> {
        return doAction({
            wallBoxClient.updateWallBoxVersion(WallBoxVersionRequest(serialNumber))
        })
    }


    /**
     * Repeats doAction's steps inline but without withContext, so it runs on the caller's
     * dispatcher. The bare return inside try leaves the whole function.
     */
    override suspend fun getStatus(serialNumber: String): WallBoxResult<WallBoxStatusResult> {
        return try {
            // Without a connection the failure is returned directly, without logging
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                return WallBoxResult<WallBoxStatusResult>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            }
            val request = WallBoxWithSerialNumberRequest(serialNumber)
            val response = wallBoxClient.getStatus(request)
            // Applies the same code mapping as doAction: 400 and 500 get their own exception
            // types, and any other code becomes WallBoxException.
            when(response.code) {
                200 -> {
                    // takeIf yields the payload only when businessCode is "200"; otherwise run
                    // throws, including when data is null. The value of the expression is
                    // discarded, so it exists only for the throw.
                    response.data?.takeIf { it.businessCode == "200" } ?: run { throw  WallBoxBusinessException(response.data)}
                }
                400 -> { throw WallBoxInvalidParameterException(response.message)}
                500 -> { throw WallBoxServerException(response.message)}
                else -> {throw WallBoxException(response.code, response.message)}
            }
            // Reached only on full success; the client's response is returned unchanged.
            response
        } catch (e: Exception) {
            Timber.w("exception: $e")
            // Anything that is not already a WallBoxException, for example an error thrown by
            // wallBoxClient.getStatus, is wrapped in WallBoxUnKnownException.
            val wallBoxException = if (e !is WallBoxException) {
                WallBoxUnKnownException(e)
            } else e
            // A business failure hands its payload back when it has the expected type
            val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallBoxStatusResult
            // The failure result has only the data slot and the exception set; data is null for
            // every non-business failure.
            WallBoxResult<WallBoxStatusResult>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }

    /**
     * Same inline pattern as getStatus, running on the caller's dispatcher with its own request
     * type.
     */
    override suspend fun getTimeslotChargeInfo(serialNumber: String): WallBoxResult<TimeslotChargePageInfo> {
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
                    // Business failure here includes a null payload, which is thrown with null
                    // business info.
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
            // A payload of another type gives null data rather than a ClassCastException.
            val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? TimeslotChargePageInfo
            WallBoxResult<TimeslotChargePageInfo>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }

    /**
     * Same inline pattern; pageNo may be null and is forwarded into VersionHistoryRequest as is.
     */
    override suspend fun getVersionHistories(serialNumber: String, pageNo: Int?): WallBoxResult<WallboxVersionPageInfoVmo> {
        return try {
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                return WallBoxResult<WallboxVersionPageInfoVmo>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            }
            val request = VersionHistoryRequest(serialNumber, pageNo)
            val response = wallBoxClient.getVersionHistories(request)
            // Only 200 with businessCode "200" passes. For example, a 500 response becomes
            // WallBoxServerException carrying the response message.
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
            // The checked cast keeps the business payload only when it is a
            // WallboxVersionPageInfoVmo.
            val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallboxVersionPageInfoVmo
            WallBoxResult<WallboxVersionPageInfoVmo>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }

    /**
     * Takes no serial number; the client is called with no request object, and the usual
     * connectivity check and code mapping still apply.
     */
    override suspend fun getWallBoxList(): WallBoxResult<WallboxHomePageBean> {
        return try {
            if (!NetWorkUtils.isConnected(BaseApplication.get())) {
                return WallBoxResult<WallboxHomePageBean>(null, null, null, null).apply {
                    exception = WallBoxNoNetworkException(NoNetworkException())
                }
            }
            val response = wallBoxClient.getWallBoxList()
            when(response.code) {
                200 -> {
                    // Throws on any businessCode other than "200" or on a missing payload, as in
                    // the other inline methods.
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
            // The business payload is handed back only when it is a WallboxHomePageBean; otherwise
            // data is null.
            val businessInfo = (wallBoxException as? WallBoxBusinessException)?.businessInfo as? WallboxHomePageBean
            WallBoxResult<WallboxHomePageBean>(null, businessInfo, null, null).apply {
                exception = wallBoxException
            }
        }
    }
}
