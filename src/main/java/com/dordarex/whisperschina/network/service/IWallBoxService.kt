/*
 * Declares the suspending calls the app uses to read and control wall boxes, most of them taking
 * the box's serial number and each returning a WallBoxResult that wraps a model type. Every method
 * is suspend, so callers must invoke them from a coroutine. Some actions and their outcomes are
 * split across separate methods: updateWallBoxVersion has queryUpdateResult, and readRFIDCard has
 * readRFIDCardResult, which takes a timestamp. Defaults for fromCache, orderlyChargeInfo and the
 * RFID type are fixed in this declaration, so every implementation and every caller shares them.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.EasyChargeInfo
import com.dordarex.whisperschina.model.wallbox.ElectricInfo
import com.dordarex.whisperschina.model.wallbox.RFIDCardPageInfo
import com.dordarex.whisperschina.model.wallbox.RFIDCardStatus
import com.dordarex.whisperschina.model.wallbox.RandomlyChargeStatus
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
import com.dordarex.whisperschina.network.request.wallbox.StartOrderlyChargeInfo

/**
 * Callers can depend on this interface rather than a concrete class, so an implementation or a
 * test double can be swapped in without changing their code. Kotlin does not let an override
 * declare its own default values, so an override keeps the defaults given here.
 */
interface IWallBoxService {
    companion object {
        /**
         * Result code exposed to callers as IWallBoxService.CODE_PAGE_OVER_MAX. It sits next to
         * the paged calls getVersionHistories and getChargeHistories. It is a String rather than
         * an Int, so any comparison must be made against a string code.
         */
        const val CODE_PAGE_OVER_MAX = "10053"
    }

    /**
     * 获取墙盒列表
     */
    suspend fun getWallBoxList(): WallBoxResult<WallboxHomePageBean>

    /**
     * Home page entrance data for the wall box feature. When the argument is left out, fromCache
     * is false. What the flag changes is up to the implementation, so callers that want cached
     * data must pass true themselves.
     */
    suspend fun getHomePageInfo(fromCache: Boolean = false): WallBoxResult<WallboxEntranceInfo>

    /**
     * 墙盒详情接口
     */
    suspend fun getChargingBaseInfo(serialNumber: String): WallBoxResult<WallBoxChargingBaseInfo>

    /**
     * 墙盒启动充电接口
     */
    suspend fun startCharging(
        serialNumber: String,
        chargeType: String?,
        orderlyChargeInfo: StartOrderlyChargeInfo? = null
    ): WallBoxResult<CommonBusinessInfo>

    /**
     * 墙盒停止充电接口
     */
    suspend fun stopCharging(
        serialNumber: String,
        chargeSerialNum: String
    ): WallBoxResult<CommonBusinessInfo>

    /**
     * 墙盒绑定接口
     */
    suspend fun bindWallBox(request: BindWallBoxRequest): WallBoxResult<WallboxBindSuccessInfo>

    /**
     * 墙盒解绑接口
     */
    suspend fun unbindWallBox(serialNumber: String): WallBoxResult<CommonBusinessInfo>

    /**
     * The current value is a nullable Int with no default, so a caller must always pass something,
     * even if it is null. How null is sent or handled is decided by the implementation, not by
     * this declaration.
     */
    suspend fun setCurrentElectric(
        serialNumber: String,
        currentChargeElectric: Int?
    ): WallBoxResult<CommonBusinessInfo>


    /**
     * 墙盒一键充电获取实时充电电量接口
     */
    suspend fun getEasyChargeInfo(serialNumber: String): WallBoxResult<EasyChargeInfo>

    /**
     * 墙盒一键充电参数配置接口
     */
    suspend fun setEasyChargeSwitch(
        serialNumber: String,
        isSwitchOn: Boolean
    ): WallBoxResult<CommonBusinessInfo>

    /**
     * 墙盒升级信息
     */
    suspend fun getWallBoxVersionInfo(serialNumber: String): WallBoxResult<WallboxVersionInfo>

