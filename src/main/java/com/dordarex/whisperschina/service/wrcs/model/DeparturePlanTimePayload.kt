/*
 * Nullable hour and minute pair; neither field has a default, so both must be passed.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class DeparturePlanTimePayload(
    val hour: Int?,
    val minute: Int?,
)
