/*
 * Declares the garage contract: vehicles and telematic states, orders, cover and album images,
 * remote commands, order journeys, roadside assistance and emergency-call contacts. Nearly every
 * member is suspend and returns a Resource. Three members are not suspend and can be called
 * outside a coroutine: getCachedVehicles, invalidateTelematicStatesSyncTime and
 * isLSCListRefreshTimeInvalidate.
 */
package com.dordarex.whisperschina.repository.garage

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateBean
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.BusinessConflictBean
import com.dordarex.whisperschina.service.wvcs.model.DeleteAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.DeleteCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.DepartureTimer
import com.dordarex.whisperschina.service.wvcs.model.ECallContact
import com.dordarex.whisperschina.service.wvcs.model.FeatureCollectionResult
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmationRequest
import com.dordarex.whisperschina.service.wvcs.model.OrderJourneyDetail
import com.dordarex.whisperschina.service.wvcs.model.QueryAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryBusinessConflictRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.RoadsideAssistanceBean
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.Vehicle3DViewConfig
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleCoverImageBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleOrderBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleOrderConfig
import com.dordarex.whisperschina.service.wvcs.model.VehicleState

interface IGarageRepository {
    fun getCachedVehicles(): List<VehicleBean>
    /**
     * forceRequest defaults to false, so a bare getVehicles() call takes the non-forced path.
     * getCachedVehicles, by contrast, returns a plain list with no Resource wrapper and no
     * suspension.
     */
    suspend fun getVehicles(forceRequest: Boolean = false): Resource<List<VehicleBean>>
    suspend fun getTelematicStates(): Resource<List<TelematicStateBean>>
    suspend fun queryVehicleOrder(vin: String): Resource<VehicleOrderBean>
    /**
     * The image methods take a nullable vin alongside the request, whereas queryVehicleOrder and
     * remoteControl require a vin.
     */
    suspend fun registerCoverImage(
        request: RegisterCoverImageRequest,
        vin: String?
    ): Resource<VehicleCoverImageBean>

    /**
     * Returns Resource<Any>, so callers get no typed payload. The same holds for removeVehicle,
     * deleteAlbumImages and readOrderJourneyVideo.
     */
    suspend fun deleteCoverImage(
        request: DeleteCoverImageRequest,
        vin: String?
    ): Resource<Any>

    /**
     * Takes the whole VehicleBean rather than a vin, plus a reason string.
     */
    suspend fun removeVehicle(reason: String, vehicle: VehicleBean): Resource<Any>
    suspend fun getVehicleOrderConfigList(): Resource<List<VehicleOrderConfig>>
    suspend fun queryAlbumImages(
        request: QueryAlbumImagesRequest,
        vin: String?
    ): Resource<List<AlbumImage>>

    suspend fun registerAlbumImages(
        request: RegisterAlbumImagesRequest,
        vin: String?
    ): Resource<List<AlbumImage>>

    suspend fun deleteAlbumImages(
        request: DeleteAlbumImagesRequest,
        vin: String?
    ): Resource<Any>

    /**
     * Each remote command has an executionApi that defaults to null, so callers may omit it.
     * isSp25 is required on remoteControl, climateNow and getEventStatus but does not appear on
     * departurePlan.
     */
    suspend fun remoteControl(
        vin: String,
        type: String,
        isSp25: Boolean,
        executionApi: String? = null
    ): Resource<RemoteControlBean>

    suspend fun climateNow(vin: String, action: String, isSp25: Boolean,
                           executionApi: String? = null): Resource<RemoteControlBean>

    suspend fun departurePlan(vin: String, departureTimes: List<DepartureTimer>,
                              executionApi: String? = null): Resource<RemoteControlBean>

    /**
     * Takes only an eventId, no vin, along with the same isSp25 and executionApi options as the
     * commands.
     */
    suspend fun getEventStatus(eventId: String, isSp25: Boolean,
                               executionApi: String? = null): Resource<RemoteEventStateBean>

    suspend fun query3DViewsConfig(modelCode: String): Resource<Vehicle3DViewConfig>

    suspend fun readOrderJourneyVideo(opportunityId: String, journeyStatus: Int?): Resource<Any>

    /**
     * opportunityId is nullable here but required in readOrderJourneyVideo and
     * getFutureCollectionDetail.
     */
    suspend fun getOrderJourneyConfig(opportunityId: String?): Resource<List<OrderJourneyDetail>>

    suspend fun queryBusinessConflict(request: QueryBusinessConflictRequest): Resource<BusinessConflictBean>

    suspend fun orderConfirmation(request: OrderConfirmationRequest): Resource<String>

    suspend fun getFutureCollectionList(): Resource<FeatureCollectionResult>
    suspend fun getFutureCollectionDetail(opportunityId: String): Resource<FutureCollectionDetail>

    suspend fun queryRoadsideAssistance(): Resource<RoadsideAssistanceBean>

    fun invalidateTelematicStatesSyncTime()

    fun isLSCListRefreshTimeInvalidate(): Boolean

    suspend fun getECallContactList(vin: String): Resource<List<ECallContact>>

    /**
     * Sends the whole eCallContacts list for one vin. Like cdActivate and orderConfirmation, it
     * returns Resource<String>.
     */
    suspend fun updateECallContactList(vin: String, eCallContacts: List<ECallContact>): Resource<String>

    suspend fun cdActivate(vehicle: VehicleBean, eCallContacts: List<ECallContact>, lmmEnabled: Boolean): Resource<String>
    /**
     * Takes several vehicles at once. Each returned VehicleState carries a locationEncrypted value
     * that decryptData can turn into locationDecrypted.
     */
    suspend fun lastStatesCall(vehicles:List<VehicleBean>): Resource<List<VehicleState>>
}
