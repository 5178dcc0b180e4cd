package com.dordarex.whisperschina.feature.departureplan.rr45

internal suspend fun RR45DeparturePlanViewModel.applySingleSetSaveState(updatedSingle: RR45DeparturePlanListItemState, draft: RR45SingleDepartureSetDraft) {
    // Leaves edit mode and takes singleActive from the saved item's own flag.
    _state.value = _state.value.copy(
        singleDeparture = updatedSingle,
        singleActive = updatedSingle.isActive,
        singleEditing = false,
        singleDraft = draft,
    )
}
