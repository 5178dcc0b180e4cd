/*
 * Converts an edited weekly entry to a timer and sends it to wrcsService for model.vin and timeId.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean

internal suspend fun updateWeeklyDepartureRemote(
    model: RR45DeparturePlanViewModel,
    timeId: String,
    updated: RR45DeparturePlanListItemState,
): Resource<RemoteControlBean> {
    // toDeparturePlanTimer is resolved with the model as receiver in scope, hence with(model).
    val departurePlanTimer = with(model) { updated.toDeparturePlanTimer() }
    return model.wrcsService.updateDeparturePlanV2(model.vin, timeId, departurePlanTimer)
}
