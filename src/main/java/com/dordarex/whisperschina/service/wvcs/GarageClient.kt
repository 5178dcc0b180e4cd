/*
 * Declares the garage service's Retrofit endpoints as suspend functions, and each one returns its
 * payload wrapped in WhispersResultBean. Most paths come from GarageRequestUrl constants. Because
 * they have no leading slash, they resolve under the base URL's path instead of replacing it. GET
 * calls here send no body, while each POST sends one request model (for telematic states, a list)
 * through the configured converter. Calls must run inside a coroutine, and because the return
 * types are not Response, a non-success HTTP status surfaces as an exception rather than as a
 * result.
 */
package com.dordarex.whisperschina.service.wvcs

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.ADDRESS_TO_COORDINATE
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.CDP
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.DELETE_ALBUM_IMAGES
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.DELETE_COVER_IMAGE
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.FUTURE_COLLECTION_DETAIL
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.GET_ALL_DEALERS_FOR_GUEST_V2
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.GET_ECALL_CONTACT_LIST
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.GET_TELEMATIC_STATES
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.GET_VEHICLES
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.LAST_STATES_CALL
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.ORDER_CONFIRMATION
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.QUERY_ALBUM_IMAGES
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.QUERY_BUSINESS_CONFLICT
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.QUERY_VEHICLE_ORDER
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.REGISTER_ALBUM_IMAGE
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.REGISTER_COVER_IMAGE
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.REMOVE_VEHICLE
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.ROAD_ASSISTANCE
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.UPDATE_ECALL_CONTACT_LIST
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.VEHICLE_3D_VIEWS_CONFIG
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.VEHICLE_JOURNEY_CONFIG
import com.dordarex.whisperschina.service.wvcs.GarageRequestUrl.VEHICLE_JOURNEY_READ_VIDEO
import com.dordarex.whisperschina.service.wvcs.model.Address2CoordinateRequest
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.BusinessConflictBean
import com.dordarex.whisperschina.service.wvcs.model.CDPActivateRequest
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.DeleteAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.DeleteCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.ECallContact
import com.dordarex.whisperschina.service.wvcs.model.FeatureCollectionResult
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.GetECallContactListRequest
import com.dordarex.whisperschina.service.wvcs.model.GetFutureCollectionRequest
import com.dordarex.whisperschina.service.wvcs.model.GetOrderJourneyConfigRequest
import com.dordarex.whisperschina.service.wvcs.model.GetTelematicStatusRequestItem
import com.dordarex.whisperschina.service.wvcs.model.LSCRequest
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmationRequest
import com.dordarex.whisperschina.service.wvcs.model.OrderJourneyDetail
import com.dordarex.whisperschina.service.wvcs.model.Query3DViewsConfigRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryBusinessConflictRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryVehicleOrderRequest
import com.dordarex.whisperschina.service.wvcs.model.ReadOrderJourneyVideoRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.RemoveVehicleRequest
import com.dordarex.whisperschina.service.wvcs.model.RoadsideAssistanceBean
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.UpdateECallContactListRequest
import com.dordarex.whisperschina.service.wvcs.model.Vehicle3DViewConfig
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleCoverImageBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleOrderBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleOrderConfig
import com.dordarex.whisperschina.service.wvcs.model.VehicleState
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GarageClient {
    /**
     * Sends both values as URL query parameters named correlationId and accessSecret; the Kotlin
     * parameter name access_secret does not change the key sent on the wire.
     */
    @GET(GET_ALL_DEALERS_FOR_GUEST_V2)
    suspend fun getAllDealersForGuestV2(
        @Query("correlationId") correlationId: String,
        @Query("accessSecret") access_secret: String
    ): WhispersResultBean<List<Dealer>>

    /**
     * Takes no arguments, so nothing this interface adds to the request selects which vehicles
     * come back.
     */
    @GET(GET_VEHICLES)
    suspend fun getVehicles(): WhispersResultBean<List<VehicleBean>>


    /**
     * A parameterless GET like getVehicles, whose payload is one RoadsideAssistanceBean rather
     * than a list.
     */
    @GET(ROAD_ASSISTANCE)
    suspend fun queryRoadsideAssistance(): WhispersResultBean<RoadsideAssistanceBean>


    /**
     * The payload type is nullable, so callers must handle a successful result with null data
     * separately from an empty list of states.
     */
    @POST(LAST_STATES_CALL)
    suspend fun lastStatesCall(@Body request: LSCRequest): WhispersResultBean<List<VehicleState>?>

    /**
     * Posts to the unbindVehicle path, and the payload is typed Any, so its content has no model
     * type for callers to read.
     */
    @POST(REMOVE_VEHICLE)
    suspend fun removeVehicle(@Body removeVehicleRequest: RemoveVehicleRequest): WhispersResultBean<Any>

    /**
     * Returns a single VehicleOrderBean for the order that the request body describes, using the
     * v1 path.
     */
    @POST(QUERY_VEHICLE_ORDER)
    suspend fun queryVehicleOrder(@Body request: QueryVehicleOrderRequest): WhispersResultBean<VehicleOrderBean>


    /**
     * The list itself is the body, so the server receives an array of items rather than an object
     * wrapping them, and it answers with a list of TelematicStateBean.
     */
    @POST(GET_TELEMATIC_STATES)
    suspend fun getTelematicsStates(@Body request: List<GetTelematicStatusRequestItem>): WhispersResultBean<List<TelematicStateBean>>


    /**
     * Sends the activation request to the CDP path, and the server's answer comes back as a plain
     * String payload.
     */
    @POST(CDP)
    suspend fun cdActivate(@Body request: CDPActivateRequest): WhispersResultBean<String>

    /**
     * The path is a literal rather than a GarageRequestUrl constant, so editing
     * FUTURE_COLLECTION_LIST leaves this request unchanged; the payload is nullable and may be
     * absent even on success.
     */
    @GET("whispers-wvcs/api/v3/app/garage/futureCollection/list")
    suspend fun getFutureCollectionList(): WhispersResultBean<FeatureCollectionResult?>

    /**
     * The detail lookup uses a v2 path while the list literal above uses v3, so the two endpoints
     * change version independently.
     */
    @POST(FUTURE_COLLECTION_DETAIL)
    suspend fun getFutureCollectionDetail(@Body request: GetFutureCollectionRequest): WhispersResultBean<FutureCollectionDetail>

    /**
     * This path is also a literal, so GET_ORDER_CONFIG does not drive it; this un-versioned
     * endpoint returns the configs as one list.
     */
    @GET("whispers-wvcs/api/app/garage/futureCollection/orderConfig")
    suspend fun getOrderConfigList(): WhispersResultBean<List<VehicleOrderConfig>>

    /**
     * 3D Vehicle View Config
     */
    @POST(VEHICLE_3D_VIEWS_CONFIG)
    suspend fun query3DViewsConfig(@Body request: Query3DViewsConfigRequest): WhispersResultBean<List<Vehicle3DViewConfig>>

    /**
     * Turns the address in the request into one LatLng payload, calling the location path rather
     * than a garage path.
     */
    @POST(ADDRESS_TO_COORDINATE)
    suspend fun address2coordinate(@Body request: Address2CoordinateRequest): WhispersResultBean<LatLng>

    /**
     * Returns the journey entries as a list of OrderJourneyDetail from the v2 notification journey
     * config path.
     */
    @POST(VEHICLE_JOURNEY_CONFIG)
    suspend fun getOrderJourneyConfig(@Body request: GetOrderJourneyConfigRequest): WhispersResultBean<List<OrderJourneyDetail>>

    /**
     * Reports the journey video as read to the server, and the Any payload carries no typed data.
     */
    @POST(VEHICLE_JOURNEY_READ_VIDEO)
    suspend fun readOrderJourneyVideo(@Body request: ReadOrderJourneyVideoRequest): WhispersResultBean<Any>

    /**
     * The confirmation answer comes back as a String payload inside the wrapper.
     */
    @POST(ORDER_CONFIRMATION)
    suspend fun orderConfirmation(@Body request: OrderConfirmationRequest): WhispersResultBean<String>

    /**
     * 相册图片增
     */
    @POST(REGISTER_ALBUM_IMAGE)
    suspend fun registerAlbumImages(@Body request: RegisterAlbumImagesRequest): WhispersResultBean<List<AlbumImage>>

    /**
     * 相册图片删
     */
    @POST(DELETE_ALBUM_IMAGES)
    suspend fun deleteAlbumImages(@Body request: DeleteAlbumImagesRequest): WhispersResultBean<Any>

    /**
     * 相册图片查
     */
    @POST(QUERY_ALBUM_IMAGES)
    suspend fun queryAlbumImages(@Body request: QueryAlbumImagesRequest): WhispersResultBean<List<AlbumImage>>

    /**
     * 车辆封面图上传
     */
    @POST(REGISTER_COVER_IMAGE)
    suspend fun registerCoverImage(@Body request: RegisterCoverImageRequest): WhispersResultBean<VehicleCoverImageBean>

    /**
     * 车辆封面图删除
     */
    @POST(DELETE_COVER_IMAGE)
    suspend fun deleteCoverImage(@Body request: DeleteCoverImageRequest): WhispersResultBean<Any>

    /**
     * 用户是否存在业权信息(Business Conflict)查询
     */
    @POST(QUERY_BUSINESS_CONFLICT)
    suspend fun queryBusinessConflict(@Body request: QueryBusinessConflictRequest): WhispersResultBean<BusinessConflictBean>

    /**
     * 获取车辆ecall列表
     */
    @POST(GET_ECALL_CONTACT_LIST)
    suspend fun getECallContactList(@Body request: GetECallContactListRequest): WhispersResultBean<List<ECallContact>?>

    /**
     * 编辑车辆ecall联系人
     */
    @POST(UPDATE_ECALL_CONTACT_LIST)
    suspend fun updateECallContactList(@Body request: UpdateECallContactListRequest): WhispersResultBean<String>
}
