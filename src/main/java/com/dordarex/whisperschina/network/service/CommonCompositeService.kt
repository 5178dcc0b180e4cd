/*
 * Implements the common composite service by forwarding each call to the injected client, turning
 * plain arguments into request objects where the client expects them. Every method hands its
 * client call as a suspending lambda to doAction, inherited from BaseNetworkService, whose result
 * is the returned Resource.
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
import com.dordarex.whisperschina.network.client.CommonCompositeClient
import com.dordarex.whisperschina.network.request.CampaignRequest
import com.dordarex.whisperschina.network.request.QueryChargingStationDetailRequest
import com.dordarex.whisperschina.network.request.QueryChargingStationRequest
import com.dordarex.whisperschina.network.request.QueryContentRequest
import com.dordarex.whisperschina.network.request.QueryPoiFilterRequest

/**
 * The client is the only data source, and the class keeps no state of its own, so calls need no
 * particular order.
 */
class CommonCompositeService(private val ccClient: CommonCompositeClient) : ICommonCompositeService, BaseNetworkService() {
    override suspend fun getEventBoard(): Resource<EventBoardBean> = doAction { ccClient.getEventBoard() }

    /**
     * The same CampaignRequest wrapper is used by queryCampaignById, so both endpoints take a
     * campaign id in one shape.
     */
    override suspend fun getRedEnvelop(campaignId: Int): Resource<RedEnvelopBean> = doAction { ccClient.getRedEnvelop(CampaignRequest(campaignId)) }

    override suspend fun getSupportInfo(): Resource<SupportBean> = doAction { ccClient.getSupportInfo() }

    override suspend fun queryCampaignById(campaignId: Int): Resource<CampaignBean> = doAction { ccClient.queryCampaignById(CampaignRequest(campaignId)) }

    /**
     * The caller builds the request, and it is passed through unchanged.
     */
    override suspend fun queryChargingStation(request: QueryChargingStationRequest): Resource<List<ChargingStationBean>> = doAction { ccClient.queryChargingStation(request) }

    override suspend fun queryChargingStationDetail(request: QueryChargingStationDetailRequest): Resource<ChargingStationDetailBean> = doAction { ccClient.queryChargingStationDetail(request) }

    /**
     * The category is wrapped in a QueryPoiFilterRequest before it reaches the client.
     */
    override suspend fun queryChargingStationFilter(category: String): Resource<ChargingStationFilterBean> = doAction { ccClient.queryChargingStationFilter(QueryPoiFilterRequest(category)) }

    override suspend fun queryContent(category: String, subParam: String?): Resource<ContentConfig> {
        // A null subParam is placed into QueryContentRequest as it is.
        return doAction { ccClient.queryContent(QueryContentRequest(category, subParam)) }
    }

    override suspend fun queryEnableCampaign(): Resource<CampaignBean> = doAction { ccClient.queryEnableCampaign() }

    /**
     * Unlike the charging-station filter, the category goes to the client as a raw string with no
     * request wrapper.
     */
    override suspend fun queryVehiclePageConfig(category: String): Resource<VehiclePageConfig> = doAction { ccClient.queryVehiclePageConfig(category) }
}
