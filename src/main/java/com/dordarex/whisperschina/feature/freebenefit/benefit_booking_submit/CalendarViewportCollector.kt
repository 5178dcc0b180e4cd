/*
 * Mirrors each emitted calendar viewport into Compose state. The visible month is copied as is.
 * The today button's visibility comes from shouldShowTodayButton, based on whether today is on
 * screen.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import androidx.compose.runtime.MutableState
import java.time.YearMonth
import kotlinx.coroutines.flow.FlowCollector

private class CalendarViewportCollector(
    private val visibleMonth: MutableState<YearMonth>,
    private val showTodayButton: MutableState<Boolean>,
) : FlowCollector<CalendarViewportState> {
    override suspend fun emit(value: CalendarViewportState) {
        visibleMonth.value = value.visibleMonth
        showTodayButton.value = shouldShowTodayButton(value.isTodayVisible)
    }
}
