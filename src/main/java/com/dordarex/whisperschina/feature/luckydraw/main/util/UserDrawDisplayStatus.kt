/*
 * Holds what the UI needs to show a user's draw result: a status string, a label resource, a
 * background color, and separate icons for list and detail use.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_40

import unnamed.DrawableResources
import unnamed.StringResourceIds

enum class UserDrawDisplayStatus(
    val status: String,
    @StringRes val displayStatus: Int,
    val displayBgColor: Color,
    @DrawableRes val listLeftIcon: Int,
    @DrawableRes val detailLeftIcon: Int,
) {
    WIN(
        status = "WIN",
        displayStatus = StringResourceIds.lucky_draw_user_draw_status_win,
        displayBgColor = rr_lightGrey,
        listLeftIcon = DrawableResources.ic_user_draw_status_list_win,
        detailLeftIcon = DrawableResources.ic_user_draw_status_detail_win,
    ),
    /**
     * The status string here is "NOT_WIN", not the constant name, so code that needs this string
     * must read status rather than name.
     */
    NO_WIN(
        status = "NOT_WIN",
        displayStatus = StringResourceIds.lucky_draw_user_draw_status_not_win,
        displayBgColor = rr_white_alpha_40,
        listLeftIcon = DrawableResources.ic_user_draw_status_list_not_win,
        detailLeftIcon = DrawableResources.ic_user_draw_status_detail_not_win,
    ),
    /**
     * CANCEL shares the NO_WIN background and both icons, and differs only in its status string
     * and label.
     */
    CANCEL(
        status = "CANCEL",
        displayStatus = StringResourceIds.lucky_draw_user_draw_status_cancel,
        displayBgColor = rr_white_alpha_40,
        listLeftIcon = DrawableResources.ic_user_draw_status_list_not_win,
        detailLeftIcon = DrawableResources.ic_user_draw_status_detail_not_win,
    );
}
