/*
 * Sits between the garage callers and three remote services. Most calls go straight through, and
 * some also update the garage store from getGarageStore after a successful response.
 * Remote-control, climate, departure-plan and event-status calls use a V2 endpoint when isSp25 is
 * set. Otherwise they use a V1 endpoint that takes an execution API string, either passed in by
 * the caller or read from the stored telematic state for the VIN. Vehicle and telematic-state
 * reads return cached data unless a refresh is forced or the store asks for a reload. Last-state
 * results are decrypted with a user secret key, which is fetched and persisted on demand, before
 * they are saved, and the time of that save drives isLSCListRefreshTimeInvalidate.
 */
package com.dordarex.whisperschina.repository.garage

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.service.wrcs.IWRCSService
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanRequestV1
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanTimePayload
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanTimerPayload
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateBean
import com.dordarex.whisperschina.service.wvcs.IGarageService
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.DeleteAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.DeleteCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.DepartureTimer
import com.dordarex.whisperschina.service.wvcs.model.ECallContact
import com.dordarex.whisperschina.service.wvcs.model.GetTelematicStatusRequestItem
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmationRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryBusinessConflictRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.TimerAction
import com.dordarex.whisperschina.service.wvcs.model.TimerWeekday
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.Vehicle3DViewConfig
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleCoverImageBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleState

import timber.log.Timber

/**
 * userService supplies the profile and secret key, garageService the vehicle endpoints,
 * wrcsService the remote commands, and garageInterface the user-store reads and writes for profile
 * and secret key.
 */
