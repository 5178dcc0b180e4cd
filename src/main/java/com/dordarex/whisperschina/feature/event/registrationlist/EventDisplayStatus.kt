/*
 * Maps each event status to a label resource id and two colors for drawing its tag. The status
 * string repeats the constant name, and getEventStatusDisplayStatus picks the entry from an
 * ActivityStatus.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import androidx.compose.ui.graphics.Color
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_f7a177
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_steel
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import unnamed.StringResourceIds

/**
 * displayStatus is a StringResourceIds value rather than a count, and displayTagColor and
 * displayBgColor are always given in that order.
 */
enum class EventDisplayStatus(
    val status: String,
    val displayStatus: Int,
    val displayTagColor: Color,
    val displayBgColor: Color
) {
    /**
     * The not-started entry is the only one that uses the rr_f7a177 background.
     */
    NOT_START(
        "NOT_START",
        StringResourceIds.event_tag_not_start,
        rr_black,
        rr_f7a177
    ),
    /**
     * ON_GOING, SUBMIT and REGISTERED all share black on rr_primary, so they differ only by their
     * label.
     */
    ON_GOING("ON_GOING", StringResourceIds.event_tag_on_going, rr_black, rr_primary),
    SUBMIT("SUBMIT", StringResourceIds.event_tag_submit, rr_black, rr_primary),
    REGISTERED("REGISTERED", StringResourceIds.event_tag_registered, rr_black, rr_primary),
    /**
     * The closed states (finished, full and completed) all use white on rr_steel.
     */
    FINISHED("FINISHED", StringResourceIds.event_tag_finished, rr_white, rr_steel),
    REGISTRATION_FULL(
        "REGISTRATION_FULL",
        StringResourceIds.event_tag_registration_full,
        rr_white,
        rr_steel
    ),
    COMPLETED("COMPLETED", StringResourceIds.event_tag_completed, rr_white, rr_steel)
}
