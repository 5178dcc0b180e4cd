/*
 * Declares the suspending call that sends a destination request and hands back its outcome wrapped
 * in a Resource.
 */
package com.dordarex.whisperschina.service.stc

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest

interface ISendToCarRemoteDataSource {
    suspend fun sendToCar(request: SendDestinationRequest): Resource<Any>
}
