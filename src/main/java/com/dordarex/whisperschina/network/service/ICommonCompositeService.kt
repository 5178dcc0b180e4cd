/*
 * Declares suspend queries for shared app content: page content and vehicle-page configuration by
 * category, charging-station filters, lists and details, campaigns, the event board, support info
 * and red envelopes. Every method returns its bean wrapped in a Resource.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.bean.RedEnvelopBean
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.model.bean.ChargingStationFilterBean
import com.dordarex.whisperschina.model.bean.ContentConfig
import com.dordarex.whisperschina.model.bean.EventBoardBean
import com.dordarex.whisperschina.model.bean.SupportBean
import com.dordarex.whisperschina.model.bean.VehiclePageConfig
import com.dordarex.whisperschina.network.request.QueryChargingStationDetailRequest
import com.dordarex.whisperschina.network.request.QueryChargingStationRequest

interface ICommonCompositeService {

    /**
     * subParam may be null, so implementations have to handle a category query without it.
     */
    suspend fun queryContent(category: String, subParam: String?): Resource<ContentConfig>

    suspend fun queryVehiclePageConfig(category: String): Resource<VehiclePageConfig>

    /**
     * Filter options are looked up by category string, while the station list and detail queries
     * take request objects built by the caller.
     */
    suspend fun queryChargingStationFilter(category: String): Resource<ChargingStationFilterBean>
    suspend fun queryChargingStation(request: QueryChargingStationRequest): Resource<List<ChargingStationBean>>
    suspend fun queryChargingStationDetail(request: QueryChargingStationDetailRequest): Resource<ChargingStationDetailBean>

    /**
     * Takes no id, unlike queryCampaignById, which names the campaign explicitly.
     */
    suspend fun queryEnableCampaign(): Resource<CampaignBean>
    suspend fun queryCampaignById(campaignId: Int): Resource<CampaignBean>

    suspend fun getEventBoard(): Resource<EventBoardBean>

    suspend fun getSupportInfo(): Resource<SupportBean>

    /**
     * Uses the same Int campaign id type as queryCampaignById.
     */
    suspend fun getRedEnvelop(campaignId: Int): Resource<RedEnvelopBean>

}
