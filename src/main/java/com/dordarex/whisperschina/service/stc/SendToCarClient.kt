package com.dordarex.whisperschina.service.stc

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest
import retrofit2.http.Body as lu0
import retrofit2.http.POST as sy7

interface SendToCarClient {
    /**
     * The whole request object is sent as one annotated parameter; the response data stays untyped
     * Any.
     */
    @sy7(SendToCarRequestUrl.SEND_TO_CAR)
    suspend fun sendDestinationToCar(@lu0 req: SendDestinationRequest): WhispersResultBean<Any>
}
