/*
 * Declares the send-to-car contract: listing the vehicles a destination can be sent to, and
 * sending a destination request with a wrapped result.
 */
package com.dordarex.whisperschina.repository.sendtocar

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

interface ISendToCarRepository {
    suspend fun getSupportedVehicles(): List<VehicleBean>

    suspend fun sendToCar(request: SendDestinationRequest): Resource<Any>

}
