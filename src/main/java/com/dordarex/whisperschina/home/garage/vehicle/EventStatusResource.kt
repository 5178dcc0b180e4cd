/*
 * Fetches a remote event's state by passing the event id, isSp25 flag and execution API straight
 * to garageRepository.getEventStatus and returning its Resource unchanged.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateBean

/**
 * 获取事件状态资源
 */
@Suppress("FunctionName")
private suspend fun BaseVehicleViewModel.getEventStatusResource(
    eventId: String,
    isSp25: Boolean,
    executionApi: String,
): Resource<RemoteEventStateBean> {
    return garageRepository.getEventStatus(
        eventId,
        isSp25,
        executionApi,
    )
}
