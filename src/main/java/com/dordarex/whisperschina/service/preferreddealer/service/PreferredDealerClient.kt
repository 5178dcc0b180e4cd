/*
 * Retrofit interface that maps each dealer call to a POST on a path taken from RequestConfig, with
 * request objects sent as the body. Each call is a suspend function returning the server's
 * WhispersResultBean envelope, which PreferredDealerService wraps into a Resource.
 */
package com.dordarex.whisperschina.service.preferreddealer.service

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.preferreddealer.RequestConfig
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.preferreddealer.request.PreferredDealerUpdateRequest
import com.dordarex.whisperschina.service.preferreddealer.request.QueryPreferredDealerRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PreferredDealerClient {
    @POST(RequestConfig.LOS_DEALER_LIST)
    suspend fun queryLOSDealerList(): WhispersResultBean<List<LOSDealer>>

    @POST(RequestConfig.UPDATE_PREFERRED_DEALER)
    suspend fun updatePreferredDealer(
        @Body request: PreferredDealerUpdateRequest
    ): WhispersResultBean<Any>

    /**
     * Reuses the update request type, so a delete also needs both vin and dealerNo.
     */
    @POST(RequestConfig.DELETE_PREFERRED_DEALER)
    suspend fun deletePreferredDealer(
        @Body request: PreferredDealerUpdateRequest
    ): WhispersResultBean<Any>

    @POST(RequestConfig.QUERY_PREFERRED_DEALER)
    suspend fun queryPreferredDealer(
        @Body request: QueryPreferredDealerRequest
    ): WhispersResultBean<LOSDealer>
}
