package com.dordarex.whisperschina.feature.departureplan.rr45

internal suspend fun RR45DeparturePlanViewModel.applySingleSetSaveState(updatedSingle: RR45DeparturePlanListItemState, draft: RR45SingleDepartureSetDraft) {
    // Leaves edit mode and takes singleDepartureTimeEnable from the saved item's own flag.
    _state.value = _state.value.copy(
        singleDepartureTime = updatedSingle,
        singleDepartureTimeEnable = updatedSingle.isActive,
        showSingleSet = false,
        singleSetDraft = draft,
    )
}
