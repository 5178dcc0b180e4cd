/*
 * Declares the garage backend calls: fetching and removing vehicles, vehicle and telematic states,
 * eCall contacts, album and cover images, order, collection and journey details, and 3D view
 * config. Several result types match IGarageStore inputs, so results can be cached directly:
 * vehicles for cacheVehicles, states for saveVehicleStates and saveTelematicState, and album
 * images for saveVehicleAlbumImages or addVehicleAlbumImages.
 */
package com.dordarex.whisperschina.service.wvcs

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.BusinessConflictBean
import com.dordarex.whisperschina.service.wvcs.model.DeleteAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.DeleteCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.ECallContact
import com.dordarex.whisperschina.service.wvcs.model.FeatureCollectionResult
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.GetTelematicStatusRequestItem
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

/**
 * Every call suspends and wraps its result in Resource.
 */
interface IGarageService {
    suspend fun getVehicleApi(): Resource<List<VehicleBean>>
    /**
     * Takes the whole VehicleBean plus a reason, while IGarageStore.removeVehicle needs only its
     * vin.
     */
    suspend fun removeVehicleApi(reason: String, vehicle: VehicleBean): Resource<Any>
    /**
     * A batch call over several vehicles; its result list is the type saveVehicleStates stores by
     * vin.
     */
    suspend fun lastStatesCallApi(vehicles: List<VehicleBean>): Resource<List<VehicleState>>
    suspend fun queryVehicleOrder(vin: String): Resource<VehicleOrderBean>
    /**
     * Takes request items rather than VehicleBeans; isNeedReloadTelematicStates compares a list of
     * this result type against the vehicle list.
     */
    suspend fun getTelematicStatesApi(request: List<GetTelematicStatusRequestItem>): Resource<List<TelematicStateBean>>
    suspend fun getFutureCollectionListApi(): Resource<FeatureCollectionResult>
    suspend fun getECallContactListApi(vin: String): Resource<List<ECallContact>>
    suspend fun updateECallContactListApi(vin: String, eCallContacts: List<ECallContact>): Resource<String>
    /**
     * Sends the eCall contacts and the lmmEnabled flag together with the vehicle in one call.
     */
    suspend fun cdActivateApi(vehicle: VehicleBean, eCallContacts: List<ECallContact>, lmmEnabled: Boolean): Resource<String>
    /**
     * The album calls take the vin separately from the request and accept null for it.
     */
    suspend fun registerAlbumImagesApi(request: RegisterAlbumImagesRequest, vin: String?): Resource<List<AlbumImage>>
    suspend fun deleteAlbumImagesApi(request: DeleteAlbumImagesRequest, vin: String?): Resource<Any>
    suspend fun queryAlbumImagesApi(request: QueryAlbumImagesRequest, vin: String?): Resource<List<AlbumImage>>
    suspend fun queryRoadsideAssistance():Resource<RoadsideAssistanceBean>
    suspend fun getVehicleOrderConfigListApi():Resource<List<VehicleOrderConfig>>
    /**
     * The result is a VehicleCoverImageBean, while addVehicleCoverImage takes the url and id as
     * plain strings.
     */
    suspend fun registerCoverImageApi(request: RegisterCoverImageRequest, vin: String?): Resource<VehicleCoverImageBean>
    /**
     * Pairs with IGarageStore.removeVehicleCover, which clears both cover fields on the cached
     * vehicle.
     */
    suspend fun deleteCoverImageApi(request: DeleteCoverImageRequest, vin: String?): Resource<Any>
    suspend fun queryBusinessConflictApi(request: QueryBusinessConflictRequest): Resource<BusinessConflictBean>
    suspend fun orderConfirmationApi(request: OrderConfirmationRequest): Resource<String>
    /**
     * opportunityId is nullable here but required by readOrderJourneyVideoApi and
     * getFutureCollectionDetailApi.
     */
    suspend fun getOrderJourneyConfigApi(opportunityId: String?): Resource<List<OrderJourneyDetail>>
    suspend fun readOrderJourneyVideoApi(opportunityId: String, journeyStatus:Int?):Resource<Any>
    suspend fun getFutureCollectionDetailApi(opportunityId: String): Resource<FutureCollectionDetail>
    /**
     * Looked up by modelCode rather than by vin.
     */
    suspend fun query3DViewsConfigApi(modelCode: String): Resource<Vehicle3DViewConfig>
}
