/*
 * Declares the suspend Retrofit calls for a home wall box charger. They cover listing and entrance
 * info, binding and unbinding, firmware version info, update and update status, and settings. They
 * also cover starting and stopping a charge, charge mode and current, reserve timeslots, easy and
 * orderly charging switches, RFID card reading and rebinding, and charge history and status. Every
 * call is a POST that returns its payload wrapped in WallBoxResult. Only getWallBoxList and
 * getHomePageInfo send no body. Several calls share WallBoxWithSerialNumberRequest, and the
 * version info, version update and update-status calls all take WallBoxVersionRequest, so callers
 * can build one request type for that sequence.
 */
package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.EasyChargeInfo
import com.dordarex.whisperschina.model.wallbox.ElectricInfo
import com.dordarex.whisperschina.model.wallbox.RFIDCardPageInfo
import com.dordarex.whisperschina.model.wallbox.RFIDCardStatus
import com.dordarex.whisperschina.model.wallbox.SetRFIDResult
import com.dordarex.whisperschina.model.wallbox.TimeslotChargePageInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxChargingBaseInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxRFIDCard
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxSettingsInfoVmo
import com.dordarex.whisperschina.model.wallbox.WallBoxStatusResult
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
import com.dordarex.whisperschina.network.request.wallbox.StopChargeRequest
import com.dordarex.whisperschina.network.request.wallbox.VersionHistoryRequest
import com.dordarex.whisperschina.network.request.wallbox.WallBoxVersionRequest
import com.dordarex.whisperschina.network.request.wallbox.WallBoxWithSerialNumberRequest

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path but one begins with "/". Under Retrofit's URL resolution, such a path replaces the
 * base URL's path and keeps only its scheme and host. getChargeHistories has no leading slash, so
 * Retrofit resolves it relative to the base URL's path. The two forms reach the same URL only when
 * the base URL has no path segment. Two operations are split across calls. readRFIDCard returns a
 * WallBoxWaitingTime, and readRFIDCardResult returns the WallBoxRFIDCard. updateWallBoxVersion
 * returns a CommonBusinessInfo, and queryUpdateResult reports a WallBoxVersionUpdateResult. The
 * interface itself enforces no order between these calls.
 */
interface WallBoxClient {
    /** 获取首页信息 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-wall-box-list")
    suspend fun getWallBoxList(): WallBoxResult<WallboxHomePageBean>

    /** 获取首页入口信息 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-entrance-info")
    suspend fun getHomePageInfo(): WallBoxResult<WallboxEntranceInfo>

    /** 获取充电桩版本信息 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-wallbox-info")
    suspend fun getWallBoxVersionInfo(@Body req: WallBoxVersionRequest): WallBoxResult<WallboxVersionInfo>

    /** 更新版本 */
    @POST("/rr-charging/v1/intelligent-wallbox/update-wallbox-version")
    suspend fun updateWallBoxVersion(@Body req: WallBoxVersionRequest): WallBoxResult<CommonBusinessInfo>

    /** 查询版本更新状态 */
    @POST("/rr-charging/v1/intelligent-wallbox/query-update-result")
    suspend fun queryUpdateResult(@Body req: WallBoxVersionRequest): WallBoxResult<WallBoxVersionUpdateResult>

    /** 获取版本历史信息 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-version-histories")
    suspend fun getVersionHistories(@Body req: VersionHistoryRequest): WallBoxResult<WallboxVersionPageInfoVmo>

    /** 随时充页面获取RFID 卡片列表 */
    @POST("/rr-charging/v1/intelligent-wallbox/rfid-card-page-info")
    suspend fun getRFIDCardPageInfo(@Body req: GetRFIDCardPageInfoRequest): WallBoxResult<RFIDCardPageInfo>

    /** 绑定充电桩 */
    @POST("/rr-charging/v1/intelligent-wallbox/bind-wallbox")
    suspend fun bindWallBox(@Body req: BindWallBoxRequest): WallBoxResult<WallboxBindSuccessInfo>

    /** 获取充电桩设置 */
    @POST("/rr-charging/v1/intelligent-wallbox/settings")
    suspend fun getSettings(@Body req: GetSettingsRequest): WallBoxResult<WallBoxSettingsInfoVmo>

    /** 获取RFID卡状态 */
    @POST("/rr-charging/v1/intelligent-wallbox/rfid-card-status-result")
    suspend fun getRFIDStatus(@Body req: RFIDStatusRequest): WallBoxResult<RFIDCardStatus>

    /** 换绑RFID */
    @POST("/rr-charging/v1/intelligent-wallbox/set-rfid")
    suspend fun setRFID(@Body req: SetRFIDRequest): WallBoxResult<SetRFIDResult>

