package com.dordarex.whisperschina.service.preferreddealer.service

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.preferreddealer.RequestConfig
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.preferreddealer.request.PreferredDealerUpdateRequest
import com.dordarex.whisperschina.service.preferreddealer.request.QueryPreferredDealerRequest
import retrofit2.http.Body as lu0
import retrofit2.http.POST as sy7

/**
 * Each call's path comes from RequestConfig. Update and delete take the same request type, so only
 * the constant tells them apart; swapping those constants would swap the operations.
 */
interface PreferredDealerClient {
    @sy7(RequestConfig.LOS_DEALER_LIST)
    suspend fun queryLOSDealerList(): WhispersResultBean<List<LOSDealer>>

    @sy7(RequestConfig.UPDATE_PREFERRED_DEALER)
    suspend fun updatePreferredDealer(
        @lu0 request: PreferredDealerUpdateRequest
    ): WhispersResultBean<Any>

    @sy7(RequestConfig.DELETE_PREFERRED_DEALER)
    suspend fun deletePreferredDealer(
        @lu0 request: PreferredDealerUpdateRequest
    ): WhispersResultBean<Any>

    @sy7(RequestConfig.QUERY_PREFERRED_DEALER)
    suspend fun queryPreferredDealer(
        @lu0 request: QueryPreferredDealerRequest
    ): WhispersResultBean<LOSDealer>
}
