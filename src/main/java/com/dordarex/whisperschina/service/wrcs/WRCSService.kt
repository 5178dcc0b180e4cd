/*
 * Sends remote vehicle commands and status queries through a WRCSClient and wraps each reply in a
 * Resource. Every method packs its arguments into a request model, or passes a ready request
 * through, and hands a lambda calling the matching client endpoint to doAction from
 * BaseNetworkService. The client is the only state. V1 endpoints also carry an optional
 * executionApi, while V2 endpoints take only the vehicle or event fields.
 */
package com.dordarex.whisperschina.service.wrcs

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.wrcs.model.ClimateNowRequestV1
import com.dordarex.whisperschina.service.wrcs.model.ClimateNowRequestV2
import com.dordarex.whisperschina.service.wrcs.model.CreateDeparturePlanRequest
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanListResult
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanRequestV1
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanTimer
import com.dordarex.whisperschina.service.wrcs.model.OverrideDeparturePlanRequest
import com.dordarex.whisperschina.service.wrcs.model.QueryDeparturePlanListRequest
import com.dordarex.whisperschina.service.wrcs.model.QueryEventStatusRequest
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteLockControlRequestV1
import com.dordarex.whisperschina.service.wrcs.model.RemoteLockControlRequestV2
import com.dordarex.whisperschina.service.wrcs.model.RemoveDeparturePlanRequest
import com.dordarex.whisperschina.service.wrcs.model.UpdateDeparturePlanRequest

/**
 * Each method builds the request inside the lambda, so nothing is built or sent until doAction
 * runs it.
 */
internal class WRCSService constructor(private val client: WRCSClient) :
    BaseNetworkService(), IWRCSService {

    override suspend fun climateNowApiV1(
        vin: String,
        action: String,
        executionApi: String?
    ): Resource<RemoteControlBean> {
        // The nullable executionApi is put into the request as is, including null.
        return doAction({ client.climateNowV1(ClimateNowRequestV1(vin, action, executionApi)) })
    }

    override suspend fun climateNowApiV2(vin: String, action: String)
            : Resource<RemoteControlBean> {
        return doAction({ client.climateNowV2(ClimateNowRequestV2(vin, action)) })
    }

    override suspend fun createDeparturePlanV2(
        vin: String,
        departurePlanTimer: DeparturePlanTimer
    ): Resource<RemoteControlBean> {
        return doAction({
            client.createDeparturePlanV2(
                CreateDeparturePlanRequest(
                    vin,
                    departurePlanTimer
                )
            )
        })
    }

    override suspend fun departurePlanApiV1(request: DeparturePlanRequestV1)
            : Resource<RemoteControlBean> {
        // The caller's DeparturePlanRequestV1 goes to the client unchanged, with no wrapping by
        // VIN.
        return doAction({ client.departurePlanV1(request) })
    }

    override suspend fun getEventStatusApiV1(eventId: String, executionApi: String?)
            : Resource<RemoteEventStateBean> {
        return doAction({
            // The same request type serves both versions; V1 fills in the caller's executionApi.
            client.getRemoteEventStateV1(QueryEventStatusRequest(eventId, executionApi))
        })
    }

    override suspend fun getEventStatusApiV2(eventId: String)
            : Resource<RemoteEventStateBean> {
        // Only eventId is passed here, so the request's other field falls back to whatever default
        // its constructor declares.
        return doAction({ client.getRemoteEventStateV2(QueryEventStatusRequest(eventId)) })
    }

    override suspend fun overrideDeparturePlanV2(
        vin: String,
        timerId: String,
        departurePlanTimer: DeparturePlanTimer
    ): Resource<RemoteControlBean> {
        return doAction({
            // Override and update take the same vin, timerId and timer but reach separate client
            // endpoints, so the caller picks which one the server receives.
            client.overrideDeparturePlanV2(
                OverrideDeparturePlanRequest(
                    vin,
                    timerId,
                    departurePlanTimer
                )
            )
        })
    }

    override suspend fun queryDeparturePlanListV2(vin: String)
            : Resource<DeparturePlanListResult> {
        // The VIN alone selects the list of plans; the reply type is DeparturePlanListResult, not
        // RemoteControlBean.
        return doAction({ client.queryDeparturePlanListV2(QueryDeparturePlanListRequest(vin)) })
    }

    override suspend fun remoteControlApiV1(vin: String, type: String, executionApi: String?)
            : Resource<RemoteControlBean> {
        // The type string is sent to the lock-control endpoint without being checked, so the
        // server decides which values it accepts.
        return doAction({ client.remoteLockControlV1(RemoteLockControlRequestV1(vin, type, executionApi)) })
    }

    override suspend fun remoteControlApiV2(vin: String, type: String)
            : Resource<RemoteControlBean> {
        return doAction({ client.remoteLockControlV2(RemoteLockControlRequestV2(vin, type)) })
    }

    override suspend fun removeDeparturePlanV2(
        vin: String,
        timerId: String
    ): Resource<RemoteControlBean> {
        return doAction({
            // Removal needs only the vin and timerId pair that names the plan.
            client.removeDeparturePlanV2(RemoveDeparturePlanRequest(vin, timerId))
        })
    }

    override suspend fun updateDeparturePlanV2(
        vin: String,
        timerId: String,
        departurePlanTimer: DeparturePlanTimer
    ): Resource<RemoteControlBean> {
        return doAction({
            // The full timer is sent again, not only the changed fields, for the plan named by
            // timerId.
            client.updateDeparturePlanV2(
                UpdateDeparturePlanRequest(vin, timerId, departurePlanTimer)
            )
        })
    }
}
