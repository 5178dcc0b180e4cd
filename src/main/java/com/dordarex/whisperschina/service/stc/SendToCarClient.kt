package com.dordarex.whisperschina.service.stc

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest
import unnamed.lu0
import unnamed.sy7

interface SendToCarClient {
    /**
     * The whole request object is sent as one annotated parameter; the response data stays untyped
     * Any.
     */
    @sy7(SendToCarRequestUrl.SEND_TO_CAR)
    suspend fun sendDestinationToCar(@lu0 req: SendDestinationRequest): WhispersResultBean<Any>
}
