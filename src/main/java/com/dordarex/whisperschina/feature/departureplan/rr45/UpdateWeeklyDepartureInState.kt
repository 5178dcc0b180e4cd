/*
 * Swaps the weekly entry matching timeId for updated, closes the weekly set panel and stores draft
 * as weeklySetDraft.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

internal fun updateWeeklyDepartureInState(
    model: RR45DeparturePlanViewModel,
    draft: RR45WeeklyDepartureSetDraft,
    timeId: String,
    updated: RR45DeparturePlanListItemState,
) {
    // Cleared together with showWeeklySet below, so edit mode ends in one step.
    model.editingWeeklyTimeId = null
    val current = model._state.value
    // An unknown timeId leaves every entry as it was. The list never changes size, so canAdd only
    // re-checks the limit.
    val updatedList = current.weeklyDepartureTimes.map {
        if (it.timeId == timeId) updated else it
    }
    model._state.value = current.copy(
        weeklyDepartureTimes = updatedList,
        canAdd = updatedList.size < current.maxNumberDepartureTimers,
        showWeeklySet = false,
        weeklySetDraft = draft,
    )
}
