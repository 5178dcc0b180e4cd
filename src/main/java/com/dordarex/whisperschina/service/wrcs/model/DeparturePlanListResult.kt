/*
 * Serializable holder pairing a maximum departure timer count with a list of departure plan items.
 */
package com.dordarex.whisperschina.service.wrcs.model

import kotlinx.serialization.Serializable

@Serializable
data class DeparturePlanListResult(
    val maxNumberDepartureTimers: Int,
    val departurePlanList: List<DeparturePlanListItem>,
)
