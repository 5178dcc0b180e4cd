package com.dordarex.whisperschina.feature.departureplan.rr45

internal suspend fun RR45DeparturePlanViewModel.applySingleChangeActiveState(updatedSingle: RR45DeparturePlanListItemState, active: Boolean) {
    // singleActive is taken from the argument, not from updatedSingle.isActive.
    _state.value = _state.value.copy(
        singleDeparture = updatedSingle,
        singleActive = active,
    )
}
