/*
 * Retrofit interface that POSTs a SendDestinationRequest as the request body to the SEND_TO_CAR
 * path and returns the server's WhispersResultBean.
 */
package com.dordarex.whisperschina.service.stc

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface SendToCarClient {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL of the instance
     * that builds this client.
     */
    @POST(SendToCarRequestUrl.SEND_TO_CAR)
    suspend fun sendDestinationToCar(@Body req: SendDestinationRequest): WhispersResultBean<Any>
}
