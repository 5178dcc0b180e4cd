package com.dordarex.whisperschina.feature.departureplan.rr45

internal suspend fun RR45DeparturePlanViewModel.applyWeeklyChangeActiveState(timeId: String, updated: RR45DeparturePlanListItemState) {
    val value = _state.value
    // Replace the weekly entry with the matching time id, keep the others
    _state.value = value.copy(
        weeklyDepartureTimes = value.weeklyDepartureTimes.map {
            // An unknown timeId leaves the list unchanged; every entry with that id is replaced.
            if (it.timeId == timeId) updated else it
        }
    )
}
