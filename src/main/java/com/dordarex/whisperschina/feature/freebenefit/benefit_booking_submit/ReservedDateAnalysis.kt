/*
 * Holds one map from each date to its Boolean selectable flag.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import java.time.LocalDate

internal data class ReservedDateAnalysis(
    val selectableMap: Map<LocalDate, Boolean>,
)
