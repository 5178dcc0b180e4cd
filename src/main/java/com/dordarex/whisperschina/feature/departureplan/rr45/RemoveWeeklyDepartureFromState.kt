package com.dordarex.whisperschina.feature.departureplan.rr45

internal fun removeWeeklyDepartureFromState(model: RR45DeparturePlanViewModel, timeId: String) {
    val current = model._state.value
    val updatedList = current.weeklyDepartureTimes.filterNot { it.timeId == timeId }
    // canAdd is re-derived from the shortened list. An unknown timeId leaves the list
    // as it was.
    model._state.value = current.copy(
        weeklyDepartureTimes = updatedList,
        canAdd = updatedList.size < current.maxNumberDepartureTimers,
    )
}
