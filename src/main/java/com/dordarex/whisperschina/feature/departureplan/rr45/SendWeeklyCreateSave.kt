package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean

internal suspend fun RR45DeparturePlanViewModel.sendWeeklyCreateSave(draft: RR45WeeklyDepartureSetDraft): Resource<RemoteControlBean> {
    // Creation sends no timerId, only the draft converted with isCreate = true.
    return wrcsService.createDeparturePlanV2(
        vin = vin,
        timer = draft.toWeeklyDeparturePlanTimer(isCreate = true),
    )
}
