/*
 * Declares the Retrofit HTTP endpoints for remote vehicle commands. Each method sends its request
 * object as the JSON-serialised POST body to a path taken from WRCSRequestUrl and returns the
 * parsed response wrapper. Every method is suspending, so Retrofit executes the call inside a
 * coroutine and throws on transport failure instead of returning a Call. Most responses are
 * wrapped in WhispersResultBeanV2, but departurePlanV1 returns WhispersResultBean, so code reading
 * results must handle both wrapper types.
 */
package com.dordarex.whisperschina.service.wrcs

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.network.request.result.WhispersResultBeanV2
import com.dordarex.whisperschina.service.wrcs.model.ClimateNowRequestV1
import com.dordarex.whisperschina.service.wrcs.model.ClimateNowRequestV2
import com.dordarex.whisperschina.service.wrcs.model.CreateDeparturePlanRequest
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanListResult
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanRequestV1
import com.dordarex.whisperschina.service.wrcs.model.OverrideDeparturePlanRequest
import com.dordarex.whisperschina.service.wrcs.model.QueryDeparturePlanListRequest
import com.dordarex.whisperschina.service.wrcs.model.QueryEventStatusRequest
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteLockControlRequestV1
import com.dordarex.whisperschina.service.wrcs.model.RemoteLockControlRequestV2
import com.dordarex.whisperschina.service.wrcs.model.RemoveDeparturePlanRequest
import com.dordarex.whisperschina.service.wrcs.model.UpdateDeparturePlanRequest
import retrofit2.http.POST
import retrofit2.http.Body

internal interface WRCSClient {
    /**
     * The V1 and V2 door commands differ only in request type and versioned path.
     */
    @POST(WRCSRequestUrl.VEHICLE_REMOTE_LOCK_CONTROL_V1)
    suspend fun remoteLockControlV1(
            @Body request: RemoteLockControlRequestV1
    ): WhispersResultBeanV2<RemoteControlBean>

    @POST(WRCSRequestUrl.VEHICLE_REMOTE_LOCK_CONTROL_V2)
    suspend fun remoteLockControlV2(
            @Body request: RemoteLockControlRequestV2
    ): WhispersResultBeanV2<RemoteControlBean>

    @POST(WRCSRequestUrl.VEHICLE_REMOTE_CLIMATE_NOW_V1)
    suspend fun climateNowV1(
            @Body request: ClimateNowRequestV1
    ): WhispersResultBeanV2<RemoteControlBean>

    @POST(WRCSRequestUrl.VEHICLE_REMOTE_CLIMATE_NOW_V2)
    suspend fun climateNowV2(
            @Body request: ClimateNowRequestV2
    ): WhispersResultBeanV2<RemoteControlBean>

    /**
     * This is the only endpoint that returns WhispersResultBean rather than WhispersResultBeanV2.
     */
    @POST(WRCSRequestUrl.VEHICLE_REMOTE_DEPARTURE_PLAN_V1)
    suspend fun departurePlanV1(
            @Body request: DeparturePlanRequestV1
    ): WhispersResultBean<RemoteControlBean>

    /**
     * Both event-status versions send the same QueryEventStatusRequest; only the path version
     * differs.
     */
    @POST(WRCSRequestUrl.VEHICLE_REMOTE_EVENT_STATE_V1)
    suspend fun getRemoteEventStateV1(
            @Body request: QueryEventStatusRequest
    ): WhispersResultBeanV2<RemoteEventStateBean>

    @POST(WRCSRequestUrl.VEHICLE_REMOTE_EVENT_STATE_V2)
    suspend fun getRemoteEventStateV2(
            @Body request: QueryEventStatusRequest
    ): WhispersResultBeanV2<RemoteEventStateBean>

    /**
     * Each V2 departure-plan operation has its own request type and its own sub-path under
     * departure-plan.
     */
    @POST(WRCSRequestUrl.CREATE_DEPARTURE_PLAN_V2)
    suspend fun createDeparturePlanV2(
            @Body request: CreateDeparturePlanRequest
    ): WhispersResultBeanV2<RemoteControlBean>

    /**
     * The list call returns DeparturePlanListResult; the other plan calls all return
     * RemoteControlBean.
     */
    @POST(WRCSRequestUrl.QUERY_DEPARTURE_PLAN_LIST_V2)
    suspend fun queryDeparturePlanListV2(
            @Body request: QueryDeparturePlanListRequest
    ): WhispersResultBeanV2<DeparturePlanListResult>

    @POST(WRCSRequestUrl.UPDATE_DEPARTURE_PLAN_V2)
    suspend fun updateDeparturePlanV2(
            @Body request: UpdateDeparturePlanRequest
    ): WhispersResultBeanV2<RemoteControlBean>

    @POST(WRCSRequestUrl.REMOVE_DEPARTURE_PLAN_V2)
    suspend fun removeDeparturePlanV2(
            @Body request: RemoveDeparturePlanRequest
    ): WhispersResultBeanV2<RemoteControlBean>

    @POST(WRCSRequestUrl.OVERRIDE_DEPARTURE_PLAN_V2)
    suspend fun overrideDeparturePlanV2(
            @Body request: OverrideDeparturePlanRequest
    ): WhispersResultBeanV2<RemoteControlBean>
}
