/*
 * Keeps vehicles, their latest states, album images and telematic states in memory, each matched
 * by vin. Vehicles and telematic states are replaced wholesale by cacheVehicles and
 * saveTelematicState. Vehicle states merge into a map per vin, and album images can be replaced,
 * appended to or filtered per vin. The check methods and getRemainingRangeByVin read through
 * getTelematicStateByVin, so they answer false or fall back whenever no telematic list is saved.
 * saveTelematicState stamps the time from which isTelematicStatesInvalidated measures its window.
 */
package com.dordarex.whisperschina.service.wvcs

import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleState

import java.util.concurrent.CopyOnWriteArrayList

class GarageStore : IGarageStore {
    /**
     * Null until the first cacheVehicles and again after clearAll, so getVehicles can return null
     * rather than an empty list.
     */
    private var vehicleList: MutableList<VehicleBean>? = null
    private var telmaticStateList: List<TelematicStateBean>? = null //车辆状态（远程控车状态）
    private var latestTimestampOfFetchTelematicStates: Long = 0 //上次保存远程控车状态的时间戳，用于判断telmaticStateList是否过期
    /**
     * Keyed by vin; entries are only overwritten or cleared, so removeVehicle leaves a vehicle's
     * state here.
     */
    private val vehicleStateList = mutableMapOf<String, VehicleState>()
    /**
     * Per-vin image lists; removeVehicleAlbumImages leaves an empty list under the key rather than
     * removing it.
     */
    private val vehicleAlbumImages = mutableMapOf<String, MutableList<AlbumImage>>()

    /**
     * Creates the list lazily so cacheVehicles has something to fill; every other access uses ?.
     * and tolerates null.
     */
    private fun assertVehicleList() {
        if (vehicleList == null) {
            vehicleList = CopyOnWriteArrayList()
        }
    }

    override fun addVehicleAlbumImages(vin: String, images: List<AlbumImage>?) {
        if (!images.isNullOrEmpty()) {
            // Appends to any existing list and keeps duplicates, e.g. 2 stored plus 3 given leaves
            // 5.
            vehicleAlbumImages[vin] = (vehicleAlbumImages[vin] ?: mutableListOf()).apply { addAll(images) }
        }
    }

    /**
     * Changes the VehicleBean object in place, the same one getVehicle hands out; an unknown vin
     * is ignored.
     */
    override fun addVehicleCoverImage(vin: String, coverImageUrl: String, coverImageId: String) {
        val vehicle = vehicleList?.find { vin == it.vin }
        vehicle?.let {
            it.coverImageUrl = coverImageUrl
            it.coverImageId = coverImageId
        }
    }

    override fun cacheVehicles(vehicles: List<VehicleBean>) {
        assertVehicleList()

        // Clearing before addAll replaces the whole set, so vehicles missing from the new list are
        // dropped.
        vehicleList?.clear()
        vehicleList?.addAll(vehicles)
    }

    override fun checkChargingStatusEnabledByVin(vin: String?): Boolean {
        val state = getTelematicStateByVin(vin)

        return state?.isChargingStatusEnabled ?: false
    }

    override fun checkGPSEnabledByVin(vin: String?): Boolean {
        val lsc = checkLSCEnabledByVin(vin)

        // GPS only counts as enabled when checkLSCEnabledByVin is also true.
        if (lsc) {
            val state = getTelematicStateByVin(vin)

            if (state?.isVehicleGPSEnabled==true) {
                return true
            }
        }

        return false
    }

    override fun checkLSCEnabledByVin(vin: String?): Boolean {
        val state = getTelematicStateByVin(vin)

        return state?.isLastStateCallEnabled ?: false
    }

    override fun checkSendToCarEnabledByVin(vin: String?): Boolean {
        val state = getTelematicStateByVin(vin)

        return state?.isSendToCarEnabled ?: false
    }

    /**
     * Resetting the timestamp to 0 makes isTelematicStatesInvalidated return true until the next
     * save.
     */
    override fun clearAll() {
        vehicleList = null
        telmaticStateList = null
        latestTimestampOfFetchTelematicStates = 0
        vehicleStateList.clear()
        vehicleAlbumImages.clear()
    }

    override fun getAlbumImagesByVin(vin: String?): List<AlbumImage>? {
        // Returns a copy, so later adds or removals don't change a list already handed out.
        return if (vin.isNullOrEmpty()) null
        else vehicleAlbumImages[vin]?.toList()
    }