    /** 开始充电 */
    @POST("/rr-charging/v1/intelligent-wallbox/start-charging")
    suspend fun startCharging(@Body req: StartChargeRequest): WallBoxResult<CommonBusinessInfo>

    /** 停止充电 */
    @POST("/rr-charging/v1/intelligent-wallbox/stop-charging")
    suspend fun stopCharging(@Body req: StopChargeRequest): WallBoxResult<CommonBusinessInfo>

    /** 设置随时充电模式 */
    @POST("/rr-charging/v1/intelligent-wallbox/set-randomly-charge-mode")
    suspend fun setRandomlyChargeMode(@Body req: SetRandomlyChargeModeRequest): WallBoxResult<CommonBusinessInfo>

    /** 设置当前电流值 */
    @POST("/rr-charging/v1/intelligent-wallbox/set-current-electric")
    suspend fun setCurrentElectric(@Body req: SetCurrentElectricRequest): WallBoxResult<CommonBusinessInfo>

    /** 获取预约充电时间段 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-reserve-charging-info")
    suspend fun getTimeslotChargeInfo(@Body req: GetTimeslotChargeInfoRequest): WallBoxResult<TimeslotChargePageInfo>

    /** 获取充电桩当前电量信息 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-charge-electric-info")
    suspend fun getChargeElectricInfo(@Body req: GetChargeElectricRequest): WallBoxResult<ElectricInfo>

    /** 设置预约充电开关 */
    @POST("/rr-charging/v1/intelligent-wallbox/set-reserve-charge-switch")
    suspend fun setReserveChargeSwitch(@Body req: SetTimeslotChargeInfoRequest): WallBoxResult<CommonBusinessInfo>

    /** 获取一键充电信息 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-easy-charge-info")
    suspend fun getEasyChargeInfo(@Body req: GetEasyChargeInfoRequest): WallBoxResult<EasyChargeInfo>

    /** 设置一键充电开关 */
    @POST("/rr-charging/v1/intelligent-wallbox/set-easy-charge-switch")
    suspend fun setEasyChargeSwitch(@Body req: SetEasyChargeSwitchRequest): WallBoxResult<CommonBusinessInfo>

    /** 获取orderly 充电信息 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-orderly-charge-info")
    suspend fun getOrderlyChargeInfo(
        @Body req: WallBoxWithSerialNumberRequest,
    ): WallBoxResult<WallboxOrderlyChargeInfo>

    /** 获取orderly 充电开关信息 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-orderly-charge-switch-info")
    suspend fun getOrderlyChargeSwitchInfo(
        @Body req: WallBoxWithSerialNumberRequest,
    ): WallBoxResult<WallboxOrderlyChargeSwitchInfo>

    /** 设置orderly 充电模式开关 */
    @POST("/rr-charging/v1/intelligent-wallbox/save-orderly-charge-switch")
    suspend fun saveOrderlyChargeSwitch(@Body req: SetOrderlyChargeSwitchRequest): WallBoxResult<CommonBusinessInfo>

    /** 设置车辆 easy charge 开关 */
    @POST("/rr-charging/v1/intelligent-wallbox/set-vehicle-easy-charge-switch")
    suspend fun setVehicleEasyChargeSwitch(
        @Body req: SetVehicleEasyChargeSwitchRequest,
    ): WallBoxResult<CommonBusinessInfo>

    /** 充电桩解绑 */
    @POST("/rr-charging/v1/intelligent-wallbox/unbind-wallbox")
    suspend fun unbindWallBox(@Body req: WallBoxWithSerialNumberRequest): WallBoxResult<CommonBusinessInfo>

    /** 充电桩发起读卡 */
    @POST("/rr-charging/v1/intelligent-wallbox/read-rfid-card")
    suspend fun readRFIDCard(@Body req: ReadRFIDCardRequest): WallBoxResult<WallBoxWaitingTime>

    /** 获取读卡结果 */
    @POST("/rr-charging/v1/intelligent-wallbox/read-rfid-card-result")
    suspend fun readRFIDCardResult(@Body req: ReadRFIDCardResultRequest): WallBoxResult<WallBoxRFIDCard>

    /** 获取充电历史 */
    @POST("rr-charging/v1/intelligent-wallbox/charge-histories")
    suspend fun getChargeHistories(
        @Body req: ChargeHistoryRequest,
    ): WallBoxResult<WallboxChargeHistoriesResult>

    /** 充电桩获取首页充电状态 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-charging-page-base-info")
    suspend fun getChargingBaseInfo(@Body req: WallBoxWithSerialNumberRequest): WallBoxResult<WallBoxChargingBaseInfo>

    /** 充电桩获取充电桩详细状态 */
    @POST("/rr-charging/v1/intelligent-wallbox/get-wallbox-status")
    suspend fun getStatus(@Body req: WallBoxWithSerialNumberRequest): WallBoxResult<WallBoxStatusResult>
}
