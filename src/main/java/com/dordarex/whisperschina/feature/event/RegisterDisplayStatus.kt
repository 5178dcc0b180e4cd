/*
 * Holds the look of each registration status tag: a label string resource, text and background
 * colors from the theme, and a leading icon. The status string equals the matching RegisterStatus
 * name, and entries are reached from RegisterStatus through getStatusDisplayStatus.
 */
package com.dordarex.whisperschina.feature.event

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_30

import unnamed.DrawableResources6
import unnamed.StringResourceIds

/**
 * All four entries use black tag text; only CANCEL has the translucent white background, and
 * ATTENDED reuses the REGISTERED icon, so those two differ on screen only in their label.
 */
enum class RegisterDisplayStatus(
    val status: String,
    @StringRes val displayStatus: Int,
    val displayTagColor: Color,
    val displayBgColor: Color,
    @DrawableRes val leftIcon: Int
) {

    /// Submitted
    SUBMIT(
        "SUBMIT",
        StringResourceIds.event_tag_submit,
        displayTagColor = rr_black,
        displayBgColor = rr_lightGrey,
        leftIcon = DrawableResources6.registration_status_submit
    ),

    /// Registered
    REGISTERED(
        "REGISTERED",
        StringResourceIds.event_tag_registered,
        displayTagColor = rr_black,
        displayBgColor = rr_lightGrey,
        leftIcon = DrawableResources6.registration_status_registered
    ),

    /// cancelled
    CANCEL(
        "CANCEL",
        StringResourceIds.event_tag_cancel,
        displayTagColor = rr_black,
        displayBgColor = rr_white_alpha_30,
        leftIcon = DrawableResources6.registration_status_cancel
    ),

    /// attended
    ATTENDED(
        "ATTENDED",
        displayStatus = StringResourceIds.event_tag_attended,
        displayTagColor = rr_black,
        displayBgColor = rr_lightGrey,
        leftIcon = DrawableResources6.registration_status_registered
    );

}
