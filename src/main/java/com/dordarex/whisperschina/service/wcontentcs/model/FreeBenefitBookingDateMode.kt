/*
 * Sets how a free benefit's booking date is displayed. HIDDEN and SHOW_CALENDAR are the only two
 * values.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class FreeBenefitBookingDateMode {
    HIDDEN,
    SHOW_CALENDAR,
}
