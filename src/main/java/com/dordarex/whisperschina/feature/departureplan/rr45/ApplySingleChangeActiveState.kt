package com.dordarex.whisperschina.feature.departureplan.rr45

internal suspend fun RR45DeparturePlanViewModel.applySingleChangeActiveState(updatedSingle: RR45DeparturePlanListItemState, active: Boolean) {
    // singleDepartureTimeEnable is taken from the argument, not from updatedSingle.isActive.
    _state.value = _state.value.copy(
        singleDepartureTime = updatedSingle,
        singleDepartureTimeEnable = active,
    )
}
