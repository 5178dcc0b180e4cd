/*
 * Overwrites the remote timer timeId for the view model's vin with updatedSingle converted to a
 * departure plan timer, returning the service Resource as is.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean

internal suspend fun RR45DeparturePlanViewModel.sendSingleChangeActive(timeId: String, updatedSingle: RR45DeparturePlanListItemState): Resource<RemoteControlBean> {
    return wrcsService.overrideDeparturePlanV2(
        vin = vin,
        timerId = timeId,
        departurePlanTimer = updatedSingle.toDeparturePlanTimer()
    )
}
