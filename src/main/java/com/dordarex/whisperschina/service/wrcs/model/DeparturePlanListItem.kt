package com.dordarex.whisperschina.service.wrcs.model

import kotlinx.serialization.Serializable

/** Departure plan list item: timer id with its departure plan timer. */
@Serializable
data class DeparturePlanListItem(
    val timerId: String,
    val departurePlanTimer: DeparturePlanTimer
)
