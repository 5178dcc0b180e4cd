/*
 * Holds the immutable screen state of a departure plan: loading and sending flags, error text, one
 * single departure time, a capped weekly list, and drafts for the single and weekly editors.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.core.base.ViewLoadStatus

/**
 * Every field has a default, so a bare instance is a successful view with no weekly times, a limit
 * of 0 and canAdd false.
 */
data class RR45DeparturePlanState(

    val loading: Boolean = false,

    val isCommandSending: Boolean = false,

    val error: String? = null,

    val viewStatus: ViewLoadStatus = ViewLoadStatus.SUCCESS,

    val singleDepartureTime: RR45DeparturePlanListItemState = RR45DeparturePlanListItemState(),

    val weeklyDepartureTimes: List<RR45DeparturePlanListItemState> = emptyList(),

    val maxNumberDepartureTimers: Int = 0,

    val canAdd: Boolean = false,

    val singleDepartureTimeEnable: Boolean = true,

    val modeName: String = "",

    val showSingleSet: Boolean = false,

    val showWeeklySet: Boolean = false,

    val singleSetDraft: RR45SingleDepartureSetDraft = RR45SingleDepartureSetDraft(),

    val weeklySetDraft: RR45WeeklyDepartureSetDraft = RR45WeeklyDepartureSetDraft()
)
