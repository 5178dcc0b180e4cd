/*
 * Weekly timers go through updateDeparturePlanV2, not the override call used for the single timer;
 * the timer timeId for vin gets updated's converted form.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean

internal suspend fun RR45DeparturePlanViewModel.sendWeeklyChangeActive(timeId: String, updated: RR45DeparturePlanListItemState): Resource<RemoteControlBean> {
    return wrcsService.updateDeparturePlanV2(
        vin = vin,
        timerId = timeId,
        departurePlanTimer = updated.toDeparturePlanTimer()
    )
}
