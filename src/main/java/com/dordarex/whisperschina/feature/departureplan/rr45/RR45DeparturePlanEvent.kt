/*
 * Events that a departure plan screen emits, split into one-off (Single) and recurring (Weekly)
 * entries plus list retry, back and info actions. Events aimed at one existing entry identify it
 * by timeId.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

sealed class RR45DeparturePlanEvent {
    data object OnBackClicked : RR45DeparturePlanEvent()
    data class OnSingleChangeClick(val timeId: String) : RR45DeparturePlanEvent()
    data class OnSingleChangeActive(val active: Boolean, val timeId: String) : RR45DeparturePlanEvent()
    data object OnSingleSetDismiss : RR45DeparturePlanEvent()
    /**
     * Carries the whole edited draft instead of a timeId, so the handler gets every field in one
     * event.
     */
    data class OnSingleSetSave(val draft: RR45SingleDepartureSetDraft) : RR45DeparturePlanEvent()
    data class OnWeeklyUpdateClick(val timeId: String) : RR45DeparturePlanEvent()
    data object OnWeeklySetDismiss : RR45DeparturePlanEvent()
    data class OnWeeklySetSave(val draft: RR45WeeklyDepartureSetDraft) : RR45DeparturePlanEvent()
    data class OnWeeklyChangeActive(val active: Boolean, val timeId: String) : RR45DeparturePlanEvent()
    data class OnWeeklyRemove(val timeId: String) : RR45DeparturePlanEvent()
    /**
     * Has no timeId, because it opens a new entry rather than an existing one.
     */
    data object OnWeeklyClickAddNew : RR45DeparturePlanEvent()
    data object OnQueryDeparturePlanListRetry : RR45DeparturePlanEvent()
    data object OnDeparturePlanInfoClick : RR45DeparturePlanEvent()
}
