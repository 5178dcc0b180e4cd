/*
 * Declares the suspending operations for remote vehicle commands, event-status checks, climate
 * control and departure plans, each returning its payload wrapped in Resource. Most operations
 * come as V1 and V2 pairs. The V1 command and status calls take an optional executionApi, while
 * their V2 forms drop it. Status checks are keyed by an eventId rather than a vin. Departure plans
 * in V2 are split into create, list, update, remove and override, the last three addressed by vin
 * plus timerId.
 */
package com.dordarex.whisperschina.service.wrcs

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanListResult
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanRequestV1
import com.dordarex.whisperschina.service.wrcs.model.DeparturePlanTimer
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateBean

interface IWRCSService {

    /**
     * executionApi defaults to null, so callers may omit it; remoteControlApiV2 has no such
     * parameter.
     */
    suspend fun remoteControlApiV1(
            vin: String,
            type: String,
            executionApi: String? = null
    ): Resource<RemoteControlBean>

    suspend fun remoteControlApiV2(
            vin: String,
            type: String
    ): Resource<RemoteControlBean>

    suspend fun getEventStatusApiV1(
            eventId: String,
            executionApi: String? = null
    ): Resource<RemoteEventStateBean>

    suspend fun getEventStatusApiV2(
            eventId: String
    ): Resource<RemoteEventStateBean>

    suspend fun climateNowApiV1(
            vin: String,
            action: String,
            executionApi: String? = null
    ): Resource<RemoteControlBean>

    suspend fun climateNowApiV2(
            vin: String,
            action: String
    ): Resource<RemoteControlBean>

    /**
     * The V1 plan call takes one request object instead of separate vin and timer arguments.
     */
    suspend fun departurePlanApiV1(
            request: DeparturePlanRequestV1
    ): Resource<RemoteControlBean>

    suspend fun createDeparturePlanV2(
            vin: String,
            departurePlanTimer: DeparturePlanTimer
    ): Resource<RemoteControlBean>

    /**
     * Listing is the only plan operation returning DeparturePlanListResult; every other one
     * returns RemoteControlBean.
     */
    suspend fun queryDeparturePlanListV2(
            vin: String
    ): Resource<DeparturePlanListResult>

    suspend fun updateDeparturePlanV2(
            vin: String,
            timerId: String,
            departurePlanTimer: DeparturePlanTimer
    ): Resource<RemoteControlBean>

    suspend fun removeDeparturePlanV2(
            vin: String,
            timerId: String
    ): Resource<RemoteControlBean>

    suspend fun overrideDeparturePlanV2(
            vin: String,
            timerId: String,
            departurePlanTimer: DeparturePlanTimer
    ): Resource<RemoteControlBean>

}