internal class GarageRepository(
    private val userService: UserService,
    private val garageService: IGarageService,
    private val wrcsService: IWRCSService,
    private val garageInterface: IGarageRepositoryInterface
) : IGarageRepository {

    /**
     * A null executionApi falls back to the stored departurePlan API for the VIN, and that
     * fallback may itself be null. Only timers with ids 1 to 4 reach the request.
     */
    override suspend fun departurePlan(vin: String, departureTimes: List<DepartureTimer>, executionApi: String?): Resource<RemoteControlBean> {
        val executionApi = executionApi ?: getDeparturePlanExecutionApi(vin)
        val departurePlanRequest = departureTimes.toDeparturePlanRequestV1(vin, executionApi)
        return wrcsService.departurePlanApiV1(departurePlanRequest)
    }

    /* This function decrypts the data for each vehicle in the provided VehicleState, if data is available */
    private suspend fun decryptLastStatesCallLocations(vehicleStates: List<VehicleState>?) {
        // Returning here means no secret key is read or requested when there is nothing to
        // decrypt.
        if (vehicleStates.isNullOrEmpty()) {
            return
        }
        // If no key can be obtained, secretKey is null and every state is left undecrypted. A
        // failed decryption clears the stored key, but the loop keeps using the same in-memory key
        // for the remaining states, and only the next queryUserSecretKey call fetches a new one.
        queryUserSecretKey().let { secretKey ->
            vehicleStates?.forEach { vehicleState ->
                /*
                 * The persisted secret key is cleared when a vehicle location cannot be decrypted with it.
                 */
                secretKey?.apply {
                    if (!vehicleState.decryptData(this)) {
                        garageInterface.removeUserSecretKeyUserStore()
                    }
                }
            }
        }
    }

    /**
     * These calls through query3DViewsConfig pass straight to garageService and neither read nor
     * write the garage store.
     */
    override suspend fun getECallContactList(vin: String) = garageService.getECallContactListApi(vin)

    override suspend fun getFutureCollectionList() = garageService.getFutureCollectionListApi()
    override suspend fun getFutureCollectionDetail(opportunityId: String) =
        garageService.getFutureCollectionDetailApi(opportunityId)

    override suspend fun getOrderJourneyConfig(opportunityId: String?) =
        garageService.getOrderJourneyConfigApi(opportunityId)

    override suspend fun readOrderJourneyVideo(opportunityId: String, journeyStatus: Int?) =
        garageService.readOrderJourneyVideoApi(opportunityId, journeyStatus)

    override suspend fun updateECallContactList(vin: String, eCallContacts: List<ECallContact>) =
        garageService.updateECallContactListApi(vin, eCallContacts)

    override suspend fun query3DViewsConfig(modelCode: String): Resource<Vehicle3DViewConfig> =
        garageService.query3DViewsConfigApi(modelCode)

    override suspend fun remoteControl(
        vin: String,
        type: String,
        isSp25: Boolean,
        executionApi: String?
    ): Resource<RemoteControlBean> {
        // On the V2 path the executionApi argument and the stored state are both ignored.
        if (isSp25) {
            return wrcsService.remoteControlApiV2(vin, type)
        }
        // Without an explicit value the API is picked by command type. Types other than lock or
        // unlock give null, which is still sent to V1.
        val executionApi = executionApi ?: getDoorExecutionApi(vin, type)

        return wrcsService.remoteControlApiV1(vin, type, executionApi)
    }

    override suspend fun climateNow(
        vin: String,
        action: String,
        isSp25: Boolean,
        executionApi: String?
    ): Resource<RemoteControlBean> {
        // Same split as remoteControl: V2 needs only vin and action.
        if (isSp25) {
            return wrcsService.climateNowApiV2(vin, action)
        }
        // Falls back to the climateNow entry of the stored telematic state for this VIN.
        val executionApi = executionApi ?: getClimateNowExecutionApi(vin)

        return wrcsService.climateNowApiV1(vin, action, executionApi)
    }

    override suspend fun getEventStatus(
        eventId: String,
        isSp25: Boolean,
        executionApi: String?
    ): Resource<RemoteEventStateBean> {
        // There is no store fallback here, so a null executionApi reaches V1 unchanged.
        if (isSp25) {
            return wrcsService.getEventStatusApiV2(eventId)
        }
        return wrcsService.getEventStatusApiV1(eventId, executionApi)
    }

    /**
     * Reads the state cached by getTelematicStates. It returns null when no state is stored for
     * the VIN or the state has no remote execution API.
     */
    private fun getClimateNowExecutionApi(vin: String): String? {
        val store = getGarageStore()
        val telematicState = store.getTelematicStateByVin(vin)
        return telematicState?.remoteExecutionApi?.climateNow
    }

    private fun getDeparturePlanExecutionApi(vin: String): String? {
        val store = getGarageStore()
        val telematicState = store.getTelematicStateByVin(vin)
        return telematicState?.remoteExecutionApi?.departurePlan
    }

    /**
     * The type is lowercased first, so "LOCK" and "Lock" both select doorLock.
     */
    private fun getDoorExecutionApi(vin: String, type: String): String? {
        val store = getGarageStore()
        val telematicState = store.getTelematicStateByVin(vin)
        val executionApi = telematicState?.remoteExecutionApi
        return when (type.lowercase()) {
            "lock" -> executionApi?.doorLock
            "unlock" -> executionApi?.doorUnlock
            else -> null
        }
    }

    /*
     * The cached telematic states are returned unless they were invalidated or need to be reloaded
     * for the cached vehicle(s).
     */
    override suspend fun getTelematicStates(): Resource<List<TelematicStateBean>> {
        val vehicles = getCachedVehicles()
        val telematicStates = getGarageStore().getTelematicState()

        // With no cached vehicles the cached states are returned without a request, even if they
        // were invalidated.
        when {
            vehicles.isNullOrEmpty() -> {
                return Resource.cache(telematicStates)
            }
            getGarageStore().isTelematicStatesInvalidated() ||
                    getGarageStore().isNeedReloadTelematicStates(vehicles, telematicStates) -> {
                // One request item is built for every cached vehicle from its vin and modelCode.
                val request = vehicles.map { GetTelematicStatusRequestItem(it.vin, it.modelCode) }
                val resource = garageService.getTelematicStatesApi(request)

                // Only a successful response with a non-null payload is saved. A failure keeps the
                // previous cache and is returned as is.
                val result = if (resource.isSuccess) resource.data?.data else null

                result?.also {
                    getGarageStore().saveTelematicState(it)
                }
                // The server resource is returned here, not Resource.cache, so callers can tell
                // fresh data from cached data.
                return resource
            }
            else -> {
                return Resource.cache(telematicStates)
            }
        }
    }

    override suspend fun getVehicles(forceRequest: Boolean): Resource<List<VehicleBean>> {
        // getCachedVehicles maps a missing list to an empty one, so whenever forceRequest is false
        // the next check passes and the cache is returned, even when it is empty.
        val cachedVehicle = getCachedVehicles()

        if (!forceRequest && cachedVehicle != null) {
            return Resource.cache(cachedVehicle)
        }

        val resource = garageService.getVehicleApi()

        // A failed response is returned without touching the vehicle cache.
        if (!resource.isSuccess) {
            return resource
        }

        // A success with a null payload is returned as is and nothing is cached.
        val vehicles = resource.data?.data ?: return resource

        // When screening is off or the server returned an empty list, the list is cached and the
        // server response returned unchanged.
        if (!isSPLScreeningEnabled() || vehicles.isEmpty()) {
            getGarageStore().cacheVehicles(vehicles)
            return resource
        }

        // A null status yields a CoinCheckEmptyException error and "Match" yields a
        // CoinCheckMatchException error, both with null data. Any other status, for example
        // "NoMatch", passes the server resource through.
        val userCoinCheckStatus = getUserCoinCheckStatus()
        val result = when (userCoinCheckStatus) {
            null -> Resource.error(CoinCheckEmptyException(), null)
            "Match" -> Resource.error(CoinCheckMatchException(), null)
            else -> resource
        }

        /*
         * The list of vehicle(s) for current user login session is returned by server
         */
        getGarageStore().cacheVehicles(vehicles)
        // The vehicles were cached above, so even an error result leaves the fetched list in the
        // store.
        return result
    }

    override suspend fun orderConfirmation(request: OrderConfirmationRequest) =
        garageService.orderConfirmationApi(request)

    override suspend fun queryVehicleOrder(vin: String) = garageService.queryVehicleOrder(vin)
    override suspend fun queryRoadsideAssistance() = garageService.queryRoadsideAssistance()
    override suspend fun queryBusinessConflict(request: QueryBusinessConflictRequest) =
        garageService.queryBusinessConflictApi(request)
    override suspend fun registerCoverImage(
        request: RegisterCoverImageRequest,
        vin: String?
    ): Resource<VehicleCoverImageBean> {
        val response = garageService.registerCoverImageApi(request, vin)

        if (response.isSuccess) {
            val imageData = response.data?.data
            val coverID = imageData?.imageId
            val coverURL = imageData?.coverImageUrl

            // The store gets a new cover only when the call succeeded, a vin was given, and both
            // imageId and coverImageUrl are non-empty.
            if (vin != null && !coverID.isNullOrEmpty() && !coverURL.isNullOrEmpty()) {
                getGarageStore().addVehicleCoverImage(vin, coverURL, coverID)
            }
        }

        return response
    }

    override suspend fun deleteCoverImage(
        request: DeleteCoverImageRequest,
        vin: String?
    ): Resource<Any> {
        val result = garageService.deleteCoverImageApi(request, vin)

        // The cached cover is removed only after the server confirms the deletion. A null vin
        // skips the store.
        if (result.isSuccess && vin != null) {
            getGarageStore().removeVehicleCover(vin)
        }

        return result
    }

    override suspend fun queryAlbumImages(
        request: QueryAlbumImagesRequest,
        vin: String?
    ): Resource<List<AlbumImage>> {
        val result = garageService.queryAlbumImagesApi(request, vin)

        // The whole returned list, which may be null, is handed to saveVehicleAlbumImages for this
        // vin.
        if (result.isSuccess) {
            if (vin != null) {
                getGarageStore().saveVehicleAlbumImages(vin, result.data?.data)
            }
        }

        return result
    }

    override suspend fun registerAlbumImages(
        request: RegisterAlbumImagesRequest,
        vin: String?
    ): Resource<List<AlbumImage>> {
        val result = garageService.registerAlbumImagesApi(request, vin)

        // Unlike queryAlbumImages, the returned images go to addVehicleAlbumImages, not
        // saveVehicleAlbumImages.
        if (result.isSuccess) {
            if (vin != null) {
                getGarageStore().addVehicleAlbumImages(vin, result.data?.data)
            }
        }

        return result
    }

    override suspend fun deleteAlbumImages(
        request: DeleteAlbumImagesRequest,
        vin: String?
    ): Resource<Any> {
        val result = garageService.deleteAlbumImagesApi(request, vin)

        if (result.isSuccess && vin != null) {
            // The ids come from the request, not the response, so the store drops exactly the
            // images the caller asked to delete.
            getGarageStore().removeVehicleAlbumImages(vin, request.imageIds)
        }

        return result
    }

    override suspend fun cdActivate(
        vehicle: VehicleBean,
        eCallContacts: List<ECallContact>,
        lmmEnabled: Boolean
    ): Resource<String> {
        val result = garageService.cdActivateApi(vehicle, eCallContacts, lmmEnabled)

        // On success the vehicle's state is set to CDPInProgress. A vehicle without a vin is not
        // updated.
        if (result.isSuccess) {
            vehicle.vin?.let { vin ->
                getGarageStore().updateCDState(vin, UnionState.CDPInProgress)
            }
        }

        return result
    }

    /**
     * Each timer fills the slot matching its id. If two timers share an id, the later one wins,
     * and a missing id leaves its slot null. For example, ids [2, 2, 7] fill only slot 2 with the
     * second timer and log a warning for 7.
     */
    private fun List<DepartureTimer>.toDeparturePlanRequestV1(
        vin: String,
        executionApi: String?
    ): DeparturePlanRequestV1 {
        var departureTimer1: DeparturePlanTimerPayload? = null
        var departureTimer2: DeparturePlanTimerPayload? = null
        var departureTimer3: DeparturePlanTimerPayload? = null
        var departureTimer4: DeparturePlanTimerPayload? = null

        forEach { departureTimer ->
            val timer = departureTimer.toWRCSDeparturePlanTimerPayload()
            when (departureTimer.id) {
                1L -> departureTimer1 = timer
                2L -> departureTimer2 = timer
                3L -> departureTimer3 = timer
                4L -> departureTimer4 = timer
                else -> {
                    Timber.w("Ignore departure timer with unsupported id=${departureTimer.id}")
                }
            }
        }

        // The arguments are positional and the id 4 slot comes before ids 1, 2 and 3, so changing
        // this order changes which timer lands in each request field.
        return DeparturePlanRequestV1(
            vin,
            departureTimer4,
            departureTimer1,
            departureTimer2,
            departureTimer3,
            executionApi
        )
    }

    /**
     * A null action or null weekdays stay null in the payload, while hour and minute are always
     * wrapped in a time payload.
     */
    private fun DepartureTimer.toWRCSDeparturePlanTimerPayload(): DeparturePlanTimerPayload {
        val action: com.dordarex.whisperschina.service.wrcs.model.TimerAction? = action?.toWRCSTimerAction()
        val timer = DeparturePlanTimePayload(hour, minute)
        val weekdays: List<com.dordarex.whisperschina.service.wrcs.model.TimerWeekday>? = weekdays?.map { weekday ->
            weekday.toWRCSTimerWeekday()
        }

        return DeparturePlanTimerPayload(action, timer, weekdays)
    }

    /**
     * This when is an exhaustive expression over three constants, so any new constant added to
     * this TimerAction enum must be mapped here before the code compiles.
     */
    private fun TimerAction.toWRCSTimerAction(): com.dordarex.whisperschina.service.wrcs.model.TimerAction = when (this) {
        TimerAction.NO_ACTION -> com.dordarex.whisperschina.service.wrcs.model.TimerAction.NO_ACTION
        TimerAction.ACTIVATE -> com.dordarex.whisperschina.service.wrcs.model.TimerAction.ACTIVATE
        TimerAction.DEACTIVATE -> com.dordarex.whisperschina.service.wrcs.model.TimerAction.DEACTIVATE
    }

    private fun TimerWeekday.toWRCSTimerWeekday(): com.dordarex.whisperschina.service.wrcs.model.TimerWeekday {
        // Weekdays are translated by their index, so both enums must agree on index values.
        return com.dordarex.whisperschina.service.wrcs.model.TimerWeekday.fromIndex(index)
    }

    override suspend fun lastStatesCall(vehicles: List<VehicleBean>): Resource<List<VehicleState>> {
        val lastStateCallResult = garageService.lastStatesCallApi(vehicles)

        // Decryption runs before the save, so the store receives the states after decryption. A
        // failure changes neither the store nor the refresh time.
        if (lastStateCallResult.isSuccess) {
            val vehicleStates = lastStateCallResult.data?.data
            decryptLastStatesCallLocations(vehicleStates)

            vehicleStates?.let {
                getGarageStore().saveVehicleStates(it)
                // The refresh time moves only when a non-null list was saved.
                updateLSCRefreshTime()
            }
        }

        return lastStateCallResult
    }

    /**
     * Returns the service result unchanged and removes the vehicle from the store only on success
     * and only when it has a vin.
     */
    override suspend fun removeVehicle(reason: String, vehicle: VehicleBean) =
        garageService.removeVehicleApi(reason, vehicle).also { result ->
            if (result.isSuccess) {
                vehicle.vin?.let { vin ->
                    getGarageStore().removeVehicle(vin)
                }
            }
        }

    override fun getCachedVehicles(): List<VehicleBean> = getGarageStore().getVehicles().orEmpty()

    /*
     * The profile is loaded from the server when none is stored.
     */
    private suspend fun getUserCoinCheckStatus(): String? {
        // A stored profile takes priority. The server is asked only when none is stored, and the
        // fetched profile is not written back here.
        var profile: Profile? = garageInterface.getProfileFromStore()
        if (profile == null) {
            profile = userService.getProfileById().data?.data
        }
        return profile?.coinCheckStatus
    }

    override fun invalidateTelematicStatesSyncTime() {
        getGarageStore().invalidateTelematicStatesSyncTime()
    }

    // The last states call list stays valid for one minute.
    override fun isLSCListRefreshTimeInvalidate(): Boolean {
        // lscListRefreshTime starts at 0, so this returns true until the first lastStatesCall that
        // saves a list.
        return System.currentTimeMillis() >= (lscListRefreshTime + VehicleBean.lscInterval)
    }

    override suspend fun getVehicleOrderConfigList() =
        garageService.getVehicleOrderConfigListApi()

    /**
     * The stored key is preferred. Otherwise the key is fetched, handed to
     * setEncodedSecretKeyKeyUserStore, and read back from the store, so the caller receives
     * whatever the store returns, not the raw server value. A failed fetch leaves the result as
     * whatever the store holds, which may be null.
     */
    private suspend fun queryUserSecretKey(): String? {
        val cacheUserSecretKey: String? = garageInterface.getSecretKeyPersonKeyUserStore()
        return cacheUserSecretKey ?: run {
            val secretKeyResource = userService.querySecretKey()
            if (secretKeyResource.isSuccess) {
                secretKeyResource.data?.data?.let { garageInterface.setEncodedSecretKeyKeyUserStore(it) }
            }
            garageInterface.getSecretKeyPersonKeyUserStore()
        }
    }

    private fun updateLSCRefreshTime() {
        lscListRefreshTime = System.currentTimeMillis()
    }

    /**
     * Held only in memory on this instance, not persisted, so a new repository starts again from
     * 0.
     */
    private var lscListRefreshTime: Long = 0
}
