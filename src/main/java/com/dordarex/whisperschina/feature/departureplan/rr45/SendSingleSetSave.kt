/*
 * Sends the same override request as sendSingleChangeActive: the timer under timerId for vin is
 * replaced by updatedSingle's converted form, and the Resource is returned unprocessed.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean

internal suspend fun RR45DeparturePlanViewModel.sendSingleSetSave(timerId: String, updatedSingle: RR45DeparturePlanListItemState): Resource<RemoteControlBean> {
    return wrcsService.overrideDeparturePlanV2(
        vin = vin,
        timerId = timerId,
        departurePlanTimer = updatedSingle.toDeparturePlanTimer()
    )
}
