/*
 * Declares Retrofit calls to the whispers-wccs service for support info, the event board, red
 * envelopes and campaigns. It also covers charging station search, filters and details, and
 * page-level content and config. Each method maps one relative path to one suspend call, and its
 * result arrives inside WhispersResultBean. Nothing here holds state or needs calls in a set
 * order.
 */
package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.bean.RedEnvelopBean
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.model.bean.ChargingStationFilterBean
import com.dordarex.whisperschina.model.bean.ContentConfig
import com.dordarex.whisperschina.model.bean.EventBoardBean
import com.dordarex.whisperschina.model.bean.SupportBean
import com.dordarex.whisperschina.model.bean.VehiclePageConfig
import com.dordarex.whisperschina.network.request.CampaignRequest
import com.dordarex.whisperschina.network.request.QueryChargingStationDetailRequest
import com.dordarex.whisperschina.network.request.QueryChargingStationRequest
import com.dordarex.whisperschina.network.request.QueryContentRequest
import com.dordarex.whisperschina.network.request.QueryPoiFilterRequest
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommonCompositeClient {

    /**
     * This is a POST with no body parameter, so Retrofit sends the request with an empty body.
     */
    @POST("whispers-wccs/api/v1/app/support/serviceSupport")
    suspend fun getSupportInfo(): WhispersResultBean<SupportBean>

    @GET("whispers-wccs/api/app/invitation/eventBoard")
    suspend fun getEventBoard(): WhispersResultBean<EventBoardBean>

    @POST("whispers-wccs/api/v1/app/campaign/getRedEnvelop")
    suspend fun getRedEnvelop(@Body request: CampaignRequest): WhispersResultBean<RedEnvelopBean>

    /**
     * Unlike the other calls here, this payload is a list: stations come back as
     * List<ChargingStationBean> inside the envelope.
     */
    @POST("whispers-wccs/api/app/search/queryChargingStations")
    suspend fun queryChargingStation(@Body request: QueryChargingStationRequest): WhispersResultBean<List<ChargingStationBean>>

    @POST("whispers-wccs/api/app/filter/queryPoiFilter")
    suspend fun queryChargingStationFilter(@Body request: QueryPoiFilterRequest): WhispersResultBean<ChargingStationFilterBean>

    @POST("whispers-wccs/api/app/search/queryChargingStationDetail")
    suspend fun queryChargingStationDetail(@Body request: QueryChargingStationDetailRequest): WhispersResultBean<ChargingStationDetailBean>

    @POST("whispers-wccs/api/app/pageLevel/queryContent")
    suspend fun queryContent(@Body request: QueryContentRequest) : WhispersResultBean<ContentConfig>

    /**
     * This call shares CampaignRequest with getRedEnvelop, so one request object can drive both
     * the red-envelope lookup and the campaign-by-id lookup.
     */
    @POST("whispers-wccs/api/v1/app/campaign/getCampaignById")
    suspend fun queryCampaignById(@Body request: CampaignRequest) : WhispersResultBean<CampaignBean>

    @GET("whispers-wccs/api/v1/app/campaign/getEnabledCampaign")
    suspend fun queryEnableCampaign() : WhispersResultBean<CampaignBean>

    /**
     * The category string is added as the "category" query parameter, and Retrofit URL-encodes it.
     */
    @GET("whispers-wccs/api/app/pageLevel/queryPageConfig")
    suspend fun queryVehiclePageConfig(@Query("category") category: String) : WhispersResultBean<VehiclePageConfig>

}
