/*
 * Implements the remote data source by handing the Retrofit call to the inherited doAction from
 * BaseNetworkService and returning its Resource.
 */
package com.dordarex.whisperschina.service.stc

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest

class SendToCarRemoteDataSource(
    private val client: SendToCarClient
) : BaseNetworkService(), ISendToCarRemoteDataSource {
    /**
     * The client call is passed uninvoked as a lambda, so no request goes out until doAction calls
     * it.
     */
    override suspend fun sendToCar(request: SendDestinationRequest): Resource<Any> =
        doAction({ client.sendDestinationToCar(request) })
}
