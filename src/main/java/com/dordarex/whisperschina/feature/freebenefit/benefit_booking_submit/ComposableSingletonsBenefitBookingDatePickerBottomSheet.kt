/*
 * Renders the booking date picker with a fixed date string, an empty list and no-op callbacks.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import androidx.compose.runtime.Composable

internal val bookingDatePickerBottomSheetPreviewContent: @Composable () -> Unit = {
    BookingDatePickerBottomSheet(
        "2026-07-20",
        emptyList(),
        {},
        {},
    )
}