    override fun getRemainingRangeByVin(vin: String?): Double? {
        val vehicleState = getVehicleStateByVin(vin)

        // With charging status enabled the electric remaining range is used, otherwise rangeKm;
        // both give null when no state is cached for the vin.
        return if (checkChargingStatusEnabledByVin(vin)) vehicleState?.charging?.remainingRangeElectricKm
        else vehicleState?.rangeKm
    }

    override fun getTelematicState(): List<TelematicStateBean> {
        // With no saved list, a new empty list is returned on each call and is not stored.
        return telmaticStateList ?: CopyOnWriteArrayList<TelematicStateBean>()
    }

    override fun getTelematicStateByVin(vin: String?): TelematicStateBean? {
        return if (vin.isNullOrEmpty()) null
        else telmaticStateList?.find { it.vin == vin }
    }

    override fun getVehicle(vin: String): VehicleBean? {
        return vehicleList?.find { vin == it.vin }
    }

    override fun getVehicleStateByVin(vin: String?): VehicleState? {
        return if (vin.isNullOrEmpty()) null
        else vehicleStateList[vin]
    }

    override fun getVehicles(): List<VehicleBean>? {
        return vehicleList
    }

    override fun invalidateTelematicStatesSyncTime() {
        latestTimestampOfFetchTelematicStates = 0
    }

    /**
     * True when the counts differ or any vehicle's vin has no state; e.g. vehicles A and B against
     * states for A and C gives true at B. It reads only its arguments, not the cached list.
     */
    override fun isNeedReloadTelematicStates(vehicles: List<VehicleBean>, stateList:List<TelematicStateBean>): Boolean {
        if (vehicles.count() != stateList.count()) {
            return true
        } else {
            vehicles.forEach {vehicle ->
                val s = stateList.find { s -> s.vin == vehicle.vin }
                // This return exits isNeedReloadTelematicStates itself, not just the forEach
                // lambda.
                if (s == null) return true
            }
        }

        return false
    }

    override fun isTelematicStatesInvalidated(): Boolean {
        val zeroTime = 60_000L
        // E.g. saved at 1,000,000 ms, the states are stale from 1,060,000 ms on; with the
        // timestamp at 0 they are stale at once.
        return System.currentTimeMillis() >= latestTimestampOfFetchTelematicStates + zeroTime
    }

    /**
     * Matches are gathered first and then removed together, dropping every entry with this vin;
     * its states and album images stay.
     */
    override fun removeVehicle(vin: String) {
        val vehicles = mutableListOf<VehicleBean>()
        vehicleList?.forEach {
            if (it.vin == vin) {
                vehicles.add(it)
            }
        }
        vehicleList?.removeAll(vehicles)
    }

    /**
     * An unknown vin still gets an empty list stored under it.
     */
    override fun removeVehicleAlbumImages(vin: String, imageIds: List<String>) {
        vehicleAlbumImages[vin] = vehicleAlbumImages[vin]?.filter { image ->
            !imageIds.contains(image.imageId)
        }?.toMutableList() ?: mutableListOf()
    }

    override fun removeVehicleCover(vin: String) {
        val vehicle = vehicleList?.find { it.vin == vin }
        vehicle?.let {
            it.coverImageId = null
            it.coverImageUrl = null
        }
    }

    /**
     * The list is kept as given, not copied, and the save time is stamped for the staleness check.
     */
    override fun saveTelematicState(stateList: List<TelematicStateBean>) {
        telmaticStateList = stateList
        //update latest timestamp
        latestTimestampOfFetchTelematicStates = System.currentTimeMillis()
    }

    override fun saveVehicleAlbumImages(vin: String, images: List<AlbumImage>?) {
        // Replaces whatever was stored; null stores an empty list.
        vehicleAlbumImages[vin] = images?.toMutableList() ?: mutableListOf()
    }

    override fun saveVehicleStates(vehicleStates: List<VehicleState>) {
        vehicleStates.forEach {
            val vin = it.vin
            // States without a vin are skipped since they couldn't be looked up; states for vins
            // not in this batch are kept.
            if (!vin.isNullOrEmpty()) {
                vehicleStateList[vin] = it
            }
        }
    }

    /**
     * Changes the cached TelematicStateBean in place; does nothing if no list is saved or no entry
     * matches.
     */
    override fun updateCDState(vin: String, unionState: UnionState) {
        telmaticStateList?.find {
            it.vin == vin
        }?.let { updatingState ->
            updatingState.unionState = unionState
        }
    }
}
