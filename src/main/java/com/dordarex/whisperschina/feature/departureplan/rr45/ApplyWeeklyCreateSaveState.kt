/*
 * Closes the weekly editor after a create, keeping the draft, then reloads the plan list.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

internal suspend fun RR45DeparturePlanViewModel.applyWeeklyCreateSaveState(draft: RR45WeeklyDepartureSetDraft) {
    editingWeeklyTimeId = null
    _state.value = _state.value.copy(
        showWeeklySet = false,
        weeklySetDraft = draft,
    )
    // No local insert happens; the weekly list is re-fetched instead.
    queryDeparturePlanList()
}
