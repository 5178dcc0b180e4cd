package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean

internal suspend fun RR45DeparturePlanViewModel.sendWeeklyCreateSave(draft: RR45WeeklyDepartureSetDraft): Resource<RemoteControlBean> {
    // Creation sends no timerId, only the draft converted as active.
    return wrcsService.createDeparturePlanV2(
        vin = vin,
        departurePlanTimer = draft.toWeeklyDeparturePlanTimer(isActive = true),
    )
}
