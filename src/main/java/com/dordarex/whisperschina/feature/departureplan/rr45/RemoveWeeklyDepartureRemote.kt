/*
 * Asks wrcsService to remove plan timeId for model.vin and returns its Resource unchanged; local
 * state is not touched.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wrcs.model.RemoteControlBean

internal suspend fun removeWeeklyDepartureRemote(
    model: RR45DeparturePlanViewModel,
    timeId: String,
): Resource<RemoteControlBean> = model.wrcsService.removeDeparturePlanV2(model.vin, timeId)