    /**
     * 查询墙盒升级结果
     */
    suspend fun queryUpdateResult(serialNumber: String): WallBoxResult<WallBoxVersionUpdateResult>

    /**
     * 墙盒获取当前充电统计信息接口
     */
    suspend fun getChargeElectricInfo(serialNumber: String): WallBoxResult<ElectricInfo>

    /**
     * Only starts a firmware upgrade and returns a CommonBusinessInfo; it does not return the
     * outcome. To follow an upgrade, use getWallBoxVersionInfo and queryUpdateResult, which take
     * the same serial number.
     */
    suspend fun updateWallBoxVersion(serialNumber: String): WallBoxResult<CommonBusinessInfo>

    /**
     * 墙盒版本升级历史记录
     */
    suspend fun getVersionHistories(
        serialNumber: String,
        pageNo: Int?
    ): WallBoxResult<WallboxVersionPageInfoVmo>

    /**
     * 获取墙盒充电记录接口
     */
    suspend fun getChargeHistories(
        serialNumber: String,
        pageNo: Int?
    ): WallBoxResult<WallboxChargeHistoriesResult>

    /**
     * 墙盒设置页面数据
     */
    suspend fun getSettings(serialNumber: String): WallBoxResult<WallBoxSettingsInfoVmo>

    /**
     * 墙盒时段充电页面数据
     */
    suspend fun getTimeslotChargeInfo(serialNumber: String): WallBoxResult<TimeslotChargePageInfo>

    /**
     * 墙盒设置时段充电预约开关接口
     */
    suspend fun setReserveChargeSwitch(
        serialNumber: String,
        status: String,
        reserveStartTime: String,
        reserveEndTime: String
    ): WallBoxResult<CommonBusinessInfo>

    /**
     * 墙盒设置随机充电模式
     */
    suspend fun setRandomlyChargeMode(
        serialNumber: String,
        status: RandomlyChargeStatus
    ): WallBoxResult<CommonBusinessInfo>

    /**
     * 获取墙盒有序充电开关信息
     */
    suspend fun getOrderlyChargeSwitchInfo(serialNumber: String): WallBoxResult<WallboxOrderlyChargeSwitchInfo>

    /**
     * 墙盒设置有序充电开关接口
     */
    suspend fun saveOrderlyChargeSwitch(
        serialNumber: String,
        isSwitchOn: Boolean
    ): WallBoxResult<CommonBusinessInfo>

    /**
     * 获取墙盒有序充电信息
     */
    suspend fun getOrderlyChargeInfo(serialNumber: String): WallBoxResult<WallboxOrderlyChargeInfo>

    /**
     * 墙盒设置车辆一键充电开关
     */
    suspend fun setVehicleEasyChargeSwitch(
        serialNumber: String,
        vin: String,
        isSwitchOn: Boolean
    ): WallBoxResult<CommonBusinessInfo>

    /**
     * 墙盒RFID卡管理页面数据
     */
    suspend fun getRFIDCardPageInfo(serialNumber: String): WallBoxResult<RFIDCardPageInfo>

    /**
     * 查询墙盒RFID卡状态
     */
    suspend fun getRFIDCardStatus(
        serialNumber: String,
        rfidCurrentVersion: String
    ): WallBoxResult<RFIDCardStatus>

    /**
     * 设置、删除 RFID卡信息
     */
    suspend fun setRFID(
        serialNumber: String,
        rfidNumber: String,
        type: String = "ADD"
    ): WallBoxResult<SetRFIDResult>

    /**
     * 读取墙盒卡号
     */
    suspend fun readRFIDCard(serialNumber: String): WallBoxResult<WallBoxWaitingTime>

    /**
     * 读取墙盒卡号
     */
    suspend fun readRFIDCardResult(
        serialNumber: String,
        timeStamp: String
    ): WallBoxResult<WallBoxRFIDCard>

    /**
     * 获取墙盒状态
     */
    suspend fun getStatus(serialNumber: String): WallBoxResult<WallBoxStatusResult>
}
