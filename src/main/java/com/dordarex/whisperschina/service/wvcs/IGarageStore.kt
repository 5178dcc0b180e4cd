/*
 * Declares the in-memory garage cache in four groups: vehicles, per-vehicle state, album images
 * and telematic state, with GarageStore as its implementation. Most lookups by vin accept null and
 * answer null or false when nothing matches, so callers can query before anything is cached.
 */
package com.dordarex.whisperschina.service.wvcs

import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleState

interface IGarageStore {
    /**
     * 提供一个存放车辆信息的地方（内存）
     */

    fun getVehicles(): List<VehicleBean>?
    fun clearAll()

    //////////////////////////
    // Vihicles             //
    //////////////////////////
    fun getVehicle(vin: String): VehicleBean?
    fun cacheVehicles(vehicles: List<VehicleBean>)
    /**
     * GarageStore removes every cached vehicle with this vin, not just the first.
     */
    fun removeVehicle(vin: String)
    /**
     * Changes the cached VehicleBean in place and does nothing for an unknown vin.
     */
    fun addVehicleCoverImage(vin: String, coverImageUrl: String, coverImageId: String)
    fun removeVehicleCover(vin: String)

    //////////////////////////
    // VihicleState         //
    //////////////////////////
    fun saveVehicleStates(vehicleStates: List<VehicleState>)
    fun getVehicleStateByVin(vin: String?): VehicleState?
    fun getRemainingRangeByVin(vin: String?): Double?

    //////////////////////////
    // AlbumImage           //
    //////////////////////////
    fun getAlbumImagesByVin(vin: String?): List<AlbumImage>?
    fun addVehicleAlbumImages(vin: String, images: List<AlbumImage>?)
    /**
     * Drops only the images whose imageId is listed.
     */
    fun removeVehicleAlbumImages(vin: String, imageIds: List<String>)
    /**
     * Replaces the whole list, whereas addVehicleAlbumImages appends.
     */
    fun saveVehicleAlbumImages(vin: String, images: List<AlbumImage>?)

    //////////////////////////
    // TelematicState       //
    //////////////////////////
    /**
     * 保存远程控车状态到内存
     */
    fun saveTelematicState(stateList: List<TelematicStateBean>)

    /**
     * 获取内存中的远程控车状态
     */
    fun getTelematicState(): List<TelematicStateBean>

    /**
     * 根据vin号获取远程控车状态
     */
    fun getTelematicStateByVin(vin: String?): TelematicStateBean?

    /**
     * 更新指定车辆的连接状态
     */
    fun updateCDState(vin:String, unionState: UnionState)
    /**
     * Each check reads a flag from the cached TelematicStateBean and answers false when none is
     * cached for the vin.
     */
    fun checkChargingStatusEnabledByVin(vin: String?):Boolean
    fun checkLSCEnabledByVin(vin: String?): Boolean
    fun checkGPSEnabledByVin(vin: String?): Boolean
    fun checkSendToCarEnabledByVin(vin: String?): Boolean
    /**
     * True once 60,000 ms have passed since the last saveTelematicState, or at once after
     * invalidateTelematicStatesSyncTime or clearAll.
     */
    fun isTelematicStatesInvalidated(): Boolean
    fun invalidateTelematicStatesSyncTime()
    /**
     * True when the counts differ or some vehicle's vin has no matching state.
     */
    fun isNeedReloadTelematicStates(vehicles: List<VehicleBean>, stateList:List<TelematicStateBean>): Boolean
}
